package net.ixralia.tag.api;

/**
 * A tag as it is attached to an item: its label and its color.
 */
public class TagRef {

	public String label;
	public String color;
}
