/*
 * Manages up to four player bullets fired from one point. SetValue creates sprites at offsets
 * chosen by the static buletType: one bullet for type 1, two for type 2, three for type 3, four
 * for types 4 and 5. paint draws the bullets, moves them up 10 px per call and then runs Collision
 * against the game canvas's falling objects. Isstop gates painting, Stop drops bullets above the
 * top edge, and NullSpriteand_ResetXYCords empties every slot.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bulet {
	public Sprite[] sprite=new Sprite[4];
	int[] X=new int[4];
	int[] Y=new int[4];
	/**
	 * Index is the frame shown on every sprite; Power is not read in this class.
	 */
	int Index,Power=10,Xcord,Ycord;
	public static final int CELLW = 5;
	public static final int CELLH = 5;
	GameCanvas canvas;
	/**
	 * Static, so one bullet type applies to all instances at once.
	 */
	static int buletType=1;
	/**
	 * Starts true, so paint draws and moves nothing until it is cleared.
	 */
	boolean Isstop=true;
	public Bulet(GameCanvas canvas,int xval,int yval)
	{
		this.canvas=canvas;
		Xcord=xval;
		Ycord=yval;
	}
	
		void SetValue()
		{
			if(buletType==1)
			{
				// Centre bullet on the 64x64 plane: x = Xcord + 29 and y = Ycord + 14.
				this.Y[0]=this.Ycord+Player.CELLH/2-18;
				this.X[0]=this.Xcord+Player.CELLW/2-3;
				sprite[0]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			}
			else if(buletType==2)
			{
				
				// Type 2 fires two side bullets, each 8 px higher than the centre bullet of the
				// other types (-26 versus -18).
				this.X[0]=this.Xcord+15;
				this.Y[0]=this.Ycord+Player.CELLH/2-26;
				
				this.X[1]=this.Xcord+Player.CELLW-25;
				this.Y[1]=this.Ycord+Player.CELLH/2-26;
				sprite[0]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[1]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
			}
			else if(buletType==3)
			{
				this.Y[0]=this.Ycord+Player.CELLH/2-18;
				this.X[0]=this.Xcord+Player.CELLW/2-3;
				
				this.X[1]=this.Xcord+15;
				this.Y[1]=this.Ycord+Player.CELLH/2-26;
				
				this.X[2]=this.Xcord+Player.CELLW-25;
				this.Y[2]=this.Ycord+Player.CELLH/2-26;
				
				sprite[0]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[1]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[2]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				
				
			}
			else if(buletType==4|| buletType==5)
			{
				this.Y[0]=this.Ycord+Player.CELLH/2-18;
				this.X[0]=this.Xcord+Player.CELLW/2-3;
				
				this.X[1]=this.Xcord+15;
				this.Y[1]=this.Ycord+Player.CELLH/2-26;
				
				this.X[2]=this.Xcord+Player.CELLW-25;
				this.Y[2]=this.Ycord+Player.CELLH/2-26;
				
				// The fourth bullet starts on top of bullet 0; the extra step in paint then
				// separates the two.
				this.X[3]=this.Xcord+Player.CELLW/2-3;
				this.Y[3]=this.Ycord+Player.CELLH/2-18;
				
				sprite[0]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[1]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[2]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				sprite[3]=new Sprite(ImageLoder.PlayerBullet, CELLW, CELLH);
				
			}
		}
		
		void NullSpriteand_ResetXYCords()
		{
			// All four slots are cleared here and moved off-screen to -10.
			for(int i=0;i<4;i++)
			{
				if(sprite[i]!=null)
				{
					sprite[i]=null;
				}
				Y[i]=X[i]=-10;
			}
		}
		public void  paint(Graphics g)
		{
			if(!Isstop)
			{
				for(int i=0;i<4;i++)
				{
					if(sprite[i]!=null)
					{
						sprite[i].setRefPixelPosition(X[i], Y[i]);
						sprite[i].setFrame(Index);
						sprite[i].paint(g);
					}
					// Y advances even for slots whose sprite is null, so emptied slots keep
					// drifting upwards.
					this.Y[i]=this.Y[i]-10;
					
					if(buletType==3 ||buletType==4)
					{
						// side bullets spread outwards
						this.X[1]--;
						this.X[2]++;
					}				
				}
				// the fourth bullet takes one extra step a frame
				this.Y[3]=this.Y[3]-10;
				// Runs after every move, so a hit is checked against the new positions.
				Collision();
			}
		}
	    void Stop()
		{
			for(int i=0;i<4;i++)
			{
				// Only bullets already past the top edge (Y below 0) are released.
				if(sprite[i]!=null && Y[i]<0)
				{
					sprite[i]=null;
					
				}
			}
		}
	    
	    boolean Collision()
	    {
	    	for(int i=0;i<canvas.MAXNOOFFALLINGOBJ;i++)
			{
				if(canvas.fallingObj[i]!=null) 
		    	{
					for(int j=0;j<4;j++)
					{
						// Pixel-level test, so transparent corners of the sprites do not register
						// hits.
						if(sprite[j]!=null && sprite[j].collidesWith(canvas.fallingObj[i].sprite, true))
						{
							
							canvas.GenerateBlast(canvas.fallingObj[i].X, canvas.fallingObj[i].Y,0);
							// The hit object is pushed 25 px below the screen, and the method
							// returns after the first hit, so at most one object is destroyed per
							// frame.
							canvas.fallingObj[i].Y=canvas.HH+25;
							sprite[j]=null;
							canvas.Score=canvas.Score+10;
							return true;
						}
					}
					
				}
			}
	    	return false;
	    }
}
