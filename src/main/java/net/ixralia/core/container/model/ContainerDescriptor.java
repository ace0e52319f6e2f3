package net.ixralia.core.container.model;

/**
 * What a new container is given: its display name and the uid of its owner.
 */
public class ContainerDescriptor {

	public String name;
	public String owner;
}
