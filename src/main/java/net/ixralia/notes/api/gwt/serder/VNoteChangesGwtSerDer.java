/*
 * Converts a VNoteChanges batch to and from a GWT JSON object with the keys "add", "modify" and
 * "delete", each a list handled by a ListSerDer around the matching item converter. deserialize
 * and serialize create the outer object and delegate to deserializeTo and serializeTo, which fill
 * a caller-supplied instance. The overloads taking skipped let a caller leave named properties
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

public class VNoteChangesGwtSerDer implements GwtSerDer<VNoteChanges> {

	@Override
	public VNoteChanges deserialize(JSONValue v) {
		if (v == null) {
			return null;
		}

		// isObject yields null for arrays, strings and other non-object JSON, so such input
		// returns null rather than a partly filled batch.
		JSONObject o = v.isObject();
		if (o == null) {
			return null;
		}

		VNoteChanges obj = new VNoteChanges();
		deserializeTo(obj, o);

		return obj;
	}

	/**
	 * Assigns all three lists; a key absent from o reaches the ListSerDer as the null that get
	 * returns.
	 */
	public void deserializeTo(VNoteChanges obj, JSONObject o) {
		JSONValue addPV = o.get("add");
		obj.add = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemAdd>(new VNoteChangesItemAddGwtSerDer()).deserialize(addPV);
		JSONValue modifyPV = o.get("modify");
		obj.modify = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemModify>(new VNoteChangesItemModifyGwtSerDer())
				.deserialize(modifyPV);
		JSONValue deletePV = o.get("delete");
		obj.delete = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemDelete>(new VNoteChangesItemDeleteGwtSerDer())
				.deserialize(deletePV);
	}

	/**
	 * A name in skipped keeps that field's current value, e.g. skipped = {"delete"} sets add and
	 * modify but leaves obj.delete as it was.
	 */
	public void deserializeTo(VNoteChanges obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("add")) {
			JSONValue addPV = o.get("add");
			obj.add = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemAdd>(new VNoteChangesItemAddGwtSerDer()).deserialize(addPV);
		}
		if (!skipped.contains("modify")) {
			JSONValue modifyPV = o.get("modify");
			obj.modify = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemModify>(new VNoteChangesItemModifyGwtSerDer())
					.deserialize(modifyPV);
		}
		if (!skipped.contains("delete")) {
			JSONValue deletePV = o.get("delete");
			obj.delete = new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemDelete>(new VNoteChangesItemDeleteGwtSerDer())
					.deserialize(deletePV);
		}
	}

	@Override
	public JSONValue serialize(VNoteChanges obj) {
		if (obj == null) {
			return null;
		}

		JSONObject o = new JSONObject();
		serializeTo(obj, o);

		return o;
	}

	public void serializeTo(VNoteChanges obj, JSONObject o) {
		o.put("add", new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemAdd>(new VNoteChangesItemAddGwtSerDer()).serialize(obj.add));
		o.put("modify",
				new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemModify>(new VNoteChangesItemModifyGwtSerDer()).serialize(obj.modify));
		o.put("delete",
				new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemDelete>(new VNoteChangesItemDeleteGwtSerDer()).serialize(obj.delete));
	}

	/**
	 * Keys named in skipped are not written at all, so the output lacks them rather than holding
	 * null.
	 */
	public void serializeTo(VNoteChanges obj, JSONObject o, Set<String> skipped) {
		if (!skipped.contains("add")) {
			o.put("add", new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemAdd>(new VNoteChangesItemAddGwtSerDer()).serialize(obj.add));
		}
		if (!skipped.contains("modify")) {
			o.put("modify",
					new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemModify>(new VNoteChangesItemModifyGwtSerDer()).serialize(obj.modify));
		}
		if (!skipped.contains("delete")) {
			o.put("delete",
					new GwtSerDerUtils.ListSerDer<VNoteChanges.ItemDelete>(new VNoteChangesItemDeleteGwtSerDer()).serialize(obj.delete));
		}
	}

	/**
	 * Returns a new empty set on each call, so no property is excluded by default.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}
}
