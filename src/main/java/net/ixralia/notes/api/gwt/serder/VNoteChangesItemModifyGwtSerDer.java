/*
 * Converts VNoteChanges.ItemModify to and from a GWT JSON object with uid, version, value and
 * sendNotification. The nested note is delegated to VNoteGwtSerDer and the scalars to the shared
 * STRING, LONG and BOOLEAN converters. The public entry points return null for null or non-object
 * input and otherwise delegate to the To methods, which read and write the same four key names.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNoteChanges;

public class VNoteChangesItemModifyGwtSerDer implements GwtSerDer<VNoteChanges.ItemModify> {

	@Override
	public VNoteChanges.ItemModify deserialize(JSONValue v) {
		if (v == null) {
			return null;
		}

		// isObject returns null for arrays and primitives, which ends deserialization with null.
		JSONObject o = v.isObject();
		if (o == null) {
			return null;
		}

		VNoteChanges.ItemModify obj = new VNoteChanges.ItemModify();
		deserializeTo(obj, o);

		return obj;
	}

	public void deserializeTo(VNoteChanges.ItemModify obj, JSONObject o) {
		JSONValue uidPV = o.get("uid");
		obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		JSONValue versionPV = o.get("version");
		// version is decoded by the LONG converter; JsVNoteChangesItemModify exposes the same
		// field as a Long.
		obj.version = GwtSerDerUtils.LONG.deserialize(versionPV);
		JSONValue valuePV = o.get("value");
		obj.value = new VNoteGwtSerDer().deserialize(valuePV);
		JSONValue sendNotificationPV = o.get("sendNotification");
		obj.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);
	}

	/**
	 * Only names absent from skipped are read, e.g. skipped = {"version", "value"} refreshes uid
	 * and sendNotification and keeps the rest of obj.
	 */
	public void deserializeTo(VNoteChanges.ItemModify obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			JSONValue uidPV = o.get("uid");
			obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		}
		if (!skipped.contains("version")) {
			JSONValue versionPV = o.get("version");
			obj.version = GwtSerDerUtils.LONG.deserialize(versionPV);
		}
		if (!skipped.contains("value")) {
			JSONValue valuePV = o.get("value");
			obj.value = new VNoteGwtSerDer().deserialize(valuePV);
		}
		if (!skipped.contains("sendNotification")) {
			JSONValue sendNotificationPV = o.get("sendNotification");
			obj.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);
		}
	}

	@Override
	public JSONValue serialize(VNoteChanges.ItemModify obj) {
		if (obj == null) {
			return null;
		}

		JSONObject o = new JSONObject();
		serializeTo(obj, o);

		return o;
	}

	public void serializeTo(VNoteChanges.ItemModify obj, JSONObject o) {
		o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		o.put("version", GwtSerDerUtils.LONG.serialize(obj.version));
		o.put("value", new VNoteGwtSerDer().serialize(obj.value));
		o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
	}

	/**
	 * Writes only keys not in skipped, so a skipped property is absent from o rather than null.
	 */
	public void serializeTo(VNoteChanges.ItemModify obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		}
		if (!skipped.contains("version")) {
			o.put("version", GwtSerDerUtils.LONG.serialize(obj.version));
		}
		if (!skipped.contains("value")) {
			o.put("value", new VNoteGwtSerDer().serialize(obj.value));
		}
		if (!skipped.contains("sendNotification")) {
			o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
		}
	}

	/**
	 * Always a new empty set, so no property is ignored by default.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
