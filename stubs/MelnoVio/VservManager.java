/*
 * Stand-in for the VservManager ad SDK: it shows and fetches no ad, it only hands on as the
 * SDK does once its ad is over.
 */
package MelnoVio;

import java.util.Hashtable;

public class VservManager {
	/** true once the start ad has handed on to the app */
	public static boolean startMainApp;
	ApplicationMidlet midlet;
	Hashtable config;

	public VservManager(final ApplicationMidlet midlet, final Hashtable config) {
		this.midlet = midlet;
		this.config = config;
	}

	public void showAtStart() {
		System.out.println("VservManager start ad, zone " + config.get("zoneId"));
		startMainApp = true;
		midlet.startMainApp();
	}

	public void showAtEnd() {
		System.out.println("VservManager end ad, zone " + config.get("zoneId"));
		midlet.destroyApp(true);
	}
}
