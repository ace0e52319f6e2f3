/*
 * Checks the JavaScript overlay types of notes in two steps. Values set through their setters must
 * read back through their getters. Then the same overlay, wrapped in a JSONObject, must read
 * through the GWT serders into equal Java values, which holds only when overlays and serders agree
 * on property names and value forms.
 */
package net.ixralia.notes.api.gwt;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.junit.client.GWTTestCase;

import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNoteChanges;
import net.ixralia.notes.api.gwt.js.JsVNote;
import net.ixralia.notes.api.gwt.js.JsVNoteChanges;
import net.ixralia.notes.api.gwt.js.JsVNoteChangesItemDelete;
import net.ixralia.notes.api.gwt.js.JsVNoteColor;
import net.ixralia.notes.api.gwt.serder.VNoteChangesGwtSerDer;
import net.ixralia.notes.api.gwt.serder.VNoteGwtSerDer;

public class JsTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "net.ixralia.notes.NotesTest";
	}

	public void testJsVNoteReadBackAndThroughSerDer() {
		JsVNote js = JsVNote.create();
		// A fresh overlay has no subject, and the getter gives null rather than an empty string.
		assertNull(js.getSubject());
		js.setSubject("Shopping");
		js.setBody("Milk");
		js.setColor(JsVNoteColor.YELLOW());
		js.setHeight(200);
		assertEquals("Shopping", js.getSubject());
		// The height set as an int reads back boxed as an Integer.
		assertEquals(Integer.valueOf(200), js.getHeight());
		// The color overlay holds its constant's name, so value() gives the string YELLOW.
		assertEquals("YELLOW", js.getColor().value());

		// Wrapping the overlay lets the serder read exactly the properties the setters wrote, and
		// the string YELLOW must come back as VNote.Color.YELLOW.
		VNote note = new VNoteGwtSerDer().deserialize(new JSONObject(js));
		assertEquals("Shopping", note.subject);
		assertEquals("Milk", note.body);
		assertEquals(VNote.Color.YELLOW, note.color);
	}

	public void testJsVNoteColorCreate() {
		assertEquals("WHITE", JsVNoteColor.create(VNote.Color.WHITE).value());
		// A null color gives null, not an overlay.
		assertNull(JsVNoteColor.create(null));
	}

	public void testJsVNoteChangesThroughSerDer() {
		JsVNoteChangesItemDelete delete = JsVNoteChangesItemDelete.create();
		delete.setUid("d");
		delete.setSendNotification(true);
		// createArray().cast() gives an empty JS array typed as a JsArray of the overlay, since
		// overlays cannot be made with new.
		JsArray<JsVNoteChangesItemDelete> deletes = JavaScriptObject.createArray().cast();
		deletes.push(delete);
		JsVNoteChanges js = JsVNoteChanges.create();
		js.setDelete(deletes);
		assertEquals("d", js.getDelete().get(0).getUid());

		VNoteChanges changes = new VNoteChangesGwtSerDer().deserialize(new JSONObject(js));
		assertEquals("d", changes.delete.get(0).uid);
		// The JS true set by setSendNotification must read back as Boolean true.
		assertTrue(changes.delete.get(0).sendNotification);
		// add was never set on the overlay, so it reads as null, not as an empty list.
		assertNull(changes.add);
	}
}
