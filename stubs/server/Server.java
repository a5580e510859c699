// Stand-in for the app's configuration server, for local runs and tests.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Server {
    static Path dir;
    static int port;

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String prop = System.getProperty("server.dir");
        dir = Path.of(prop != null ? prop : Files.isDirectory(Path.of("stubs/server")) ? "stubs/server" : ".");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::handle);
        server.start();
        log("server listening on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String name = path.equals("/") ? "config.json" : path.substring(1);
        Path file = dir.resolve(name);
        int status = 200;
        String type = "text/plain";
        byte[] data;
        if (method.equals("POST") && path.equals("/analytics.php")) {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            List<String> fields = new ArrayList<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                fields.add(decode(kv[0]) + "=" + (kv.length > 1 ? decode(kv[1]) : ""));
            }
            log("analytics: " + String.join(", ", fields));
            data = "ok".getBytes(UTF_8);
        } else if (!method.equals("GET")) {
            status = 405;
            data = "method not allowed".getBytes(UTF_8);
        } else if (name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            status = 404;
            data = "not found".getBytes(UTF_8);
        } else {
            data = Files.readAllBytes(file);
            type = name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            if (name.endsWith(".json") || name.endsWith(".html")) { // same files work on any port
                data = new String(data, UTF_8).replace("http://127.0.0.1:8080", "http://127.0.0.1:" + port).getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
        ex.close();
        log(method + " " + path + " -> " + status);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
