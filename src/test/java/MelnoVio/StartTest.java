/*
 * Launches once with STATS on a port nothing listens on. Before each test, CheckADD is cleared and
 * startApp is called again, so every test starts from the loading screen.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** IOF Yes and no on/off server: jobs 1 to 4 up to the main menu. */
public class StartTest {
	static ApplicationMidlet midlet;

	@BeforeClass
	public static void launch() throws Exception {
		midlet = Emulator.start("STATS", Emulator.stats(Emulator.freePort()));
	}

	@Before
	public void relaunch() throws Exception {
		Configuration.Set("CheckADD", "");
		midlet.startApp();
	}

	@Test
	public void loadingBarFillsOneStepATickUnderMainImage() throws Exception {
		final LoadingCanvas lc = midlet.loadingCanvas;
		// Stops the real tick so that only the test's own run calls change count.
		lc.endTimer();
		lc.count = 0;
		final LoadingAnimation tick = new LoadingAnimation(lc);
		tick.run();
		final Image screen = Image.createImage(LoadingCanvas.WW, LoadingCanvas.HH);
		lc.paint(screen.getGraphics());
		// The bar starts 50 px left of centre, on the row at HH minus 58. After one tick, left+5
		// is filled and left+15 is not. After thirteen ticks, count stops at 10 and left+95 is
		// filled.
		final int left = LoadingCanvas.WW / 2 - 50, y = LoadingCanvas.HH - 58;
		assertEquals(0xffffff, Emulator.pixel(screen, 0, 0));
		assertEquals(0xcd3200, Emulator.pixel(screen, left + 5, y));
		assertEquals(0xffffff, Emulator.pixel(screen, left + 15, y));
		for (int i = 0; i < 12; i++)
			tick.run();
		assertEquals(10, lc.count);
		lc.paint(screen.getGraphics());
		assertEquals(0xcd3200, Emulator.pixel(screen, left + 95, y));
		// the emulator's screen is not 240x320, so main.png is scaled to it
		assertEquals(LoadingCanvas.WW, ImageLoder.Main.getWidth());
	}

	@Test
	public void noServerLeadsToTheSoundPrompt() throws Exception {
		assertSame(midlet.loadingCanvas, Emulator.current(midlet));
		assertTrue(midlet.loadingCanvas.flag);
		assertEquals("", Configuration.Get("CheckADD"));
	}

	@Test
	public void storedFlagRunsStartAdThenAsksForSound() throws Exception {
		Configuration.Set("CheckADD", "Yes");
		midlet.startApp();
		assertTrue(VservManager.startMainApp);
		assertTrue(((LoadingCanvas) Emulator.current(midlet)).flag);
	}

	@Test
	public void soundPromptAnswersByKeysAndTaps() throws Exception {
		final LoadingCanvas lc = midlet.loadingCanvas;
		lc.endTimer();
		// With an appear time of 4, soft key -7 is ignored. One tick raises the time to 5, and -7
		// then answers with sound off, shows the menu and starts the game timer.
		lc.MainCanvasApperTime = 4;
		lc.keyPressed(-7);
		assertSame(lc, Emulator.current(midlet));
		new LoadingAnimation(lc).run();
		lc.keyPressed(-7);
		assertSame(midlet.Mc, Emulator.current(midlet));
		assertEquals(0, midlet.Mc.SoundOption);
		assertEquals(0, midlet.sh.isSound);
		assertNotNull(midlet.gc.t);

		// Back at the loading screen with the time already at 5, a tap near the bottom-left corner
		// answers with sound on and marks touch as enabled.
		midlet.startApp();
		midlet.loadingCanvas.MainCanvasApperTime = 5;
		midlet.loadingCanvas.pointerPressed(5, LoadingCanvas.HH - 5);
		assertSame(midlet.Mc, Emulator.current(midlet));
		assertEquals(1, midlet.sh.isSound);
		assertTrue(MainCanvas.isTouchEnable);
	}
}
