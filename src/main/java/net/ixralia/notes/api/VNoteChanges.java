package net.ixralia.notes.api;

import java.util.List;

/**
 * A batch of notes to add, modify and delete in one container.
 */
public class VNoteChanges {

	public List<ItemAdd> add;
	public List<ItemModify> modify;
	public List<ItemDelete> delete;

	public static class ItemAdd {
		public String uid;
		public VNote value;
		public Boolean sendNotification;
	}

	public static class ItemModify {
		public String uid;
		public Long version;
		public VNote value;
		public Boolean sendNotification;
	}

	public static class ItemDelete {
		public String uid;
		public Boolean sendNotification;
	}
}
