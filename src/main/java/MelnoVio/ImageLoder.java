package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** The game's images, loaded once; Main is set by LoadingCanvas. */
public class ImageLoder {
	public static Image Main, Player, PlayerBullet, FallingObj, Spower, Blast;

	public ImageLoder() throws IOException {
		// Player: 64x64 frames 0-5 in a 3x3 grid (the emulator's pixel collision
		// finds a frame by rows, so sheets that collide are square); Blast: six 32x32 frames
		Player = Image.createImage("/Game/player.png");
		PlayerBullet = Image.createImage("/Game/bullet.png");
		FallingObj = Image.createImage("/Game/fallingobj.png");
		Spower = Image.createImage("/Game/spower.png");
		Blast = Image.createImage("/Game/blast.png");
	}
}
