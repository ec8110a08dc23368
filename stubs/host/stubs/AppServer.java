/*
 * Stand-in for the app-manager server behind Constant.SERVER_NAME and the frame image host behind
 * FrameModelClass.getFullPath(), which can't be had here: a small HTTP server on loopback over the
 * folder stubs/appserver, where a request's path is a file's path. The app reaches it through the
 * JVM's http.proxyHost and http.proxyPort, which start() sets, so the URLs in the code stay.
 * - .../filelist.php?folder_name=F lists the image files in folder F beside it.
 * - .../new_api.php?key=applist answers the apps of applist.json beside it.
 * - Any other path answers that file (myImage101 links to the remote suits' folder).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppServer {

    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(root, exchange);
            } catch (Exception e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(File root, HttpExchange exchange) throws Exception {
        File file = new File(root, exchange.getRequestURI().getPath());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        JSONObject json = new JSONObject().put("status", "false");
        switch (file.getName()) {
            case "filelist.php":
                File[] images = new File(file.getParentFile(), query.getOrDefault("folder_name", "")).listFiles(
                        (dir, name) -> name.matches("(?i).+\\.(png|jpe?g|webp)"));
                if (images != null) {
                    Arrays.sort(images);
                    JSONArray data = new JSONArray();
                    for (File image : images) {
                        data.put(new JSONObject().put("image", image.getName()));
                    }
                    json.put("status", "true").put("data", data);
                }
                break;
            case "new_api.php":
                if ("applist".equals(query.get("key"))) {
                    String apps = new String(Files.readAllBytes(new File(file.getParentFile(), "applist.json").toPath()),
                            StandardCharsets.UTF_8);
                    json.put("status", "true").put("data", new JSONArray(apps));
                }
                break;
            default:
                if (!file.isFile()) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                send(exchange, 200, Files.readAllBytes(file.toPath()));
                return;
        }
        send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
