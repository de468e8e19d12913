/*
 * Static helpers used across the game: default-font text width, percentage, nearest-neighbour
 * image scaling, word-wrapping of text into rows that fit a width with "#" forced breaks, and a
 * random integer in a range.
 */
package MelnoVio;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions {

	public static int getStringWidth(final String text) {
		return Font.getDefaultFont().stringWidth(text);
	}

	public static double getPercentage(final double total, final double per) {
		// For example, getPercentage(200, 15) gives 200 * 15 / 100 = 30.
		return total * per / 100;
	}

	/**
	 * Nearest-neighbour scaling: each target pixel copies the source pixel at the proportional
	 * position. For a 240-wide source scaled to 480, target x 5 reads source x 5 * 240 / 480 = 2.
	 * Any Exception or Error, such as running out of memory, returns the source unscaled.
	 */
	public static Image scale(final Image src, final int width, final int height) {
		try {
			final int scanline = src.getWidth();
			final int srcw = src.getWidth();
			final int srch = src.getHeight();
			final int[] buf = new int[srcw * srch];
			src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
			final int[] buf2 = new int[width * height];
			for (int y = 0; y < height; y++) {
				final int c1 = y * width;
				final int c2 = (y * srch / height) * scanline;
				for (int x = 0; x < width; x++) {
					buf2[c1 + x] = buf[c2 + (x * srcw / width)];
				}
			}
			// Alpha processing is on, so transparent pixels stay transparent.
			return Image.createRGBImage(buf2, width, height, true);
		} catch (final Exception e) {
			return src;
		} catch (final Error e) {
			return src;
		}
	}

	/**
	 * Splits text at single spaces and packs words into rows no wider than width minus 5. A space
	 * followed by "#" ends the row after the current word and skips the marker. For "Hi #there",
	 * the first space is at 2 and the character at 3 is "#", so "Hi" becomes a row and scanning
	 * resumes at index 4 with "there".
	 */
	public static String[] getTextRows(String text, final Font font, int width) {
		final char spaceChar = ' ';
		String nextChar = "";
		final String breakMarker = "#";
		width -= 5;

		final Vector rowsVector = new Vector();
		final StringBuffer currentRowText = new StringBuffer();
		int prevIndex = 0;
		int currIndex = text.indexOf(spaceChar);
		if (currIndex == -1) {
			currIndex = text.length();
		}

		int rowWidth = 0;
		int tokenWidth = 0;
		final int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;

		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);
			// The lookahead char is only read while at least 3 chars follow the space.
			// Otherwise there is no marker.
			nextChar = "";
			if (currIndex < (text.length() - 3)) {
				nextChar = text.substring(currIndex + 1, currIndex + 2);
			}
			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;

			if (currentRowText.length() > 0) {
				rowWidth += whitespaceWidth;
			}

			// A word wider than the limit on an empty row is kept whole, so a row can exceed the
			// width.
			if ((currentRowText.length() > 0 && rowWidth > width)
					|| breakMarker.equalsIgnoreCase(nextChar)) {
				if (breakMarker.equalsIgnoreCase(nextChar)) {
					if (currentRowText.length() > 0) {
						currentRowText.append(spaceChar);
					}
					currentRowText.append(currentToken);
				}
				rowsVector.addElement(currentRowText.toString());

				currentRowText.setLength(0);
				if (!breakMarker.equalsIgnoreCase(nextChar)) {
					currentRowText.append(currentToken);
				}

				// The new row begins with the token that overflowed, so its width restarts there.
				// After a forced break the token ended the finished row and the new row is empty.
				rowWidth = breakMarker.equalsIgnoreCase(nextChar) ? 0 : tokenWidth;
			} else {
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar);
				}

				currentRowText.append(currentToken);
			}

			// Reaching the end of the text means the last word has just been handled.
			if (currIndex == text.length()) {
				break;
			}

			if (breakMarker.equalsIgnoreCase(nextChar)) {
				prevIndex = currIndex + 2;
			} else {
				prevIndex = currIndex + 1;
			}

			currIndex = text.indexOf(spaceChar, prevIndex);
			if (currIndex == -1) {
				currIndex = text.length();
			}
		}

		// Flushes the last row, which is still pending when the loop ends.
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}

		final String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);

		return rowsArray;
	}

	public static void showAlert(final String message) {
		final Alert alert = new Alert("Info");
		alert.setString(message);

	}

	/**
	 * Returns a value from st to end - 1. For randam(3, 8), the remainder of no % 5 lies in 0..4,
	 * giving 3..7. end must differ from st, or the remainder divides by zero. A new Random is
	 * created on every call.
	 */
	public static int randam(final int st, final int end) {
		final Random random = new Random();
		final int no = Math.abs(random.nextInt());
		return st + no % (end - st);
	}

}
