package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextWriter {

	/**
	 * Draws text in black from y down, in the current font's face and size with the given Font
	 * style; anchor is the horizontal anchor (Graphics.HCENTER centres it on x).
	 */
	public void paint(final Graphics g, final String text, final int x, final int y, final int style,
			final int anchor) {
		final Font font = g.getFont();
		g.setFont(Font.getFont(font.getFace(), style, font.getSize()));
		g.setColor(0, 0, 0);
		g.drawString(text, x, y, anchor | Graphics.TOP);
	}
}
