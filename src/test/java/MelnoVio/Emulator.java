package MelnoVio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

/** Starts the game once a test JVM in MicroEmulator's headless host, from MelnoVio.jad with changes. */
class Emulator {

	/** pairs of JAD keys and values that replace the shipped ones */
	static ApplicationMidlet start(final String... changes) throws IOException {
		final Properties jad = new Properties();
		jad.load(new java.io.FileInputStream("MelnoVio.jad"));
		for (int i = 0; i < changes.length; i += 2)
			jad.setProperty(changes[i], changes[i + 1]);
		final File file = File.createTempFile("test", ".jad");
		file.deleteOnExit();
		final FileOutputStream out = new FileOutputStream(file);
		for (final Object key : jad.keySet())
			out.write((key + ": " + jad.getProperty((String) key) + "\n").getBytes("UTF-8"));
		out.close();
		org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"MelnoVio.ApplicationMidlet", "--propertiesjad", file.getPath() });
		return ApplicationMidlet.midlet;
	}

	/** the on/off server's URL on this machine */
	static String stats(final int port) {
		return "http://127.0.0.1:" + port + "/onoff";
	}

	/** a local port that nothing listens on */
	static int freePort() throws IOException {
		final ServerSocket socket = new ServerSocket(0);
		final int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/** the screen shown once the events queued so far are handled */
	static Displayable current(final ApplicationMidlet midlet) throws InterruptedException {
		final Display display = Display.getDisplay(midlet);
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		display.callSerially(done::countDown);
		done.await();
		return display.getCurrent();
	}

	/** what the code prints while it runs */
	static String said(final Runnable code) {
		final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream stdout = System.out;
		System.setOut(new java.io.PrintStream(out, true));
		try {
			code.run();
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	static int pixel(final Image image, final int x, final int y) {
		final int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
