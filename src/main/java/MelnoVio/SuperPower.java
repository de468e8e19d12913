package MelnoVio;

import javax.microedition.lcdui.Graphics;

/** Falls like a FallingObject, two screens later; once taken it starts again. */
public class SuperPower extends FallingObject {
	boolean Isgetpower;

	public SuperPower(final GameCanvas canvas) {
		super(canvas, ImageLoder.Spower);
	}

	void Reset() {
		super.Reset();
		Y -= 2 * canvas.HH;
		Isgetpower = false;
	}

	public void paint(final Graphics g) {
		if (Isgetpower)
			Reset();
		super.paint(g);
	}
}
