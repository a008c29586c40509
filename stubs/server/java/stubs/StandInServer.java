// Stand-in for the servers the app talks to (its backend, the IPTV panel the user signs in to, TMDB, the
// speed-test host and the web pages), which can't be had here. One local HTTP server on 127.0.0.1 answers from
// its own data folder (stubs/server/data) and the request. The app reaches the fixed hosts through
// AppConfig.endpoint, which puts "http://127.0.0.1:PORT/<host>/..." in front when the system property
// "app.server" is set; the panel is what the user types: http://127.0.0.1:PORT.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StandInServer {
    static final List<String> HOSTS = List.of("api.example", "media-service.example", "devices.example",
            "api.themoviedb.org", "image.tmdb.org", "speedtest.example", "app.example", "provider.example");
    static final List<String> REFUSED = List.of("get_trial", "add_trial", "get_device_user", "get_activation_code");

    public final Path data;
    public final HttpServer http;
    public final String base;
    /** The backend's app config ("details" of app_details); tests may change its values. */
    public final JsonObject details;
    /** Every path the server answered, in order, so a run can see what the app asked for. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());
    /** Device ids registered through create-device-id. */
    public final List<String> devices = Collections.synchronizedList(new ArrayList<>());
    public boolean backendDown;

    public StandInServer(Path data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        details = read("backend/app_details.json").getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
    }

    public static StandInServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/server/data"));
        StandInServer server = new StandInServer(data, port);
        server.http.start();
        System.setProperty("app.server", server.base);
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in servers at " + server.base);
    }

    JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", base));
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            served.add(path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> params = params(ex, body);
            String[] seg = path.substring(1).split("/", 2);
            if (HOSTS.contains(seg[0])) {
                host(ex, seg[0], seg.length > 1 ? "/" + seg[1] : "/", params, body);
            } else {
                panel(ex, path, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- the app's backend, TMDB and the other fixed hosts ----

    void host(HttpExchange ex, String host, String path, Map<String, String> params, byte[] body) throws IOException {
        switch (host) {
            case "api.example":
            case "media-service.example":
                if (backendDown) {
                    send(ex, 503, "text/plain", new byte[0]);
                    return;
                }
                backend(ex, params, new String(body, StandardCharsets.UTF_8));
                return;
            case "devices.example":
                String id = params.getOrDefault("device_id", "");
                devices.add(id);
                json(ex, "{\"status\":\"ok\",\"device_id\":" + new Gson().toJson(id) + "}");
                return;
            // Unlike the real TMDB API, which turns away a request without a valid api_key with a
            // 401, this branch never checks a key or any other query parameter. Only the movie id
            // at p[3] and the sub-path at p[4] choose the answer.
            case "api.themoviedb.org": {
                // /3/movie/{id}/credits or /3/movie/{id}/images
                String[] p = path.split("/");
                JsonObject movies = read("tmdb/movies.json").getAsJsonObject();
                if (p.length < 5 || !movies.has(p[3])) {
                    send(ex, 404, "application/json", "{\"success\":false,\"status_code\":34}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject movie = movies.getAsJsonObject(p[3]);
                JsonObject out = new JsonObject();
                out.addProperty("id", Integer.parseInt(p[3]));
                // Real TMDB's credits answer also carries a "crew" array. Here only "id" and
                // "cast" are sent, so code that reads crew gets nothing. Any fifth segment other
                // than "credits" falls to the images answer: "videos", for example, returns
                // backdrops and posters instead of TMDB's own data for that path.
                if (p[4].equals("credits")) {
                    out.add("cast", movie.get("cast"));
                } else {
                    // TMDB's images answer also lists "logos". This one has only backdrops and
                    // posters, copied from tmdb/movies.json.
                    out.add("backdrops", movie.get("backdrops"));
                    out.add("posters", movie.get("posters"));
                }
                json(ex, out.toString());
                return;
            }
            case "image.tmdb.org":
                // image.tmdb.org serves the stored picture at the size named in the path. Here
                // every path gets a generated 32x32 one-colour PNG, whatever the size segment or
                // file name.
                send(ex, 200, "image/png", png(path));
                return;
            case "speedtest.example":
                send(ex, 200, "application/octet-stream", new byte[1 << 20]);
                return;
            case "app.example":
                if (path.endsWith(".apk")) {
                    // the new app version: a zip of the right size and type is enough for the download
                    send(ex, 200, "application/vnd.android.package-archive", new byte[256 * 1024]);
                    return;
                }
                if (path.endsWith(".ovpn")) {
                    send(ex, 200, "application/x-openvpn-profile", Files.readAllBytes(data.resolve("backend/profile.ovpn")));
                    return;
                }
            default:
                send(ex, 200, "text/html", ("<html><body><h1>" + host + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The backend picks what to do from the request's method name, whichever field carries it. */
    void backend(HttpExchange ex, Map<String, String> params, String raw) throws IOException {
        String method = null;
        for (String v : params.values()) {
            if (isMethod(v)) method = v;
        }
        if (method == null) {
            for (String m : List.of("app_details", "get_poster", "post_report", "get_trial", "add_trial", "get_device_user", "get_activation_code")) {
                if (raw.contains(m)) method = m;
            }
        }
        if (method == null) {
            json(ex, refusal("Unknown request"));
        } else if (REFUSED.contains(method)) {
            // Trial, activation-code and device-user look-ups are the maker's licence and sign-in service.
            json(ex, refusal("This service is not available."));
        } else if (method.equals("app_details")) {
            JsonObject all = read("backend/app_details.json").getAsJsonObject();
            all.add("details", new JsonArray());
            all.getAsJsonArray("details").add(details);
            JsonObject root = new JsonObject();
            root.add("MISTERFLIX_APP", all);
            json(ex, root.toString());
        } else if (method.equals("get_poster")) {
            JsonObject posters = read("backend/posters.json").getAsJsonObject();
            String page = "";
            for (String v : params.values()) {
                if (posters.has(v)) page = v;
            }
            JsonArray list = new JsonArray();
            if (posters.has(page)) list.addAll(posters.getAsJsonArray(page));
            JsonObject root = new JsonObject();
            root.add("MISTERFLIX_APP", list);
            json(ex, root.toString());
        } else {
            json(ex, "{\"MISTERFLIX_APP\":[{\"success\":\"1\",\"MSG\":\"Report sent\"}]}");
        }
    }

    static boolean isMethod(String v) {
        return v != null && v.matches("app_details|get_poster|post_report|get_trial|add_trial|get_device_user|get_activation_code");
    }

    static String refusal(String msg) {
        return "{\"MISTERFLIX_APP\":[{\"success\":\"0\",\"MSG\":" + new Gson().toJson(msg) + "}]}";
    }

    // ---- the IPTV panel ----

    JsonObject account(String user, String pass) throws IOException {
        if (user == null || pass == null) return null;
        for (JsonElement e : read("panel/accounts.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("username").getAsString().equals(user) && a.get("password").getAsString().equals(pass)) return a;
        }
        return null;
    }

    void panel(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.endsWith("/player_api.php")) {
            playerApi(ex, q);
            return;
        }
        if (path.endsWith("/get.php")) {
            JsonObject acc = account(q.get("username"), q.get("password"));
            if (acc == null) {
                send(ex, 401, "text/plain", new byte[0]);
                return;
            }
            send(ex, 200, "audio/x-mpegurl", m3u(q.get("username"), q.get("password")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/images/")) {
            send(ex, 200, "image/png", png(path));
            return;
        }
        if (path.endsWith("/streaming/timeshift.php")) {
            media(ex, account(q.get("username"), q.get("password")) != null && hasStream("live", q.get("stream"))
                    && String.valueOf(q.get("duration")).matches("[1-9][0-9]*"));
            return;
        }
        // live/U/P/ID.ts, U/P/ID.ts, movie/U/P/ID.ext, series/U/P/ID.ext
        String[] p = path.substring(1).split("/");
        String kind = p.length == 4 ? p[0] : "live";
        int o = p.length == 4 ? 1 : 0;
        if (p.length >= 3 && p.length <= 4) {
            String id = p[o + 2].replaceAll("\\..*$", "");
            String type = kind.equals("movie") ? "vod" : kind.equals("series") ? "episode" : "live";
            if (path.endsWith(".m3u8") && account(p[o], p[o + 1]) != null && hasStream(type, id)) {
                // an HLS live playlist whose one segment is the same stream as .ts
                send(ex, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n"
                        + id + ".ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (account(p[o], p[o + 1]) != null && isRadio(id)) {
                radio(ex);
                return;
            }
            media(ex, account(p[o], p[o + 1]) != null && hasStream(type, id), type.equals("live") ? "panel/live.ts" : "panel/vod.ts");
            return;
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    boolean hasStream(String type, String id) throws IOException {
        if (id == null) return false;
        if (type.equals("episode")) {
            for (Map.Entry<String, JsonElement> s : read("panel/series_episodes.json").getAsJsonObject().entrySet()) {
                for (Map.Entry<String, JsonElement> season : s.getValue().getAsJsonObject().getAsJsonObject("episodes").entrySet()) {
                    for (JsonElement e : season.getValue().getAsJsonArray()) {
                        if (e.getAsJsonObject().get("id").getAsString().equals(id)) return true;
                    }
                }
            }
            return false;
        }
        for (JsonElement e : read("panel/" + type + "_streams.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("stream_id").getAsString().equals(id)) return true;
        }
        return false;
    }

    boolean isRadio(String id) throws IOException {
        for (JsonElement e : read("panel/live_streams.json").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("stream_id").getAsString().equals(id)) return s.get("stream_type").getAsString().equals("radio_streams");
        }
        return false;
    }

    /** A radio station's sound, sent as it plays: ten minutes of silence as 8 kHz mono mu-law in a WAV stream. */
    static void radio(HttpExchange ex) throws IOException {
        int size = 600 * 8000;
        java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        head.putInt(16).putShort((short) 7).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        head.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, ex.getRequestMethod().equals("HEAD") ? -1 : 44 + size);
        byte[] second = new byte[8000];
        java.util.Arrays.fill(second, (byte) 0xff);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(head.array());
            for (int i = 0; i < size / 8000; i++) os.write(second);
        } catch (IOException hungUp) {
            // the player stopped listening
        }
    }

    void media(HttpExchange ex, boolean ok) throws IOException {
        media(ex, ok, "panel/vod.ts");
    }

    /**
     * live.ts: ten minutes of a black 64x36 H.264 picture, a frame every 10 s, for live players.
     * vod.ts: a 10-minute MPEG-TS (PCR from 0 to 600 s, a few AAC frames), so a VOD or timeshift player learns its duration.
     */
    void media(HttpExchange ex, boolean ok, String file) throws IOException {
        if (!ok) {
            send(ex, 403, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "video/mp2t", Files.readAllBytes(data.resolve(file)));
    }

    void playerApi(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject acc = account(q.get("username"), q.get("password"));
        if (acc == null) {
            json(ex, "{\"user_info\":{\"auth\":0}}");
            return;
        }
        String action = q.getOrDefault("action", "");
        String cat = q.get("category_id");
        // An account whose bouquet leaves a section out gets empty lists for that section.
        if (acc.has("bouquet") && action.matches("get_(live|vod|series)(_categories|_streams)?")
                && !acc.getAsJsonArray("bouquet").contains(new com.google.gson.JsonPrimitive(action.split("_")[1]))) {
            json(ex, "[]");
            return;
        }
        switch (action) {
            case "":
                JsonObject user = acc.deepCopy();
                user.addProperty("auth", 1);
                JsonObject server = new JsonObject();
                server.addProperty("url", "127.0.0.1");
                server.addProperty("port", String.valueOf(http.getAddress().getPort()));
                server.addProperty("server_protocol", "http");
                server.addProperty("timezone", "UTC");
                server.addProperty("timestamp_now", System.currentTimeMillis() / 1000);
                server.addProperty("time_now", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                JsonObject out = new JsonObject();
                out.add("user_info", user);
                out.add("server_info", server);
                json(ex, out.toString());
                return;
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                json(ex, read("panel/" + action.split("_")[1] + "_categories.json").toString());
                return;
            case "get_live_streams":
            case "get_vod_streams":
                json(ex, filter(read("panel/" + action.split("_")[1] + "_streams.json").getAsJsonArray(), cat).toString());
                return;
            case "get_series":
                json(ex, filter(read("panel/series.json").getAsJsonArray(), cat).toString());
                return;
            case "get_vod_info":
                vodInfo(ex, q.get("vod_id"));
                return;
            case "get_series_info":
                seriesInfo(ex, q.get("series_id"));
                return;
            case "get_simple_data_table":
            case "get_short_epg":
                json(ex, epg(q.get("stream_id")).toString());
                return;
            default:
                json(ex, "[]");
        }
    }

    static JsonArray filter(JsonArray all, String cat) {
        if (cat == null || cat.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (cat.equals(e.getAsJsonObject().get("category_id").getAsString())) out.add(e);
        }
        return out;
    }

    void vodInfo(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : read("panel/vod_streams.json").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("stream_id").getAsString().equals(id)) continue;
            JsonObject info = read("panel/vod_info.json").getAsJsonObject().getAsJsonObject(id);
            info = info == null ? new JsonObject() : info.deepCopy();
            info.addProperty("name", s.get("name").getAsString());
            info.addProperty("movie_image", s.get("stream_icon").getAsString());
            info.addProperty("rating", s.get("rating").getAsString());
            JsonObject movie = new JsonObject();
            for (String k : List.of("stream_id", "name", "added", "category_id", "container_extension")) movie.add(k, s.get(k));
            JsonObject out = new JsonObject();
            out.add("info", info);
            out.add("movie_data", movie);
            json(ex, out.toString());
            return;
        }
        json(ex, "[]");
    }

    void seriesInfo(HttpExchange ex, String id) throws IOException {
        for (JsonElement e : read("panel/series.json").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("series_id").getAsString().equals(id)) continue;
            JsonObject eps = read("panel/series_episodes.json").getAsJsonObject().getAsJsonObject(id);
            JsonObject out = new JsonObject();
            out.add("seasons", eps == null ? new JsonArray() : eps.get("seasons"));
            out.add("info", s);
            out.add("episodes", eps == null ? new JsonObject() : eps.get("episodes"));
            json(ex, out.toString());
            return;
        }
        json(ex, "[]");
    }

    /** Today's programmes of a channel, laid end to end from midnight; those over on an archived channel have an archive. */
    JsonObject epg(String streamId) throws IOException {
        JsonArray listings = new JsonArray();
        JsonObject channel = null;
        for (JsonElement e : read("panel/live_streams.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("stream_id").getAsString().equals(streamId)) channel = e.getAsJsonObject();
        }
        JsonArray shows = read("panel/epg.json").getAsJsonObject().getAsJsonArray(streamId);
        if (channel != null && shows != null) {
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            day.add(Calendar.DAY_OF_MONTH, -1);
            long start = day.getTimeInMillis() / 1000, end = start + 3 * 86400, now = System.currentTimeMillis() / 1000;
            boolean archive = channel.get("tv_archive").getAsInt() == 1;
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int n = 0;
            while (start < end) {
                JsonObject show = shows.get(n % shows.size()).getAsJsonObject();
                long stop = start + show.get("minutes").getAsLong() * 60;
                JsonObject l = new JsonObject();
                l.addProperty("id", String.valueOf(100000 + Integer.parseInt(streamId) * 1000 + n));
                l.addProperty("epg_id", String.valueOf(n));
                l.addProperty("title", b64(show.get("title").getAsString()));
                l.addProperty("lang", "en");
                l.addProperty("start", fmt.format(new java.util.Date(start * 1000)));
                l.addProperty("end", fmt.format(new java.util.Date(stop * 1000)));
                l.addProperty("description", b64(show.get("description").getAsString()));
                l.addProperty("channel_id", channel.get("epg_channel_id").getAsString());
                l.addProperty("start_timestamp", String.valueOf(start));
                l.addProperty("stop_timestamp", String.valueOf(stop));
                l.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
                l.addProperty("has_archive", archive && stop <= now ? 1 : 0);
                listings.add(l);
                start = stop;
                n++;
            }
        }
        JsonObject out = new JsonObject();
        out.add("epg_listings", listings);
        return out;
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** The account's live channels and movies as an M3U playlist. */
    String m3u(String user, String pass) throws IOException {
        Map<String, String> groups = new LinkedHashMap<>();
        for (String t : List.of("live", "vod")) {
            for (JsonElement e : read("panel/" + t + "_categories.json").getAsJsonArray()) {
                groups.put(t + e.getAsJsonObject().get("category_id").getAsString(), e.getAsJsonObject().get("category_name").getAsString());
            }
        }
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (String t : List.of("live", "vod")) {
            for (JsonElement e : read("panel/" + t + "_streams.json").getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                String name = s.get("name").getAsString();
                sb.append("#EXTINF:-1 tvg-id=\"").append(t.equals("live") ? s.get("epg_channel_id").getAsString() : "")
                        .append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(s.get("stream_icon").getAsString())
                        .append("\" group-title=\"").append(groups.get(t + s.get("category_id").getAsString())).append("\",").append(name).append('\n');
                sb.append(base).append(t.equals("live") ? "/live/" : "/movie/").append(user).append('/').append(pass).append('/')
                        .append(s.get("stream_id").getAsString()).append('.')
                        .append(t.equals("live") ? "ts" : s.get("container_extension").getAsString()).append('\n');
            }
        }
        return sb.toString();
    }

    // ---- plumbing ----

    static Map<String, String> params(HttpExchange ex, byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), out);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(part);
                if (head > 0 && m.find()) out.put(m.group(1), part.substring(head + 4).replaceAll("\r\n$", ""));
            }
        } else if (type.startsWith("application/json")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    out.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } catch (RuntimeException ignored) {
            }
        } else {
            form(text, out);
        }
        return out;
    }

    static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A small one-colour PNG, its colour taken from the path, for every poster, logo and backdrop. */
    static byte[] png(String path) throws IOException {
        int c = path.hashCode(), w = 32;
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (c >> 16);
            row[2 + x * 3] = (byte) (c >> 8);
            row[3 + x * 3] = (byte) c;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) raw.write(row);
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[65536];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
