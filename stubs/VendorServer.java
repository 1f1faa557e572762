/*
 * Stand-in for the app vendor's web server (www.app-vendor.example), which the score sheet asks at
 * start-up for the current version and sends its daily launch count to. stubs/hosts points that
 * host name at this machine; this server answers on 127.0.0.1 port 80:
 *   /android/version_p5s.htm     the text of a version file, by default stubs/version_p5s.htm
 *   /stat/update_userstat.php    answers "OK"
 * It prints each request it receives (path and query) to stdout.
 *
 * Start it from the project root with one command (Ctrl-C stops it):
 *   java stubs/VendorServer.java [version file]
 * Port 80 needs root or a lowered net.ipv4.ip_unprivileged_port_start.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class VendorServer {

    public static void main(String[] args) throws IOException {
        Path versionFile = Path.of(args.length > 0 ? args[0] : "stubs/version_p5s.htm");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/android/version_p5s.htm")) {
                reply(exchange, 200, Files.readAllBytes(versionFile));
            } else if (path.equals("/stat/update_userstat.php")) {
                reply(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("VendorServer on http://127.0.0.1:80/ serving " + versionFile.toAbsolutePath());
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
