// Stand-in for the ad network's server, which can't be had here. POST /getads.php answers the ads
// of the posted channel, listed in channels/<channel>.json beside this file, or [] for a channel
// that has none; GET /<name> serves that picture from this folder. It listens on 127.0.0.1 port 80
// (run it as root): java stubs/adserver/AdServer.java [folder]
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdServer {
	public static void main(String[] args) throws Exception {
		Path folder = Path.of(args.length > 0 ? args[0] : "stubs/adserver");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			boolean ads = path.equals("/getads.php") && exchange.getRequestMethod().equals("POST");
			Path file = folder.resolve(ads ? "channels/" + channel(exchange.getRequestBody()) + ".json"
					: path.substring(1));
			boolean found = Files.isRegularFile(file);
			if (ads || path.endsWith(".png") && found) {
				byte[] body = found ? Files.readAllBytes(file) : "[]".getBytes();
				exchange.getResponseHeaders().set("Content-Type", ads ? "application/json" : "image/png");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Ad server stand-in on http://127.0.0.1:80/");
	}

	// The form's channel field, with only its word characters so that it names a file in channels/
	static String channel(InputStream form) throws IOException {
		for (String field : new String(form.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			if (field.startsWith("channel=")) {
				return URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8).replaceAll("\\W", "");
			}
		}
		return "";
	}
}
