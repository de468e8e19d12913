package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** IOF No: the flag is stored, the start ad hands on, pause stops the game and Exit shows the end ad. */
public class AdsFlagTest {

	@Test
	public void flagStoredStartAdAsksForSoundPauseStopsGameExitRunsEndAd() throws Exception {
		final ApplicationMidlet midlet = Emulator.start("IOF", "No");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		assertTrue(VservManager.startMainApp);
		final LoadingCanvas prompt = (LoadingCanvas) Emulator.current(midlet);
		assertTrue(prompt.flag);

		prompt.MainCanvasApperTime = 5;
		prompt.keyPressed(-6);
		assertNotNull(midlet.gc.t);
		midlet.pauseApp();
		assertNull(midlet.gc.t);

		midlet.Mc.keyPressed(-2);
		midlet.Mc.keyPressed(-2);
		midlet.Mc.keyPressed(-2);
		midlet.Mc.keyPressed(-5);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
