package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * A delete entry carries only a uid and the notification flag, with no note value or version.
 */
public class JsVNoteChangesItemDelete extends JavaScriptObject {

	protected JsVNoteChangesItemDelete() {
	}

	public final native String getUid() /*-{
		return this.uid == null ? null : this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid ? uid : null;
	}-*/;
	
	/**
	 * Read unchanged, without the null mapping the uid getter applies.
	 */
	public final native boolean getSendNotification() /*-{
		return this.sendNotification;
	}-*/;

	public final native void setSendNotification(boolean sendNotification) /*-{
		this.sendNotification = sendNotification;
	}-*/;

	public static native JsVNoteChangesItemDelete create() /*-{
		return {};
	}-*/;
}
