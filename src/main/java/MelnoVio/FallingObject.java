package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** An object that falls from a random place above the screen and comes back once below it. */
public class FallingObject {
	public Sprite sprite;
	int X, Y;
	boolean Isdown;
	GameCanvas canvas;

	public FallingObject(final GameCanvas canvas, final Image image) {
		this.canvas = canvas;
		sprite = new Sprite(image);
		Reset();
	}

	void Reset() {
		X = CommanFunctions.randam(0, canvas.WW - sprite.getWidth());
		Y = -CommanFunctions.randam(sprite.getHeight(), canvas.HH);
		Isdown = true;
	}

	public void paint(final Graphics g) {
		if (Y > canvas.HH)
			Reset();
		if (Isdown)
			Y += 5;
		sprite.setPosition(X, Y);
		sprite.paint(g);
	}
}
