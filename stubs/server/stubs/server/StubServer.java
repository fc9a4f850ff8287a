package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the lender's REST server: plain JDK HttpServer on 127.0.0.1, records in memory
 * (Store, seeded from stubs/server/seed.json). A request's first path segment (duplicate slashes
 * collapsed) is the name of the app's endpoint constant; each area registers its handlers by name
 * in its own class (LoginEndpoints, HomeEndpoints, ...).
 */
public class StubServer {

	/** One endpoint: gets the parsed request, answers with a status and a body. */
	public interface Handler {
		Reply handle(Call call) throws Exception;
	}

	public final Store store;
	private final Map<String, Handler> handlers = new HashMap<>();
	private HttpServer http;
	public boolean log = Boolean.getBoolean("stubs.server.log");

	public StubServer(Store store) {
		this.store = store;
		LoginEndpoints.register(this);
		ReceiptsEndpoints.register(this);
		HomeEndpoints.register(this);
		CollectionsEndpoints.register(this);
		LeadsEndpoints.register(this);
		DocumentsEndpoints.register(this);
		WorkflowEndpoints.register(this);
		GeoEndpoints.register(this);
		AccountEndpoints.register(this);
		LeadsHomeEndpoints.register(this);
	}

	private static StubServer shared;

	/**
	 * The one server of this JVM (started on a free port at first use), with the app's setting
	 * encollect.server.url pointed at it. Tests and the app host use this.
	 */
	public static synchronized StubServer shared() {
		if (shared == null) {
			try {
				shared = new StubServer(Store.load()).start(0);
			} catch (IOException e) {
				throw new IllegalStateException("server stand-in did not start", e);
			}
			System.setProperty("encollect.server.url", shared.url());
		}
		return shared;
	}

	public void on(String name, Handler handler) {
		handlers.put(name, handler);
	}

	/** The handler registered for the endpoint, or null (an area that adds to another's answer wraps it). */
	public Handler handler(String name) {
		return handlers.get(name);
	}

	/** Registers the handler unless another area already answers the endpoint (endpoints that two areas use). */
	public void onIfAbsent(String name, Handler handler) {
		handlers.putIfAbsent(name, handler);
	}

	/** Starts on 127.0.0.1:port (0 = a free port). */
	public StubServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return this;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The base URL the app's constants start from, with its trailing slash. */
	public String url() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	private void serve(HttpExchange ex) throws IOException {
		Reply reply;
		Call call = null;
		try {
			call = new Call(ex, store);
			Handler h = handlers.get(call.name);
			if (h == null) {
				System.err.println("[server] no endpoint " + call.name + " (" + ex.getRequestURI() + ")");
				reply = Reply.status(404, "message", "No such endpoint: " + call.name);
			} else {
				synchronized (store) {
					reply = h.handle(call);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = Reply.status(500, "message", String.valueOf(e));
		}
		if (log)
			System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
		byte[] bytes = reply.data;
		ex.getResponseHeaders().set("Content-Type", reply.contentType);
		ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		}
		ex.close();
	}

	/** Runs the server on its own: java stubs.server.StubServer [port]. */
	public static void main(String[] args) throws Exception {
		StubServer s = new StubServer(Store.load()).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		s.log = true;
		System.out.println("Server stand-in at " + s.url());
	}
}
