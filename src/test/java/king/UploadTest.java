/*
 * Runs ScoreServer on a free local port as the HTTP proxy, uploads a score from the form and
 * expects rank 1 in SCORE, then uploads again with the server stopped and expects 0.
 */
package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import scoreserver.ScoreServer;

/** Job 17: the score upload through the proxy setting, and its error path. */
public class UploadTest {
	@Test
	public void uploadShowsTheRankOrAnError() throws Exception {
		ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close();
		HttpServer server = ScoreServer.start(port);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		boot(record(minutesAgo(60), minutesAgo(0), minutesAgo(0), 0,
				new int[] {100, 100, 100, 50, 10, 12, 0, 200}, minutesAgo(0)), "1100000000000000");

		openForm();
		// After these keys only "B" stays in the name and 0, 9, 1 sit in the phone field, so STAR
		// switches fields.
		press('2', '2', '3', POUND, STAR, '0', '9', '1');
		assertEquals("B", get("playerName"));
		press(STAR, '2');
		pause(2000);
		press('2', '2');
		assertEquals("same key after a pause starts a new letter", "BAB", get("playerName"));
		assertEquals("091", get("playerTel"));
		press(SOFT_RIGHT);
		assertEquals(24, step());
		assertEquals(1, integer("SCORE"));

		server.stop(0);
		press(SOFT_LEFT);
		openForm();
		press(SOFT_RIGHT);
		assertEquals(24, step());
		assertEquals("upload error", 0, integer("SCORE"));
	}

	private static void openForm() {
		enterGame();
		press(SOFT_RIGHT);
		assertEquals(52, step());
		// RIGHT then FIRE on step 52 opens the upload form, step 22.
		press(RIGHT, FIRE);
		waitStep(22);
	}
}
