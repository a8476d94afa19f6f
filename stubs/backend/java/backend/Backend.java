package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend server (the real one can't be had). MockWebServer (served) does the HTTP and
 * WebSocket work; the app reaches it as its HTTP proxy (-Dhttp.proxyHost/-Dhttp.proxyPort), so the hosts that the
 * code names (api.shop.example, pic.shop.example, api.mall.example, ws.mall.example) all land here.
 * Protocol: envelope {code, msg, content}; token from user/login in Authorization;
 * code 403 where a login is needed and the token is unknown; GET keys as the last path segment; paging
 * {page, limit} -> {list, totalCount}. One in-memory {@link Store} loaded from seed.json; the endpoints of each
 * domain are registered by the *Api classes beside this one.
 */
public class Backend extends Dispatcher {
    private static final Logger LOG = Logger.getLogger("backend");
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static Backend running;

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    /** The open WebSockets (ws.mall.example) by the id of the user whose token opened them. */
    private final Map<Long, okhttp3.WebSocket> sockets = new java.util.concurrent.ConcurrentHashMap<>();
    /** Requests being answered, and when the last answer went out. */
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /** One endpoint: answers the content of the envelope, or throws {@link Fail} for code 0. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Business failure: code 0 (or 403) with a message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the endpoints see it. */
    public class Call {
        public final RecordedRequest request;
        /** The path after /api/ without the GET key, e.g. "user/info". */
        public final String api;
        /** The GET key (last path segment), null when none was given. */
        public final String key;
        public final String body;
        public final byte[] bytes;

        Call(RecordedRequest request, String api, String key) {
            this.request = request;
            this.api = api;
            this.key = key;
            this.bytes = request.getBody().readByteArray();
            this.body = utf8(bytes);
        }

        /** A multipart body's file parts: part name -> {filename, bytes}; the bytes are kept as they came. */
        public Map<String, Object[]> files() {
            Map<String, Object[]> parts = new java.util.LinkedHashMap<>();
            String type = request.getHeader("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                java.util.regex.Matcher m = java.util.regex.Pattern
                        .compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(part);
                if (head < 0 || !m.find()) {
                    continue;
                }
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                parts.put(m.group(1), new Object[]{m.group(2), content.getBytes(StandardCharsets.ISO_8859_1)});
            }
            return parts;
        }

        /** The JSON body as an object (empty when the body is null or not an object). */
        public JsonObject json() {
            JsonElement e = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The JSON body as a bare value (a string body such as "13800000000"). */
        public String bodyString() {
            JsonElement e = body.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            return e.isJsonPrimitive() ? e.getAsString() : null;
        }

        /** The logged-in user, or null. */
        public JsonObject user() {
            return store.userByToken(request.getHeader("Authorization"));
        }

        /** The logged-in user; answers 403 when there is none. */
        public JsonObject login() {
            JsonObject user = user();
            if (user == null) {
                throw new Fail(403, "请先登录");
            }
            return user;
        }

        public long userId() {
            return login().get("id").getAsLong();
        }
    }

    public static synchronized Backend start(int port) throws IOException {
        if (running == null) {
            SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
            Backend backend = new Backend();
            backend.server.setDispatcher(backend);
            backend.server.start(port);
            running = backend;
            LOG.info("backend stand-in listening on port " + port);
        }
        return running;
    }

    /** The stand-in started in this run, or null. */
    public static synchronized Backend running() {
        return running;
    }

    /** True when no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    /** Starts on the port that the app's proxy setting names. */
    public static Backend start() throws IOException {
        return start(Integer.getInteger("http.proxyPort", 18080));
    }

    public Backend() {
        AccountApi.register(this);
        AddressApi.register(this);
        MiscApi.register(this);
        // chef services, cookbooks, comments, points
        ChefApi.register(this);
        ServiceApi.register(this);
        CookbookApi.register(this);

        // mall, cuisine videos, health, IM info
        GoodsApi.register(this);
        OrderApi.register(this);
        CuisineApi.register(this);
        ImInfoApi.register(this);
    }

    /** Pushes {type, msg: the JSON text of msg} to the user's open WebSocket, if any. */
    void push(long userId, int type, JsonObject msg) {
        okhttp3.WebSocket socket = sockets.get(userId);
        if (socket != null) {
            JsonObject res = new JsonObject();
            res.addProperty("type", type);
            res.addProperty("msg", msg.toString());
            socket.send(res.toString());
        }
    }

    /** The same push to every open WebSocket. */
    void pushAll(int type, JsonObject msg) {
        for (long userId : sockets.keySet()) {
            push(userId, type, msg);
        }
    }

    public void route(String api, Handler handler) {
        routes.put(api, handler);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        answering.incrementAndGet();
        try {
            return answer(request);
        } finally {
            lastAnswer = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private MockResponse answer(RecordedRequest request) {
        // a proxied request line carries the absolute URL ("GET http://api.shop.example/api/... HTTP/1.1")
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        if (url == null) {
            url = request.getRequestUrl();
        }
        String path = url.encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            JsonObject user = store.userByToken(request.getHeader("Authorization"));
            return user == null ? new MockResponse().setResponseCode(403)
                    : new MockResponse().withWebSocketUpgrade(new okhttp3.WebSocketListener() {
                @Override
                public void onOpen(okhttp3.WebSocket socket, okhttp3.Response response) {
                    sockets.put(user.get("id").getAsLong(), socket);
                }
            });
        }
        if (path.startsWith("/api/")) {
            return api(request, path.substring("/api/".length()));
        }
        byte[] file = store.files.get(path.substring(1));
        if (file != null) {
            return new MockResponse().setBody(new okio.Buffer().write(file));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse api(RecordedRequest request, String path) {
        String api = path;
        String key = null;
        Handler handler = routes.get(api);
        if (handler == null) {
            int slash = path.lastIndexOf('/');
            api = path.substring(0, slash);
            key = path.substring(slash + 1);
            key = key.isEmpty() ? null : decode(key);
            handler = routes.get(api);
            if (handler == null && api.contains("/")) {
                // keys such as "1/3" keep their slash
                int second = api.lastIndexOf('/');
                handler = routes.get(api.substring(0, second));
                if (handler != null) {
                    key = decode(path.substring(second + 1));
                    api = api.substring(0, second);
                }
            }
        }
        JsonObject reply = new JsonObject();
        if (handler == null) {
            LOG.warning("no endpoint " + path);
            return new MockResponse().setResponseCode(404);
        }
        try {
            Object content;
            synchronized (store) {
                content = handler.handle(new Call(request, api, key));
            }
            reply.addProperty("code", 1);
            reply.addProperty("msg", "成功");
            reply.add("content", toJson(content));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("content", JsonNull.INSTANCE);
        } catch (Exception e) {
            LOG.warning(api + ": " + e);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "服务器错误");
            reply.add("content", JsonNull.INSTANCE);
        }
        reply.add("result", reply.get("msg"));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(reply.toString());
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    static JsonElement toJson(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof String) {
            return new JsonPrimitive((String) o);
        }
        return new Gson().toJsonTree(o);
    }

    /** {list, totalCount} of one page of rows, pages counted from 1 as the app sends them. */
    public static JsonObject page(List<JsonObject> rows, JsonObject request) {
        int page = request.has("page") ? request.get("page").getAsInt() : 1;
        int limit = request.has("limit") ? request.get("limit").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < rows.size() && i < page * limit; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("totalCount", rows.size());
        result.addProperty("page", page);
        result.addProperty("limit", limit);
        return result;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        return list;
    }

    /** Reads the text value of a field, or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<String> split(String key) {
        List<String> parts = new ArrayList<>();
        if (key != null) {
            for (String p : key.split(",")) {
                if (!p.isEmpty()) {
                    parts.add(p);
                }
            }
        }
        return parts;
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
