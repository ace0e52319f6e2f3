/*
 * Offers the same two user-uid lookups as the HTTP endpoint but routes them over the rest bus.
 * Each method builds the same encoded path and wraps it in a GwtRestRequest carrying the session
 * id, the GET method, an empty form map and no body. It then hands the request to RestBusImpl with
 * an adapter that turns the JSON reply into a string for the caller's handler. Unlike the HTTP
 * variant, no query separator is appended and no send exception is caught here.
 */
package net.ixralia.notes.api.gwt.endpoint;

import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import java.util.HashMap;
import java.util.Map;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.INoteUidsAsync;
import net.ixralia.notes.api.INoteUidsPromise;
import net.ixralia.restbus.api.gwt.AsyncHandlerAdapter;
import net.ixralia.restbus.api.gwt.GwtRestRequest;
import net.ixralia.restbus.api.gwt.RestBusImpl;

public class NoteUidsSockJsEndpoint implements INoteUidsAsync {
	public NoteUidsSockJsEndpoint(String sessionId, String... containerUid) {
		this.sessionId = sessionId;
		this.baseUri = "/notes/uids";
	}

	@Override
	public void getDefaultUserNotes(String uid, AsyncHandler<String> callback) {
		String path = "/{uid}/_default_notes".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		Map<String, String> formParams = new HashMap<>();
		// The full address is rootUri plus the base path, e.g. "/api/notes/uids/u1/_default_notes"
		// with the default root and uid "u1".
		GwtRestRequest msg = GwtRestRequest.create(sessionId, "GET", rootUri + baseUrl, formParams, null);
		msg.getHeaders().put("Accept", "application/json");
		RestBusImpl.get().sendMessage(msg, new AsyncHandlerAdapter<String>(callback) {
			@Override
			protected String handleResponse(JSONValue jsonResult) {
				return GwtSerDerUtils.STRING.deserialize(jsonResult);
			}
		});
	}

	@Override
	public void getUserCreatedNotes(String uid, AsyncHandler<String> callback) {
		String path = "/{uid}/_other_notes".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		Map<String, String> formParams = new HashMap<>();
		GwtRestRequest msg = GwtRestRequest.create(sessionId, "GET", rootUri + baseUrl, formParams, null);
		msg.getHeaders().put("Accept", "application/json");
		RestBusImpl.get().sendMessage(msg, new AsyncHandlerAdapter<String>(callback) {
			@Override
			protected String handleResponse(JSONValue jsonResult) {
				return GwtSerDerUtils.STRING.deserialize(jsonResult);
			}
		});
	}

	private String sessionId;
	private String baseUri;
	private String rootUri = "/api";

	/**
	 * Replaces the prefix used by later requests and returns this, so the call can follow the
	 * constructor.
	 */
	public NoteUidsSockJsEndpoint withRoot(String root) {
		this.rootUri = root;
		return this;
	}

	public INoteUidsPromise promiseApi() {
		return new NoteUidsEndpointPromise(this);
	}

}
