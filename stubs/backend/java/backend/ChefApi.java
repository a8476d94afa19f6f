package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.str;

/**
 * Backend stand-in (stubs/backend): chefs — application and role, profile, follows, ranking, search, grades,
 * on-duty switch, points (api.md chef/service: chef/*, integral/*) and the chef/comment uploads.
 * A chef's record id is his user id, so the chef ids and user ids that the app's screens mix name the same chef.
 * A chef's grade follows his points (table integral) through the grade table chefLevel (levelupRule = points needed).
 */
final class ChefApi {
    /** Points kinds in the order of MyGradleBean's *Proportion fields, with their names. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        String[] kinds = {"accomplishOrder", "完成订单", "enshrine", "收藏", "replyComment", "回复评论",
                "saveChefCelebrityFans", "关注", "saveChefCookbook", "发布菜品", "saveComment", "评论", "signIn", "签到"};
        for (int i = 0; i < kinds.length; i += 2) {
            KINDS.put(kinds[i], kinds[i + 1]);
        }
    }

    private ChefApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("chef/myinfo", c -> {
            JsonObject me = c.login();
            JsonObject chef = s.byId("chef", me.get("id").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("isChef", chef != null && chef.get("status").getAsBoolean());
            if (chef != null) {
                info.add("chef", view(s, chef, me));
            }
            return info;
        });
        b.route("chef/register", c -> {
            JsonObject me = c.login();
            long id = me.get("id").getAsLong();
            if (s.byId("chef", id) != null) {
                throw new Backend.Fail("您已提交过厨师申请");
            }
            JsonObject chef = c.json();
            chef.addProperty("id", id);
            chef.addProperty("userId", id);
            chef.addProperty("name", str(me, "nickName"));
            // only the professional chef's form asks for the cuisine certificate (gradecardUrl)
            chef.addProperty("type", chef.has("gradecardUrl") ? 1 : 0);
            // The stand-in has no reviewer: an application is approved at once (status true), so chef/myinfo
            // answers isChef for it right away.
            chef.addProperty("status", true);
            chef.addProperty("inService", false);
            chef.addProperty("viewAmount", 0);
            chef.addProperty("applyTime", MiscApi.now());
            s.table("chef").add(chef);
            return "申请成功，已通过审核";
        });
        b.route("chef/chefInfo", c -> view(s, chef(s, c.key), c.user()));
        b.route("chef/attention", c -> {
            long me = c.userId();
            long celebrity = chef(s, c.key).get("userId").getAsLong();
            if (follow(s, me, celebrity) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("fansId", me);
                f.addProperty("celebrityId", celebrity);
                f.addProperty("addTime", MiscApi.now());
                s.insert("chefAttention", f);
                award(s, celebrity, "saveChefCelebrityFans", 5);
            }
            return "关注成功";
        });
        b.route("chef/cancelAttention", c -> {
            s.table("chefAttention").remove(follow(s, c.userId(), Long.parseLong(c.key)));
            return "已取消关注";
        });
        b.route("chef/listFans", c -> follows(s, "celebrityId", c.key, "fansId"));
        b.route("chef/listCelebrity", c -> follows(s, "fansId", c.key, "celebrityId"));
        b.route("chef/listPraiser", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : newest(s.find("cookbookPraise",
                    r -> eq(s.byId("cookbook", r.get("cookbookId").getAsString()), "chefId", c.key)))) {
                JsonObject v = person(s.byId("user", p.get("userId").getAsLong()));
                v.add("praiseUserId", p.get("userId"));
                v.add("cookbookId", p.get("cookbookId"));
                v.add("addTime", p.get("addTime"));
                v.add("cookbookPhoto", s.byId("cookbook", p.get("cookbookId").getAsString()).get("photoUrl"));
                list.add(v);
            }
            return list;
        });
        b.route("chef/listInfo", c -> {
            String k = String.valueOf(str(c.json(), "name")).trim();
            JsonObject found = new JsonObject();
            JsonArray chefs = new JsonArray();
            for (JsonObject chef : s.find("chef", r -> r.get("status").getAsBoolean())) {
                JsonObject v = view(s, chef, c.user());
                if (!k.isEmpty() && (has(v, "name", k) || has(v, "nick", k) || has(v, "chefCuisineName", k))) {
                    // the search's chef bean types "type" as a flag: professional or not
                    v.addProperty("type", chef.get("type").getAsInt() == 1);
                    chefs.add(v);
                }
            }
            found.add("chefs", chefs);
            found.add("cuisines", Backend.array(s.find("chefCuisine", r -> !k.isEmpty() && has(r, "name", k))));
            found.add("menus", Backend.array(s.find("serviceMenu", r -> {
                JsonObject service = s.byId("chefservice", str(r, "chefServiceId"));
                return !k.isEmpty() && has(r, "name", k) && service != null && !service.get("requirement").getAsBoolean();
            })));
            return found;
        });
        b.route("chef/topChef", c -> {
            List<JsonObject> rows = s.find("chef", r -> r.get("status").getAsBoolean());
            rows.replaceAll(r -> view(s, r, c.user()));
            rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("goodComment").getAsInt())
                    .thenComparingInt(r -> -r.get("fansAmount").getAsInt()));
            return Backend.page(rows, c.json());
        });
        b.route("chef/levelInfo", c -> Backend.array(s.table("chefLevel")));
        b.route("chef/oneLevel", c -> {
            JsonObject in = c.json();
            JsonObject level = s.first("chefLevel",
                    r -> eq(r, "chefGrade", in.get("chefGrade")) && eq(r, "type", in.get("type")));
            if (level == null) {
                throw new Backend.Fail("没有该等级");
            }
            return level;
        });
        b.route("chef/startService", c -> duty(s, c, true));
        b.route("chef/finishService", c -> duty(s, c, false));
        b.route("integral/chefMyLevelInfo", c -> {
            c.login();
            JsonObject chef = chef(s, c.key);
            int type = chef.get("type").getAsInt();
            int points = points(s, chef.get("userId").getAsLong(), null);
            JsonObject level = level(s, type, points);
            JsonObject next = s.find("chefLevel", r -> r.get("type").getAsInt() == type
                    && r.get("chefGrade").getAsInt() > level.get("chefGrade").getAsInt()).stream()
                    .min(Comparator.comparingInt(r -> r.get("chefGrade").getAsInt())).orElse(level);
            JsonObject bean = new JsonObject();
            bean.add("chefGrade", level.get("chefGrade"));
            bean.add("gradeName", level.get("gradeName"));
            bean.addProperty("integralNumber", points);
            bean.add("nextGrade", next.get("chefGrade"));
            bean.add("nextGradeName", next.get("gradeName"));
            bean.addProperty("nextGradeIntegral", Math.max(points, next.get("levelupRule").getAsInt()));
            for (String kind : KINDS.keySet()) {
                int part = points(s, chef.get("userId").getAsLong(), kind);
                bean.addProperty(kind + "Proportion", points == 0 ? BigDecimal.ZERO
                        : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(points), 2, RoundingMode.HALF_UP));
            }
            return bean;
        });
        b.route("integral/listIntegralInfo", c -> {
            c.login();
            JsonObject in = c.json();
            int days = in.has("leadTime") ? in.get("leadTime").getAsInt() : 0;
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() - days * 86400000L));
            List<JsonObject> rows = newest(s.find("integral", r -> eq(r, "userId", str(in, "userId"))
                    && (days == 0 || str(r, "addTime").compareTo(since) >= 0)));
            rows.replaceAll(r -> {
                JsonObject v = r.deepCopy();
                v.addProperty("name", KINDS.get(str(r, "kind")));
                return v;
            });
            return Backend.page(rows, in);
        });
        b.route("upload/chefimage", c -> AccountApi.upload(s, c));
        b.route("upload/servicecomment", c -> AccountApi.upload(s, c));
    }

    /** An approved chef by his (user) id. */
    static JsonObject chef(Store s, Object id) {
        JsonObject chef = s.byId("chef", id);
        if (chef == null || !chef.get("status").getAsBoolean()) {
            throw new Backend.Fail("厨师不存在");
        }
        return chef;
    }

