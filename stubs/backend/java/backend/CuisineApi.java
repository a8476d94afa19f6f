package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Backend.str;
import static backend.GoodsApi.own;
import static backend.GoodsApi.same;

/**
 * Backend stand-in (stubs/backend): local-cuisine videos (cuisines, methods, the feed, likes, comments, uploads
 * registered after the Aliyun VOD upload, its STS credentials), hotel certification, and the health pages
 * (diseases, foods to eat or avoid, cooking videos) (api.md cuisine/video/health, upload, misc).
 */
final class CuisineApi {
    /** Where the VOD stand-in's videos play from (the picture host). */
    private static final String VIDEO_URL = "http://pic.shop.example/video/";

    private CuisineApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("localcuisine/listLocalCuisine", c -> Backend.page(s.table("localCuisine"), c.json()));
        b.route("localcuisine/listLocalCuisineMethod", c -> Backend.page(s.table("localCuisineMethod"), c.json()));
        b.route("localcuisine/listLocalCuisineVideo", c -> {
            JsonObject in = c.json();
            String name = str(in, "name");
            long me = GoodsApi.me(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : s.find("cuisineVideo", v -> same(v, in, "type") && same(v, in, "areaId")
                    && same(v, in, "localCuisineId") && same(v, in, "localCuisineMethodId")
                    && (name == null || str(v, "name").contains(name)))) {
                rows.add(0, video(s, v, me));
            }
            return Backend.page(rows, in);
        });
        b.route("localcuisine/likeVideo", c -> {
            long me = c.userId();
            video(s, c.key);
            if (s.first("videoLike", r -> own(r, me) && c.key.equals(str(r, "localCuisineVideoId"))) != null) {
                throw new Backend.Fail("您已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("userId", me);
            like.addProperty("localCuisineVideoId", Long.parseLong(c.key));
            s.insert("videoLike", like);
            return "点赞成功";
        });
        // the app registers a video once the VOD upload handed it a videoId
        b.route("localcuisine/addLocalCuisineVideo", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            String videoId = str(in, "videoId");
            if (videoId == null || videoId.isEmpty()) {
                throw new Backend.Fail("视频未上传");
            }
            JsonObject hotel = s.first("hotel", r -> own(r, me));
            if (in.has("type") && in.get("type").getAsInt() == 1
                    && (hotel == null || hotel.get("approveStatus").getAsInt() != 20)) {
                throw new Backend.Fail("酒店未通过认证");
            }
            JsonObject v = new JsonObject();
            for (String f : new String[]{"name", "description", "type", "videoId", "areaId", "localCuisineId", "localCuisineMethodId"}) {
                v.add(f, in.get(f));
            }
            v.addProperty("userId", me);
            v.addProperty("addTime", MiscApi.now());
            s.insert("cuisineVideo", v);
            return "发布成功";
        });
        b.route("localcuisine/listLocalCuisineVideoComment", c -> {
            JsonObject in = c.json();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("videoComment", r -> same(r, in, "localCuisineVideoId"))) {
                rows.add(0, GoodsApi.author(s, r));
            }
            return Backend.page(rows, in);
        });
        b.route("localcuisine/addLocalCuisineVideoComment", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            video(s, str(in, "localCuisineVideoId"));
            String content = str(in, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new Backend.Fail("请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", me);
            comment.add("localCuisineVideoId", in.get("localCuisineVideoId"));
            comment.addProperty("content", content);
            comment.addProperty("addTime", MiscApi.now());
            s.insert("videoComment", comment);
            return "评论成功";
        });
        // temporary upload credentials for the VOD client (the stand-in VOD does not check them)
        b.route("localcuisine/getSTSToken", c -> {
            c.login();
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STS." + random().substring(0, 20));
            credentials.addProperty("accessKeySecret", random());
            credentials.addProperty("securityToken", random() + random());
            credentials.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            JsonObject auth = new JsonObject();
            auth.add("credentials", credentials);
            return auth;
        });
        b.route("localcuisine/checkHotelUpload", c -> {
            long me = c.userId();
            JsonObject hotel = s.first("hotel", r -> own(r, me));
            if (hotel == null) {
                hotel = new JsonObject();
                hotel.addProperty("approveStatus", -1);
            }
            return hotel;
        });
        // a submission waits for review (10); only a refused one (30) may be submitted again
        b.route("localcuisine/hotelInfo/approve", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            JsonObject hotel = s.first("hotel", r -> own(r, me));
            if (hotel != null && hotel.get("approveStatus").getAsInt() != 30) {
                throw new Backend.Fail(hotel.get("approveStatus").getAsInt() == 20 ? "酒店已认证" : "资料审核中");
            }
            if (hotel == null) {
                hotel = s.insert("hotel", new JsonObject());
                hotel.addProperty("userId", me);
            }
            for (String f : new String[]{"name", "number", "level", "phone", "address", "ownName", "ownIdCardPhoto",
                    "organizationNumber", "organizationPhoto", "userIdCardPhoto", "workCertificatePhoto"}) {
                hotel.add(f, in.get(f));
            }
            hotel.addProperty("approveStatus", 10);
            return "提交成功,请等待审核";
        });

        b.route("diseasemanagement/list", c -> {
            JsonObject in = c.json();
            String q = str(in, "nameCn");
            return Backend.page(s.find("disease", d -> q == null || str(d, "nameCn").contains(q)
                    || str(d, "nameEn").toLowerCase().contains(q.toLowerCase())), in);
        });
        b.route("diseasemanagement/info", c -> {
            JsonObject disease = s.byId("disease", c.key);
            if (disease == null) {
                throw new Backend.Fail("疾病不存在");
            }
            return disease;
        });
        b.route("diseasemanagement/diseasedishList", c -> {
            JsonObject in = c.json();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("diseaseDish", r -> same(r, in, "diseaseId") && same(r, in, "isTaboo"))) {
                JsonObject dish = new JsonObject();
                dish.add("goodsId", r.get("goodsId"));
                dish.add("goods", s.byId("goods", str(r, "goodsId")));
                rows.add(dish);
            }
            return Backend.page(rows, in);
        });
        b.route("diseasemanagement/diseasevideoList", c -> {
            JsonObject in = c.json();
            long me = GoodsApi.me(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("healthyVideo", r -> same(r, in, "diseaseId"))) {
                JsonObject healthy = new JsonObject();
                healthy.add("localCuisineVideo", video(s, video(s, str(r, "localCuisineVideoId")), me));
                rows.add(healthy);
            }
            return Backend.page(rows, in);
        });
    }

    private static JsonObject video(Store s, String id) {
        JsonObject video = s.byId("cuisineVideo", id);
        if (video == null) {
            throw new Backend.Fail("视频不存在");
        }
        return video;
    }

    /** A video as the app reads it: author, play address, like and comment counts, whether the user liked it. */
    private static JsonObject video(Store s, JsonObject video, long me) {
        String id = str(video, "id");
        JsonObject v = GoodsApi.author(s, video);
        // the VOD stand-in names an uploaded video by the address it plays from
        String videoId = str(video, "videoId");
        v.addProperty("playUrl", videoId.contains("://") ? videoId : VIDEO_URL + videoId + ".mp4");
        v.addProperty("likeCount", s.find("videoLike", r -> id.equals(str(r, "localCuisineVideoId"))).size());
        v.addProperty("commentCount", s.find("videoComment", r -> id.equals(str(r, "localCuisineVideoId"))).size());
        v.addProperty("zan", s.first("videoLike", r -> own(r, me) && id.equals(str(r, "localCuisineVideoId"))) != null);
        return v;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
