/*
 * Converts a VNote to and from a GWT JSON object, one key per field: the integers height, width,
 * posX and posY, a color handled by VNoteColorGwtSerDer, the strings body and subject, and a
 * categories list whose elements go through TagRefGwtSerDer. deserialize and serialize do the null
 * checks and create the target, then hand the field copying to deserializeTo and serializeTo. The
 * overloads that take a name set copy the same fields but skip any whose JSON key is in that set.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNote;
import net.ixralia.tag.api.gwt.serder.TagRefGwtSerDer;

public class VNoteGwtSerDer implements GwtSerDer<VNote> {

	/**
	 * Returns null for a null value and also for any JSON value that is not an object, such as an
	 * array or a string, because isObject yields null there; otherwise it fills a fresh VNote.
	 */
	public VNote deserialize(JSONValue v) {
		if (v == null)
			return null;

		JSONObject jobj = v.isObject();
		if (jobj == null)
			return null;

		VNote t = new VNote();
		deserializeTo(t, jobj);
		return t;
	}

	/**
	 * Reassigns every field of the instance. A key missing from the object makes GWT's get return
	 * null, and that null is passed to the field's converter, so the old value is not kept.
	 */
	public void deserializeTo(VNote instance, JSONObject jsonObject) {
		{
			JSONValue jsProp = jsonObject.get("height");
			instance.height = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("width");
			instance.width = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("posX");
			instance.posX = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("posY");
			instance.posY = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("color");
			// A new color converter is built on each call, and the categories list converter below
			// is built the same way.
			instance.color = new VNoteColorGwtSerDer().deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("body");
			instance.body = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("subject");
			instance.subject = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		{
			JSONValue jsProp = jsonObject.get("categories");
			instance.categories = new GwtSerDerUtils.ListSerDer<>(new TagRefGwtSerDer())
					.deserialize(jsProp);
		}

	}

	/**
	 * Fields named in toIgnore keep what the instance already held, which lets a caller fill only
	 * part of an existing object. For example, {"body"} leaves body untouched while subject is
	 * still read. toIgnore must not be null, since contains is called on it.
	 */
	public void deserializeTo(VNote instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("height")) {
			JSONValue jsProp = jsonObject.get("height");
			instance.height = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("width")) {
			JSONValue jsProp = jsonObject.get("width");
			instance.width = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("posX")) {
			JSONValue jsProp = jsonObject.get("posX");
			instance.posX = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("posY")) {
			JSONValue jsProp = jsonObject.get("posY");
			instance.posY = GwtSerDerUtils.INT.deserialize(jsProp);
		}
		if (!toIgnore.contains("color")) {
			JSONValue jsProp = jsonObject.get("color");
			instance.color = new VNoteColorGwtSerDer().deserialize(jsProp);
		}
		if (!toIgnore.contains("body")) {
			JSONValue jsProp = jsonObject.get("body");
			instance.body = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		if (!toIgnore.contains("subject")) {
			JSONValue jsProp = jsonObject.get("subject");
			instance.subject = GwtSerDerUtils.STRING.deserialize(jsProp);
		}
		if (!toIgnore.contains("categories")) {
			JSONValue jsProp = jsonObject.get("categories");
			instance.categories = new GwtSerDerUtils.ListSerDer<>(new TagRefGwtSerDer())
					.deserialize(jsProp);
		}

	}

	/**
	 * Null in gives null out, not an empty object.
	 */
	public JSONValue serialize(VNote instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		serializeTo(instance, jsonObject);
		return jsonObject;
	}

	/**
	 * Keys are written in a fixed order, but deserialization looks them up by name, so the order
	 * has no meaning.
	 */
	public void serializeTo(VNote instance, JSONObject jsonObject) {
		jsonObject.put("height", GwtSerDerUtils.INT.serialize(instance.height));
		jsonObject.put("width", GwtSerDerUtils.INT.serialize(instance.width));
		jsonObject.put("posX", GwtSerDerUtils.INT.serialize(instance.posX));
		jsonObject.put("posY", GwtSerDerUtils.INT.serialize(instance.posY));
		jsonObject.put("color", new VNoteColorGwtSerDer().serialize(instance.color));
		jsonObject.put("body", GwtSerDerUtils.STRING.serialize(instance.body));
		jsonObject.put("subject", GwtSerDerUtils.STRING.serialize(instance.subject));
		jsonObject.put("categories", new GwtSerDerUtils.ListSerDer<>(new TagRefGwtSerDer())
				.serialize(instance.categories));

	}

	/**
	 * Skipped keys are not removed from jsonObject, so any value already stored under them stays.
	 */
	public void serializeTo(VNote instance, JSONObject jsonObject, Set<String> toIgnore) {
		if (!toIgnore.contains("height")) {
			jsonObject.put("height", GwtSerDerUtils.INT.serialize(instance.height));
		}
		if (!toIgnore.contains("width")) {
			jsonObject.put("width", GwtSerDerUtils.INT.serialize(instance.width));
		}
		if (!toIgnore.contains("posX")) {
			jsonObject.put("posX", GwtSerDerUtils.INT.serialize(instance.posX));
		}
		if (!toIgnore.contains("posY")) {
			jsonObject.put("posY", GwtSerDerUtils.INT.serialize(instance.posY));
		}
		if (!toIgnore.contains("color")) {
			jsonObject.put("color", new VNoteColorGwtSerDer().serialize(instance.color));
		}
		if (!toIgnore.contains("body")) {
			jsonObject.put("body", GwtSerDerUtils.STRING.serialize(instance.body));
		}
		if (!toIgnore.contains("subject")) {
			jsonObject.put("subject", GwtSerDerUtils.STRING.serialize(instance.subject));
		}
		if (!toIgnore.contains("categories")) {
			jsonObject.put("categories", new GwtSerDerUtils.ListSerDer<>(new TagRefGwtSerDer())
					.serialize(instance.categories));
		}

	}

	/**
	 * Returns a new empty set on each call, so a caller can add to it without affecting others.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
