/*
 * Stand-in for the app's backend (photoshare.example), used by the README's start command and the tests:
 * it listens on 127.0.0.1 and registers itself as the JVM's HTTP proxy, so the app's requests to
 * http://photoshare.example/... arrive here. POST /api/<endpoint> answers JSON lists from the data file
 * (system property backend.data, default stubs/backend/data.json), filtered by the ids in
 * the request body; GET of a .png/.jpg/.jpeg/.gif path answers a generated solid-colour image.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** Endpoint, key in the data file, key in the response. */
    private static final String[][] LISTS = {
        {"getCategoryList", "categories", "categoryList"},
        {"getSourceList", "sources", "sourceList"},
        {"getStickerPackList", "packs", "stickerList"},
        {"getPackDetails", "stickers", "stickerDetailsList"},
        {"getNotificationList", "notifications", "notificationList"},
    };

    /** Request keys used for filtering. */
    private static final String[] ID_KEYS = {
        "Main_Category_Id", "Category_Id", "Sub_Category_Id", "Language_Id", "Stricker_Id",
    };

    private static final int IMAGE_SIZE = 64;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the real port. */
    public static int start(int port) throws IOException {
        Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } finally {
                exchange.close();
            }
        });
        server.start();
        int realPort = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(realPort));
        return realPort;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange, JsonObject data) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String format = imageFormat(path.toLowerCase());
        if ("GET".equals(method) && format != null) {
            send(exchange, "image/" + ("jpg".equals(format) ? "jpeg" : format), image(path, format));
            return;
        }
        JsonObject response = null;
        if ("POST".equals(method) && path.startsWith("/api/")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            JsonObject request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            response = answer(path.substring("/api/".length()), request, data);
        }
        if (response == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, "application/json; charset=utf-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject answer(String endpoint, JsonObject request, JsonObject data) {
        JsonObject response = new JsonObject();
        if ("getHomeData".equals(endpoint)) {
            JsonObject home = new JsonObject();
            home.add("sliderList", data.getAsJsonArray("slider"));
            home.add("limitedImageList", categoriesOf(data, "1"));
            home.add("limitedVideoList", categoriesOf(data, "2"));
            home.add("limitedQuotesList", categoriesOf(data, "4"));
            home.add("limitedPictoSpecialList", categoriesOf(data, "5"));
            home.add("limitedStickerList", data.getAsJsonArray("packs"));
            home.addProperty("countNotiList", String.valueOf(data.getAsJsonArray("notifications").size()));
            response.add("homeList", home);
            return response;
        }
        for (String[] list : LISTS) {
            if (list[0].equals(endpoint)) {
                JsonArray items = filter(data.getAsJsonArray(list[1]), request);
                response.add(list[2], items);
                if (items.isEmpty()) {
                    response.addProperty("message", "No data found");
                }
                return response;
            }
        }
        return null;
    }

    private static JsonArray categoriesOf(JsonObject data, String mainCategoryId) {
        JsonObject request = new JsonObject();
        request.addProperty("Main_Category_Id", mainCategoryId);
        return filter(data.getAsJsonArray("categories"), request);
    }

    /** Keeps the items whose value equals the request's for every non-empty request id. */
    private static JsonArray filter(JsonArray items, JsonObject request) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            boolean matches = true;
            for (String key : ID_KEYS) {
                String wanted = value(request, key);
                if (!wanted.isEmpty() && !wanted.equals(value(item, key))) {
                    matches = false;
                }
            }
            if (matches) {
                result.add(item);
            }
        }
        return result;
    }

    private static String value(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static String imageFormat(String path) {
        if (path.endsWith(".png")) {
            return "png";
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "jpg";
        } else if (path.endsWith(".gif")) {
            return "gif";
        }
        return null;
    }

    private static byte[] image(String path, String format) throws IOException {
        BufferedImage image = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < IMAGE_SIZE; y++) {
            for (int x = 0; x < IMAGE_SIZE; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }
}
