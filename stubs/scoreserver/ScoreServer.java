package scoreserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's score server (add_BeetleKing.php), which can't be had here. It runs on
 * this machine, on the port given as its argument, and keeps the scores it is sent while it runs.
 * Each upload (?name=&phone=&score=) is answered with that score's rank among all scores received,
 * 1 being the highest; a request without a numeric score gets status 400. The game reaches it
 * through the JVM's http.proxyHost / http.proxyPort settings, so any path is accepted.
 */
public class ScoreServer implements HttpHandler {
	private final List<Integer> scores = new ArrayList<Integer>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ScoreServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("score server on 127.0.0.1:" + args[0]);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String name = "", phone = "", score = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 0) continue;
				String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				String key = pair.substring(0, eq);
				if (key.equals("name")) name = value;
				else if (key.equals("phone")) phone = value;
				else if (key.equals("score")) score = value;
			}
		}
		int status = 200;
		String reply;
		try {
			int points = Integer.parseInt(score);
			int rank = 1;
			synchronized (scores) {
				scores.add(points);
				for (int other : scores) {
					if (other > points) rank++;
				}
			}
			reply = String.valueOf(rank);
			System.out.println("upload name=" + name + " phone=" + phone + " score=" + points + " rank=" + rank);
		} catch (NumberFormatException e) {
			status = 400;
			reply = "no numeric score";
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
