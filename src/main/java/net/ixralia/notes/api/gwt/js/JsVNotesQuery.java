package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;

/**
 * Wraps an owner, a list of container names and a nested JsVNoteQuery; each getter reads an absent
 * property as null.
 */
public class JsVNotesQuery extends JavaScriptObject {

	protected JsVNotesQuery() {
	}

	public final native String getOwner() /*-{
		return this.owner == null ? null : this.owner;
	}-*/;

	public final native void setOwner(String owner) /*-{
		this.owner = owner ? owner : null;
	}-*/;

	public final native JsArrayString getContainers() /*-{
		return this.containers == null ? null : this.containers;
	}-*/;

	public final native void setContainers(JsArrayString containers) /*-{
		this.containers = containers ? containers : null;
	}-*/;

	public final native JsVNoteQuery getVnoteQuery() /*-{
		return this.vnoteQuery == null ? null : this.vnoteQuery;
	}-*/;

	/**
	 * A falsy argument is stored as null, which clears the nested query.
	 */
	public final native void setVnoteQuery(JsVNoteQuery vnoteQuery) /*-{
		this.vnoteQuery = vnoteQuery ? vnoteQuery : null;
	}-*/;

	public static native JsVNotesQuery create() /*-{
		return {};
	}-*/;

}
