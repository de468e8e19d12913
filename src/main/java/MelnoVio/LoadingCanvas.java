/*
 * Full-screen splash that draws a progress bar and the main image, repainted by a LoadingAnimation
 * timer task after 100 ms and then every 500 ms. Once MainCanvasApperTime reaches 5 and flag is
 * set, it overlays a Yes/No sound prompt. Soft keys or corner taps answer the prompt, set the
 * sound option and hand over to the main canvas through Gotomain. count and MainCanvasApperTime
 * are read here but never changed in this class.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {
	Timer t;
	ApplicationMidlet mmd;
	Image cmlogo,Main;
	int count = 0;
	public int blinkPlayer = 2;
	TextWriter textWrite;
	public int Player = 0;
	int MainCanvasApperTime;
	/**
	 * Static, so the screen size measured by the latest instance is visible to other classes.
	 */
	public static int HH, WW;
	public boolean flag;

	public LoadingCanvas(final ApplicationMidlet md, final boolean b) {
		setFullScreenMode(true);

		mmd = md;
		flag = b;
		HH = getHeight();
		WW = getWidth();
		System.out.println("HH  " + HH);
		textWrite = new TextWriter();
		startTimer();
	}

	void startTimer() {
		// The null check stops a second timer from being scheduled while one is running.
		if (t == null) {
			t = new Timer();
			t.schedule(new LoadingAnimation(this), 100, 500);
		}
	}

	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
	}

	public void paint(final Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, WW, HH);

		g.setColor(205, 50, 0);
		// Each count step fills 10 px, so 10 steps fill the 100 px outline drawn next.
		g.fillRect(WW / 2 - 50, HH - 60, count * 10, 5);
		g.setColor(0, 0, 0);
		g.drawRect(WW / 2 - 50, HH - 60, 100, 5);

		g.setColor(255, 0, 0);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		// The image is loaded once, then scaled to the screen unless the screen is 240x320.
		if (ImageLoder.Main == null) {
			try {
				ImageLoder.Main = Image.createImage("/MainCavas/main.png");
				if (WW != 240 || HH != 320)
					ImageLoder.Main = CommanFunctions.scale(ImageLoder.Main, WW, HH);
			} catch (final Exception e) {
				System.out.println("MainCanvasApperTime == 9=" + e);
			}
		}
		if (ImageLoder.Main != null)
			g.drawImage(ImageLoder.Main, 0, 0, Graphics.TOP | Graphics.LEFT);
		if (MainCanvasApperTime >= 5 && flag) {
			g.setColor(105, 74, 166);
			g.fillRoundRect(10, HH - 55, WW - 20, 45, 20, 20);
			g.setColor(255, 255, 255);
			g.fillRoundRect(15, HH - 52, WW - 30, 39, 20, 20);
			textWrite.paint(g, "Do you Want to play Sound?", WW / 2, HH - 47,
					Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Graphics.HCENTER);
			textWrite.paint(g, "Yes", 30, HH - 25, Font.STYLE_BOLD | Font.STYLE_UNDERLINED,
					Graphics.HCENTER);

			textWrite.paint(g, "No", WW - 30, HH - 25, Font.STYLE_BOLD | Font.STYLE_UNDERLINED,
					Graphics.HCENTER);

		}

	}

	protected void pointerPressed(final int x, final int y) {
		MainCanvas.isTouchEnable = true;
		// taps in the bottom corners act as the soft keys
		if (x > WW - 40 && y > HH - 30 && flag) {
			keyPressed(-7);
		} else if (x < 40 && y > HH - 30 && flag) {
			keyPressed(-6);
		}
	}

	public void mypaint() {
		this.repaint();
		this.serviceRepaints();
	}

	/**
	 * Stops this canvas's timer before starting the game canvas timer and showing the main canvas,
	 * then loads a different image into ImageLoder.Main.
	 */
	void Gotomain() {
		System.out.println("Gotomain Comein");
		endTimer();
		mmd.gc.startTimer();
		mmd.CallMainCanvas();
		try {
			ImageLoder.Main = Image.createImage("/MainCavas/false.png");

		} catch (final Exception e) {
			System.out.println("MainCanvasApperTime == 9=" + e);
		}
		System.out.println("Gotomain Exit");

	}

	public void keyPressed(final int keyCode) {

		// Keys are ignored until the prompt is visible, which needs both conditions.
		if (MainCanvasApperTime >= 5 && flag) {
			switch (keyCode) {
			// soft key
			case -7:
				// The right soft key, under the "No" label, turns sound off in both the main
				// canvas and the sound handler. The left soft key, under "Yes", turns it on.
				mmd.Mc.SoundOption = 0;
				mmd.sh.isSound = 0;
				Gotomain();
				break;
			case -6:
				mmd.sh.isSound = 1;
				Gotomain();
				break;
			}
		}
	}
}
