package net.ixralia.tag.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay for a tag reference, with the properties label and color that TagRefGwtSerDer writes.
 */
public class JsTagRef extends JavaScriptObject {

	protected JsTagRef() {
	}
}
