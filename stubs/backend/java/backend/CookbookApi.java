package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.str;
import static backend.ChefApi.eq;
import static backend.ChefApi.newest;

/**
 * Backend stand-in (stubs/backend): food zones and chefs' cookbooks with their likes, collections and views
 * (api.md ywsystem/*FoodZone*, cookbook/*), and the comments on chefs, cookbooks and service orders
 * (api.md evaluation: ywcomment/*, servicecomment/*).
 */
final class CookbookApi {
    private CookbookApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("ywsystem/listFoodZone", c -> Backend.array(s.table("foodZone")));
        b.route("ywsystem/listFoodZoneAndSort", c -> {
            JsonArray zones = new JsonArray();
            for (JsonObject zone : s.table("foodZone")) {
                JsonObject z = new JsonObject();
                z.add("id", zone.get("id"));
                z.add("name", zone.get("name"));
                z.add("sorts", Backend.array(s.find("foodZoneSort", r -> eq(r, "foodzoneId", zone.get("id")))));
                zones.add(z);
            }
            return zones;
        });
        b.route("ywsystem/getFoodZone", c -> {
            JsonObject zone = s.byId("foodZone", c.key);
            if (zone == null) {
                throw new Backend.Fail("专区不存在");
            }
            JsonObject z = new JsonObject();
            z.add("slideshow", zone.get("slideshow"));
            JsonArray sorts = new JsonArray();
            for (JsonObject sort : s.find("foodZoneSort", r -> eq(r, "foodzoneId", c.key))) {
                JsonObject v = sort.deepCopy();
                v.add("cookbooks", views(s, s.find("cookbook", r -> eq(r, "foodzoneSortId", sort.get("id"))), c.user()));
                sorts.add(v);
            }
            z.add("sorts", sorts);
            return z;
        });
        b.route("cookbook/save", c -> {
            long me = ChefApi.self(s, c).get("userId").getAsLong();
            JsonObject book = c.json();
            book.remove("id");
            book.addProperty("chefId", me);
            // the app posts the chosen second-level sort as foodzoneId
            JsonObject sort = s.byId("foodZoneSort", str(book, "foodzoneId"));
            book.add("foodzoneSortId", book.get("foodzoneId"));
            if (sort != null) {
                book.add("foodzoneId", sort.get("foodzoneId"));
            }
            for (String list : new String[]{"photoUrl", "materials", "steps"}) {
                if (!book.has(list)) {
                    book.add(list, new JsonArray());
                }
            }
            if (!book.has("price")) {
                book.addProperty("price", 0);
            }
            book.addProperty("viewAmount", 0);
            book.addProperty("addTime", MiscApi.now());
            s.insert("cookbook", book);
            ChefApi.award(s, me, "saveChefCookbook", 10);
            return "发布成功";
        });
        b.route("cookbook/listCookbookByChef",
                c -> views(s, newest(s.find("cookbook", r -> eq(r, "chefId", c.key))), c.user()));
        b.route("cookbook/view", c -> {
            // The app posts both cookbook ids (cookbook page) and chef ids (chef page) here; the seed and the store's
            // id counter keep the two apart, so the key names one or the other.
            JsonObject seen = s.byId("cookbook", c.key);
            if (seen == null) {
                seen = ChefApi.chef(s, c.key);
            }
            seen.addProperty("viewAmount", seen.get("viewAmount").getAsInt() + 1);
            return "浏览成功";
        });
        b.route("cookbook/praise", c -> mark(s, c, "cookbookPraise", true, "点赞成功"));
        b.route("cookbook/cancelPraise", c -> mark(s, c, "cookbookPraise", false, "已取消点赞"));
        b.route("cookbook/enshrine", c -> mark(s, c, "cookbookEnshrine", true, "收藏成功"));
        b.route("cookbook/cancelEnshrine", c -> mark(s, c, "cookbookEnshrine", false, "已取消收藏"));
        b.route("cookbook/listEnshrine", c -> {
            JsonObject me = c.login();
            List<JsonObject> rows = newest(s.find("cookbookEnshrine", r -> eq(r, "userId", me.get("id"))));
            rows.replaceAll(e -> {
                JsonObject v = view(s, s.byId("cookbook", e.get("cookbookId").getAsString()), me);
                v.add("cookbookId", v.get("id"));
                v.add("cookbookName", v.get("name"));
                v.add("cookbookPhoto", v.get("photoUrl"));
                v.add("beCollectedUserId", v.get("chefId"));
                v.add("enshrineUserId", e.get("userId"));
                v.add("enshrineTime", e.get("addTime"));
                return v;
            });
            return Backend.page(rows, c.json());
        });
        b.route("ywcomment/save", c -> {
            JsonObject me = c.login();
            JsonObject in = c.json();
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"commentType", "commentContent", "cookbookId", "serviceUserId", "orderNumber",
                    "taste", "health", "service", "punctuality", "photoUrl"}) {
                if (in.has(field)) {
                    comment.add(field, in.get(field));
                }
            }
            if (!comment.has("photoUrl")) {
                comment.add("photoUrl", new JsonArray());
            }
            comment.add("userId", me.get("id"));
            if (in.get("commentType").getAsInt() == 0) {
                // a finished service order is rated once by its customer, and is then evaluated (25)
                JsonObject order = s.first("chefServiceOrder", r -> eq(r, "orderNumber", str(in, "orderNumber")));
                if (order == null || !eq(order, "buyerId", me.get("id")) || order.get("status").getAsInt() != 20) {
                    throw new Backend.Fail("该订单不能评价");
                }
                order.addProperty("status", 25);
                order.addProperty("isComment", true);
                for (String rate : new String[]{"taste", "health", "service", "punctuality"}) {
                    order.add(rate, in.get(rate));
                }
                comment.add("serviceUserId", order.get("serviceUserId"));
            } else if (in.has("cookbookId")) {
                // a cookbook comment belongs to the cookbook's chef
                JsonObject book = s.byId("cookbook", str(in, "cookbookId"));
                if (book == null) {
                    throw new Backend.Fail("菜谱不存在");
                }
                comment.add("serviceUserId", book.get("chefId"));
            }
            comment.addProperty("addTime", MiscApi.now());
            s.insert("ywcomment", comment);
            ChefApi.award(s, comment.get("serviceUserId").getAsLong(), "saveComment", 2);
            return "评论成功";
        });
        b.route("ywcomment/listOrderComment", c -> {
            JsonObject in = c.json();
            List<JsonObject> rows = newest(s.find("ywcomment", r -> eq(r, "commentType", str(in, "commentType"))
                    && (!in.has("serviceUserId") || eq(r, "serviceUserId", str(in, "serviceUserId")))));
            rows.replaceAll(r -> {
                JsonObject v = r.deepCopy();
                JsonObject p = ChefApi.person(s.byId("user", r.get("userId").getAsLong()));
                v.add("nickName", p.get("nickName"));
                v.add("headPhoto", p.get("headPhoto"));
                // the lists show photoUrl[0] in the commenter's round picture: his photo when the comment has none
                if (v.get("photoUrl").getAsJsonArray().size() == 0 && str(p, "headPhoto") != null) {
                    v.get("photoUrl").getAsJsonArray().add(p.get("headPhoto"));
                }
                return v;
            });
            return Backend.page(rows, in);
        });
        b.route("servicecomment/chefcommentedlist", c -> {
            List<JsonObject> rows = newest(s.find("ywcomment", r -> eq(r, "commentType", 0) && eq(r, "serviceUserId", c.key)));
            JsonObject bean = new JsonObject();
            String[][] rates = {{"taste", "chefLifeTaste"}, {"health", "chefLifeHealth"},
                    {"punctuality", "chefLifePunctuality"}, {"service", "chefLifeService"}};
            for (String[] rate : rates) {
                double average = rows.stream().mapToInt(r -> r.get(rate[0]).getAsInt()).average().orElse(0);
                bean.addProperty(rate[1], Math.round(average));
            }
            JsonArray comments = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject user = s.byId("user", r.get("userId").getAsLong());
                JsonObject v = new JsonObject();
                v.add("id", r.get("id"));
                v.add("orderNumber", r.get("orderNumber"));
                v.add("appraiser", r.get("userId"));
                v.addProperty("userNick", str(user, "nickName"));
                v.addProperty("userHeadPhoto", str(user, "headPhoto"));
                v.add("comment", r.get("commentContent"));
                v.add("appraiserTime", r.get("addTime"));
                v.add("accessoryUrl", r.get("photoUrl"));
                for (String[] rate : rates) {
                    v.add(rate[0], r.get(rate[0]));
                }
                comments.add(v);
            }
            bean.add("comments", comments);
            return bean;
        });
        b.route("servicecomment/info", c -> {
            JsonObject in = c.json();
            JsonObject order = s.first("chefServiceOrder", r -> eq(r, "orderNumber", str(in, "orderNumber")));
            if (order == null) {
                throw new Backend.Fail("订单不存在");
            }
            JsonObject chef = s.byId("chef", order.get("serviceUserId").getAsLong());
            JsonObject comment = s.first("ywcomment", r -> eq(r, "commentType", 0) && eq(r, "orderNumber", str(in, "orderNumber")));
            JsonObject csc = new JsonObject();
            csc.add("orderNumber", order.get("orderNumber"));
            csc.addProperty("chefName", str(chef, "name"));
            csc.addProperty("chefPhoto", str(chef, "photoUrl"));
            if (comment != null) {
                csc.add("comment", comment.get("commentContent"));
                csc.add("accessoryUrl", comment.get("photoUrl"));
                for (String rate : new String[]{"taste", "health", "service", "punctuality"}) {
                    csc.add(rate, comment.get(rate));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("commented", comment != null);
            bean.add("csc", csc);
            return bean;
        });
        b.route("servicecomment/commentedlist", c -> customerOrders(s, c, true));
        b.route("servicecomment/notcommentedlist", c -> customerOrders(s, c, false));
    }

    /** The cookbook as the app reads it: with its chef, craft, like and collect counts and the viewer's marks. */
    static JsonObject view(Store s, JsonObject book, JsonObject viewer) {
        JsonObject v = book.deepCopy();
        JsonObject chef = ChefApi.view(s, s.byId("chef", book.get("chefId").getAsString()), viewer);
        v.add("chefName", chef.get("name"));
        v.add("chefSex", chef.get("sex"));
        v.add("chefPhoto", chef.get("photoUrl"));
        v.add("chefGradeName", chef.get("gradeName"));
        v.add("attention", chef.get("attention"));
        v.addProperty("craftName", ChefApi.name(s, "chefCuisineMethod", book.get("craftId")));
        for (String[] mark : new String[][]{{"cookbookPraise", "praise"}, {"cookbookEnshrine", "enshrine"}}) {
            v.addProperty(mark[1] + "Amount", s.find(mark[0], r -> eq(r, "cookbookId", book.get("id"))).size());
            v.addProperty(mark[1], viewer != null && mine(s, mark[0], viewer.get("id").getAsLong(), book) != null);
        }
        return v;
    }

    private static JsonArray views(Store s, List<JsonObject> books, JsonObject viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject book : books) {
            list.add(view(s, book, viewer));
        }
        return list;
    }

    private static JsonObject mine(Store s, String table, long userId, JsonObject book) {
        return s.first(table, r -> eq(r, "userId", userId) && eq(r, "cookbookId", book.get("id")));
    }

    /** Likes (cookbookPraise) and collections (cookbookEnshrine): one row per user and cookbook. */
    private static String mark(Store s, Backend.Call c, String table, boolean on, String done) {
        long me = c.userId();
        JsonObject book = s.byId("cookbook", c.key);
        if (book == null) {
            throw new Backend.Fail("菜谱不存在");
        }
        JsonObject row = mine(s, table, me, book);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("userId", me);
            row.add("cookbookId", book.get("id"));
            row.addProperty("addTime", MiscApi.now());
            s.insert(table, row);
            if (table.equals("cookbookEnshrine")) {
                ChefApi.award(s, book.get("chefId").getAsLong(), "enshrine", 5);
            }
        } else if (!on) {
            s.table(table).remove(row);
        }
        return done;
    }

    /** The customer's finished service orders, rated or waiting for a rating. */
    private static JsonObject customerOrders(Store s, Backend.Call c, boolean commented) {
        long me = c.userId();
        // the evaluation centre rates the dishes of service orders
        List<JsonObject> rows = newest(s.find("chefServiceOrder", r -> eq(r, "buyerId", me) && r.has("chefServiceId")
                && (commented ? r.get("isComment").getAsBoolean() : r.get("status").getAsInt() == 20)));
        rows.replaceAll(r -> ServiceApi.orderView(s, r));
        return Backend.page(rows, c.json());
    }
}
