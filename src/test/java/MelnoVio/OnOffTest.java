/*
 * Has a local OnOffServer answer No and then Yes. After No, the sound prompt shows and nothing is
 * stored under CheckADD. After Yes and a new startApp, the menu shows, CheckADD holds Yes, and the
 * start ad has handed on.
 */
package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** IOF Yes: the on/off server's reply decides (job 3). */
public class OnOffTest {

	@Test
	public void replyYesIsStoredAndGoesToMenuOtherRepliesAskForSound() throws Exception {
		final int port = Emulator.freePort();
		HttpServer server = OnOffServer.start(port, "No");
		final ApplicationMidlet midlet = Emulator.start("STATS", Emulator.stats(port));
		server.stop(0);
		assertSame(midlet.loadingCanvas, Emulator.current(midlet));
		assertTrue(midlet.loadingCanvas.flag);
		assertEquals("", Configuration.Get("CheckADD"));

		server = OnOffServer.start(port, "Yes");
		midlet.startApp();
		server.stop(0);
		assertSame(midlet.Mc, Emulator.current(midlet));
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(VservManager.startMainApp);
	}
}
