package net.ixralia.notes.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import net.ixralia.tag.api.gwt.js.JsTagRef;

/**
 * Vnote gwt model
 *
 *
 */
public class JsVNote extends JavaScriptObject {

	/**
	 * GWT overlay types need this protected empty constructor; instances come only from
	 * JavaScript, here through create().
	 */
	protected JsVNote() {
	}

	/**
	 * An absent or undefined property reads back as null, since undefined == null in JavaScript;
	 * the other object getters follow the same pattern.
	 */
	public final native Integer getHeight() /*-{
		return this.height == null ? null : this.height;
	}-*/;

	/**
	 * Any falsy argument is stored as null rather than undefined; every object setter in this
	 * class does the same.
	 */
	public final native void setHeight(Integer height) /*-{
		this.height = height ? height : null;
	}-*/;
	
	public final native Integer getWidth() /*-{
		return this.width == null ? null : this.width;
	}-*/;
	
	public final native void setWidth(Integer width) /*-{
		this.width = width ? width : null;
	}-*/;
	
	public final native Integer getPosX() /*-{
		return this.posX == null ? null : this.posX;
	}-*/;
	
	public final native void setPosX(Integer posX) /*-{
		this.posX = posX ? posX : null;
	}-*/;

	public final native Integer getPosY() /*-{
		return this.posY == null ? null : this.posY;
	}-*/;
	
	public final native void setPosY(Integer posY) /*-{
		this.posY = posY ? posY: null;
	}-*/;

	
	public final native JsVNoteColor getColor() /*-{
		return this.color == null ? null : this.color;
	}-*/;

	public final native void setColor(JsVNoteColor color) /*-{
		this.color = color ? color : null;
	}-*/;

	public final native String getBody() /*-{
		return this.body == null ? null : this.body;
	}-*/;

	public final native void setBody(String body) /*-{
		this.body = body ? body : null;
	}-*/;

	public final native String getSubject() /*-{
		return this.subject == null ? null : this.subject;
	}-*/;

	public final native void setSubject(String subject) /*-{
		this.subject = subject ? subject : null;
	}-*/;

	public final native JsArray<JsTagRef> getCategories() /*-{
		return this.categories == null ? null : this.categories;
	}-*/;

	public final native void setCategories(JsArray<JsTagRef> categories) /*-{
		this.categories = categories ? categories : null;
	}-*/;

	/**
	 * Returns an empty object, so every getter reports null until its setter runs.
	 */
	public static native JsVNote create() /*-{
		return {};
	}-*/;
}
