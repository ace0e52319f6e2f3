/*
 * On module load, takes the user from the page's query string and asks the uids endpoint for that
 * user's default notes container. Its success then searches only that one container, with the
 * page's q text, through the notes endpoint's promise API. Each found note becomes one Label on
 * the root panel, and a failure of either call ends in the same handler's failure, which shows its
 * message.
 */
package net.ixralia.example.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.Arrays;

import net.ixralia.core.api.AsyncHandler;
import net.ixralia.core.container.model.ItemContainerValue;
import net.ixralia.notes.api.VNote;
import net.ixralia.notes.api.VNoteQuery;
import net.ixralia.notes.api.VNotesQuery;
import net.ixralia.notes.api.gwt.endpoint.NoteUidsGwtEndpoint;
import net.ixralia.notes.api.gwt.endpoint.NotesSockJsEndpoint;

/**
 * Finds the notes of the page's ?user=...&q=... in that user's default container and writes one
 * line a note (uid, subject, color), or the failure's message.
 */
public class NotesExample implements EntryPoint {

	@Override
	public void onModuleLoad() {
		// A URL without user gives null here, and null is passed on to the lookup as is.
		String user = Window.Location.getParameter("user");
		new NoteUidsGwtEndpoint("example").getDefaultUserNotes(user, new AsyncHandler<String>() {
			@Override
			public void success(String container) {
				VNotesQuery query = new VNotesQuery();
				// The search is limited to this one container, so the query's owner is left unset.
				query.containers = Arrays.asList(container);
				query.vnoteQuery = new VNoteQuery();
				query.vnoteQuery.query = Window.Location.getParameter("q");
				// A failed search is routed to the enclosing handler's failure, so both calls
				// report errors the same way.
				new NotesSockJsEndpoint("example").promiseApi().search(query).whenComplete((notes, e) -> {
					// whenComplete gives a non-null e only when the future failed, and notes is
					// then null, so the return keeps the loop from using it.
					if (e != null) {
						failure(e);
						return;
					}
					for (ItemContainerValue<VNote> note : notes) {
						// String concatenation prints a null subject or color as the text null,
						// e.g. uid1 null YELLOW.
						show(note.uid + " " + note.value.subject + " " + note.value.color);
					}
				});
			}

			@Override
			public void failure(Throwable e) {
				show(e.getMessage());
			}
		});
	}

	/**
	 * Labels are only appended, so each note and message adds a line below the earlier ones.
	 */
	private static void show(String line) {
		RootPanel.get().add(new Label(line));
	}
}
