package net.ixralia.notes.api.gwt;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.junit.client.GWTTestCase;

import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.gwt.js.JsVNote;
import net.ixralia.notes.api.gwt.js.JsVNoteColor;
import net.ixralia.notes.api.gwt.serder.VNoteGwtSerDer;

public class JsTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "net.ixralia.notes.NotesTest";
	}

	public void testJsVNoteReadBackAndThroughSerDer() {
		JsVNote js = JsVNote.create();
		assertNull(js.getSubject());
		js.setSubject("Shopping");
		js.setBody("Milk");
		js.setColor(JsVNoteColor.YELLOW());
		js.setHeight(200);
		assertEquals("Shopping", js.getSubject());
		assertEquals(Integer.valueOf(200), js.getHeight());
		assertEquals("YELLOW", js.getColor().value());

		VNote note = new VNoteGwtSerDer().deserialize(new JSONObject(js));
		assertEquals("Shopping", note.subject);
		assertEquals("Milk", note.body);
		assertEquals(VNote.Color.YELLOW, note.color);
	}

	public void testJsVNoteColorCreate() {
		assertEquals("WHITE", JsVNoteColor.create(VNote.Color.WHITE).value());
		assertNull(JsVNoteColor.create(null));
	}
}
