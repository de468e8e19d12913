/*
 * Sends one form-encoded POST of smid, zid and appid from ConfigValue to ConfigValue.OnOffPath and
 * returns the whole reply as text. instanse hands out one shared instance, created on first use.
 */
package MelnoVio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/** Asks the ads on/off server (ConfigValue.OnOffPath) for its answer. */
public class HTTPPost {
	private static HTTPPost instance;

	public static HTTPPost instanse() {
		if (instance == null)
			instance = new HTTPPost();
		return instance;
	}

	/** Posts the app's identifiers and returns the reply body. */
	public String HttpByPost() throws IOException {
		final HttpConnection c = (HttpConnection) Connector.open(ConfigValue.OnOffPath);
		try {
			c.setRequestMethod(HttpConnection.POST);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			final byte[] body = ("smid=" + ConfigValue.SmId + "&zid=" + ConfigValue.Zid + "&appid="
					+ ConfigValue.innerID).getBytes();
			final OutputStream out = c.openOutputStream();
			out.write(body);
			out.close();
			final InputStream in = c.openInputStream();
			final StringBuffer reply = new StringBuffer();
			int ch;
			// Reads until end of stream, one byte at a time, and turns each byte into one char, so
			// only single-byte text comes back intact.
			while ((ch = in.read()) != -1)
				reply.append((char) ch);
			in.close();
			return reply.toString();
		} finally {
			// Runs even when writing or reading throws, while the IOException still reaches the
			// caller.
			c.close();
		}
	}
}
