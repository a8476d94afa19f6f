package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

/**
 * Backend stand-in (stubs/backend): mall catalog — carousel, floors, goods with SKUs, classes, stores — and the
 * user's favourite goods and stores and the goods footprints (api.md goods/catalog, favorites). Also the small
 * row helpers the other mall classes share.
 */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("appadvertmanagement/carouselPic", c -> {
            JsonObject in = c.json();
            return Backend.array(bySequence(s.find("appAdvert", r -> same(r, in, "advertType") && same(r, in, "deviceType"))));
        });
        b.route("appfloormanagement/listFloor", c -> {
            JsonArray floors = new JsonArray();
            for (JsonObject f : bySequence(s.table("floor"))) {
                JsonObject floor = f.deepCopy();
                floor.add("goodsLst", byIds(s, "goods", str(f, "goodsIds")));
                floor.add("advertPic", byIds(s, "appAdvert", str(f, "advertIds")));
                floors.add(floor);
            }
            return floors;
        });
        b.route("goods/list", c -> {
            JsonObject in = c.json();
            String name = str(in, "goodsName");
            String cls = str(in, "goodsClassId");
            return goodsPage(s, c, in, g -> same(g, in, "sellerStoreId") && same(g, in, "brandId")
                    && (name == null || str(g, "goodsName").contains(name)) && (cls == null || inClass(s, g, cls)));
        });
        // goods that no floor shows: the mall home's "recommended" list
        b.route("goods/querygoodslist", c -> goodsPage(s, c, c.json(), g -> s.first("floor",
                f -> Backend.split(str(f, "goodsIds")).contains(str(g, "id"))) == null));
        b.route("goods/info", c -> {
            long me = me(c);
            JsonObject g = s.byId("goods", c.key);
            if (g == null) {
                throw new Backend.Fail("商品不存在");
            }
            long id = g.get("id").getAsLong();
            JsonObject v = goods(s, g, me);
            List<JsonObject> skus = s.find("goodsSku", k -> k.get("goodsId").getAsLong() == id);
            v.add("goodsSku", Backend.array(skus));
            v.add("showSkus", showSkus(s, skus));
            if (me >= 0) {
                String day = LocalDate.now().toString();
                JsonObject seen = s.first("footprint", r -> own(r, me) && r.get("goodsId").getAsLong() == id
                        && day.equals(str(r, "dayTime")));
                if (seen == null) {
                    seen = s.insert("footprint", new JsonObject());
                    seen.addProperty("userId", me);
                    seen.addProperty("goodsId", id);
                    seen.addProperty("dayTime", day);
                }
                seen.addProperty("time", MiscApi.now());
            }
            return v;
        });
        b.route("goodsclass/getGoodsClassBylevel", c -> Backend.array(
                s.find("goodsClass", k -> String.valueOf(c.key).equals(str(k, "level")))));
        b.route("sellerstore/info", c -> {
            JsonObject store = s.byId("sellerStore", c.key);
            if (store == null) {
                throw new Backend.Fail("店铺不存在");
            }
            JsonObject v = store.deepCopy();
            v.addProperty("isCollect", s.first("storeCollect", r -> own(r, me(c)) && c.key.equals(str(r, "storeId"))) != null);
            v.addProperty("fansCount", String.valueOf(s.find("storeCollect", r -> c.key.equals(str(r, "storeId"))).size()));
            List<JsonObject> rated = s.find("storeComment", r -> c.key.equals(str(r, "storeId")));
            for (String f : new String[]{"goodsDescriptionScore", "goodsServicesScore", "goodsLogisticsScore"}) {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject r : rated) {
                    sum = sum.add(dec(r, f));
                }
                if (!rated.isEmpty()) {
                    v.addProperty(f, sum.divide(BigDecimal.valueOf(rated.size()), 1, RoundingMode.HALF_UP));
                }
            }
            return v;
        });
        // a store's categories are the classes of the goods it sells
        b.route("store/category", c -> {
            Map<String, JsonObject> classes = new LinkedHashMap<>();
            for (JsonObject g : s.find("goods", g -> String.valueOf(c.key).equals(str(g, "sellerStoreId")))) {
                JsonObject k = s.byId("goodsClass", str(g, "goodsClassId"));
                JsonObject category = new JsonObject();
                category.add("id", k.get("id"));
                category.add("name", k.get("className"));
                classes.put(str(k, "id"), category);
            }
            return new ArrayList<>(classes.values());
        });
        b.route("goods/goodscollect", c -> toggle(s, c, "goodsCollect", "goodsId", "goods"));
        b.route("sellerstore/storecollect", c -> toggle(s, c, "storeCollect", "storeId", "sellerStore"));
        b.route("goods/goodsCollectList", c -> {
            long me = c.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("goodsCollect", r -> own(r, me))) {
                rows.add(0, goodsEntry(s, str(r, "goodsId")));
            }
            return Backend.page(rows, c.json());
        });
        b.route("sellerstore/storecollectlist", c -> {
            long me = c.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("storeCollect", r -> own(r, me))) {
                JsonObject store = s.byId("sellerStore", str(r, "storeId"));
                JsonObject e = new JsonObject();
                e.add("storeId", store.get("id"));
                e.add("storeName", store.get("name"));
                e.add("storePhoto", store.get("logIcon"));
                rows.add(0, e);
            }
            return Backend.page(rows, c.json());
        });
        // dayTime comes as "2026-3-5"
        b.route("goods/goodsbrowsehistory", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            String day = LocalDate.parse(str(in, "dayTime"), DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
            List<JsonObject> seen = s.find("footprint", r -> own(r, me) && day.equals(str(r, "dayTime")));
            seen.sort(Comparator.comparing((JsonObject r) -> str(r, "time")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : seen) {
                rows.add(goodsEntry(s, str(r, "goodsId")));
            }
            return Backend.page(rows, in);
        });
    }

    private static JsonObject goodsPage(Store s, Backend.Call c, JsonObject in, java.util.function.Predicate<JsonObject> where) {
        long me = me(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : s.find("goods", where)) {
            rows.add(goods(s, g, me));
        }
        return Backend.page(rows, in);
    }

    /** A goods row as the app reads it: with its class and brand names and whether the user favourited it. */
    static JsonObject goods(Store s, JsonObject g, long me) {
        JsonObject v = g.deepCopy();
        JsonObject brand = s.byId("brand", str(g, "brandId"));
        v.addProperty("brandName", brand == null ? "" : str(brand, "name"));
        v.addProperty("className", str(s.byId("goodsClass", str(g, "goodsClassId")), "className"));
        v.addProperty("isCollect", s.first("goodsCollect", r -> own(r, me) && str(g, "id").equals(str(r, "goodsId"))) != null);
        return v;
    }

    /** The SKU rows ("keyId:valueId,…" in skuInfo) as key rows with their values, in order of appearance. */
    private static JsonArray showSkus(Store s, List<JsonObject> skus) {
        Map<String, JsonObject> keys = new LinkedHashMap<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject sku : skus) {
            for (String pair : Backend.split(str(sku, "skuInfo"))) {
                String[] kv = pair.split(":");
                JsonObject key = keys.computeIfAbsent(kv[0], k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("skuKeyId", Long.parseLong(k));
                    o.addProperty("skuKeyName", str(s.byId("skuKey", k), "name"));
                    o.add("skuValues", new JsonArray());
                    return o;
                });
                if (!seen.contains(pair)) {
                    seen.add(pair);
                    JsonObject value = new JsonObject();
                    value.addProperty("skuValueId", Long.parseLong(kv[1]));
                    value.addProperty("skuValueName", str(s.byId("skuValue", kv[1]), "name"));
                    value.addProperty("check", false);
                    key.getAsJsonArray("skuValues").add(value);
                }
            }
        }
        return Backend.array(new ArrayList<>(keys.values()));
    }

    /** "重量:500g 规格:10枚装" for a skuInfo. */
    static String skuText(Store s, String skuInfo) {
        StringBuilder text = new StringBuilder();
        for (String pair : Backend.split(skuInfo)) {
            String[] kv = pair.split(":");
            text.append(text.length() == 0 ? "" : " ").append(str(s.byId("skuKey", kv[0]), "name")).append(':')
                    .append(str(s.byId("skuValue", kv[1]), "name"));
        }
        return text.toString();
    }

    private static boolean inClass(Store s, JsonObject g, String wanted) {
        for (JsonObject k = s.byId("goodsClass", str(g, "goodsClassId")); k != null; k = s.byId("goodsClass", str(k, "parentId"))) {
            if (wanted.equals(str(k, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static String toggle(Store s, Backend.Call c, String table, String field, String target) {
        long me = c.userId();
        if (s.byId(target, c.key) == null) {
            throw new Backend.Fail("收藏对象不存在");
        }
        JsonObject row = s.first(table, r -> own(r, me) && c.key.equals(str(r, field)));
        if (row != null) {
            s.table(table).remove(row);
            return "已取消收藏";
        }
        row = new JsonObject();
        row.addProperty("userId", me);
        row.addProperty(field, Long.parseLong(c.key));
        row.addProperty("addTime", MiscApi.now());
        s.insert(table, row);
        return "收藏成功";
    }

    private static JsonObject goodsEntry(Store s, String goodsId) {
        JsonObject g = s.byId("goods", goodsId);
        JsonObject e = new JsonObject();
        e.add("goodsId", g.get("id"));
        e.add("goodsName", g.get("goodsName"));
        e.add("goodsPhoto", g.get("goodsMainPhoto"));
        e.add("goodsPrice", g.get("salePrice"));
        return e;
    }

    private static JsonArray byIds(Store s, String table, String ids) {
        JsonArray rows = new JsonArray();
        for (String id : Backend.split(ids)) {
            rows.add(s.byId(table, id));
        }
        return rows;
    }

    private static List<JsonObject> bySequence(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingInt(r -> r.get("sequence").getAsInt()));
        return sorted;
    }

    /** A row with its author's nickName, userName and headPhoto. */
    static JsonObject author(Store s, JsonObject row) {
        JsonObject v = row.deepCopy();
        JsonObject user = s.byId("user", str(row, "userId"));
        for (String f : new String[]{"nickName", "userName", "headPhoto"}) {
            if (user != null && user.has(f)) {
                v.add(f, user.get(f));
            }
        }
        return v;
    }

    /** True when the request leaves the field out or gives the row's value. */
    static boolean same(JsonObject row, JsonObject in, String field) {
        return !in.has(field) || in.get(field).isJsonNull() || in.get(field).getAsString().equals(str(row, field));
    }

    static boolean own(JsonObject row, long userId) {
        return row.has("userId") && row.get("userId").getAsLong() == userId;
    }

    static boolean is(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    static BigDecimal dec(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The logged-in user's id, or -1 when logged out (catalog endpoints work either way). */
    static long me(Backend.Call c) {
        return c.user() == null ? -1 : c.userId();
    }
}
