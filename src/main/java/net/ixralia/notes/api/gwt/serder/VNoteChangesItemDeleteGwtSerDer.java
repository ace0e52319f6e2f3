/*
 * Converts VNoteChanges.ItemDelete, which carries only a uid and a sendNotification flag, to and
 * from a GWT JSON object. deserialize and serialize return null for null or non-object input and
 * otherwise delegate to the To methods; the overloads taking skipped leave the named properties
 * out.
 */
package net.ixralia.notes.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.VNoteChanges;

public class VNoteChangesItemDeleteGwtSerDer implements GwtSerDer<VNoteChanges.ItemDelete> {

	@Override
	public VNoteChanges.ItemDelete deserialize(JSONValue v) {
		if (v == null) {
			return null;
		}

		JSONObject o = v.isObject();
		if (o == null) {
			return null;
		}

		VNoteChanges.ItemDelete obj = new VNoteChanges.ItemDelete();
		deserializeTo(obj, o);

		return obj;
	}

	/**
	 * Both keys are always assigned; a missing key passes get's null to the STRING and BOOLEAN
	 * converters.
	 */
	public void deserializeTo(VNoteChanges.ItemDelete obj, JSONObject o) {
		JSONValue uidPV = o.get("uid");
		obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		JSONValue sendNotificationPV = o.get("sendNotification");
		obj.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);
	}

	/**
	 * Names in skipped keep obj's existing values, e.g. {"uid"} updates only sendNotification.
	 */
	public void deserializeTo(VNoteChanges.ItemDelete obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			JSONValue uidPV = o.get("uid");
			obj.uid = GwtSerDerUtils.STRING.deserialize(uidPV);
		}
		if (!skipped.contains("sendNotification")) {
			JSONValue sendNotificationPV = o.get("sendNotification");
			obj.sendNotification = GwtSerDerUtils.BOOLEAN.deserialize(sendNotificationPV);
		}
	}

	@Override
	public JSONValue serialize(VNoteChanges.ItemDelete obj) {
		if (obj == null) {
			return null;
		}

		JSONObject o = new JSONObject();
		serializeTo(obj, o);

		return o;
	}

	/**
	 * Writes both keys unconditionally, under the same names deserializeTo reads.
	 */
	public void serializeTo(VNoteChanges.ItemDelete obj, JSONObject o) {
		o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
	}

	/**
	 * Skipped keys are absent from o, not written as null.
	 */
	public void serializeTo(VNoteChanges.ItemDelete obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("uid")) {
			o.put("uid", GwtSerDerUtils.STRING.serialize(obj.uid));
		}
		if (!skipped.contains("sendNotification")) {
			o.put("sendNotification", GwtSerDerUtils.BOOLEAN.serialize(obj.sendNotification));
		}
	}

	/**
	 * Returns a new empty set on every call.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
