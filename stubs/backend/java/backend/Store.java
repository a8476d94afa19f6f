package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The backend stand-in's in-memory store (part of the stand-in in stubs/backend): tables of JSON rows loaded from
 * the plain seed file backend/seed.json, the login tokens, the SMS codes it "sent" and the uploaded files.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** phone -> the last code "sent" to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** path (as the app gets it back) -> bytes. */
    public final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    public Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> find(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (where.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject first(String table, Predicate<JsonObject> where) {
        List<JsonObject> rows = find(table, where);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, Object id) {
        String wanted = String.valueOf(id);
        return first(table, r -> r.has("id") && r.get("id").getAsString().equals(wanted));
    }

    /** Adds a row with a new id. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        table(table).add(row);
        return row;
    }

    public String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /** The user a token belongs to; a User JSON text (wx_check's quirk, api.md §1.5) is taken by its token field. */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        if (token.startsWith("{")) {
            JsonElement t = JsonParser.parseString(token).getAsJsonObject().get("token");
            token = t == null ? "" : t.getAsString();
        }
        Long id = tokens.get(token);
        return id == null ? null : byId("user", id);
    }

    static JsonArray copy(JsonArray a) {
        return a.deepCopy();
    }
}
