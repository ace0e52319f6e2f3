/*
 * Client for creating, deleting and searching notes containers over HTTP with GWT's
 * RequestBuilder. Every call builds a URL from the root, "/notes" and an operation path, ends it
 * with an empty query string, and sets the session id header. create and search serialize their
 * argument to JSON text as the request body. Replies go through an EndpointRequestCallback whose
 * handleResponse turns the JSON into the declared result type, and send failures are reported to
 * the same callback. create and delete return nothing to their callers, while search decodes a
 * list of note items.
 */
package net.ixralia.notes.api.gwt.endpoint;

import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import java.util.List;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.commons.gwt.EndpointRequestCallback;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.core.container.model.ContainerDescriptor;
import net.ixralia.core.container.model.ItemContainerValue;
import net.ixralia.core.container.model.gwt.serder.ContainerDescriptorGwtSerDer;
import net.ixralia.core.container.model.gwt.serder.ItemContainerValueGwtSerDer;
import net.ixralia.notes.api.INotesAsync;
import net.ixralia.notes.api.INotesPromise;
import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNotesQuery;
import net.ixralia.notes.api.gwt.serder.VNoteGwtSerDer;
import net.ixralia.notes.api.gwt.serder.VNotesQueryGwtSerDer;

public class NotesGwtEndpoint implements INotesAsync {
	public NotesGwtEndpoint(String sessionId, String... containerUid) {
		this.sessionId = sessionId;
		this.baseUri = "/notes";
	}

	@Override
	public void create(String uid, ContainerDescriptor container, AsyncHandler<Void> callback) {
		String path = "/{uid}".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		String queryParams = "?";
		// The PUT targets the container's own uid, e.g. uid "n1" with the default root gives
		// "/api/notes/n1?".
		RequestBuilder rb = new RequestBuilder(RequestBuilder.PUT, root + baseUrl + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		JSONValue containerJson = new ContainerDescriptorGwtSerDer().serialize(container);
		// The body stays null when the serializer returns null for the descriptor, so the request
		// is then sent without content.
		String postData = null;
		if (containerJson != null) {
			postData = containerJson.toString();
		}
		rb.setRequestData(postData);
		rb.setCallback(new EndpointRequestCallback<Void>(callback) {
			@Override
			protected Void handleResponse(JSONValue jsonResult) {
				// Any response content is ignored; reaching this point only signals completion.
				return null;
			}
		});
		try {
			rb.send();
		} catch (RequestException e) {
			callback.failure(e);
		}
	}

	@Override
	public void delete(String uid, AsyncHandler<Void> callback) {
		String path = "/{uid}".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		String queryParams = "?";
		RequestBuilder rb = new RequestBuilder(RequestBuilder.DELETE, root + baseUrl + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		rb.setRequestData(null);
		rb.setCallback(new EndpointRequestCallback<Void>(callback) {
			@Override
			protected Void handleResponse(JSONValue jsonResult) {
				return null;
			}
		});
		try {
			rb.send();
		} catch (RequestException e) {
			callback.failure(e);
		}
	}

	@Override
	public void search(VNotesQuery query, AsyncHandler<List<ItemContainerValue<VNote>>> callback) {
		// The path is fixed, so the query travels entirely in the POST body rather than in the
		// URL.
		String path = "/_search";
		String baseUrl = baseUri + path;
		String queryParams = "?";
		RequestBuilder rb = new RequestBuilder(RequestBuilder.POST, root + baseUrl + queryParams);
		rb.setHeader("X-BM-ApiKey", sessionId);
		JSONValue queryJson = new VNotesQueryGwtSerDer().serialize(query);
		String postData = null;
		if (queryJson != null) {
			postData = queryJson.toString();
		}
		rb.setHeader("Accept", "application/json");
		rb.setRequestData(postData);
		rb.setCallback(new EndpointRequestCallback<List<ItemContainerValue<VNote>>>(callback) {
			@Override
			protected List<ItemContainerValue<VNote>> handleResponse(JSONValue jsonResult) {
				// Each list element is decoded as an ItemContainerValue whose payload is a VNote.
				return new GwtSerDerUtils.ListSerDer(
						new ItemContainerValueGwtSerDer(new VNoteGwtSerDer())).deserialize(jsonResult);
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

	public NotesGwtEndpoint withRoot(String root) {
		this.root = root;
		return this;
	}

	public INotesPromise promiseApi() {
		return new NotesEndpointPromise(this);
	}

}
