/*
 * Launches with no on/off server and goes through every menu row. Play resets the round's statics
 * and score and starts its timer. A tap on row 1 and then KEY_NUM5 toggle sound off and on again.
 * More Games prints the opened address, and a different one once WwwPath is empty. Exit ends the
 * MIDlet's context.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The main menu's items by keys and taps (job 5). */
public class MenuTest {

	@Test
	public void playSoundMoreGamesAndExit() throws Exception {
		final ApplicationMidlet midlet = Emulator.start("STATS", Emulator.stats(Emulator.freePort()));
		final MainCanvas menu = midlet.Mc;
		Player.Power = 0;
		Bulet.buletType = 4;
		midlet.gc.Score = 50;
		menu.keyPressed(-5);
		assertSame(midlet.gc, Emulator.current(midlet));
		assertNotNull(midlet.gc.t);
		assertEquals(100, Player.Power);
		assertEquals(1, Bulet.buletType);
		assertEquals(0, midlet.gc.Score);

		// The middle of the first row. Adding ITEMH hits the sound row, and adding twice ITEMH
		// hits More Games.
		final int item = menu.Top + MainCanvas.ITEMH / 2;
		menu.pointerPressed(menu.WW / 2, item + MainCanvas.ITEMH);
		assertEquals(0, menu.SoundOption);
		assertEquals(0, midlet.sh.isSound);
		menu.keyPressed(Canvas.KEY_NUM5);
		assertEquals(1, menu.SoundOption);
		assertEquals(1, midlet.sh.isSound);

		assertTrue(Emulator.said(() -> {
			menu.keyPressed(-2);
			menu.keyPressed(-6);
		}).contains("iOpenUrl http://games.example/more"));
		ConfigValue.WwwPath = "";
		assertTrue(Emulator.said(() -> menu.pointerPressed(menu.WW / 2, item + 2 * MainCanvas.ITEMH))
				.contains("iOpenUrl http://store.example/"));

		// From More Games, row 2, KEY_NUM8 moves the selection to Exit.
		menu.keyPressed(Canvas.KEY_NUM8);
		menu.keyPressed(-5);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
