package MelnoVio;

/** The JAD properties that ApplicationMidlet.readConfig reads. */
public class ConfigValue {
	public static String AppVer, VenderName, AppNAme, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
	public static int SmIdint;
}
