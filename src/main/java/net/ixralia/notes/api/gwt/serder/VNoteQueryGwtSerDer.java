/*
 * Maps a VNoteQuery to and from a GWT JSON object with the keys from, size, query and escapeQuery,
 * using the shared INT, STRING and BOOLEAN converters. deserialize and serialize handle null and
 * non-object input, then delegate the per-field copy to deserializeTo and serializeTo. The
 * overloads with a name set leave the listed keys alone. VNotesQueryGwtSerDer uses this class for
 * its nested vnoteQuery field.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNoteQuery;

public class VNoteQueryGwtSerDer implements GwtSerDer<VNoteQuery> {

	/**
	 * A JSON array, string or number yields null, as does a null value, so a caller cannot tell
	 * these cases from a missing query.
	 */
	public VNoteQuery deserialize(JSONValue v) {
		if (v == null)
			return null;

		JSONObject jobj = v.isObject();
		if (jobj == null)
			return null;

		VNoteQuery t = new VNoteQuery();
		deserializeTo(t, jobj);
		return t;
	}

	/**
	 * All four fields are reassigned from the object, including those whose keys are absent.
	 */
	public void deserializeTo(VNoteQuery instance, JSONObject jsonObject) {
		{
			JSONValue jsProp = jsonObject.get("from");
			instance.from = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("size");
			instance.size = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("query");
			instance.query = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("escapeQuery");
			instance.escapeQuery = GwtSerDerUtils.BOOLEAN.deserialize(jsProp);
		}

	}

	/**
	 * Skipped names leave the instance field as it was. For example, toIgnore {"from","size"}
	 * changes only query and escapeQuery.
	 */
	public void deserializeTo(VNoteQuery instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("from")) {
			JSONValue jsProp = jsonObject.get("from");
			instance.from = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("size")) {
			JSONValue jsProp = jsonObject.get("size");
			instance.size = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("query")) {
			JSONValue jsProp = jsonObject.get("query");
			instance.query = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		if (!toIgnore.contains("escapeQuery")) {
			JSONValue jsProp = jsonObject.get("escapeQuery");
			instance.escapeQuery = GwtSerDerUtils.BOOLEAN.deserialize(jsProp);
		}

	}

	/**
	 * A null query gives null, and VNotesQueryGwtSerDer then puts that null under its vnoteQuery
	 * key.
	 */
	public JSONValue serialize(VNoteQuery instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		serializeTo(instance, jsonObject);
		return jsonObject;
	}

	public void serializeTo(VNoteQuery instance, JSONObject jsonObject) {
		jsonObject.put("from", GwtSerDerUtils.INT.serialize(instance.from));
		jsonObject.put("size", GwtSerDerUtils.INT.serialize(instance.size));
		jsonObject.put("query", GwtSerDerUtils.STRING.serialize(instance.query));
		jsonObject.put("escapeQuery", GwtSerDerUtils.BOOLEAN.serialize(instance.escapeQuery));

	}

	/**
	 * Listed keys are neither written nor removed from jsonObject.
	 */
	public void serializeTo(VNoteQuery instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("from")) {
			jsonObject.put("from", GwtSerDerUtils.INT.serialize(instance.from));
		}
		if (!toIgnore.contains("size")) {
			jsonObject.put("size", GwtSerDerUtils.INT.serialize(instance.size));
		}
		if (!toIgnore.contains("query")) {
			jsonObject.put("query", GwtSerDerUtils.STRING.serialize(instance.query));
		}
		if (!toIgnore.contains("escapeQuery")) {
			jsonObject.put("escapeQuery", GwtSerDerUtils.BOOLEAN.serialize(instance.escapeQuery));
		}

	}

	/**
	 * Returns a new empty set on each call, so a caller can add to it safely without sharing
	 * state.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
