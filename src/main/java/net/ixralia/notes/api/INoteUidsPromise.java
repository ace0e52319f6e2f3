package net.ixralia.notes.api;

import java.util.concurrent.CompletableFuture;

/**
 * Future form of the same two lookups; NoteUidsEndpointPromise builds it over the callback form.
 */
public interface INoteUidsPromise {

	CompletableFuture<String> getDefaultUserNotes(String uid);

	CompletableFuture<String> getUserCreatedNotes(String uid);
}
