/*
 * Runs a round of the shooter with one game step per paint. Once startTimer runs, a Timer repaints
 * every 100 ms. Each paint draws the falling objects and super power, fires a bullet every fourth
 * frame, moves and prunes bullets, checks the plane's hits, then draws blasts and the header. A
 * null player ends the round.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
	ApplicationMidlet midlet;
	int WW, HH;
	/**
	 * Declared before fallingObj because field initialisers run in order, so the array is sized
	 * from this value.
	 */
	int MAXNOOFFALLINGOBJ = 5;
	FallingObject[] fallingObj = new FallingObject[MAXNOOFFALLINGOBJ];
	SuperPower Spower;
	Player player;
	int Score;
	Vector bulets = new Vector();
	Vector blasts = new Vector();
	/**
	 * Not reset by NewGame, so the first shot of a new round can come on any of the first four
	 * frames.
	 */
	int tick;
	Timer t;

	public GameCanvas(final ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		WW = getWidth();
		HH = getHeight();
		NewGame();
	}

	void NewGame() {
		// Power and buletType are static and outlive a Player
		Player.Power = 100;
		Bulet.buletType = 1;
		Score = 0;
		player = new Player(this);
		for (int i = 0; i < MAXNOOFFALLINGOBJ; i++)
			fallingObj[i] = new FallingObject(this, ImageLoder.FallingObj);
		Spower = new SuperPower(this);
		bulets.removeAllElements();
		blasts.removeAllElements();
	}

	void startTimer() {
		// Only one Timer runs at a time. endTimer nulls the field because a cancelled Timer cannot
		// be scheduled again.
		if (t == null) {
			t = new Timer();
			t.schedule(new TimerTask() {
				public void run() {
					repaint();
				}
			}, 100, 100);
		}
	}

	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	void GenerateBlast(final int x, final int y, final int type) {
		blasts.addElement(new Blast(x, y, type));
		midlet.sh.playSound();
	}

	public void paint(final Graphics g) {
		g.setColor(0, 0, 64);
		g.fillRect(0, 0, WW, HH);
		for (int i = 0; i < MAXNOOFFALLINGOBJ; i++)
			fallingObj[i].paint(g);
		Spower.paint(g);
		if (player != null) {
			player.paint(g);
			// Fires on ticks 0, 4, 8 and so on, which is one bullet every 400 ms at the timer's
			// rate.
			if (tick++ % 4 == 0) {
				final Bulet b = new Bulet(this, player.X, player.Y);
				b.SetValue();
				b.Isstop = false;
				bulets.addElement(b);
			}
		}
		// Walks backwards so that removeElementAt(i) does not shift an unvisited bullet into slot
		// i.
		for (int i = bulets.size() - 1; i >= 0; i--) {
			final Bulet b = (Bulet) bulets.elementAt(i);
			b.paint(g);
			b.Stop();
			// A bullet stays in the list while any one of its four sprite slots is still set.
			if (b.sprite[0] == null && b.sprite[1] == null && b.sprite[2] == null && b.sprite[3] == null)
				bulets.removeElementAt(i);
		}
		if (player != null) {
			// a shot object has moved off: its sprite follows before the plane is checked
			for (int i = 0; i < MAXNOOFFALLINGOBJ; i++)
				fallingObj[i].sprite.setPosition(fallingObj[i].X, fallingObj[i].Y);
			player.Collisionwithfobj();
			player.CollisionwithSpower();
			// One pickup raises the bullet type by one, up to 5. Clearing the flag makes each
			// pickup count only once.
			if (player.CwithSpower) {
				if (Bulet.buletType < 5)
					Bulet.buletType++;
				player.CwithSpower = false;
			}
			player.DeletePlayer();
		}
		// Blast.paint returns true after its third frame, so each blast shows for three paints and
		// is then dropped.
		for (int i = blasts.size() - 1; i >= 0; i--)
			if (((Blast) blasts.elementAt(i)).paint(g))
				blasts.removeElementAt(i);
		g.setColor(255, 255, 255);
		g.drawString("Score " + Score, 2, 2, Graphics.TOP | Graphics.LEFT);
		g.drawString("Power " + Player.Power, WW - 2, 2, Graphics.TOP | Graphics.RIGHT);
		// The player can become null earlier in this same paint, so Game Over shows in the frame
		// the plane dies.
		if (player == null) {
			g.drawString("Game Over", WW / 2, HH / 2 - 20, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Score " + Score, WW / 2, HH / 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(final int keyCode) {
		// While the plane lives, keys steer it. After Game Over, any key goes back to the menu.
		if (player != null)
			player.keyPressed(keyCode);
		else
			midlet.CallMainCanvas();
	}

	protected void keyReleased(final int keyCode) {
		if (player != null)
			player.KeyPress = 0;
	}

	protected void pointerPressed(final int x, final int y) {
		if (player != null)
			player.pointerPressed(x, y);
		else
			midlet.CallMainCanvas();
	}

	protected void pointerDragged(final int x, final int y) {
		if (player != null)
			player.pointerDragged(x, y);
	}

	protected void pointerReleased(final int x, final int y) {
		if (player != null)
			player.pointerReleased(x, y);
	}
}
