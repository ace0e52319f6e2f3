package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

/**
 * Overlay for a batch of note changes; the property names add, modify and delete match the JSON
 * keys VNoteChangesGwtSerDer writes.
 */
public class JsVNoteChanges extends JavaScriptObject {

	protected JsVNoteChanges() {
	}

	public final native JsArray<JsVNoteChangesItemAdd> getAdd() /*-{
		return this.add == null ? null : this.add;
	}-*/;

	public final native void setAdd(JsArray<JsVNoteChangesItemAdd> add) /*-{
		this.add = add ? add : null;
	}-*/;

	public final native JsArray<JsVNoteChangesItemModify> getModify() /*-{
		return this.modify == null ? null : this.modify;
	}-*/;

	public final native void setModify(JsArray<JsVNoteChangesItemModify> modify) /*-{
		this.modify = modify ? modify : null;
	}-*/;

	public final native JsArray<JsVNoteChangesItemDelete> getDelete() /*-{
		return this["delete"] == null ? null : this["delete"];
	}-*/;

	/**
	 * The parameter is not named delete because that word is reserved in JavaScript and cannot
	 * name a JSNI parameter.
	 */
	public final native void setDelete(JsArray<JsVNoteChangesItemDelete> deletes) /*-{
		this["delete"] = deletes ? deletes : null;
	}-*/;

	public static native JsVNoteChanges create() /*-{
		return {};
	}-*/;
}
