/*
 * Stand-in for the notes server's HTTP API, mounted at api/*: every request goes to NotesStore.
 */
package net.ixralia.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class NotesApiServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		JsonObject answer = NotesStore.get().route(request.getMethod(), request.getRequestURI(),
				new JsonParser().parse(request.getReader()));
		response.setStatus(answer.get("statusCode").getAsInt());
		JsonElement body = answer.get("body");
		if (!body.isJsonNull()) {
			response.setContentType("application/json");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().write(body.toString());
		}
	}
}
