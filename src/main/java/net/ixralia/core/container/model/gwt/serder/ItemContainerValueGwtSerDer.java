/*
 * Maps an ItemContainerValue to a JSON object with the keys containerUid, uid and value and back.
 * The two uids always go through the STRING serder, and value goes through the serder held by the
 * instance, so one class serves any item type. A null or non-object JSON value reads as null
 * rather than as an empty item.
 */
package net.ixralia.core.container.model.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.core.container.model.ItemContainerValue;

/**
 * The value goes through the serder given to the constructor.
 */
public class ItemContainerValueGwtSerDer<T> implements GwtSerDer<ItemContainerValue<T>> {

	/**
	 * Must not be null, because both directions call it for the value even when the value is
	 * missing or null.
	 */
	private GwtSerDer<T> valueSerDer;

	public ItemContainerValueGwtSerDer(GwtSerDer<T> valueSerDer) {
		this.valueSerDer = valueSerDer;
	}

	public ItemContainerValue<T> deserialize(JSONValue v) {
		if (v == null)
			return null;

		JSONObject jobj = v.isObject();
		if (jobj == null)
			return null;

		ItemContainerValue<T> t = new ItemContainerValue<>();
		t.containerUid = GwtSerDerUtils.STRING.deserialize(jobj.get("containerUid"));
		t.uid = GwtSerDerUtils.STRING.deserialize(jobj.get("uid"));
		// A missing value key hands null to the value serder; the serders shown return null for
		// it, so the item keeps its uids with a null value.
		t.value = valueSerDer.deserialize(jobj.get("value"));
		return t;
	}

	public JSONValue serialize(ItemContainerValue<T> instance) {
		if (instance == null)
			return null;

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("containerUid", GwtSerDerUtils.STRING.serialize(instance.containerUid));
		jsonObject.put("uid", GwtSerDerUtils.STRING.serialize(instance.uid));
		// A null value goes to the value serder too, so what is written for it is that serder's
		// choice.
		jsonObject.put("value", valueSerDer.serialize(instance.value));
		return jsonObject;
	}
}
