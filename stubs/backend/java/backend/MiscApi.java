package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static backend.Backend.str;
import static backend.ChefApi.eq;

/**
 * Backend stand-in (stubs/backend): app version, banners, alarms, housekeeping and education organisations,
 * bulletins and notifications (api.md misc, messages).
 */
final class MiscApi {
    private MiscApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("ywsystem/listSlideShow", c -> Backend.array(s.find("banner", r -> !r.has("slot"))));
        b.route("sysSlideshow/listSlideShow", c -> Backend.array(
                s.find("banner", r -> String.valueOf(c.key).equals(str(r, "slot")))));
        b.route("alarm/addAlarm", c -> {
            JsonObject user = c.login();
            JsonObject in = c.json();
            JsonObject alarm = new JsonObject();
            for (String field : new String[]{"phone", "latitude", "longitude", "position"}) {
                alarm.add(field, in.get(field));
            }
            alarm.addProperty("userId", user.get("id").getAsLong());
            alarm.addProperty("userName", str(user, "nickName"));
            alarm.addProperty("userSex", str(user, "sex"));
            alarm.addProperty("headPhoto", str(user, "headPhoto"));
            alarm.addProperty("alarmstarttime", now());
            alarm.addProperty("status", 0);
            return String.valueOf(s.insert("alarm", alarm).get("id").getAsLong());
        });
        b.route("alarm/alarmList", c -> Backend.array(s.find("alarm", r -> r.get("status").getAsInt() == 0)));
        b.route("alarm/releaseAlarm", c -> {
            long me = c.userId();
            JsonObject alarm = s.byId("alarm", c.key);
            if (alarm == null || alarm.get("userId").getAsLong() != me) {
                throw new Backend.Fail("没有警报");
            }
            alarm.addProperty("status", 1);
            return "警报已解除";
        });
        b.route("education/list", c -> near(s, "education", c.json()));
        b.route("ywhousekeeping/list", c -> near(s, "housekeeping", c.json()));
        b.route("education/save", c -> organisation(s, "education", c));
        b.route("ywhousekeeping/save", c -> organisation(s, "housekeeping", c));
        b.route("system_inform/find_notice", c -> Backend.array(s.table("notice")));
        b.route("system_inform/check_inform", c -> {
            // the message centre's previews: the user's newest message, the newest notice, the unread count
            JsonObject me = c.user();
            List<JsonObject> mine = ChefApi.newest(s.find("usermessage", r -> me != null && eq(r, "userId", me.get("id"))));
            JsonObject info = new JsonObject();
            if (!mine.isEmpty()) {
                JsonObject inform = new JsonObject();
                inform.add("content", mine.get(0).get("context"));
                info.add("systemInform", inform);
            }
            List<JsonObject> notices = ChefApi.newest(s.find("notice", r -> true));
            if (!notices.isEmpty()) {
                info.add("systemNotice", notices.get(0));
            }
            info.addProperty("count", mine.stream().filter(r -> !r.has("isRead")).count());
            return info;
        });
        b.route("usermessage/list", c -> {
            long me = c.userId();
            return Backend.page(s.find("usermessage", r -> r.get("userId").getAsLong() == me), c.json());
        });
        b.route("usermessage/read", c -> {
            JsonObject message = s.byId("usermessage", c.key);
            if (message != null) {
                message.addProperty("isRead", true);
            }
            return "已读";
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Approved organisations sorted by distance (metres) from the request's point. */
    private static JsonObject near(Store s, String table, JsonObject in) {
        double lat = in.has("latitude") ? in.get("latitude").getAsDouble() : 0;
        double lng = in.has("longitude") ? in.get("longitude").getAsDouble() : 0;
        List<JsonObject> rows = s.find(table, r -> r.get("status").getAsInt() == 0);
        for (JsonObject r : rows) {
            // metres: the lists show "距离…米"
            r.addProperty("distance", Math.round(distance(lat, lng, r.get("latitude").getAsDouble(),
                    r.get("longitude").getAsDouble()) * 1000));
        }
        rows.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
        return Backend.page(rows, in);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A registration waits for review (status 10), so it is not listed until approved. */
    private static String organisation(Store s, String table, Backend.Call c) {
        JsonObject in = c.json();
        in.addProperty("userId", c.userId());
        in.addProperty("status", 10);
        s.insert(table, in);
        return "提交成功,请等待审核";
    }
}
