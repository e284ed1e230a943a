/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server (the JDK's own)
 * answering the endpoints the app calls from a JSON data file. Logins are checked against the
 * data's users; every other /api call needs the Bearer token a login gave. Favourites and history
 * are kept in memory while it runs. Posters are solid-colour PNGs made from the image name, and
 * /media/ serves the files of the data folder. Start: see README.
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves a JSON API and media files over HTTP on the loopback interface, answering every request
 * from one parsed data file plus per-user state kept in memory. Each exchange goes through handle,
 * which serves poster images and data-folder files without login, lets /api/login issue a token,
 * and passes all other paths, once the token checks out, to api, which builds the JSON reply.
 * Tokens map to usernames, and the favourites and history maps are keyed by that username, so they
 * last only while the process runs. The server begins serving as soon as the constructor returns.
 */
public final class ApiServer {
    private final JSONObject data;
    private final File folder;
    private final HttpServer server;
    /**
     * Login token to username; each successful login adds one and none is ever removed, so every
     * token issued stays valid until the process ends.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Username to that user's favourites keyed by media URL; LinkedHashMap keeps the order they
     * were added, which is the order the list returns.
     */
    private final Map<String, Map<String, JSONObject>> favorites = new HashMap<>();
    /**
     * Username to unfinished items keyed by media URL, in insertion order, so the item posted last
     * lists last.
     */
    private final Map<String, Map<String, JSONObject>> history = new HashMap<>();

    public ApiServer(int port, File dataFile) throws IOException, JSONException {
        data = new JSONObject(Files.readString(dataFile.toPath()));
        folder = dataFile.getAbsoluteFile().getParentFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The port actually bound, which also goes into every media URL the API returns.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Port and data file come from the system properties port and data, defaulting to 8080 and the
     * data.json beside this source.
     */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(Integer.parseInt(System.getProperty("port", "8080")),
                new File(System.getProperty("data", "stubs/tools/api/data.json")));
        System.out.println("API stand-in on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            // The prefix is 9 characters, so /app/img/abc.jpg draws a poster for abc.jpg; any name
            // gets an image, and no token is needed.
            if (path.startsWith("/app/img/")) {
                send(ex, 200, "image/png", poster(path.substring(9)));
                return;
            }
            if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring(7));
                // Only a regular file directly inside the data folder is served: a name in a
                // subfolder or one using .. has a different parent and gets 404.
                if (!file.isFile() || !file.getParentFile().equals(folder)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            // The body is read for every API call, GET included; an empty body becomes an empty
            // object, and a body that is not JSON throws JSONException, which ends as a 500 below.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (path.equals("/api/login")) {
                JSONObject user = data.getJSONObject("users").optJSONObject(in.optString("username"));
                // An unknown username and a wrong password get the same 401 reply.
                if (user == null || !user.optString("password").equals(in.optString("password"))) {
                    json(ex, 401, new JSONObject().put("ok", false).put("error", "Usuario o contraseña incorrectos"));
                    return;
                }
                // A fresh random token per login, so one user may hold several valid tokens at
                // once.
                String token = UUID.randomUUID().toString();
                tokens.put(token, in.optString("username"));
                json(ex, 200, new JSONObject().put("ok", true).put("token", token).put("need2fa", user.optBoolean("need2fa")));
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The Bearer prefix is stripped when present, so a bare token also passes; a missing
            // header or unknown token gives 401.
            String user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            if (user == null) {
                json(ex, 401, new JSONObject().put("ok", false).put("error", "Sesión no válida"));
                return;
            }
            // Every api result goes out as 200, even one carrying ok false.
            json(ex, 200, api(ex, path, q, in, user));
        } catch (JSONException e) {
            send(ex, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Builds the reply for one authenticated call by path; lookups that find nothing answer ok
     * false rather than an HTTP error. Each branch fills the shared ok object in place.
     */
    private JSONObject api(HttpExchange ex, String path, Map<String, String> q, JSONObject in, String user) throws JSONException {
        String method = ex.getRequestMethod();
        JSONObject ok = new JSONObject().put("ok", true);
        String base = "http://127.0.0.1:" + port();
        switch (path) {
            case "/api/menu":
                return ok.put("items", data.getJSONArray("menu"));
            case "/api/list": {
                // A request without path looks up the folder keyed by the empty string.
                JSONArray items = data.getJSONObject("folders").optJSONArray(q.getOrDefault("path", ""));
                return items == null ? new JSONObject().put("ok", false).put("error", "Carpeta no encontrada") : ok.put("items", items);
            }
            case "/api/search": {
                // Matching is a case-insensitive substring of Title plus an exact type, defaulting
                // to movie: q=mat with no type finds a movie titled The Matrix, and an empty q
                // returns every title of that type.
                String text = q.getOrDefault("q", "").toLowerCase();
                String type = q.getOrDefault("type", "movie");
                JSONArray found = new JSONArray();
                JSONArray titles = data.getJSONArray("titles");
                for (int i = 0; i < titles.length(); i++) {
                    JSONObject t = titles.getJSONObject(i);
                    if (t.getString("Title").toLowerCase().contains(text) && t.getString("type").equals(type)) found.put(t);
                }
                return ok.put("items", found);
            }
            case "/api/synopsis": {
                // Title lookup is exact and case-sensitive; any missing detail field comes back as
                // an empty string.
                JSONObject t = title("Title", q.getOrDefault("title", ""));
                return t == null ? new JSONObject().put("ok", false) : ok.put("synopsis", t.optString("synopsis"))
                        .put("genre", t.optString("genre")).put("runtime", t.optString("runtime")).put("imdbScore", t.optString("imdbScore"))
                        .put("cast", t.optString("cast")).put("director", t.optString("director"));
            }
            case "/api/trailer": {
                JSONObject t = title("Title", q.getOrDefault("title", ""));
                return t == null || !t.has("trailer") ? new JSONObject().put("ok", false) : ok.put("url", base + "/media/" + t.getString("trailer"));
            }
            case "/api/media": {
                // The url parameter is first a key into streams; failing that it must equal a
                // channel URL exactly as /api/livetv builds it.
                JSONObject stream = data.getJSONObject("streams").optJSONObject(q.getOrDefault("url", ""));
                if (stream == null) stream = channel(base, q.getOrDefault("url", ""));
                if (stream == null) return new JSONObject().put("ok", false).put("error", "Enlace no disponible");
                JSONObject reply = ok.put("url", base + "/media/" + stream.getString("file"));
                if (stream.has("subs")) reply.put("subs", base + "/media/" + stream.getString("subs"));
                return reply;
            }
            case "/api/favorites": {
                Map<String, JSONObject> mine = favorites.computeIfAbsent(user, k -> new LinkedHashMap<>());
                if (method.equals("POST")) {
                    String url = in.optString("mediaUrl");
                    // POST toggles, since remove returns the stored entry if there was one.
                    // Example: the first POST for a URL stores the whole request body and answers
                    // favorite true; the second deletes it and answers false.
                    boolean added = mine.remove(url) == null;
                    if (added) mine.put(url, in);
                    return ok.put("favorite", added);
                }
                // Any method other than POST lists; url and mediaUrl both carry the stored
                // mediaUrl.
                JSONArray items = new JSONArray();
                for (JSONObject f : mine.values()) {
                    items.put(new JSONObject().put("title", f.optString("title")).put("url", f.optString("mediaUrl"))
                            .put("mediaUrl", f.optString("mediaUrl")).put("image", f.optString("image")).put("mediaType", f.optString("mediaType")));
                }
                return ok.put("items", items);
            }
            case "/api/history": {
                Map<String, JSONObject> mine = history.computeIfAbsent(user, k -> new LinkedHashMap<>());
                if (method.equals("POST")) {
                    // Removing before putting moves a re-posted item to the end; a post with
                    // completed true only removes it.
                    mine.remove(in.optString("mediaUrl"));
                    if (!in.optBoolean("completed")) mine.put(in.optString("mediaUrl"), in);
                    return ok;
                }
                if (method.equals("DELETE")) {
                    // DELETE also reads mediaUrl from the body and reports whether anything was
                    // stored under it.
                    return ok.put("removed", mine.remove(in.optString("mediaUrl")) != null);
                }
                JSONArray items = new JSONArray();
                for (JSONObject h : mine.values()) items.put(h);
                return ok.put("items", items);
            }
            case "/api/ligas/ids":
                return ok.put("ids", data.getJSONArray("ligaIds"));
            case "/api/livetv": {
                // now is the same object as ok, so categories and channels land in one reply.
                JSONObject now = ok.put("categories", data.getJSONObject("channels").names());
                JSONObject channels = new JSONObject();
                // Integer division floors the current time to the start of the hour in seconds:
                // 7,265,000 ms gives 7265 s, then 2 whole hours, so 7200.
                long start = System.currentTimeMillis() / 1000 / 3600 * 3600;
                JSONArray categories = data.getJSONObject("channels").names();
                for (int n = 0; n < categories.length(); n++) {
                    String category = categories.getString(n);
                    JSONArray list = new JSONArray();
                    JSONArray source = data.getJSONObject("channels").getJSONArray(category);
                    for (int i = 0; i < source.length(); i++) {
                        JSONObject c = source.getJSONObject(i);
                        JSONArray epg = new JSONArray();
                        JSONArray shows = c.getJSONArray("shows");
                        // Twenty-four hourly slots cycle through the channel's shows: with three
                        // shows, hour 3 gets the first again.
                        for (int h = 0; h < 24; h++) {
                            epg.put(new JSONObject().put("t", shows.getString(h % shows.length())).put("start", start + h * 3600L));
                        }
                        list.put(new JSONObject().put("title", c.getString("title")).put("url", base + "/media/" + c.getString("file")).put("epg", epg));
                    }
                    channels.put(category, list);
                }
                return now.put("channels", channels);
            }
            case "/api/dns":
                return ok.put("overrides", data.getJSONObject("dns"));
            case "/api/version":
                return ok.put("version", data.getJSONObject("version").getString("version"))
                        .put("versionCode", data.getJSONObject("version").getInt("versionCode"))
                        .put("downloads", new JSONObject().put("android", "/media/update.apk"));
            default:
                return new JSONObject().put("ok", false).put("error", "No existe " + path);
        }
    }

    /** The channel whose URL /api/livetv hands out, or null. */
    private JSONObject channel(String base, String url) throws JSONException {
        // Rebuilds each channel URL with the same base and /media/ prefix as /api/livetv and
        // returns the first equal one, so a URL spelling the host another way, such as localhost,
        // finds nothing.
        JSONObject channels = data.getJSONObject("channels");
        for (Iterator<String> it = channels.keys(); it.hasNext(); ) {
            JSONArray list = channels.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                if ((base + "/media/" + list.getJSONObject(i).getString("file")).equals(url)) return list.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Returns the first title whose key equals value exactly; a title lacking that key throws
     * JSONException.
     */
    private JSONObject title(String key, String value) throws JSONException {
        JSONArray titles = data.getJSONArray("titles");
        for (int i = 0; i < titles.length(); i++) {
            if (titles.getJSONObject(i).getString(key).equals(value)) return titles.getJSONObject(i);
        }
        return null;
    }

    private static byte[] poster(String name) throws IOException {
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        // Hue comes from the low 8 bits of the name's hash divided by 255, so one name always
        // gives the same colour; a low byte of 0 and one of 255 give the same hue, since HSB hue
        // wraps at 1.
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 60; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Splits on & and decodes each side, turning + into a space: q=the+matrix&type=movie gives q
     * "the matrix" and type "movie". Pairs with no = or an empty name are dropped, and a repeated
     * name keeps its last value.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, JSONObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The exact length is declared before the body is written; closing the stream ends the
        // exchange.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
