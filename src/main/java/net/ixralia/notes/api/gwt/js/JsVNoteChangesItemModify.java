package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Same fields as the add entry plus a version; the property names match the JSON keys
 * VNoteChangesItemModifyGwtSerDer writes.
 */
public class JsVNoteChangesItemModify extends JavaScriptObject {

	protected JsVNoteChangesItemModify() {
	}

	public final native String getUid() /*-{
		return this.uid == null ? null : this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid ? uid : null;
	}-*/;

	public final native Long getVersion() /*-{
		return this.version == null ? null : this.version;
	}-*/;

	/**
	 * A falsy version is stored as null, the same rule as the other object setters.
	 */
	public final native void setVersion(Long version) /*-{
		this.version = version ? version : null;
	}-*/;

	public final native JsVNote getValue() /*-{
		return this.value == null ? null : this.value;
	}-*/;

	public final native void setValue(JsVNote value) /*-{
		this.value = value ? value : null;
	}-*/;
	
	public final native boolean getSendNotification() /*-{
		return this.sendNotification;
	}-*/;

	public final native void setSendNotification(boolean sendNotification) /*-{
		this.sendNotification = sendNotification;
	}-*/;
	
	public static native JsVNoteChangesItemModify create() /*-{
		return {};
	}-*/;
}
