/*
 * Maps a ContainerDescriptor to a JSON object with the keys name and owner and back, both through
 * the STRING serder.
 */
package net.ixralia.core.container.model.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.core.container.model.ContainerDescriptor;

public class ContainerDescriptorGwtSerDer implements GwtSerDer<ContainerDescriptor> {

	public ContainerDescriptor deserialize(JSONValue v) {
		if (v == null)
			return null;

		JSONObject jobj = v.isObject();
		// A JSON value that is not an object, such as a string or array, reads as null instead of
		// failing.
		if (jobj == null)
			return null;

		// A missing or non-string name or owner leaves that field null, so the result is never
		// partly filled by a guess.
		ContainerDescriptor t = new ContainerDescriptor();
		t.name = GwtSerDerUtils.STRING.deserialize(jobj.get("name"));
		t.owner = GwtSerDerUtils.STRING.deserialize(jobj.get("owner"));
		return t;
	}

	public JSONValue serialize(ContainerDescriptor instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("name", GwtSerDerUtils.STRING.serialize(instance.name));
		jsonObject.put("owner", GwtSerDerUtils.STRING.serialize(instance.owner));
		return jsonObject;
	}
}
