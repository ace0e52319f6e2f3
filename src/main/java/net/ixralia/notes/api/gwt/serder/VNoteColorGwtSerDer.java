/*
 * Converts VNote.Color to and from a JSON string holding the constant's name; the To methods do
 * nothing because a colour is a bare string.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNote.Color;

public class VNoteColorGwtSerDer implements GwtSerDer<Color> {

	@Override
	public Color deserialize(JSONValue v) {
		if (v == null) {
			return null;
		}

		return GwtSerDerUtils.deserializeEnum(Color.class, v);
	}

	public void deserializeTo(Color obj, JSONObject o) {
	}

	@Override
	public JSONValue serialize(Color obj) {
		if (obj == null) {
			return null;
		}

		// Writes the constant's name(), e.g. PINK becomes the JSON string "PINK".
		return new JSONString(obj.name());
	}

	public void serializeTo(Color obj, JSONObject o) {
	}

}
