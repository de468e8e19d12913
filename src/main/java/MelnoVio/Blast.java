package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/** Three frames of the blast sheet, from the frame type on, at (x, y). */
public class Blast {
	public static final int CELLW = 32;
	public static final int CELLH = 32;
	Sprite sprite;
	int Frame, LastFrame;

	public Blast(final int x, final int y, final int type) {
		sprite = new Sprite(ImageLoder.Blast, CELLW, CELLH);
		sprite.setPosition(x, y);
		Frame = type;
		LastFrame = type + 2;
	}

	/** Returns true once the last frame is drawn. */
	boolean paint(final Graphics g) {
		sprite.setFrame(Frame);
		sprite.paint(g);
		return ++Frame > LastFrame;
	}
}
