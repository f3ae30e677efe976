// Replacement for the Pexels API (GET /v1/search and the photo files): a small HTTP server on
// 127.0.0.1 that searches <stubs.data>/pexels/index.json and serves <stubs.data>/pexels/images/.
package stubs.pexels;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PexelsServer {
    private static String baseUrl;

    private PexelsServer() {}

    /**
     * Starts the server once per process on an ephemeral port and points the app's settings
     * (pexels.baseUrl, and pexels.apiKey when unset) at it. Returns the base URL.
     */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            File dir = stubs.StubsData.file("pexels");
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String root = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/v1/search", ex -> search(ex, dir, root));
            server.createContext("/photos/", ex -> {
                File file = new File(new File(dir, "images"), new File(ex.getRequestURI().getPath()).getName());
                if (file.isFile()) send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
                else send(ex, 404, "text/plain", new byte[0]);
            });
            server.start();
            baseUrl = root + "/v1/";
            System.setProperty("pexels.baseUrl", baseUrl);
            if (System.getProperty("pexels.apiKey") == null) System.setProperty("pexels.apiKey", "local");
        }
        return baseUrl;
    }

    /** query matches a photo when each of its words is a word of the photo's keywords. */
    private static void search(HttpExchange ex, File dir, String root) throws IOException {
        // Any non-empty Authorization value is accepted, whereas Pexels rejects a key it did not
        // issue.
        String key = ex.getRequestHeaders().getFirst("Authorization");
        if (key == null || key.isEmpty()) {
            send(ex, 401, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        List<String> words = Arrays.asList(q.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim().split("\\s+"));
        int perPage = Math.max(1, Math.min(80, Integer.parseInt(q.getOrDefault("per_page", "15"))));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));

        JsonArray index;
        try (Reader reader = new FileReader(new File(dir, "index.json"))) {
            index = JsonParser.parseReader(reader).getAsJsonArray();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : index) {
            List<String> have = new ArrayList<>();
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords"))
                have.addAll(Arrays.asList(k.getAsString().toLowerCase(Locale.ROOT).split("\\s+")));
            if (!words.get(0).isEmpty() && have.containsAll(words)) found.add(e.getAsJsonObject());
        }

        JsonArray photos = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            JsonObject p = found.get(i);
            String url = root + "/photos/" + p.get("file").getAsString();
            JsonObject src = new JsonObject();
            // Every size in src points at the same unresized file, while Pexels serves a scaled
            // image for each size.
            for (String size : new String[]{"original", "large2x", "large", "medium", "small", "portrait", "landscape", "tiny"})
                src.addProperty(size, url);
            JsonObject photo = new JsonObject();
            photo.add("width", p.get("width"));
            photo.add("height", p.get("height"));
            photo.add("src", src);
            photos.add(photo);
        }
        // The answer holds only photos, and each photo only width, height and src, whereas Pexels
        // also sends fields such as page, per_page and total_results, and an id and photographer
        // for each photo.
        JsonObject answer = new JsonObject();
        answer.add("photos", photos);
        send(ex, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
