package com.android.xutils.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Gson helpers shared by the models. Malformed JSON makes Gson throw JsonSyntaxException.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String jsonString(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T jsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * Each element of the JSON array is read as cls, e.g. "[{...},{...}]" gives two beans; as String, an
     * object element gives its JSON text.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(cls == String.class && !e.isJsonPrimitive() ? (T) e.toString() : GSON.fromJson(e, cls));
        }
        return list;
    }

    /**
     * The top-level members of a JSON object, sorted by key. Anything but an object (e.g. the
     * body "null") gives an empty map. Gson reads numbers as Double, so 5 becomes 5.0.
     */
    public static Map<String, Object> transferTreeMap(String json) {
        TreeMap<String, Object> map = new TreeMap<>();
        JsonElement e = new JsonParser().parse(json);
        if (e.isJsonObject()) {
            Map<String, Object> members = GSON.fromJson(e, new TypeToken<Map<String, Object>>() {
            }.getType());
            map.putAll(members);
        }
        return map;
    }
}
