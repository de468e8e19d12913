/*
 * Plays /Game/blast.wav once per call while isSound is 1. The previous player is closed first, and
 * failures are printed, not thrown.
 */
package MelnoVio;

import javax.microedition.media.Manager;

public class SoundHandler {
	ApplicationMidlet midlet;
	/** 1 on, 0 off */
	int isSound = 1;
	javax.microedition.media.Player player;

	public SoundHandler(final ApplicationMidlet midlet) {
		this.midlet = midlet;
	}

	void playSound() {
		if (isSound == 1) {
			try {
				if (player != null)
					player.close();
				player = Manager.createPlayer(getClass().getResourceAsStream("/Game/blast.wav"), "audio/x-wav");
				player.start();
			} catch (final Exception e) {
				System.out.println("playSound " + e);
			}
		}
	}
}
