package net.ixralia.notes.api;

import java.util.List;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.container.model.ContainerDescriptor;
import net.ixralia.core.container.model.ItemContainerValue;

/**
 * Callback form of the notes container calls: create a container under a uid from a descriptor,
 * delete one by uid, and search notes across containers, each hit carrying its container and item
 * uids.
 */
public interface INotesAsync {

	void create(String uid, ContainerDescriptor container, AsyncHandler<Void> callback);

	void delete(String uid, AsyncHandler<Void> callback);

	void search(VNotesQuery query, AsyncHandler<List<ItemContainerValue<VNote>>> callback);
}
