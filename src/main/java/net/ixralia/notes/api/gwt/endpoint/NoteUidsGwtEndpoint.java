/*
 * Fetches per-user note container identifiers over plain HTTP from the browser. Each call builds a
 * GET URL from the root, the fixed base path and the encoded user uid. It attaches the session id
 * and a JSON Accept header and sends the request with GWT's RequestBuilder. The JSON reply is
 * deserialized as a single string and handed to the caller's AsyncHandler. The root is read at
 * send time, so withRoot affects only requests issued after it.
 */
package net.ixralia.notes.api.gwt.endpoint;

import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.notes.api.INoteUidsAsync;
import net.ixralia.notes.api.INoteUidsPromise;

public class NoteUidsGwtEndpoint implements INoteUidsAsync {
	public NoteUidsGwtEndpoint(String sessionId, String... containerUid) {
		this.sessionId = sessionId;
		this.baseUri = "/notes/uids";
	}

	@Override
	public void getDefaultUserNotes(String uid, AsyncHandler<String> callback) {
		// The uid is path-encoded so characters such as spaces or slashes stay inside one segment,
		// e.g. "a b" yields ".../uids/a%20b/_default_notes"; a null uid becomes the literal text
		// "null".
		String path = "/{uid}/_default_notes".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		String queryParams = "?";
		RequestBuilder rb = new RequestBuilder(RequestBuilder.GET, root + baseUrl + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		rb.setHeader("Accept", "application/json");
		rb.setRequestData(null);
		rb.setCallback(new EndpointRequestCallback<String>(callback) {
			@Override
			protected String handleResponse(JSONValue jsonResult) {
				return GwtSerDerUtils.STRING.deserialize(jsonResult);
			}
		});
		// send throws RequestException when the request cannot be dispatched; that failure goes to
		// the same callback that would otherwise receive the response.
		try {
			rb.send();
		} catch (RequestException e) {
			callback.failure(e);
		}
	}

	@Override
	public void getUserCreatedNotes(String uid, AsyncHandler<String> callback) {
		String path = "/{uid}/_other_notes".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		String queryParams = "?";
		RequestBuilder rb = new RequestBuilder(RequestBuilder.GET, root + baseUrl + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		rb.setHeader("Accept", "application/json");
		rb.setRequestData(null);
		rb.setCallback(new EndpointRequestCallback<String>(callback) {
			@Override
			protected String handleResponse(JSONValue jsonResult) {
				return GwtSerDerUtils.STRING.deserialize(jsonResult);
			}
		});
		try {
			rb.send();
		} catch (RequestException e) {
			callback.failure(e);
		}
	}

	private String sessionId;
	private String baseUri;
	private String root = "/api";

	/**
	 * Replaces the URL prefix and returns this, so the call can be chained right after the
	 * constructor.
	 */
	public NoteUidsGwtEndpoint withRoot(String root) {
		this.root = root;
		return this;
	}

	public INoteUidsPromise promiseApi() {
		return new NoteUidsEndpointPromise(this);
	}

}
