/*
 * Converts a single added note, VNoteChanges.ItemAdd, to and from a GWT JSON object with uid,
 * value and sendNotification. The nested note goes to a fresh VNoteGwtSerDer and the scalars to
 * the shared STRING and BOOLEAN converters. The entry points build the object and delegate to the
 * To methods, whose skipped overloads omit named keys.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNoteChanges;

public class VNoteChangesItemAddGwtSerDer implements GwtSerDer<VNoteChanges.ItemAdd> {

	@Override
	public VNoteChanges.ItemAdd deserialize(JSONValue v) {
		if (v == null) {
			return null;
		}

		// Non-object JSON, such as an array, makes the result null.
		JSONObject o = v.isObject();
		if (o == null) {
			return null;
		}

		VNoteChanges.ItemAdd obj = new VNoteChanges.ItemAdd();
		deserializeTo(obj, o);

		return obj;
	}

	public void deserializeTo(VNoteChanges.ItemAdd obj, JSONObject o) {
		JSONValue uidPV = o.get("uid");
		obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		JSONValue valuePV = o.get("value");
		// The note is decoded by VNoteGwtSerDer, so its fields follow that converter's rules.
		obj.value = new VNoteGwtSerDer().deserialize(valuePV);
		
		JSONValue sendNotificationPV = o.get("sendNotification");
		obj.sendNotification =  GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);

	}

	/**
	 * Each name in skipped leaves the matching field of obj untouched, e.g. {"value"} keeps the
	 * existing note.
	 */
	public void deserializeTo(VNoteChanges.ItemAdd obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			JSONValue uidPV = o.get("uid");
			obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		}
		if (!skipped.contains("value")) {
			JSONValue valuePV = o.get("value");
			obj.value = new VNoteGwtSerDer().deserialize(valuePV);
		}
		if (!skipped.contains("sendNotification")) {
			JSONValue sendNotificationPV = o.get("sendNotification");
			obj.sendNotification =  GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);
		}
	}

	@Override
	public JSONValue serialize(VNoteChanges.ItemAdd obj) {
		if (obj == null) {
			return null;
		}

		JSONObject o = new JSONObject();
		serializeTo(obj, o);

		return o;
	}

	public void serializeTo(VNoteChanges.ItemAdd obj, JSONObject o) {
		o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		o.put("value", new VNoteGwtSerDer().serialize(obj.value));
		o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
	}

	/**
	 * Omits keys named in skipped; the rest are written exactly as in the two-argument overload.
	 */
	public void serializeTo(VNoteChanges.ItemAdd obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		}
		if (!skipped.contains("value")) {
			o.put("value", new VNoteGwtSerDer().serialize(obj.value));
		}
		if (!skipped.contains("sendNotification")) {
			o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
		}
	}

	/**
	 * A fresh empty set, so nothing is ignored.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
