/*
 * Stand-in for the ads on/off server that STATS names: on 127.0.0.1:PORT it answers every POST
 * with ANSWER and prints what it received.
 * Run: java -cp target/classes MelnoVio.OnOffServer PORT ANSWER
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class OnOffServer {

	public static HttpServer start(final int port, final String answer) throws Exception {
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			final InputStream in = exchange.getRequestBody();
			final ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int ch; (ch = in.read()) != -1;)
				body.write(ch);
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
			final byte[] reply = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(final String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("answering " + args[1] + " on 127.0.0.1:" + args[0]);
	}
}