    /** The chef as the app reads him: his record with user profile, grade, price, counts and the viewer's follow. */
    static JsonObject view(Store s, JsonObject chef, JsonObject viewer) {
        JsonObject v = chef.deepCopy();
        long id = chef.get("userId").getAsLong();
        JsonObject user = s.byId("user", id);
        JsonObject level = level(s, chef.get("type").getAsInt(), points(s, id, null));
        v.addProperty("chefId", id);
        v.addProperty("nick", str(user, "nickName"));
        v.addProperty("nickName", str(user, "nickName"));
        v.addProperty("headPhoto", str(user, "headPhoto"));
        v.addProperty("sex", str(user, "sex"));
        v.add("grade", level.get("chefGrade"));
        v.add("chefGrade", level.get("chefGrade"));
        v.add("gradeName", level.get("gradeName"));
        v.add("price", level.get("guidePrice"));
        v.addProperty("chefCuisineName", name(s, "chefCuisine", chef.get("chefCuisineId")));
        v.addProperty("fansAmount", s.find("chefAttention", r -> eq(r, "celebrityId", id)).size());
        v.addProperty("celebrityAmount", s.find("chefAttention", r -> eq(r, "fansId", id)).size());
        int praise = s.find("cookbookPraise",
                r -> eq(s.byId("cookbook", r.get("cookbookId").getAsString()), "chefId", id)).size();
        v.addProperty("praiseAmount", praise);
        // shown as 获赞 (likes) in the ranking
        v.addProperty("goodComment", praise);
        v.addProperty("attention", viewer != null && follow(s, viewer.get("id").getAsLong(), id) != null);
        return v;
    }

