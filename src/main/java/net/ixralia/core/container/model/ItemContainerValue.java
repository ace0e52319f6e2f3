package net.ixralia.core.container.model;

/**
 * An item of a container: the container's uid, the item's uid and its value.
 */
public class ItemContainerValue<T> {

	public String containerUid;
	public String uid;
	public T value;
}
