/*
 * Moves and animates the player sprite and checks it for hits with the canvas's falling objects
 * and power-up. Key presses pick a direction and a frame pair, and each paint then steps the
 * position and toggles the frame through TimerActiom. Dragging moves the sprite directly, but only
 * if the touch began inside it. Hits lower the shared Power, and DeletePlayer clears canvas.player
 * once Power runs out.
 */
package MelnoVio;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Player {

	public Sprite sprite;
	public static final int CELLH = 64; 
	public static final int CELLW = 64;
	int Index;
	int HH ;
	int WW;
	int X = WW / 2;
	int KeyPress = 0;
	private Random random;
	int Y = 50;
	/**
	 * Static, so every Player instance shares it; each falling-object hit removes 10, so ten hits
	 * reach zero.
	 */
	static int Power = 100;
	boolean CwithSpower ;
	int Coverdistance = 10;
	int animation = 3;
	GameCanvas canvas;
	private boolean touchWithUser = false;

	public Player(GameCanvas canvas)
	{
		this.canvas = canvas;
		WW = canvas.WW;
		HH = canvas.HH;
		// start horizontally centred once the screen width is known
		X = WW / 2;
		random = new Random();
		sprite = new Sprite(ImageLoder.Player, CELLW, CELLH);
	}

	public void paint(Graphics g)
	{
		sprite.setRefPixelPosition(X, Y);
		sprite.setFrame(Index);
		sprite.paint(g);
		// Movement happens once per paint, so speed follows the repaint rate at Coverdistance (10)
		// pixels per frame.
		TimerActiom();
	}

	/**
	 * The direction stays in KeyPress and is applied on each later paint; Index starts on one
	 * frame of the pair that planeani toggles.
	 */
	protected void keyPressed(int keyCode) {
		// device key codes: -1 up, -2 down, -3 left, -4 right
		switch (keyCode) {
		case Canvas.KEY_NUM2:
		case -1:
			KeyPress = 1;
			animation = 3;
			Index = 3;
			break;
		case Canvas.KEY_NUM4:
		case -3:
			KeyPress = 3;
			animation = 1;
			Index = 0;
			break;
		case Canvas.KEY_NUM8:
		case -2:
			KeyPress = 2;
			animation = 3;
			Index = 3;
			break;
		case Canvas.KEY_NUM6:
		case -4:
			KeyPress = 4;
			animation = 2;
			Index = 4;
			break;
		}
	}
	
	 protected void pointerPressed(int x, int y) {
	        if (x > X && x < X + CELLW && y > Y && y < Y + CELLH) {
	            touchWithUser = true;
	        }
	    }
	      
	    protected void pointerReleased(int x, int y)
	    {
	        touchWithUser = false;
	    }

	    protected void pointerDragged(int x, int y) {
	        if (touchWithUser) {
	        	X = x;
	        	Y = y;
	        }
	    }

	void planeani() {

		if (animation == 1) {
			Leftani();
		} else if (animation == 2) {
			Rightani();
		} else if (animation == 3) {
			Straightani();
		}
	}

	/**
	 * Each animation method swaps between its own two frames (0/1, 4/5, 2/3) and leaves any other
	 * Index unchanged.
	 */
	void Leftani() {
		if (Index == 1) {
			Index = 0;
		} else if (Index == 0) {
			Index = 1;
		}
	}

	void Rightani() {
		if (Index == 4) {
			Index = 5;
		} else if (Index == 5) {
			Index = 4;
		}

	}

	void Straightani() {
		if (Index == 2) {
			Index = 3;
		} else if (Index == 3) {
			Index = 2;
		}
	}

	void TimerActiom()
	{
		if (KeyPress == 1) 
		{
			if (Y > 20) 
			{
				    Y -= Coverdistance;
			}
		} 
		else if (KeyPress == 2) 
		{
			// The check comes before the step, so Y can pass the limit: with HH 320 the limit is
			// 231 and Y from 50 stops at 240.
			if (Y < HH -25 -CELLH)
				Y += Coverdistance;
		}
		else if (KeyPress == 3)
		{
			if( X > 0)
				X -= Coverdistance;
		}
		else if (KeyPress == 4)
		{
			if (X+CELLW < WW + 10 )
				X += Coverdistance;
		}
		planeani();
	}

	boolean Collisionwithfobj()
	{
		for (int i = 0; i <canvas.MAXNOOFFALLINGOBJ; i++) 
		{
			if (canvas.fallingObj[i] != null
					&& sprite.collidesWith(canvas.fallingObj[i].sprite, true)) 
			{
				// Returns on the first hit, so at most one object is handled per call; moving it
				// below the screen clears it.
				Power = Power - 10;
				canvas.GenerateBlast(canvas.fallingObj[i].X, canvas.fallingObj[i].Y,3);
				canvas.fallingObj[i].Isdown = false;
				canvas.fallingObj[i].Y = canvas.HH+25;
				
				return true;
			}
		}
		return false;
	}
	
	boolean CollisionwithSpower() 
	{
		if(canvas.Spower != null)  
		{
		// Isgetpower is set on the first hit, so each power-up counts only once.
		if (!canvas.Spower.Isgetpower) 
		{
			if (sprite.collidesWith(canvas.Spower.sprite, true)) 
			 {
				canvas.Spower.Isgetpower = true;
				CwithSpower = true;
				return true;
			 }
		  }
		}
		return false;

	}
	
	void DeletePlayer()
	{
		if(Power <= 0)
		{
			canvas.player = null;
			
		}
	}

}
