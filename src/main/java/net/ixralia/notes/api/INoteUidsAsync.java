/*
 * Callback form of two lookups that each turn a user uid into a notes container uid.
 */
package net.ixralia.notes.api;

import net.ixralia.core.api.AsyncHandler;

public interface INoteUidsAsync {

	void getDefaultUserNotes(String uid, AsyncHandler<String> callback);

	void getUserCreatedNotes(String uid, AsyncHandler<String> callback);
}