    /** The logged-in user's approved chef record. */
    static JsonObject self(Store s, Backend.Call c) {
        JsonObject chef = s.byId("chef", c.userId());
        if (chef == null || !chef.get("status").getAsBoolean()) {
            throw new Backend.Fail("您还不是厨师，请先申请成为厨师");
        }
        return chef;
    }

    private static String duty(Store s, Backend.Call c, boolean on) {
        self(s, c).addProperty("inService", on);
        return on ? "已开始服务" : "已结束服务";
    }

    private static JsonObject follow(Store s, long fans, long celebrity) {
        return s.first("chefAttention", r -> eq(r, "fansId", fans) && eq(r, "celebrityId", celebrity));
    }

    /** Follow rows picked by one side, shown with the other side's profile. */
    private static JsonArray follows(Store s, String by, String key, String other) {
        JsonArray list = new JsonArray();
        for (JsonObject f : newest(s.find("chefAttention", r -> eq(r, by, key)))) {
            JsonObject v = person(s.byId("user", f.get(other).getAsLong()));
            v.add("fansId", f.get("fansId"));
            v.add("celebrityId", f.get("celebrityId"));
            v.add("addTime", f.get("addTime"));
            list.add(v);
        }
        return list;
    }

    static JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("nickName", str(user, "nickName"));
        p.addProperty("headPhoto", str(user, "headPhoto"));
        p.addProperty("sex", str(user, "sex"));
        return p;
    }

    /** A user's points, of one kind or (kind null) all. */
    private static int points(Store s, long userId, String kind) {
        int sum = 0;
        for (JsonObject r : s.find("integral", r -> eq(r, "userId", userId) && (kind == null || eq(r, "kind", kind)))) {
            sum += r.get("integral").getAsInt();
        }
        return sum;
    }

    /** The highest grade of a chef type that the points reach. */
    private static JsonObject level(Store s, int type, int points) {
        return s.find("chefLevel", r -> r.get("type").getAsInt() == type && r.get("levelupRule").getAsInt() <= points)
                .stream().max(Comparator.comparingInt(r -> r.get("chefGrade").getAsInt())).get();
    }

    static void award(Store s, long userId, String kind, int points) {
        if (s.byId("chef", userId) != null) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("kind", kind);
            r.addProperty("integral", points);
            r.addProperty("addTime", MiscApi.now());
            s.insert("integral", r);
        }
    }

    /** Whether a row's field has this value (compared as text); false for a missing row or field. */
    static boolean eq(JsonObject r, String field, Object value) {
        String wanted = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        return r != null && r.has(field) && !r.get(field).isJsonNull() && r.get(field).getAsString().equals(wanted);
    }

    private static boolean has(JsonObject r, String field, String part) {
        String text = str(r, field);
        return text != null && text.contains(part);
    }

    static String name(Store s, String table, JsonElement id) {
        JsonObject r = id == null || id.isJsonNull() ? null : s.byId(table, id.getAsString());
        return r == null ? "" : str(r, "name");
    }

    /** Newest first (ids grow). */
    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
        return rows;
    }
}
