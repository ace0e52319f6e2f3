package net.ixralia.restbus.api.gwt;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

/**
 * The page's rest bus: one WebSocket to "restbus" under the host page. Requests sent while it
 * opens wait for it; answers are matched to their handler by requestId, and a socket that closes
 * or fails fails every request still waiting. The next request opens a new socket.
 */
public class RestBusImpl {

	private static RestBusImpl instance;

	public static RestBusImpl get() {
		if (instance == null) {
			instance = new RestBusImpl();
		}
		return instance;
	}

	private JavaScriptObject socket;
	private boolean open;
	private int lastRequestId;
	private List<String> unsent = new ArrayList<>();
	private Map<String, AsyncHandler<JSONValue>> waiting = new HashMap<>();

	public void sendMessage(GwtRestRequest request, AsyncHandler<JSONValue> handler) {
		String requestId = String.valueOf(++lastRequestId);
		waiting.put(requestId, handler);
		String message = request.toJson(requestId).toString();
		if (open) {
			send(socket, message);
			return;
		}
		unsent.add(message);
		if (socket == null) {
			socket = connect(GWT.getHostPageBaseURL().replaceFirst("^http", "ws") + "restbus");
		}
	}

	private void onOpen() {
		open = true;
		for (String message : unsent) {
			send(socket, message);
		}
		unsent.clear();
	}

	private void onMessage(String data) {
		JSONObject answer = JSONParser.parseStrict(data).isObject();
		AsyncHandler<JSONValue> handler = waiting.remove(GwtSerDerUtils.STRING.deserialize(answer.get("requestId")));
		if (handler == null) {
			return;
		}
		JSONValue body = answer.get("body");
		Integer status = GwtSerDerUtils.INT.deserialize(answer.get("statusCode"));
		if (status != null && status == 200) {
			handler.success(body);
		} else {
			handler.failure(new Exception(EndpointRequestCallback.errorMessage(body, "rest bus status " + status)));
		}
	}

	private void onClose() {
		socket = null;
		open = false;
		unsent.clear();
		List<AsyncHandler<JSONValue>> failed = new ArrayList<>(waiting.values());
		waiting.clear();
		for (AsyncHandler<JSONValue> handler : failed) {
			handler.failure(new Exception("rest bus closed"));
		}
	}

	private native JavaScriptObject connect(String url) /*-{
		var self = this;
		var ws = new $wnd.WebSocket(url);
		ws.onopen = $entry(function() {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onOpen()();
		});
		ws.onmessage = $entry(function(e) {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onMessage(Ljava/lang/String;)(e.data);
		});
		ws.onclose = $entry(function() {
			self.@net.ixralia.restbus.api.gwt.RestBusImpl::onClose()();
		});
		return ws;
	}-*/;

	private static native void send(JavaScriptObject socket, String message) /*-{
		socket.send(message);
	}-*/;
}
