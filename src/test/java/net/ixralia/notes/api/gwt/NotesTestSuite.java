package net.ixralia.notes.api.gwt;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

/**
 * Every GWTTestCase of the module, compiled once and run in one browser.
 */
public class NotesTestSuite {

	public static Test suite() {
		GWTTestSuite suite = new GWTTestSuite("notes api");
		suite.addTestSuite(SerDerTest.class);
		suite.addTestSuite(JsTest.class);
		suite.addTestSuite(EndpointTest.class);
		return suite;
	}
}
