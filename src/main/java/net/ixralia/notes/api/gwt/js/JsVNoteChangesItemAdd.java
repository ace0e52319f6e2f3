package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsVNoteChangesItemAdd extends JavaScriptObject {

	protected JsVNoteChangesItemAdd() {
	}

	public final native String getUid() /*-{
		return this.uid == null ? null : this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid ? uid : null;
	}-*/;

	public final native JsVNote getValue() /*-{
		return this.value == null ? null : this.value;
	}-*/;

	public final native void setValue(JsVNote value) /*-{
		this.value = value ? value : null;
	}-*/;
	
	/**
	 * The primitive flag is read exactly as stored, with no null mapping; create() leaves it
	 * unset.
	 */
	public final native boolean getSendNotification() /*-{
		return this.sendNotification;
	}-*/;

	public final native void setSendNotification(boolean sendNotification) /*-{
		this.sendNotification = sendNotification;
	}-*/;
	
	public static native JsVNoteChangesItemAdd create() /*-{
		return {};
	}-*/;
}
