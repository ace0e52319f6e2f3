package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Serders for the scalar types and lists. A Java null, a JSON null or a value of another JSON type
 * reads as null, and null is written as no value at all.
 */
public class GwtSerDerUtils {

	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {
		@Override
		public String deserialize(JSONValue v) {
			JSONString s = v == null ? null : v.isString();
			return s == null ? null : s.stringValue();
		}

		@Override
		public JSONValue serialize(String obj) {
			return obj == null ? null : new JSONString(obj);
		}
	};

	public static final GwtSerDer<Integer> INT = new GwtSerDer<Integer>() {
		@Override
		public Integer deserialize(JSONValue v) {
			JSONNumber n = v == null ? null : v.isNumber();
			return n == null ? null : (int) n.doubleValue();
		}

		@Override
		public JSONValue serialize(Integer obj) {
			return obj == null ? null : new JSONNumber(obj);
		}
	};

	public static final GwtSerDer<Long> LONG = new GwtSerDer<Long>() {
		@Override
		public Long deserialize(JSONValue v) {
			JSONNumber n = v == null ? null : v.isNumber();
			return n == null ? null : (long) n.doubleValue();
		}

		@Override
		public JSONValue serialize(Long obj) {
			return obj == null ? null : new JSONNumber(obj);
		}
	};

	public static final GwtSerDer<Boolean> BOOLEAN = new GwtSerDer<Boolean>() {
		@Override
		public Boolean deserialize(JSONValue v) {
			JSONBoolean b = v == null ? null : v.isBoolean();
			return b == null ? null : b.booleanValue();
		}

		@Override
		public JSONValue serialize(Boolean obj) {
			return obj == null ? null : JSONBoolean.getInstance(obj);
		}
	};

	/**
	 * A JSON array read and written element by element with the element serder.
	 */
	public static class ListSerDer<T> implements GwtSerDer<List<T>> {

		private GwtSerDer<T> elementSerDer;

		public ListSerDer(GwtSerDer<T> elementSerDer) {
			this.elementSerDer = elementSerDer;
		}

		@Override
		public List<T> deserialize(JSONValue v) {
			JSONArray array = v == null ? null : v.isArray();
			if (array == null) {
				return null;
			}

			List<T> list = new ArrayList<>(array.size());
			for (int i = 0; i < array.size(); i++) {
				list.add(elementSerDer.deserialize(array.get(i)));
			}
			return list;
		}

		@Override
		public JSONValue serialize(List<T> obj) {
			if (obj == null) {
				return null;
			}

			JSONArray array = new JSONArray();
			for (int i = 0; i < obj.size(); i++) {
				array.set(i, elementSerDer.serialize(obj.get(i)));
			}
			return array;
		}
	}

	/**
	 * The constant named by a JSON string; any other value gives null.
	 */
	public static <E extends Enum<E>> E deserializeEnum(Class<E> enumClass, JSONValue v) {
		JSONString s = v.isString();
		return s == null ? null : Enum.valueOf(enumClass, s.stringValue());
	}
}
