package net.ixralia.notes.api;

import java.util.List;

/**
 * A search across containers: the given containers, else those of the owner.
 */
public class VNotesQuery {

	public String owner;
	public List<String> containers;
	public VNoteQuery vnoteQuery;
}
