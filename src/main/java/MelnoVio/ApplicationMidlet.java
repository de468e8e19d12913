/*
 * Boots the game: startApp copies application properties into ConfigValue and reads the persisted
 * "CheckADD" record into adsFlag. It then builds the loading canvas, image loader, sound handler,
 * game canvas and main canvas. Depending on that flag and an HTTP reply, it either shows the start
 * ad through VservManager or lets the loading canvas ask about sound. startMainApp later shows
 * either a fresh prompting loading canvas or the main canvas, and midpStop either exits at once or
 * shows the end ad. The static midlet field and adsFlag are shared with other classes.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class ApplicationMidlet extends MIDlet

{	public   Display display;
    GameCanvas gc;
	MainCanvas Mc;
	LoadingCanvas loadingCanvas;
	private  String ourHomePageURL = "http://store.example/publisher/Sample%20Publisher";
	ImageLoder image;	
	String iFirstNameForRecord ;
	String iSecondNameForRecord ;
	boolean Isfirsttime=true;
	public long score=0;
	SoundHandler sh;
	public int ActiveCanvas=0;
	public int count1=0;
	private String exitString = "Data connection unavailable";
	public static String pasString ="Yes";
	private String adsFlagRecord="CheckADD";
	public static String adsFlag="";
	private boolean currentSessionFindValue=false;
	CommanFunctions commanFunctions;
	static Hashtable configHashTable;
	
	 public void startApp() throws MIDletStateChangeException
		{
			 display = Display.getDisplay(this);
			 // Must run before the check below, which reads ConfigValue.isOFi.
			 readConfig();
			 commanFunctions=new CommanFunctions();
			 // Published statically so other classes can reach this instance.
			 ApplicationMidlet.midlet = this;
			 String str="";
			 try{
			 // When the IOF property is "No", ads are switched on and persisted, so the else
			 // branch further down runs and launches the start ad.
			 if (ConfigValue.isOFi.equalsIgnoreCase("No")) 
				{
					adsFlag=pasString;
					Configuration.Set(adsFlagRecord, pasString);
				}
				// Reading the record back lets a value saved in an earlier session choose the
				// branch.
				adsFlag=Configuration.Get(adsFlagRecord);
				if(!adsFlag.equalsIgnoreCase(pasString))
				{
					
					 loadingCanvas = new LoadingCanvas(this,false);
					 try
						{
								// Any failure of the post leaves str empty, which counts the same
								// as a reply other than "Yes".
								str=HTTPPost.instanse().HttpByPost(); 
				
					    }catch (Exception e) {
				
					    }
						if(str==null)
						str="";
					
					  image=new ImageLoder();
					 
					display.setCurrent(loadingCanvas);
					  readConfig();
					  sh=new SoundHandler(this);
					  gc=new GameCanvas(this);
				      display = Display.getDisplay(this);
				    
					  Mc=new MainCanvas(this);
					// A "Yes" reply turns ads on for this and later sessions.
					// currentSessionFindValue records that it happened now, so startMainApp goes
					// straight to the main canvas instead of showing another loading canvas.
					if(str.equalsIgnoreCase(pasString))
					  {
						currentSessionFindValue=true;
						adsFlag=pasString;
						Configuration.Set(adsFlagRecord, pasString);
						launchAd();
					  }
					else
					{
					 // let the loading canvas ask for the sound option
					 loadingCanvas.flag=true;
					}
				}
				else
				{
				 loadingCanvas = new LoadingCanvas(this,false);
				
				 image=new ImageLoder();
				
				readConfig();
				
				sh=new SoundHandler(this);
				
				gc=new GameCanvas(this);
		       
			    display = Display.getDisplay(this);
   			    Mc=new MainCanvas(this);
			    launchAd();
				
				}
				
			 }catch(Exception ex)
			 {
					ex.printStackTrace();
			 }
	
			
		}
			
		
		/**
		 * Every property is assigned before the integer parse, so a missing or non-numeric SMID
		 * only leaves SmIdint unchanged; the exception is swallowed.
		 */
		void readConfig()
		{
		
			try{
			ConfigValue.AppVer = "Version "+this.getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = this.getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = this.getAppProperty("MIDlet-Name");
			ConfigValue.SmId=this.getAppProperty("SMID");
			ConfigValue.OnOffPath=this.getAppProperty("STATS");
			  ConfigValue.isOFi=this.getAppProperty("IOF"); 
			  ConfigValue.Zid=this.getAppProperty("ZID");
			  ConfigValue.innerID=this.getAppProperty("IA-X-appID");
			  ConfigValue.WwwPath=this.getAppProperty("WWWD");
			
			ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
			  }catch(Exception e)
			  {}
		}
	
	
		
		void CallGameCanvas(){
			Display.getDisplay(this).setCurrent(gc);
		}
		
		void CallMainCanvas(){
			Display.getDisplay(this).setCurrent(Mc);
		}
		
		public void iOpenUrl( String URL ) 
		{System.out.println("iOpenUrl "+URL);
			// An empty or non-http address falls back to the home page address.
			if ( ( URL.length() == 0 ) || ( URL.startsWith ( "http" ) == false ) )
			{
				URL = ourHomePageURL;
			}
			
			try 
	         {
				System.out.println("iOpenUrl "+URL);
				// Any failure of the platform request is silently ignored.
				platformRequest ( URL );
				
	         }
	         catch ( Exception e ) 
	         {
	         }
		}
		public void destroyApp(final boolean unconditional) {
			this.notifyDestroyed();
		}
		
		public void midpStop()
		{
			System.out.println("midpStop");
			// With ads off the MIDlet is destroyed directly; otherwise the end ad is shown with
			// the same settings as the start ad, except for the end template.
			if(!adsFlag.equalsIgnoreCase(pasString))
			{
			this.destroyApp(true);
			}
			else
			{
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", ConfigValue.Zid);
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				new VservManager(this , configHashTable).showAtEnd();
			}
		}
		
		protected void pauseApp() {
			
			// The game timer is stopped only once VservManager.startMainApp is set; before that,
			// pausing leaves gc untouched.
			if(!VservManager.startMainApp)
			{
				return;
			}
			pauseMainApp();
		}
		
		 protected void pauseMainApp() {
			 gc.endTimer();
			}
		 
		 private void launchAd()
		 {
			 configHashTable = new Hashtable();
			 configHashTable.put("staticAdOnlyOnFailure", "false");
			 configHashTable.put("staticAdTemplate", "staticAd_start.txt");
			 configHashTable.put("zoneId", ConfigValue.Zid);
			 configHashTable.put("viewMandatory", "true");
		     configHashTable.put("staticAdPosition", "0");
		     configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		     configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		     configHashTable.put("showAds", "true");
		     new VservManager(this , configHashTable).showAtStart();
		 }
		 
		 protected void startMainApp()
		{
			System.out.println("startMainApp");
			// Ads that were already on from an earlier session get a loading canvas built with
			// flag true, which shows the sound prompt. Ads found in this session, or ads that are
			// off, go straight to the main canvas.
			if(adsFlag.equalsIgnoreCase(pasString) && !(currentSessionFindValue))
			{
				loadingCanvas = new LoadingCanvas(this,true);
				display.setCurrent(loadingCanvas);
			}
			else
			{
				CallMainCanvas();
			}
		}
		 public void constructorMainApp(){}
		
	public static ApplicationMidlet midlet;
	   
}
