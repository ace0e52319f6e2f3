/*
 * Adapts the callback uid lookups to futures. Each method makes a fresh future, starts the wrapped
 * call with a handler from settle that completes that future, and returns it at once, before any
 * answer. The wrapped endpoint is the only shared state, and no call order is needed between the
 * two methods.
 */
package net.ixralia.notes.api.gwt.endpoint;

import java.util.concurrent.CompletableFuture;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.notes.api.INoteUidsAsync;
import net.ixralia.notes.api.INoteUidsPromise;

/**
 * Wraps either the HTTP or the SockJS uids endpoint so that each call returns a
 * CompletableFuture, settled by the handler's success or failure.
 */
public class NoteUidsEndpointPromise implements INoteUidsPromise {

	private INoteUidsAsync impl;

	public NoteUidsEndpointPromise(INoteUidsAsync instance) {
		this.impl = instance;
	}

	public CompletableFuture<String> getDefaultUserNotes(String uid) {
		CompletableFuture<String> future = new CompletableFuture<String>();
		// The future is returned unfinished; callers chain on it with whenComplete rather than
		// reading it at once.
		impl.getDefaultUserNotes(uid, settle(future));
		return future;
	}

	public CompletableFuture<String> getUserCreatedNotes(String uid) {
		CompletableFuture<String> future = new CompletableFuture<String>();
		impl.getUserCreatedNotes(uid, settle(future));
		return future;
	}

	/**
	 * Builds one handler per call and per future, so calls share nothing; since a
	 * CompletableFuture completes only once, a second outcome on the same handler would leave the
	 * future unchanged.
	 */
	private static AsyncHandler<String> settle(CompletableFuture<String> future) {
		return new AsyncHandler<String>() {
			@Override
			public void success(String value) {
				future.complete(value);
			}

			@Override
			public void failure(Throwable e) {
				// The endpoint's Throwable becomes the future's exception as it is, so
				// whenComplete on this future receives that same object and its message.
				future.completeExceptionally(e);
			}
		};
	}

}
