/*
 * Drives GameCanvas inside the emulator by calling paint on an offscreen image rather than waiting
 * for the timer, so frames(n) is exactly n game steps. Before each test, a new game is started,
 * every falling object is parked 1000 px above the screen so none strikes by chance, and sound is
 * muted.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game (job 6), its sound (job 7) and pause (job 8), painted frame by frame. */
public class GameTest {
	static ApplicationMidlet midlet;
	static GameCanvas gc;
	static Graphics screen;

	@BeforeClass
	public static void launch() throws Exception {
		// STATS names a local URL on a port nothing listens on.
		midlet = Emulator.start("STATS", Emulator.stats(Emulator.freePort()));
		gc = midlet.gc;
		screen = Image.createImage(gc.WW, gc.HH).getGraphics();
	}

	/** a new game with the falling objects far above the screen */
	@Before
	public void newGame() {
		gc.NewGame();
		for (int i = 0; i < gc.MAXNOOFFALLINGOBJ; i++)
			gc.fallingObj[i].Y = -1000;
		midlet.sh.isSound = 0;
	}

	static void frames(final int n) {
		for (int i = 0; i < n; i++)
			gc.paint(screen);
	}

	@Test
	public void planeMovesShootsIsHitAndDies() throws Exception {
		final Player p = gc.player;
		final int x = p.X, y = p.Y;
		// Holding KEY_NUM6 for one frame and then releasing it moves the plane 10 px right, with
		// no drift on the next frame.
		gc.keyPressed(Canvas.KEY_NUM6);
		frames(1);
		gc.keyReleased(Canvas.KEY_NUM6);
		frames(1);
		assertEquals(x + 10, p.X);
		gc.keyPressed(-2);
		frames(1);
		gc.keyReleased(-2);
		assertEquals(y + 10, p.Y);
		gc.pointerPressed(p.X + 5, p.Y + 5);
		gc.pointerDragged(30, 100);
		gc.pointerReleased(30, 100);
		assertEquals(30, p.X);
		assertEquals(100, p.Y);

		final FallingObject f = gc.fallingObj[0];
		// Puts the object 20 px right of and 80 px above the plane, in the bullets' path. Within
		// 12 frames, one shot scores 10 and costs no power.
		f.X = p.X + 20;
		f.Y = p.Y - 80;
		for (int i = 0; i < 12 && gc.Score == 0; i++)
			frames(1);
		assertEquals(10, gc.Score);
		assertEquals(100, Player.Power);
		assertEquals(1, gc.blasts.size());

		f.X = p.X - 20;
		// Overlapping the plane costs 10 power and gives no score.
		f.Y = p.Y + 30;
		frames(1);
		assertEquals(90, Player.Power);
		assertEquals(10, gc.Score);

		// With only 10 power left, one more hit kills the plane. The next key then brings back the
		// menu.
		Player.Power = 10;
		f.X = p.X - 20;
		f.Y = p.Y + 30;
		frames(1);
		assertNull(gc.player);
		gc.keyPressed(Canvas.KEY_NUM5);
		assertSame(midlet.Mc, Emulator.current(midlet));
	}

	@Test
	public void blastPlaysSoundOnlyWhenSoundIsOn() {
		midlet.sh.player = null;
		// With sound off, a blast prints nothing and creates no media player.
		assertEquals("", Emulator.said(() -> gc.GenerateBlast(0, 0, 0)));
		assertNull(midlet.sh.player);
		midlet.sh.isSound = 1;
		final String said = Emulator.said(() -> gc.GenerateBlast(0, 0, 0));
		// a machine with no audio line has read the WAV and found no Clip to play it on
		assertTrue(said, midlet.sh.player != null || said.contains("Clip"));
	}

