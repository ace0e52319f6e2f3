/*
 * Maps a VNotesQuery to and from a GWT JSON object: owner as a string, containers as a list of
 * strings, and vnoteQuery as a nested object converted by VNoteQueryGwtSerDer. deserialize and
 * serialize check for null and non-object input, then delegate to deserializeTo and serializeTo.
 * The overloads with a name set skip the listed keys, and the skip applies only at this level, not
 * inside the nested query.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNotesQuery;

public class VNotesQueryGwtSerDer implements GwtSerDer<VNotesQuery> {

	/**
	 * Null or non-object input gives null rather than an empty query.
	 */
	public VNotesQuery deserialize(JSONValue v) {
		if (v == null)
			return null;

		JSONObject jobj = v.isObject();
		if (jobj == null)
			return null;

		VNotesQuery t = new VNotesQuery();
		deserializeTo(t, jobj);
		return t;
	}

	public void deserializeTo(VNotesQuery instance, JSONObject jsonObject) {
		{
			JSONValue jsProp = jsonObject.get("owner");
			instance.owner = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("containers");
			instance.containers = new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("vnoteQuery");
			// A nested value that is not a JSON object becomes a null vnoteQuery, because the
			// nested deserialize returns null for it.
			instance.vnoteQuery = new VNoteQueryGwtSerDer().deserialize(jsProp);
		}

	}

	/**
	 * toIgnore names top-level keys only. When vnoteQuery is not skipped, the nested query is
	 * always read whole through the plain deserializeTo.
	 */
	public void deserializeTo(VNotesQuery instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("owner")) {
			JSONValue jsProp = jsonObject.get("owner");
			instance.owner = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		if (!toIgnore.contains("containers")) {
			JSONValue jsProp = jsonObject.get("containers");
			instance.containers = new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).deserialize(jsProp);
		}
		if (!toIgnore.contains("vnoteQuery")) {
			JSONValue jsProp = jsonObject.get("vnoteQuery");
			instance.vnoteQuery = new VNoteQueryGwtSerDer().deserialize(jsProp);
		}

	}

	public JSONValue serialize(VNotesQuery instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		serializeTo(instance, jsonObject);
		return jsonObject;
	}

	public void serializeTo(VNotesQuery instance, JSONObject jsonObject) {
		jsonObject.put("owner", GwtSerDerUtils.STRING.serialize(instance.owner));
		jsonObject.put("containers",
				new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).serialize(instance.containers));
		// A null vnoteQuery is passed on as the null returned by the nested serialize.
		jsonObject.put("vnoteQuery", new VNoteQueryGwtSerDer().serialize(instance.vnoteQuery));

	}

	public void serializeTo(VNotesQuery instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("owner")) {
			jsonObject.put("owner", GwtSerDerUtils.STRING.serialize(instance.owner));
		}
		if (!toIgnore.contains("containers")) {
			jsonObject.put("containers",
					new GwtSerDerUtils.ListSerDer<String>(GwtSerDerUtils.STRING).serialize(instance.containers));
		}
		if (!toIgnore.contains("vnoteQuery")) {
			jsonObject.put("vnoteQuery", new VNoteQueryGwtSerDer().serialize(instance.vnoteQuery));
		}

	}

	/**
	 * Returns a new empty set on each call, so callers do not share it.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
