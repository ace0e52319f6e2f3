package net.ixralia.notes.api;

/**
 * A search in notes: the words to find, and the page of results (from, size).
 */
public class VNoteQuery {

	public Integer from;
	public Integer size;
	public String query;
	public Boolean escapeQuery;
}