	@Test
	public void planeStopsAtTheScreenEdges() {
		final Player p = gc.player;
		p.KeyPress = 1;
		// Fifty steps upward stop the plane at Y 20. The other edges are checked as ranges because
		// steps of 10 px can overshoot.
		for (int i = 0; i < 50; i++)
			p.TimerActiom();
		assertEquals(20, p.Y);
		p.KeyPress = 2;
		for (int i = 0; i < 50; i++)
			p.TimerActiom();
		assertTrue(p.Y >= gc.HH - 25 - Player.CELLH && p.Y < gc.HH - 15 - Player.CELLH);
		p.KeyPress = 3;
		for (int i = 0; i < 50; i++)
			p.TimerActiom();
		assertTrue(p.X <= 0 && p.X > -10);
		p.KeyPress = 4;
		for (int i = 0; i < 50; i++)
			p.TimerActiom();
		assertTrue(p.X + Player.CELLW >= gc.WW + 10 && p.X + Player.CELLW < gc.WW + 20);
	}

	@Test
	public void superPowerAddsBulletsUpToFiveAndComesBack() {
		// Expected sprite counts by bullet type, with index 0 unused. Types 4 and 5 both fill all
		// four slots.
		final int[] sprites = { 0, 1, 2, 3, 4, 4 };
		for (int type = 1; type <= 5; type++) {
			Bulet.buletType = type;
			final Bulet b = new Bulet(gc, 0, 100);
			b.SetValue();
			int n = 0;
			for (int i = 0; i < 4; i++)
				if (b.sprite[i] != null)
					n++;
			assertEquals(sprites[type], n);
		}
		Bulet.buletType = 4;
		// Two pickups starting at type 4: the first raises the type to 5, the second keeps it at
		// 5. The frame after each, the super power has restarted more than a screen above the top.
		for (int power = 5; power <= 6; power++) {
			gc.Spower.X = gc.player.X;
			gc.Spower.Y = gc.player.Y;
			frames(1);
			assertEquals(5, Bulet.buletType);
			frames(1);
			assertFalse(gc.Spower.Isgetpower);
			assertTrue(gc.Spower.Y < -gc.HH);
		}
	}

	@Test
	public void bulletsPastTheTopAreDropped() {
		Bulet.buletType = 4;
		// the fourth bullet flies twice as fast as the others
		final Bulet b = new Bulet(gc, 0, 300);
		b.SetValue();
		b.Isstop = false;
		b.paint(screen);
		// After one paint, the fourth bullet is 10 px higher than the first.
		assertEquals(b.Y[0] - 10, b.Y[3]);
		frames(40);
		// After 40 frames, at most three bullets are live, and none is drawn above the top edge.
		assertTrue(gc.bulets.size() <= 3);
		for (int j = 0; j < gc.bulets.size(); j++) {
			final Bulet live = (Bulet) gc.bulets.elementAt(j);
			for (int i = 0; i < 4; i++)
				assertTrue(live.sprite[i] == null || live.Y[i] >= 0);
		}
	}

	@Test
	public void hitObjectComesBackAboveAndBlastEnds() {
		final FallingObject f = gc.fallingObj[1];
		f.X = gc.player.X - 20;
		f.Y = gc.player.Y + 30;
		frames(1);
		assertFalse(f.Isdown);
		// A hit object is sent 25 px below the screen and stops falling. On the next paint,
		// FallingObject.paint resets it above the top.
		assertEquals(gc.HH + 25, f.Y);
		// A LastFrame of 5 means the blast began at frame 3. It is drawn on this paint, the next
		// one, and the first of the two that follow, and is gone after that.
		assertEquals(5, ((Blast) gc.blasts.elementAt(0)).LastFrame);
		frames(1);
		assertTrue(f.Isdown);
		assertTrue(f.Y < 0);
		frames(2);
		assertTrue(gc.blasts.isEmpty());
	}

	@Test
	public void shotObjectDoesNotAlsoHitThePlane() {
		final FallingObject f = gc.fallingObj[2];
		f.X = gc.player.X + 20;
		f.Y = gc.player.Y;
		frames(1);
		// The object is shot first and moved away before the plane's hit check, so it scores but
		// does not cost power.
		assertEquals(10, gc.Score);
		assertEquals(100, Player.Power);
	}

	@Test
	public void pauseBeforeTheStartAdLeavesTheGameRunning() {
		// In this state, pauseApp leaves the timer running, so the test ends the timer itself to
		// stop it repainting during later tests.
		gc.startTimer();
		midlet.pauseApp();
		assertNotNull(gc.t);
		gc.endTimer();
	}
}
