/*
 * Stand-in for the notes server: one in-memory store of containers and their notes, seeded from
 * seed.json beside this file, behind both the HTTP servlet and the rest bus. It routes a request
 * from its /notes segment on, whatever API root precedes it; sessions are not checked.
 */
package net.ixralia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NotesStore {

	private static final NotesStore INSTANCE = new NotesStore();

	public static NotesStore get() {
		return INSTANCE;
	}

	/** Container uid to {name, owner, notes: {note uid: note}}. */
	private final JsonObject containers = new JsonParser()
			.parse(new InputStreamReader(NotesStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8))
			.getAsJsonObject();

	/**
	 * Answers {statusCode, body}; an error's body is {message}.
	 */
	public synchronized JsonObject route(String method, String path, JsonElement body) {
		String[] segments = path.substring(path.indexOf("/notes/") + 7).replaceFirst("\\?.*", "").split("/");
		String uid = URLDecoder.decode(segments[segments.length == 3 ? 1 : 0], StandardCharsets.UTF_8);
		if (segments.length == 3 && segments[0].equals("uids") && method.equals("GET")) {
			switch (segments[2]) {
			case "_default_notes":
				return answer(200, new JsonPrimitive("notes:default_" + uid));
			case "_other_notes":
				return answer(200, new JsonPrimitive("notes:other_" + uid));
			}
		} else if (segments.length == 1 && uid.equals("_search") && method.equals("POST")) {
			return answer(200, search(body.getAsJsonObject()));
		} else if (segments.length == 1 && method.equals("PUT")) {
			if (containers.has(uid)) {
				return error(409, "container " + uid + " already exists");
			}
			JsonObject container = body.getAsJsonObject();
			container.add("notes", new JsonObject());
			containers.add(uid, container);
			return answer(200, JsonNull.INSTANCE);
		} else if (segments.length == 1 && method.equals("DELETE")) {
			if (containers.remove(uid) == null) {
				return error(404, "container " + uid + " not found");
			}
			return answer(200, JsonNull.INSTANCE);
		}
		return error(404, "no route for " + method + " " + path);
	}

	/**
	 * The query's containers, else the owner's (no owner: all); notes whose subject or body holds
	 * the query text, ignoring case; by container then uid, from skipped and size (above 0) kept.
	 */
	private JsonArray search(JsonObject query) {
		String owner = string(query.get("owner"));
		List<String> uids = new ArrayList<>();
		if (isSet(query.get("containers"))) {
			query.getAsJsonArray("containers").forEach(uid -> uids.add(uid.getAsString()));
		} else {
			for (Map.Entry<String, JsonElement> container : containers.entrySet()) {
				if (owner == null || owner.equals(string(container.getValue().getAsJsonObject().get("owner")))) {
					uids.add(container.getKey());
				}
			}
		}
		uids.sort(null);
		JsonObject vnoteQuery = isSet(query.get("vnoteQuery")) ? query.getAsJsonObject("vnoteQuery") : new JsonObject();
		String text = string(vnoteQuery.get("query"));
		int from = isSet(vnoteQuery.get("from")) ? vnoteQuery.get("from").getAsInt() : 0;
		int size = isSet(vnoteQuery.get("size")) ? vnoteQuery.get("size").getAsInt() : 0;

		JsonArray found = new JsonArray();
		for (String containerUid : uids) {
			if (!containers.has(containerUid)) {
				continue;
			}
			TreeMap<String, JsonElement> notes = new TreeMap<>();
			containers.getAsJsonObject(containerUid).getAsJsonObject("notes").entrySet()
					.forEach(note -> notes.put(note.getKey(), note.getValue()));
			for (Map.Entry<String, JsonElement> note : notes.entrySet()) {
				if (!holds(note.getValue().getAsJsonObject(), text) || from-- > 0) {
					continue;
				}
				if (size > 0 && found.size() == size) {
					return found;
				}
				JsonObject item = new JsonObject();
				item.addProperty("containerUid", containerUid);
				item.addProperty("uid", note.getKey());
				item.add("value", note.getValue());
				found.add(item);
			}
		}
		return found;
	}

	private static boolean holds(JsonObject note, String text) {
		if (text == null || text.isEmpty()) {
			return true;
		}
		String words = string(note.get("subject")) + "\n" + string(note.get("body"));
		return words.toLowerCase().contains(text.toLowerCase());
	}

	private static boolean isSet(JsonElement value) {
		return value != null && !value.isJsonNull();
	}

	private static String string(JsonElement value) {
		return isSet(value) ? value.getAsString() : null;
	}

	private static JsonObject answer(int status, JsonElement body) {
		JsonObject answer = new JsonObject();
		answer.addProperty("statusCode", status);
		answer.add("body", body);
		return answer;
	}

	private static JsonObject error(int status, String message) {
		JsonObject body = new JsonObject();
		body.addProperty("message", message);
		return answer(status, body);
	}
}
