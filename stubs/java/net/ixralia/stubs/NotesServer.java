/*
 * Stand-in for the notes server as a program: serves a GWT-compiled page (the folder of the first
 * argument) beside api/* and restbus on localhost, at the port of the second argument.
 */
package net.ixralia.stubs;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

public class NotesServer {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new InetSocketAddress("localhost", Integer.parseInt(args[1])));
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(args[0]);
		context.addServlet(NotesApiServlet.class, "/api/*");
		context.addServlet(RestBusServlet.class, "/restbus");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		System.out.println("Notes example: http://localhost:" + args[1] + "/?user=alice&q=milk");
		server.join();
	}
}
