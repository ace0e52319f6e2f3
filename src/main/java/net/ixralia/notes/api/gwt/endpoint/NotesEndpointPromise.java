/*
 * Turns the callback-style notes API into CompletableFuture results. Each method creates a fresh
 * future and wraps it in an AsyncHandler that completes it normally on success or exceptionally on
 * failure. It forwards the arguments and that handler to the wrapped INotesAsync and returns the
 * future at once, usually before the underlying request has finished.
 */
package net.ixralia.notes.api.gwt.endpoint;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.container.model.ContainerDescriptor;
import net.ixralia.core.container.model.ItemContainerValue;
import net.ixralia.notes.api.INotesAsync;
import net.ixralia.notes.api.INotesPromise;
import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNotesQuery;

public class NotesEndpointPromise implements INotesPromise {

	/**
	 * Any INotesAsync works here; both the HTTP and rest-bus notes endpoints pass themselves in
	 * through promiseApi.
	 */
	private INotesAsync impl;

	public NotesEndpointPromise(INotesAsync instance) {
		this.impl = instance;
	}

	public CompletableFuture<Void> create(String uid, ContainerDescriptor container) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		// Success with a Void result completes the future with null, so callers only learn that
		// the create finished.
		AsyncHandler<Void> ret = new AsyncHandler<Void>() {
			@Override
			public void success(Void value) {
				future.complete(value);
			}

			@Override
			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.create(uid, container, ret);
		return future;
	}

	public CompletableFuture<Void> delete(String uid) {
		CompletableFuture<Void> future = new CompletableFuture<Void>();
		AsyncHandler<Void> ret = new AsyncHandler<Void>() {
			@Override
			public void success(Void value) {
				future.complete(value);
			}

			@Override
			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.delete(uid, ret);
		return future;
	}

	public CompletableFuture<List<ItemContainerValue<VNote>>> search(VNotesQuery query) {
		CompletableFuture<List<ItemContainerValue<VNote>>> future = new CompletableFuture<List<ItemContainerValue<VNote>>>();
		// The decoded list arrives here as is and becomes the future's value; a failed search
		// completes the future exceptionally instead.
		AsyncHandler<List<ItemContainerValue<VNote>>> ret = new AsyncHandler<List<ItemContainerValue<VNote>>>() {
			@Override
			public void success(List<ItemContainerValue<VNote>> value) {
				future.complete(value);
			}

			@Override
			public void failure(Throwable e) {
				future.completeExceptionally(e);
			}
		};
		impl.search(query, ret);
		return future;
	}

}
