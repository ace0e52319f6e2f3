package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * from and size are primitive ints written and read unchanged; only query gets the null mapping.
 */
public class JsVNoteQuery extends JavaScriptObject {

	protected JsVNoteQuery() {
	}

	public final native int getFrom() /*-{
		return this.from;
	}-*/;

	public final native void setFrom(int from) /*-{
		this.from = from;
	}-*/;

	public final native int getSize() /*-{
		return this.size;
	}-*/;

	public final native void setSize(int size) /*-{
		this.size = size;
	}-*/;

	public final native String getQuery() /*-{
		return this.query == null ? null : this.query;
	}-*/;

	public final native void setQuery(String query) /*-{
		this.query = query ? query : null;
	}-*/;

	public final native boolean getEscapeQuery() /*-{
		return this.escapeQuery;
	}-*/;

	public final native void setEscapeQuery(boolean escapeQuery) /*-{
		this.escapeQuery = escapeQuery;
	}-*/;

	/**
	 * Empty object: from, size and escapeQuery stay unset until their setters run.
	 */
	public static native JsVNoteQuery create() /*-{
		return {};
	}-*/;
}
