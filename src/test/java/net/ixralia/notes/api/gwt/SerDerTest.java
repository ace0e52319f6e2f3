/*
 * Checks the notes serders in three ways. VNote, VNotesQuery and VNoteChanges each make a full
 * round trip through JSON text. The skip set from propertiesToIgnore must hold a field back in
 * both partial writes and partial reads. Reading must also give null for non-object values,
 * missing keys and JSON nulls. roundTrip compares serialized text, so a field lost or changed on
 * the way back fails the test even where no assert names it.
 */
package net.ixralia.notes.api.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNoteChanges;
import net.ixralia.notes.api.VNoteQuery;
import net.ixralia.notes.api.VNotesQuery;
import net.ixralia.notes.api.gwt.serder.VNoteChangesGwtSerDer;
import net.ixralia.notes.api.gwt.serder.VNoteGwtSerDer;
import net.ixralia.notes.api.gwt.serder.VNotesQueryGwtSerDer;
import net.ixralia.tag.api.TagRef;

public class SerDerTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "net.ixralia.notes.NotesTest";
	}

	/**
	 * Sets only subject, body and color; every other VNote field stays null, which the round trips
	 * must also carry.
	 */
	static VNote note(String subject, String body, VNote.Color color) {
		VNote note = new VNote();
		note.subject = subject;
		note.body = body;
		note.color = color;
		return note;
	}

	/**
	 * Writes value, reads the JSON text back and checks that it writes the same text again.
	 */
	private static <T> T roundTrip(GwtSerDer<T> serder, T value) {
		// Going through text rather than the JSONValue itself makes the read start from a fresh
		// parse.
		String json = serder.serialize(value).toString();
		T read = serder.deserialize(JSONParser.parseStrict(json));
		// Equal text means every written field, null or not, was read back to the same value.
		assertEquals(json, serder.serialize(read).toString());
		return read;
	}

	public void testVNoteRoundTrip() {
		VNote note = note("Shopping", "Milk", VNote.Color.PINK);
		note.height = 200;
		note.width = 180;
		note.posX = 10;
		note.posY = 20;
		TagRef home = new TagRef();
		home.label = "home";
		home.color = "00aa00";
		TagRef work = new TagRef();
		work.label = "work";
		// work has no color, so the list holds a tag with a null color, which must also
		// round-trip.
		note.categories = Arrays.asList(home, work);

		VNote read = roundTrip(new VNoteGwtSerDer(), note);
		// The four Integer fields are compared at once as a list, [200, 180, 10, 20].
		assertEquals(Arrays.asList(200, 180, 10, 20), Arrays.asList(read.height, read.width, read.posX, read.posY));
		assertEquals(VNote.Color.PINK, read.color);
		assertEquals("Shopping", read.subject);
		assertEquals("Milk", read.body);
		assertEquals("00aa00", read.categories.get(0).color);
		assertEquals("work", read.categories.get(1).label);
	}

	public void testVNotesQueryRoundTrip() {
		VNotesQuery query = new VNotesQuery();
		query.owner = "alice";
		// Two containers, so the list must keep its order, not just its size.
		query.containers = Arrays.asList("notes:default_alice", "notes:other_alice");
		query.vnoteQuery = new VNoteQuery();
		// from is not asserted below; the text comparison in roundTrip covers it.
		query.vnoteQuery.from = 5;
		query.vnoteQuery.size = 10;
		query.vnoteQuery.query = "milk";
		query.vnoteQuery.escapeQuery = true;

		VNotesQuery read = roundTrip(new VNotesQueryGwtSerDer(), query);
		assertEquals(query.containers, read.containers);
		assertEquals("milk", read.vnoteQuery.query);
		assertEquals(Integer.valueOf(10), read.vnoteQuery.size);
		assertTrue(read.vnoteQuery.escapeQuery);
	}

	public void testVNoteChangesRoundTrip() {
		VNoteChanges changes = new VNoteChanges();
		VNoteChanges.ItemAdd add = new VNoteChanges.ItemAdd();
		add.uid = "a";
		// A null body inside a nested note, next to a set color.
		add.value = note("Added", null, VNote.Color.GREEN);
		add.sendNotification = true;
		VNoteChanges.ItemModify modify = new VNoteChanges.ItemModify();
		modify.uid = "m";
		// LONG reads through a double, which holds 42 exactly.
		modify.version = 42L;
		// The reverse of the added note: a body but a null color.
		modify.value = note("Modified", "text", null);
		modify.sendNotification = false;
		VNoteChanges.ItemDelete delete = new VNoteChanges.ItemDelete();
		// The delete item sets only uid, leaving sendNotification null.
		delete.uid = "d";
		changes.add = Arrays.asList(add);
		changes.modify = Arrays.asList(modify);
		changes.delete = Arrays.asList(delete);

		VNoteChanges read = roundTrip(new VNoteChangesGwtSerDer(), changes);
		assertEquals(VNote.Color.GREEN, read.add.get(0).value.color);
		assertTrue(read.add.get(0).sendNotification);
		assertEquals(Long.valueOf(42), read.modify.get(0).version);
		assertEquals("Modified", read.modify.get(0).value.subject);
		assertEquals("d", read.delete.get(0).uid);
		// The unset flag reads back as null, not false.
		assertNull(read.delete.get(0).sendNotification);
	}

	public void testSkipSetKeepsSkippedField() {
		VNoteGwtSerDer serder = new VNoteGwtSerDer();
		// The returned set can be added to here; its starting contents are not checked.
		Set<String> skipped = serder.propertiesToIgnore();
		skipped.add("subject");
		JSONObject json = new JSONObject();
		// serializeTo writes into the given object, leaving out every property in the skip set.
		serder.serializeTo(note("Mine", "new body", VNote.Color.BLUE), json, skipped);
		// subject is absent, while body and color are written; the reads below depend on them.
		assertNull(json.get("subject"));

		// subject is put into the JSON afterwards to show that reading skips it too, not only
		// writing.
		json.put("subject", new JSONString("Theirs"));
		VNote note = note("Mine", "old body", null);
		// deserializeTo fills the existing note in place: the skipped subject stays Mine, body
		// becomes new body, and the null color becomes BLUE.
		serder.deserializeTo(note, json, skipped);
		assertEquals("Mine", note.subject);
		assertEquals("new body", note.body);
		assertEquals(VNote.Color.BLUE, note.color);
	}

	public void testNonObjectAndMissingKeys() {
		// A JSON string is not an object, so reading gives null, not an empty note.
		assertNull(new VNoteGwtSerDer().deserialize(new JSONString("note")));
		// An empty array gives null as well, for the batch serder.
		assertNull(new VNoteChangesGwtSerDer().deserialize(new JSONArray()));

		// An empty object gives a note rather than null, with every checked field left null
		// because its key is missing.
		VNote note = new VNoteGwtSerDer().deserialize(new JSONObject());
		assertNull(note.subject);
		assertNull(note.height);
		assertNull(note.color);
		assertNull(note.categories);
		// An explicit JSON null for owner reads the same as a missing key.
		VNotesQuery query = new VNotesQueryGwtSerDer().deserialize(JSONParser.parseStrict("{\"owner\":null}"));
		assertNull(query.owner);
		// A missing vnoteQuery leaves the nested query null rather than an empty VNoteQuery.
		assertNull(query.vnoteQuery);
	}
}
