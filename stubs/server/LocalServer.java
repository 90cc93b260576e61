/*
 * Each request runs handle on a daemon thread from a cached pool, which picks the reply by method
 * and path, reads POST bodies as URL-encoded forms and closes the exchange when done. The likes
 * map starts empty on every start. A like request adds the device to that image's set, or removes
 * it if already there, while holding that set's lock. Shown counts are the file's stored likes
 * plus that set's size.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's config, custom-ad and wallpaper servers (not reachable here): it serves
 * the data files under {@code stubs/data/} on 127.0.0.1 (ephemeral port), with {@code {base}} in
 * them replaced by {@link #baseUrl()}. POST form requests answer JSON: the config
 * ({@code /api/com_SampleDev_...php}), the custom-ad list ({@code /custom/*}) and the wallpaper
 * API ({@code /api/api.php}: categories, paged images, single image, like toggling with likes
 * kept in memory per device); GET {@code /images/<file>} serves the PNGs and GET
 * {@code /privacy.html} the privacy page. Anything else is 404.
 */
public final class LocalServer {
    private static final Path DATA = Path.of("stubs", "data");
    private static final String CONFIG_PATH = "/api/com_SampleDev_NinjaUltimateKonohaPremiumWallpapers_4K.php";
    private static final int PAGE_SIZE = 6;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    /** The config text served; a run may change it. */
    public String config;
    private final String customAds;
    private final JsonObject wallpapers;
    /** Image id → ids of the devices that liked it. */
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();

    private LocalServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort();
        this.config = read("config.json");
        this.customAds = read("custom_ads.json");
        this.wallpapers = new JsonParser().parse(read("wallpapers.json")).getAsJsonObject();
    }

    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "LocalServer");
            t.setDaemon(true);
            return t;
        });
        LocalServer server = new LocalServer(http, executor);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private String read(String name) throws IOException {
        return Files.readString(DATA.resolve(name)).replace("{base}", base);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            boolean post = exchange.getRequestMethod().equals("POST");
            String json = null;
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            } else if (exchange.getRequestMethod().equals("GET") && path.equals("/privacy.html")) {
                send(exchange, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve("privacy.html")));
                return;
            } else if (post && path.equals(CONFIG_PATH)) {
                json = "Ninja_app".equals(form(exchange).get("xchnage_tok")) ? config : "{}";
            } else if (post && path.startsWith("/custom/") && path.length() > "/custom/".length()) {
                json = "Custom_List".equals(form(exchange).get("custom_key")) ? customAds : "{}";
            } else if (post && path.equals("/api/api.php")) {
                json = api(form(exchange)).toString();
            }
            if (json == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject api(Map<String, String> form) {
        String device = form.getOrDefault("device_id", "");
        String imgId = form.getOrDefault("img_id", "");
        String method = form.getOrDefault("method_name", "");
        JsonArray items = new JsonArray();
        switch (method) {
            case "get_category" -> {
                JsonElement cats = wallpapers.getAsJsonObject("categories").get(form.getOrDefault("type", ""));
                if (cats != null) {
                    for (JsonElement c : cats.getAsJsonArray()) {
                        items.add(item(c.getAsJsonObject(), 0, false));
                    }
                }
            }
            case "get_image_quotes_cat_id", "get_image_quotes_cat_id2", "get_image_quotes_cat_id3",
                    "get_image_quotes_cat_id4" -> {
                JsonElement images = wallpapers.getAsJsonObject("images").get(form.getOrDefault("cat_id", ""));
                int page = Math.max(1, toInt(form.getOrDefault("page", "1")));
                if (images != null) {
                    JsonArray all = images.getAsJsonArray();
                    // Pages hold six items, so page 2 gives entries 6 to 11. A page below 1 or an
                    // unparsable one counts as 1, and a page past the end gives no items.
                    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                        items.add(imageItem(all.get(i).getAsJsonObject(), device));
                    }
                }
            }
            case "get_image_single_quotes_id", "get_image_like" -> {
                JsonObject image = findImage(imgId);
                if (image == null) return reply("-2", "Unknown request", items);
                if (method.equals("get_image_like")) {
                    Set<String> devices = likes.computeIfAbsent(imgId, k -> ConcurrentHashMap.newKeySet());
                    synchronized (devices) {
                        if (!devices.remove(device)) devices.add(device);
                    }
                }
                items.add(imageItem(image, device));
            }
            default -> {
                return reply("-2", "Unknown request", items);
            }
        }
        return reply("1", "Success", items);
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private JsonObject findImage(String id) {
        for (Map.Entry<String, JsonElement> cat : wallpapers.getAsJsonObject("images").entrySet()) {
            for (JsonElement image : cat.getValue().getAsJsonArray()) {
                if (image.getAsJsonObject().get("id").getAsString().equals(id)) return image.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject imageItem(JsonObject data, String device) {
        Set<String> devices = likes.getOrDefault(data.get("id").getAsString(), Set.of());
        int stored = data.has("likes") ? data.get("likes").getAsInt() : 0;
        return item(data, stored + devices.size(), devices.contains(device));
    }

    private static JsonObject item(JsonObject data, int totalLikes, boolean liked) {
        JsonObject item = new JsonObject();
        item.addProperty("id", data.get("id").getAsString());
        item.addProperty("name", data.get("name").getAsString());
        item.addProperty("image", data.get("image").getAsString());
        item.addProperty("total_likes", String.valueOf(totalLikes));
        item.addProperty("is_liked", liked);
        return item;
    }

    private static JsonObject reply(String code, String message, JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("items", items);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void serveImage(HttpExchange exchange, String name) throws IOException {
        Path file = DATA.resolve("images").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            send(exchange, "image/png", Files.readAllBytes(file));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
