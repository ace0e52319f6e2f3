package net.ixralia.notes.api;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.ixralia.core.container.model.ContainerDescriptor;
import net.ixralia.core.container.model.ItemContainerValue;

/**
 * Future form of the three container calls of INotesAsync, where each CompletableFuture is settled
 * with the call's result or its failure instead of a handler.
 */
public interface INotesPromise {

	CompletableFuture<Void> create(String uid, ContainerDescriptor container);

	CompletableFuture<Void> delete(String uid);

	CompletableFuture<List<ItemContainerValue<VNote>>> search(VNotesQuery query);
}
