// Stands in for the app's server, which can't be had: a local HTTP server on 127.0.0.1 that answers
// the app's API (paths under /api/) with the {code, message, data} wrapper, its state in memory.
// Each area (SystemApi, UserApi, ...) registers its paths here.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class StubServer {
    static final Gson GSON = new Gson();
    /** Whether a path answers without a known satoken. */
    static final boolean OPEN = true, LOGIN = false;
    /** 5004 未登录: the app logs in again. */
    static final int NOT_LOGGED_IN = 5004, FAILED = 500;

    interface Handler {
        Object handle(Call call);
    }

    /** One request as received: what tests read back through {@link #received}. */
    public static final class Call {
        public final String method, path, satoken;
        public final Map<String, String> query;
        public final JsonObject body;
        /** The user the satoken belongs to, or null. */
        public final UserApi.User user;

        Call(String method, String path, String satoken, Map<String, String> query, JsonObject body, UserApi.User user) {
            this.method = method;
            this.path = path;
            this.satoken = satoken;
            this.query = query;
            this.body = body;
            this.user = user;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A non-empty body field, else the call fails. */
        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw fail(key + "不能为空");
            return v;
        }

        boolean bool(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(FAILED, message);
    }

    private record Route(String method, boolean open, Handler handler) {}

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, List<Call>> received = new HashMap<>();
    public final UserApi users;
    public final SystemApi system;
    public final BehaviorApi behavior;
    public final AdApi ad;
    public final TreasureApi treasure;
    public final WangZhuanApi wangZhuan;
    public final DramaApi drama;
    public final VideoApi video;
    public final VideoTabApi videoTab;

    /** @param port 0 for any free port */
    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        users = new UserApi(this);
        system = new SystemApi(this);
        behavior = new BehaviorApi(this);
        ad = new AdApi(this);
        treasure = new TreasureApi(this);
        wangZhuan = new WangZhuanApi(this);
        drama = new DramaApi(this);
        video = new VideoApi(this);
        videoTab = new VideoTabApi(this);
    }

    public void start() {
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** The next call to path (e.g. "system/openApp") is answered with this code. */
    public synchronized void failNext(String path, int code) {
        failures.put(path, code);
    }

    /** Every request received on path, oldest first. */
    public synchronized List<Call> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    void post(String path, boolean open, Handler handler) {
        routes.put(path, new Route("POST", open, handler));
    }

    void get(String path, boolean open, Handler handler) {
        routes.put(path, new Route("GET", open, handler));
    }

    /** Serves pages outside the API (a source site, media) under prefix, e.g. "/site/". */
    void page(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            Route route = routes.get(path);
            if (route == null || !route.method.equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(route == null ? 404 : 405, -1);
                return;
            }
            byte[] bytes = ex.getRequestBody().readAllBytes();
            String raw = new String(bytes, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject body;
            try {
                if (type != null && type.startsWith("multipart/form-data")) body = form(bytes, type);
                else body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException | IOException e) {
                ex.sendResponseHeaders(400, -1);
                return;
            }
            byte[] out = GSON.toJson(answer(ex, path, route, body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject answer(HttpExchange ex, String path, Route route, JsonObject body) {
        String token = ex.getRequestHeaders().getFirst("satoken");
        Call call = new Call(route.method, path, token, query(ex.getRequestURI().getRawQuery()), body, users.byToken(token));
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(call);
        Integer forced = failures.remove(path);
        try {
            if (forced != null) throw new ApiError(forced, "请求失败(" + forced + ")");
            if (!route.open && call.user == null) throw new ApiError(NOT_LOGGED_IN, "未登录");
            return obj("code", 200, "message", "ok", "data", route.handler.handle(call));
        } catch (ApiError e) {
            return obj("code", e.code, "message", e.getMessage());
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** A multipart form's parts by name, as text; a gzip part (the app's compressed pages) unpacked. */
    private static JsonObject form(byte[] bytes, String type) throws IOException {
        JsonObject body = new JsonObject();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (!name.find()) continue;
            byte[] value = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (value.length > 1 && value[0] == (byte) 0x1f && value[1] == (byte) 0x8b) {
                value = new GZIPInputStream(new ByteArrayInputStream(value)).readAllBytes();
            }
            body.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
