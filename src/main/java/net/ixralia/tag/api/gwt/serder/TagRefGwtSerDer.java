/*
 * Maps a TagRef to a JSON object with the keys label and color and back, both as strings through
 * the STRING serder.
 */
package net.ixralia.tag.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.tag.api.TagRef;

public class TagRefGwtSerDer implements GwtSerDer<TagRef> {

	public TagRef deserialize(JSONValue v) {
		if (v == null)
			return null;

		// A value that is not an object, such as a string or array, reads as null.
		JSONObject jobj = v.isObject();
		if (jobj == null)
			return null;

		// A missing or non-string key leaves that field null; a color stays the string it was
		// given, e.g. 00aa00, with no parsing.
		TagRef t = new TagRef();
		t.label = GwtSerDerUtils.STRING.deserialize(jobj.get("label"));
		t.color = GwtSerDerUtils.STRING.deserialize(jobj.get("color"));
		return t;
	}

	public JSONValue serialize(TagRef instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("label", GwtSerDerUtils.STRING.serialize(instance.label));
		jsonObject.put("color", GwtSerDerUtils.STRING.serialize(instance.color));
		return jsonObject;
	}
}
