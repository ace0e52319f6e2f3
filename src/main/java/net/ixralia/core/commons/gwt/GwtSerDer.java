package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

/**
 * Converts a model class to and from GWT JSON.
 */
public interface GwtSerDer<T> {

	T deserialize(JSONValue v);

	JSONValue serialize(T obj);
}
