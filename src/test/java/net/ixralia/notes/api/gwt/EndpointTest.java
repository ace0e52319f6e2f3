/*
 * Runs the notes and uids endpoints against a server holding seeded notes for alice. Each shared
 * check runs twice, once with endpoints given withRoot(api()) and once with the SockJs endpoints.
 * Each check chains its calls inside success callbacks, so a call starts only after the one before
 * it succeeded. delayTestFinish holds the test open for up to 20 seconds, and only the finishTest
 * at the end of a chain ends it.
 */
package net.ixralia.notes.api.gwt;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.List;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.container.model.ContainerDescriptor;
import net.ixralia.core.container.model.ItemContainerValue;
import net.ixralia.notes.api.INoteUidsAsync;
import net.ixralia.notes.api.INotesAsync;
import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNoteQuery;
import net.ixralia.notes.api.VNotesQuery;
import net.ixralia.notes.api.gwt.endpoint.NoteUidsGwtEndpoint;
import net.ixralia.notes.api.gwt.endpoint.NoteUidsSockJsEndpoint;
import net.ixralia.notes.api.gwt.endpoint.NotesGwtEndpoint;
import net.ixralia.notes.api.gwt.endpoint.NotesSockJsEndpoint;

/**
 * The endpoints against the stand-in notes server of stubs/, over HTTP and over the rest bus.
 */
public class EndpointTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		// All three test classes name this same module, so NotesTestSuite can compile it once for
		// all of them.
		return "net.ixralia.notes.NotesTest";
	}

	/**
	 * A failure of a call that should succeed fails the test with the call's own message, so
	 * subclasses supply only success.
	 */
	private abstract static class Expect<T> implements AsyncHandler<T> {
		@Override
		public void failure(Throwable e) {
			fail(e.getMessage());
		}
	}

	/**
	 * Appends api directly, relying on GWT's module base URL ending in a slash.
	 */
	private static String api() {
		return GWT.getModuleBaseURL() + "api";
	}

	/**
	 * Leaves containers null, so the search is meant to cover the owner's containers rather than a
	 * named list.
	 */
	private static VNotesQuery query(String owner, String text) {
		VNotesQuery query = new VNotesQuery();
		query.owner = owner;
		query.vnoteQuery = new VNoteQuery();
		query.vnoteQuery.query = text;
		return query;
	}

	public void testNotesOverHttp() {
		// The two transports create different container uids, so one run never meets the other's
		// container.
		checkNotes(new NotesGwtEndpoint("session").withRoot(api()), "notes:http_alice");
	}

	public void testNotesOverRestBus() {
		checkNotes(new NotesSockJsEndpoint("session"), "notes:bus_alice");
	}

	public void testUidsOverHttp() {
		checkUids(new NoteUidsGwtEndpoint("session").withRoot(api()));
	}

	public void testUidsOverRestBus() {
		checkUids(new NoteUidsSockJsEndpoint("session"));
	}

	/**
	 * Creates a container for alice, finds her seeded notes that hold "milk", deletes the
	 * container, and deletes it again to get the server's message.
	 */
	private void checkNotes(INotesAsync notes, String uid) {
		// Covers the whole chain of create, search and two deletes with one limit of 20000 ms.
		delayTestFinish(20000);
		ContainerDescriptor descriptor = new ContainerDescriptor();
		descriptor.name = "Alice's other notes";
		descriptor.owner = "alice";
		// The new container is empty, so the search below can only find the seeded notes.
		notes.create(uid, descriptor, new Expect<Void>() {
			@Override
			public void success(Void value) {
				// The text MILK differs in case from the seeded body Milk, eggs and bread, so this
				// hit depends on the search ignoring case.
				notes.search(query("alice", "MILK"), new Expect<List<ItemContainerValue<VNote>>>() {
					@Override
					public void success(List<ItemContainerValue<VNote>> found) {
						// Order is checked too: index 0 must be the note recipe in
						// notes:default_alice, and index 1 the shopping note.
						assertEquals(2, found.size());
						assertEquals("notes:default_alice", found.get(0).containerUid);
						assertEquals("recipe", found.get(0).uid);
						assertEquals(VNote.Color.PINK, found.get(0).value.color);
						VNote shopping = found.get(1).value;
						assertEquals("Milk, eggs and bread", shopping.body);
						assertEquals(Integer.valueOf(200), shopping.height);
						// Checks that nested lists survive the transport: the first category of
						// the shopping note has the label home.
						assertEquals("home", shopping.categories.get(0).label);
						notes.delete(uid, new Expect<Void>() {
							@Override
							public void success(Void value) {
								// Deleting the same uid again must fail; a success would mean the
								// first delete had no effect.
								notes.delete(uid, new AsyncHandler<Void>() {
									@Override
									public void success(Void value) {
										fail("deleted twice");
									}

									@Override
									public void failure(Throwable e) {
										// Expects the server's text with the uid inserted, e.g.
										// container notes:http_alice not found.
										assertEquals("container " + uid + " not found", e.getMessage());
										finishTest();
									}
								});
							}
						});
					}
				});
			}
		});
	}

	private void checkUids(INoteUidsAsync uids) {
		// Two chained lookups share this one limit of 20000 ms.
		delayTestFinish(20000);
		uids.getDefaultUserNotes("alice", new Expect<String>() {
			@Override
			public void success(String uid) {
				assertEquals("notes:default_alice", uid);
				// The uid a b holds a space, so the answer notes:other_a b shows the space kept as
				// is, neither lost nor left encoded.
				uids.getUserCreatedNotes("a b", new Expect<String>() {
					@Override
					public void success(String uid) {
						assertEquals("notes:other_a b", uid);
						finishTest();
					}
				});
			}
		});
	}

	public void testPromises() {
		delayTestFinish(20000);
		// Mixes transports in one test: a SockJs uid lookup, then a delete through an endpoint
		// given withRoot(api()).
		new NoteUidsSockJsEndpoint("session").promiseApi().getUserCreatedNotes("bob").whenComplete((uid, e) -> {
			// uid is read without checking e; if the lookup failed, uid is null and this assert
			// reports it.
			assertEquals("notes:other_bob", uid);
			new NotesGwtEndpoint("session").withRoot(api()).promiseApi().delete("notes:none").whenComplete((none, error) -> {
				// A delete that succeeded would give a null error, and getMessage would then throw
				// inside the callback.
				assertEquals("container notes:none not found", error.getMessage());
				finishTest();
			});
		});
	}
}
