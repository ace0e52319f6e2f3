package net.ixralia.notes.api;

import java.util.List;

import net.ixralia.tag.api.TagRef;

/**
 * A note: its size and position on the board, its color, its text and its categories.
 */
public class VNote {

	public enum Color {
		BLUE, GREEN, PINK, YELLOW, WHITE
	}

	public Integer height;
	public Integer width;
	public Integer posX;
	public Integer posY;
	public Color color;
	public String body;
	public String subject;
	public List<TagRef> categories;
}
