/*
 * Rest-bus counterpart of the HTTP notes client, with the same create, delete and search
 * operations and the same paths. Each method assembles a GwtRestRequest from the session id, the
 * method name, rootUri plus the path, an empty form map and an optional body. It passes that
 * request to RestBusImpl together with an AsyncHandlerAdapter that decodes the JSON reply for the
 * caller's handler. Bodies are handed over as JavaScript objects instead of JSON text, and only
 * search asks for a JSON reply via the Accept header.
 */
package net.ixralia.notes.api.gwt.endpoint;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ixralia.core.api.AsyncHandler;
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
import net.ixralia.restbus.api.gwt.AsyncHandlerAdapter;
import net.ixralia.restbus.api.gwt.GwtRestRequest;
import net.ixralia.restbus.api.gwt.RestBusImpl;

public class NotesSockJsEndpoint implements INotesAsync {
	public NotesSockJsEndpoint(String sessionId, String... containerUid) {
		this.sessionId = sessionId;
		this.baseUri = "/notes";
	}

	@Override
	public void create(String uid, ContainerDescriptor container, AsyncHandler<Void> callback) {
		String path = "/{uid}".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		// Left empty, since these operations carry their data in the path or the body, not in form
		// fields.
		Map<String, String> formParams = new HashMap<>();
		JavaScriptObject containerBody = null;
		JSONValue containerJson = new ContainerDescriptorGwtSerDer().serialize(container);
		if (containerJson != null) {
			// The serialized descriptor is unwrapped to its native JavaScript object because the
			// request takes a JavaScriptObject body; when serialization yields null, the body
			// stays null.
			containerBody = containerJson.isObject().getJavaScriptObject();
		}
		GwtRestRequest msg = GwtRestRequest.create(sessionId, "PUT", rootUri + baseUrl, formParams, containerBody);

		RestBusImpl.get().sendMessage(msg, new AsyncHandlerAdapter<Void>(callback) {
			@Override
			protected Void handleResponse(JSONValue jsonResult) {
				return null;
			}
		});
	}

	@Override
	public void delete(String uid, AsyncHandler<Void> callback) {
		String path = "/{uid}".replace("{uid}", URL.encodePathSegment("" + uid));
		String baseUrl = baseUri + path;
		Map<String, String> formParams = new HashMap<>();
		// DELETE needs only the uid in the path, so the body is null.
		GwtRestRequest msg = GwtRestRequest.create(sessionId, "DELETE", rootUri + baseUrl, formParams, null);

		RestBusImpl.get().sendMessage(msg, new AsyncHandlerAdapter<Void>(callback) {
			@Override
			protected Void handleResponse(JSONValue jsonResult) {
				return null;
			}
		});
	}

	@Override
	public void search(VNotesQuery query, AsyncHandler<List<ItemContainerValue<VNote>>> callback) {
		String path = "/_search";
		String baseUrl = baseUri + path;
		Map<String, String> formParams = new HashMap<>();
		JavaScriptObject queryBody = null;
		JSONValue queryJson = new VNotesQueryGwtSerDer().serialize(query);
		if (queryJson != null) {
			// Same conversion as in create: the query's JSON object becomes the native body of the
			// POST.
			queryBody = queryJson.isObject().getJavaScriptObject();
		}
		GwtRestRequest msg = GwtRestRequest.create(sessionId, "POST", rootUri + baseUrl, formParams, queryBody);
		msg.getHeaders().put("Accept", "application/json");
		RestBusImpl.get().sendMessage(msg, new AsyncHandlerAdapter<List<ItemContainerValue<VNote>>>(callback) {
			@Override
			protected List<ItemContainerValue<VNote>> handleResponse(JSONValue jsonResult) {
				// Decodes the reply array into ItemContainerValue entries that each wrap a VNote,
				// matching the HTTP client's search result.
				return new GwtSerDerUtils.ListSerDer(
						new ItemContainerValueGwtSerDer(new VNoteGwtSerDer())).deserialize(jsonResult);
			}
		});
	}

	private String sessionId;
	private String baseUri;
	private String rootUri = "/api";

	public NotesSockJsEndpoint withRoot(String root) {
		this.rootUri = root;
		return this;
	}

	public INotesPromise promiseApi() {
		return new NotesEndpointPromise(this);
	}

}
