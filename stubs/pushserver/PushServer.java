/*
 * Stand-in for the push service's server, which can't be had here: HTTP, text answers in UTF-8.
 * /login: a client id. /alias?id=&alias=. /poll?id=: the next message, within 10 s, else "0"; "" for an unknown id.
 * /push?alias=&type=&title=&content=&ext=&flag=&image=: queues its query string for that alias's client.
 * /lbs?id=&lat=&lng=: keeps the client's location.
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PushServer implements HttpHandler {
	private final Map<String, BlockingQueue<String>> clients = new ConcurrentHashMap<>();
	private final Map<String, String> aliases = new ConcurrentHashMap<>();
	private final Map<String, String> locations = new ConcurrentHashMap<>();
	private final AtomicInteger ids = new AtomicInteger();
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final HttpServer server;

	public PushServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.setExecutor(pool);
		server.start();
		System.out.println("push server on port " + port);
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String raw = exchange.getRequestURI().getRawQuery();
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
		}
		String id = query.get("id");
		BlockingQueue<String> queue = id == null ? null : clients.get(id);
		String answer;
		try {
			switch (exchange.getRequestURI().getPath()) {
			case "/login":
				answer = "c" + ids.incrementAndGet();
				clients.put(answer, new LinkedBlockingQueue<String>());
				System.out.println("login: client " + answer);
				break;
			case "/alias":
				answer = queue == null ? "0" : "1";
				if (queue != null) {
					aliases.put(query.get("alias"), id);
					System.out.println("alias " + query.get("alias") + ": client " + id);
				}
				break;
			case "/poll":
				String message = queue == null ? "" : queue.poll(10, TimeUnit.SECONDS);
				answer = message == null ? "0" : message;
				break;
			case "/push":
				String to = aliases.get(String.valueOf(query.get("alias")));
				answer = to != null && clients.get(to).offer(raw) ? "1" : "0";
				break;
			case "/lbs":
				answer = queue == null ? "0" : "1";
				if (queue != null) {
					locations.put(id, query.get("lat") + "," + query.get("lng"));
					System.out.println("location of client " + id + ": " + locations.get(id));
				}
				break;
			default:
				answer = "";
			}
		} catch (InterruptedException e) {
			answer = "";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
