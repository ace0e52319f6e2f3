package net.ixralia.restbus.api.gwt;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;

import java.util.HashMap;
import java.util.Map;

/**
 * A REST call as it travels on the rest bus: the session, the method, the path with its
 * parameters and headers, and the body as a JavaScript object.
 */
public class GwtRestRequest {

	private String sessionId;
	private String method;
	private String path;
	private Map<String, String> params;
	private Map<String, String> headers = new HashMap<>();
	private JavaScriptObject body;

	public static GwtRestRequest create(String sessionId, String method, String path, Map<String, String> params,
			JavaScriptObject body) {
		GwtRestRequest request = new GwtRestRequest();
		request.sessionId = sessionId;
		request.method = method;
		request.path = path;
		request.params = params;
		request.body = body;
		return request;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * The message sent for this request, tagged with requestId so that the answer can be matched.
	 */
	JSONObject toJson(String requestId) {
		JSONObject o = new JSONObject();
		o.put("requestId", new JSONString(requestId));
		o.put("sessionId", sessionId == null ? JSONNull.getInstance() : new JSONString(sessionId));
		o.put("method", new JSONString(method));
		o.put("path", new JSONString(path));
		o.put("params", toJson(params));
		o.put("headers", toJson(headers));
		o.put("body", body == null ? JSONNull.getInstance() : new JSONObject(body));
		return o;
	}

	private static JSONObject toJson(Map<String, String> map) {
		JSONObject o = new JSONObject();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			o.put(entry.getKey(), new JSONString(entry.getValue()));
		}
		return o;
	}
}
