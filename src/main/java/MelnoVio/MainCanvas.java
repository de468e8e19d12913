/*
 * Shows the main menu's four rows, centred on the screen, with the selected row highlighted. Up
 * and down keys move the selection with wrap-around. Fire, soft key -6 or a tap on a row hands it
 * to Choose, which starts a game, toggles sound, opens WwwPath or exits.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The main menu: Play, Sound On/Off, More Games, Exit. */
public class MainCanvas extends Canvas {
	static final int ITEMH = 30;
	static boolean isTouchEnable;
	ApplicationMidlet midlet;
	/** 1 on, 0 off */
	int SoundOption = 1;
	int Selected;
	int WW, HH, Top;

	public MainCanvas(final ApplicationMidlet midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
		WW = getWidth();
		HH = getHeight();
		// Centres the four rows. For example, HH 320 gives Top 100, with rows at 100, 130, 160 and
		// 190.
		Top = HH / 2 - 2 * ITEMH;
	}

	String Item(final int i) {
		switch (i) {
		case 0:
			return "Play";
		case 1:
			return SoundOption == 1 ? "Sound On" : "Sound Off";
		case 2:
			return "More Games";
		default:
			return "Exit";
		}
	}

	public void paint(final Graphics g) {
		g.setColor(0, 0, 64);
		g.fillRect(0, 0, WW, HH);
		if (ImageLoder.Main != null)
			g.drawImage(ImageLoder.Main, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < 4; i++) {
			if (i == Selected) {
				g.setColor(205, 50, 0);
				g.fillRoundRect(WW / 2 - 60, Top + i * ITEMH, 120, ITEMH - 4, 10, 10);
			}
			g.setColor(255, 255, 255);
			g.drawString(Item(i), WW / 2, Top + i * ITEMH + 4, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(final int keyCode) {
		switch (keyCode) {
		case -1:
		case KEY_NUM2:
			// Adding 3 modulo 4 moves up one row with wrap, so row 0 goes to 3.
			Selected = (Selected + 3) % 4;
			break;
		case -2:
		case KEY_NUM8:
			Selected = (Selected + 1) % 4;
			break;
		case -5:
		case KEY_NUM5:
		case -6:
			Choose(Selected);
			break;
		}
		repaint();
	}

	protected void pointerPressed(final int x, final int y) {
		// Set on any tap, even one that misses the rows.
		isTouchEnable = true;
		if (y >= Top && y < Top + 4 * ITEMH) {
			// A tap at y 135 with Top 100 picks row 1, which is the sound item.
			Selected = (y - Top) / ITEMH;
			Choose(Selected);
			repaint();
		}
	}

	void Choose(final int item) {
		switch (item) {
		case 0:
			// The game is reset and its timer started before the screen switches, so the first
			// repaint sees a fresh round.
			midlet.gc.NewGame();
			midlet.gc.startTimer();
			midlet.CallGameCanvas();
			break;
		case 1:
			// Flips between 1 and 0 and copies the value to SoundHandler, which checks it on each
			// blast.
			SoundOption = 1 - SoundOption;
			midlet.sh.isSound = SoundOption;
			break;
		case 2:
			midlet.iOpenUrl(ConfigValue.WwwPath);
			break;
		case 3:
			midlet.midpStop();
			break;
		}
	}
}
