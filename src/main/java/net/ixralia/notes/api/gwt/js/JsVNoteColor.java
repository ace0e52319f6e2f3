/*
 * Represents note colours in JavaScript as bare strings typed as JavaScriptObject; create maps
 * each VNote.Color to the string factory of the same name.
 */
package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.notes.api.VNote;

public class JsVNoteColor extends JavaScriptObject {
	protected JsVNoteColor() {
	}

	/**
	 * Returns the receiver itself, which is the string a factory produced, e.g. "GREEN".
	 */
	public final native String value() /*-{
		return this;
	}-*/;

	public final static native JsVNoteColor BLUE() /*-{
		return "BLUE";
	}-*/;

	public final static native JsVNoteColor GREEN() /*-{
		return "GREEN";
	}-*/;

	public final static native JsVNoteColor PINK() /*-{
		return "PINK";
	}-*/;

	public final static native JsVNoteColor YELLOW() /*-{
		return "YELLOW";
	}-*/;

	public final static native JsVNoteColor WHITE() /*-{
		return "WHITE";
	}-*/;
	
	public final static JsVNoteColor create(VNote.Color color) {
		// A null colour gives a null handle instead of failing in the switch.
		if (color == null)
			return null;

		switch (color) {
		case BLUE:
			return BLUE();
		case GREEN:
			return GREEN();
		case PINK:
			return PINK();
		case YELLOW:
			return YELLOW();
		case WHITE:
			return WHITE();
		}

		return null;
	}
}
