/*
 * Stand-in for the notes server's rest bus, mounted at restbus: each WebSocket text message
 * {requestId, sessionId, method, path, params, headers, body} goes to NotesStore, and its answer
 * goes back as {requestId, statusCode, body}.
 */
package net.ixralia.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

public class RestBusServlet extends WebSocketServlet {

	@Override
	public void configure(WebSocketServletFactory factory) {
		factory.setCreator((request, response) -> new WebSocketAdapter() {
			@Override
			public void onWebSocketText(String text) {
				JsonObject message = new JsonParser().parse(text).getAsJsonObject();
				JsonObject answer = NotesStore.get().route(message.get("method").getAsString(),
						message.get("path").getAsString(), message.get("body"));
				answer.add("requestId", message.get("requestId"));
				getRemote().sendStringByFuture(answer.toString());
			}
		});
	}
}
