// A stand-in for the anime API and settings server, serving invented data from the animeapi resources.
package animeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class AnimeApiServer {
    private static final int PAGE_SIZE = 8;

    private final String settingsText;
    private final byte[] placeholder;
    private final List<JSONObject> titles = new ArrayList<>();
    private final Map<String, JSONObject> titlesById = new LinkedHashMap<>();
    private final Map<String, JSONObject> titlesByEpisode = new LinkedHashMap<>();
    private final Map<String, String> genresBySlug = new TreeMap<>();
    private final JSONArray qualities;
    private HttpServer server;

    public AnimeApiServer() {
        this("settings.json");
    }

    public AnimeApiServer(String settingsResource) {
        settingsText = new String(resource(settingsResource), StandardCharsets.UTF_8);
        placeholder = resource("placeholder.png");
        try {
            new JSONObject(settingsText);
            JSONObject catalogue = new JSONObject(new String(resource("catalogue.json"), StandardCharsets.UTF_8));
            qualities = catalogue.getJSONArray("qualities");
            JSONArray list = catalogue.getJSONArray("titles");
            for (int i = 0; i < list.length(); i++) {
                JSONObject title = list.getJSONObject(i);
                String id = title.getString("id");
                titles.add(title);
                titlesById.put(id, title);
                for (int n = 1; n <= title.getInt("episodes"); n++) {
                    titlesByEpisode.put(episodeId(id, n), title);
                }
                JSONArray genres = title.getJSONArray("genres");
                for (int g = 0; g < genres.length(); g++) {
                    genresBySlug.put(slug(genres.getString(g)), genres.getString(g));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Bad animeapi data", e);
        }
    }

    public AnimeApiServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind the anime API server", e);
        }
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static byte[] resource(String name) {
        try (InputStream in = AnimeApiServer.class.getResourceAsStream("/animeapi/" + name)) {
            if (in == null) {
                throw new IllegalArgumentException("No resource /animeapi/" + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read /animeapi/" + name, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] parts = path.substring(1).split("/", -1);
            int page = page(exchange.getRequestURI().getRawQuery());
            if (parts.length == 2 && parts[0].equals("images") && parts[1].endsWith(".png")) {
                send(exchange, 200, "image/png", placeholder);
                return;
            }
            Object body = route(parts, page);
            if (body == null) {
                sendJson(exchange, 404, new JSONObject().put("error", "Not found: " + path));
            } else {
                sendJson(exchange, 200, body);
            }
        } catch (RuntimeException | JSONException e) {
            sendJson(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            exchange.close();
        }
    }

    private Object route(String[] parts, int page) throws JSONException {
        if (parts.length == 1) {
            switch (parts[0]) {
                case "top-airing":
                    return paged(filter("status", "Ongoing"), page, true, "genres");
                case "movies":
                    return paged(filter("type", "Movie"), page, false);
                case "popular":
                    return popular();
                case "recent-episodes":
                    return recentEpisodes(page);
                case "dorraren.php":
                    return new JSONObject(settingsText.replace("{base}", base()));
                default:
                    return search(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), page);
            }
        }
        if (parts.length != 2) {
            return null;
        }
        switch (parts[0]) {
            case "genre":
                return parts[1].equals("list") ? genreList() : genre(parts[1], page);
            case "info":
                return info(parts[1]);
            case "watch":
                return watch(parts[1]);
            default:
                return null;
        }
    }

    private List<JSONObject> filter(String field, String value) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject title : titles) {
            if (title.getString(field).equals(value)) {
                result.add(title);
            }
        }
        return result;
    }

    private JSONObject popular() throws JSONException {
        List<JSONObject> sorted = new ArrayList<>(titles);
        sorted.sort(Comparator.comparingInt((JSONObject t) -> t.optInt("popularity")).reversed());
        JSONArray results = new JSONArray();
        for (JSONObject title : sorted) {
            results.put(summary(title));
        }
        return new JSONObject().put("results", results);
    }

    private JSONObject recentEpisodes(int page) throws JSONException {
        List<JSONObject> episodes = new ArrayList<>();
        for (JSONObject title : titles) {
            for (int n = 1; n <= title.getInt("episodes"); n++) {
                String id = title.getString("id");
                episodes.add(new JSONObject()
                        .put("id", id)
                        .put("episodeId", episodeId(id, n))
                        .put("episodeNumber", n)
                        .put("title", title.getString("title"))
                        .put("image", base() + "images/" + id + ".png")
                        .put("url", base() + "info/" + id));
            }
        }
        episodes.sort(Comparator.comparingInt((JSONObject e) -> e.optInt("episodeNumber")).reversed());
        return slice(episodes, page, true);
    }

    private JSONObject genreList() throws JSONException {
        List<Map.Entry<String, String>> genres = new ArrayList<>(genresBySlug.entrySet());
        genres.sort(Map.Entry.comparingByValue());
        JSONArray results = new JSONArray();
        for (Map.Entry<String, String> genre : genres) {
            results.put(new JSONObject().put("id", genre.getKey()).put("title", genre.getValue()));
        }
        return new JSONObject().put("results", results);
    }

    private JSONObject genre(String slug, int page) throws JSONException {
        if (!genresBySlug.containsKey(slug)) {
            return null;
        }
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject title : titles) {
            JSONArray genres = title.getJSONArray("genres");
            for (int g = 0; g < genres.length(); g++) {
                if (slug(genres.getString(g)).equals(slug)) {
                    matches.add(title);
                    break;
                }
            }
        }
        return paged(matches, page, true);
    }

    private JSONObject search(String keyword, int page) throws JSONException {
        String needle = keyword.toLowerCase(Locale.ROOT);
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject title : titles) {
            boolean found = title.getString("title").toLowerCase(Locale.ROOT).contains(needle);
            JSONArray genres = title.getJSONArray("genres");
            for (int g = 0; g < genres.length() && !found; g++) {
                found = genres.getString(g).toLowerCase(Locale.ROOT).contains(needle);
            }
            if (found) {
                matches.add(title);
            }
        }
        return paged(matches, page, true, "releaseDate", "subOrDub");
    }

    private JSONObject info(String id) throws JSONException {
        JSONObject title = titlesById.get(id);
        if (title == null) {
            return null;
        }
        JSONArray episodes = new JSONArray();
        for (int n = 1; n <= title.getInt("episodes"); n++) {
            String episodeId = episodeId(id, n);
            episodes.put(new JSONObject()
                    .put("id", episodeId)
                    .put("number", n)
                    .put("url", base() + "watch/" + episodeId));
        }
        JSONObject result = new JSONObject()
                .put("id", id)
                .put("title", title.getString("title"))
                .put("image", base() + "images/" + id + ".png");
        for (String field : new String[] {"description", "releaseDate", "status", "subOrDub", "type", "genres"}) {
            result.put(field, title.get(field));
        }
        return result.put("episodes", episodes);
    }

    private JSONObject watch(String episodeId) throws JSONException {
        if (!titlesByEpisode.containsKey(episodeId)) {
            return null;
        }
        JSONArray sources = new JSONArray();
        for (int q = 0; q < qualities.length(); q++) {
            String quality = qualities.getString(q);
            sources.put(new JSONObject()
                    .put("url", base() + "stream/" + episodeId + "/" + quality + ".m3u8")
                    .put("quality", quality));
        }
        return new JSONObject().put("sources", sources);
    }

    private JSONObject paged(List<JSONObject> all, int page, boolean withNext, String... extra)
            throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject title : all) {
            JSONObject item = summary(title);
            for (String field : extra) {
                item.put(field, title.get(field));
            }
            items.add(item);
        }
        return slice(items, page, withNext);
    }

    private static JSONObject slice(List<JSONObject> items, int page, boolean withNext) throws JSONException {
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        JSONObject result = new JSONObject();
        if (withNext) {
            result.put("hasNextPage", to < items.size());
        }
        return result.put("results", new JSONArray(items.subList(from, to)));
    }

    private JSONObject summary(JSONObject title) throws JSONException {
        String id = title.getString("id");
        return new JSONObject()
                .put("id", id)
                .put("title", title.getString("title"))
                .put("image", base() + "images/" + id + ".png")
                .put("url", base() + "info/" + id);
    }

    private static String episodeId(String titleId, int number) {
        return titleId + "-episode-" + number;
    }

    private static String slug(String genre) {
        return genre.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static int page(String rawQuery) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith("page=")) {
                    try {
                        return Math.max(1, Integer.parseInt(pair.substring(5)));
                    } catch (NumberFormatException e) {
                        return 1;
                    }
                }
            }
        }
        return 1;
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
