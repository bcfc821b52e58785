/*
 * Stand-in for the app's backend (stubs/, see README): a small working server on loopback that
 * reads data.tsv beside it and answers the app's form POSTs with JSON in the models' field names,
 * filtering for real, and serves the image files that its URLs name.
 * Start: java stubs/server/stubserver/StubServer.java [port] [folder]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Each non-blank line of data.tsv that does not start with # is split on tabs. The first field
 * picks the list (app, category, or wallpapers for any other value), and the remaining fields
 * become key=value entries. start binds only the loopback address, sends every path to handle, and
 * turns any thrown exception into a 500. handle serves files that stay under images/ after
 * normalising. For any other path it decodes the body as a URL-encoded form and builds JSON for
 * that path. object prefixes image with a base URL built from the Host header, and copies it to
 * thumb for records that have a tag.
 */
public class StubServer {
    final Path folder;
    final List<Map<String, String>> apps = new ArrayList<>();
    final List<Map<String, String>> categories = new ArrayList<>();
    final List<Map<String, String>> wallpapers = new ArrayList<>();

    StubServer(Path folder) throws IOException {
        this.folder = folder;
        for (String line : Files.readAllLines(folder.resolve("data.tsv"))) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            Map<String, String> record = new LinkedHashMap<>();
            for (int i = 1; i < fields.length; i++) {
                String[] pair = fields[i].split("=", 2);
                record.put(pair[0], pair[1]);
            }
            (fields[0].equals("app") ? apps : fields[0].equals("category") ? categories : wallpapers).add(record);
        }
    }

    public static HttpServer start(int port, Path folder) throws IOException {
        StubServer stub = new StubServer(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println("Stub server listening on http://localhost:" + port + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            Path file = folder.resolve(path.substring(1)).normalize();
            if (!file.startsWith(folder.resolve("images")) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            send(exchange, Files.readAllBytes(file));
            return;
        }
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String json;
        switch (path) {
            case "/add_disp.php":
                json = apps.stream().filter(app -> app.get("package_name").equals(form.get("package_name")))
                        .findFirst().map(app -> "{\"status\":true,\"data\":" + object(app, base) + "}")
                        .orElse("{\"status\":false}");
                break;
            case "/catagory_list.php":
                json = list(categories.stream().filter(c -> c.get("main_cat_id").equals(form.get("main_cat_id")))
                        .map(c -> {
                            Map<String, String> category = new LinkedHashMap<>(c);
                            category.put("wallpaper_count", String.valueOf(wallpapers.stream()
                                    .filter(w -> w.get("category_id").equals(c.get("id"))).count()));
                            return category;
                        }).collect(Collectors.toList()), base);
                break;
            case "/latest_list.php":
                String key = "popular".equals(form.get("category_id")) ? "downloads" : "updated";
                Comparator<Map<String, String>> order = key.equals("downloads")
                        ? Comparator.comparingInt(w -> Integer.parseInt(w.get(key)))
                        : Comparator.comparing(w -> w.get(key));
                json = list(wallpapers.stream().sorted(order.reversed()).collect(Collectors.toList()), base);
                break;
            case "/image_list.php":
                json = list(wallpapers.stream().filter(w -> w.get("category_id").equals(form.get("category_id")))
                        .collect(Collectors.toList()), base);
                break;
            case "/wallpaper_tag_search.php":
                String search = form.getOrDefault("search", "").toLowerCase();
                json = list(wallpapers.stream().filter(w -> !search.isEmpty() && w.get("tag").toLowerCase().contains(search))
                        .collect(Collectors.toList()), base);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** An empty list answers status false with no data. */
    static String list(List<Map<String, String>> records, String base) {
        if (records.isEmpty()) {
            return "{\"status\":false}";
        }
        return "{\"status\":true,\"data\":[" + records.stream().map(r -> object(r, base)).collect(Collectors.joining(",")) + "]}";
    }

    static String object(Map<String, String> record, String base) {
        Map<String, String> fields = new LinkedHashMap<>(record);
        if (fields.containsKey("image")) {
            fields.put("image", base + fields.get("image"));
            if (fields.containsKey("tag")) {
                fields.put("thumb", fields.get("image"));
            }
        }
        return fields.entrySet().stream()
                .map(e -> quote(e.getKey()) + ":" + quote(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
