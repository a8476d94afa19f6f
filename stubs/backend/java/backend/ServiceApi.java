package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.str;
import static backend.ChefApi.eq;
import static backend.ChefApi.newest;

/**
 * Backend stand-in (stubs/backend): chefs' released services and customers' requirements (one table chefservice,
 * flag requirement) with their dishes, the on-duty chefs near a point, the service requests between a customer and
 * a chef, and the service orders with the states their buttons set (api.md chef/service: chefservice/*,
 * chefserviceRequird/*, chefServiceOrder/*; states as FamilyOrderState: 10 new, 15 taken, 16 done/unpaid, 17 paid
 * by the customer, 20 completed, 25 evaluated, 0 cancelled).
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("chefservice/serviceTypeList", c -> Backend.array(s.table("serviceType")));
        b.route("chefservice/chefCuisineList", c -> named(s, "chefCuisine", c.json()));
        b.route("chefservice/chefCuisineMethodList", c -> named(s, "chefCuisineMethod", c.json()));
        b.route("chefservice/addService", c -> {
            ChefApi.self(s, c);
            release(s, c, false);
            return "发布成功";
        });
        b.route("chefserviceRequird/addRequird", c -> {
            JsonObject service = release(s, c, true);
            // a new requirement is pushed as type 1 to every open socket; the poster's own app skips it
            JsonObject push = new JsonObject();
            push.addProperty("status", 10);
            push.addProperty("buyerId", c.userId());
            push.add("chefService", serviceView(s, service));
            b.pushAll(1, push);
            return "发布成功";
        });
        b.route("chefservice/serviceList", c -> released(s, c.json(), false));
        b.route("chefserviceRequird/requirdList", c -> released(s, c.json(), true));
        b.route("chefservice/serviceUserList", c -> {
            JsonObject in = c.json();
            List<JsonObject> rows = s.find("chef", r -> r.get("status").getAsBoolean() && r.get("inService").getAsBoolean()
                    && (!in.has("type") || r.get("type").getAsInt() == (in.get("type").getAsBoolean() ? 1 : 0))
                    && (!yzc(in) || s.first("chefservice", v -> eq(v, "userId", r.get("userId")) && yzc(v)
                    && !v.get("requirement").getAsBoolean()) != null));
            rows.replaceAll(r -> {
                JsonObject v = ChefApi.view(s, r, c.user());
                v.addProperty("distance", Math.round(1000 * distance(in, r)));
                return v;
            });
            rows.sort(Comparator.comparingLong(r -> r.get("distance").getAsLong()));
            return Backend.page(rows, in);
        });
        b.route("chefservice/confirmSendMessage", c -> message(b, c, true));
        b.route("chefserviceRequird/confirmSendMessage", c -> message(b, c, false));
        b.route("chefservice/serviceMessageList", c -> messages(s, "serviceUserId", c.userId()));
        b.route("chefserviceRequird/serviceMessageList", c -> messages(s, "buyerId", c.userId()));
        b.route("chefServiceOrder/order", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            long buyer = in.get("buyerId").getAsLong();
            long chef = ChefApi.chef(s, str(in, "serviceUserId")).get("userId").getAsLong();
            if (me != buyer && me != chef) {
                throw new Backend.Fail("无权下单");
            }
            if (in.has("msgId")) {
                // a request confirmed by the party it was addressed to becomes this order
                JsonObject msg = s.byId("serviceMessage", str(in, "msgId"));
                if (msg == null || msg.get("status").getAsInt() != 10 || !eq(msg, "confirmUserId", me)) {
                    throw new Backend.Fail("该请求已失效");
                }
                msg.addProperty("status", 20);
            }
            JsonObject service = in.has("chefServiceId") ? s.byId("chefservice", str(in, "chefServiceId")) : null;
            JsonObject order = new JsonObject();
            order.addProperty("buyerId", buyer);
            order.addProperty("serviceUserId", chef);
            JsonArray cookbooks = new JsonArray();
            if (in.has("cookbooks")) {
                for (JsonElement cookbook : in.getAsJsonArray("cookbooks")) {
                    cookbooks.add(cookbook.getAsJsonObject().get("cookbookId"));
                }
            }
            order.add("cookbookIds", cookbooks);
            order.add("crafts", or(in, "crafts", new JsonArray()));
            order.add("menuIds", or(in, "menuIds", new JsonPrimitive("")));
            // an order made from a service or requirement takes what the request leaves out from it
            JsonObject from = service != null ? service : new JsonObject();
            order.add("orderPrice", or(in, "orderPrice", or(from, "serviceFee", new JsonPrimitive(0))));
            order.add("buyerName", or(in, "buyerName", s.byId("user", buyer).get("nickName")));
            order.add("serviceAddress", or(in, "serviceAddress", or(from, "address", JsonNull.INSTANCE)));
            order.add("serviceTime", or(in, "serviceTime", or(from, "serviceEndTime", JsonNull.INSTANCE)));
            if (service != null) {
                order.add("chefServiceId", service.get("id"));
            }
            order.addProperty("status", 10);
            order.addProperty("isComment", false);
            order.addProperty("addTime", MiscApi.now());
            s.insert("chefServiceOrder", order);
            order.addProperty("orderNumber", Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()))
                    * 100000 + order.get("id").getAsLong());
            return "下单成功";
        });
        b.route("chefServiceOrder/orderList", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            // a chef asks by serviceUserId, a customer by buyerId
            List<JsonObject> rows = newest(s.find("chefServiceOrder", r -> (!in.has("status") || eq(r, "status", in.get("status")))
                    && (in.has("serviceUserId") ? eq(r, "serviceUserId", in.get("serviceUserId"))
                    : in.has("buyerId") ? eq(r, "buyerId", in.get("buyerId"))
                    : eq(r, "buyerId", me) || eq(r, "serviceUserId", me))));
            rows.replaceAll(r -> orderView(s, r));
            return Backend.page(rows, in);
        });
        b.route("chefServiceOrder/takeOrder", c -> move(s, c, "serviceUserId", 15, "接单成功", 10));
        b.route("chefServiceOrder/accomplishOrder", c -> {
            String done = move(s, c, "serviceUserId", 16, "已确认完成", 15);
            ChefApi.award(s, c.userId(), "accomplishOrder", 20);
            return done;
        });
        // the older order list confirms a new order done (10 -> 20), My orders confirms the payment (16 -> 17)
        b.route("chefServiceOrder/buyerConfirm", c -> eq(s.first("chefServiceOrder", r -> eq(r, "orderNumber", c.key)), "status", 10)
                ? move(s, c, "buyerId", 20, "服务已完成", 10) : move(s, c, "buyerId", 17, "已确认支付", 16));
        b.route("chefServiceOrder/paidOrder", c -> move(s, c, "serviceUserId", 20, "已确认收款，订单完成", 16, 17));
        b.route("chefServiceOrder/buyerCancel", c -> move(s, c, null, 0, "订单已取消", 10));
    }

    private static JsonElement or(JsonObject in, String field, JsonElement otherwise) {
        return in.has(field) && !in.get(field).isJsonNull() ? in.get(field) : otherwise;
    }

    private static JsonArray named(Store s, String table, JsonObject in) {
        String name = str(in, "name");
        return Backend.array(s.find(table, r -> name == null || str(r, "name").contains(name)));
    }

    private static boolean yzc(JsonObject r) {
        return r.has("yzc") && !r.get("yzc").isJsonNull() && r.get("yzc").getAsBoolean();
    }

    /** km between the request's point and a row's. */
    private static double distance(JsonObject in, JsonObject r) {
        return MiscApi.distance(in.has("latitude") ? in.get("latitude").getAsDouble() : 0,
                in.has("longitude") ? in.get("longitude").getAsDouble() : 0,
                r.get("latitude").getAsDouble(), r.get("longitude").getAsDouble());
    }

    /** Saves a chef's service or a customer's requirement, its dishes in table serviceMenu; the saved row. */
    private static JsonObject release(Store s, Backend.Call c, boolean requirement) {
        JsonObject me = c.login();
        JsonObject service = c.json();
        JsonElement menus = service.remove("serviceMenus");
        service.remove("id");
        service.add("userId", me.get("id"));
        service.addProperty("requirement", requirement);
        service.addProperty("yzc", yzc(service));
        for (String fee : new String[]{"serviceFee", "seasoningFee"}) {
            if (!service.has(fee)) {
                service.addProperty(fee, 0);
            }
        }
        service.addProperty("addTime", MiscApi.now());
        s.insert("chefservice", service);
        if (menus != null) {
            for (JsonElement m : menus.getAsJsonArray()) {
                JsonObject menu = m.getAsJsonObject();
                menu.remove("id");
                menu.add("chefServiceId", service.get("id"));
                menu.addProperty("isSupplyFood", menu.has("isSupplyFood") && menu.get("isSupplyFood").getAsBoolean());
                if (!menu.has("seasoningFee")) {
                    menu.addProperty("seasoningFee", 0);
                }
                menu.addProperty("addTime", MiscApi.now());
                s.insert("serviceMenu", menu);
            }
        }
        return service;
    }

    /** One user's services or requirements, or (no userId) the requirements nearest a point. */
    private static JsonObject released(Store s, JsonObject in, boolean requirement) {
        List<JsonObject> rows = newest(s.find("chefservice", r -> r.get("requirement").getAsBoolean() == requirement
                && (in.has("userId") ? eq(r, "userId", str(in, "userId")) : !yzc(in) || yzc(r))));
        if (!in.has("userId") && in.has("latitude")) {
            rows.sort(Comparator.comparingDouble(r -> distance(in, r)));
        }
        rows.replaceAll(r -> serviceView(s, r));
        return Backend.page(rows, in);
    }

    /** The service as the app reads it: with its type name, its owner's sex and its dishes. */
    static JsonObject serviceView(Store s, JsonObject service) {
        JsonObject v = service.deepCopy();
        v.addProperty("typeName", ChefApi.name(s, "serviceType", service.get("serviceType")));
        v.addProperty("userSex", str(s.byId("user", service.get("userId").getAsLong()), "sex"));
        List<JsonObject> menus = s.find("serviceMenu", r -> eq(r, "chefServiceId", service.get("id")));
        menus.replaceAll(r -> {
            JsonObject m = r.deepCopy();
            m.addProperty("cuisineName", ChefApi.name(s, "chefCuisine", r.get("cuisineId")));
            m.addProperty("cuisineMethodName", ChefApi.name(s, "chefCuisineMethod", r.get("cuisineMethodId")));
            return m;
        });
        v.add("serviceMenus", Backend.array(menus));
        return v;
    }

    /**
     * A request about a service (customer to chef) or a requirement (chef to customer); the other party confirms it
     * with chefServiceOrder/order, either party cancels it (status 0). A new request is pushed to that party's
     * WebSocket as type 2.
     */
    private static String message(Backend b, Backend.Call c, boolean byChef) {
        Store s = b.store;
        long me = c.userId();
        JsonObject in = c.json();
        if (in.get("status").getAsInt() == 0) {
            JsonObject msg = s.byId("serviceMessage", str(in, "id"));
            if (msg == null || !eq(msg, "buyerId", me) && !eq(msg, "serviceUserId", me)) {
                throw new Backend.Fail("请求不存在");
            }
            msg.addProperty("status", 0);
            return "已取消";
        }
        JsonObject service = s.byId("chefservice", str(in, "serviceId"));
        if (service == null || service.get("requirement").getAsBoolean() != byChef) {
            throw new Backend.Fail("服务不存在");
        }
        JsonObject msg = new JsonObject();
        msg.add("serviceId", service.get("id"));
        if (byChef) {
            ChefApi.self(s, c);
            msg.add("buyerId", service.get("userId"));
            msg.addProperty("serviceUserId", me);
        } else {
            msg.addProperty("buyerId", me);
            msg.add("serviceUserId", service.get("userId"));
        }
        msg.add("confirmUserId", service.get("userId"));
        msg.addProperty("status", 10);
        msg.addProperty("addTime", MiscApi.now());
        s.insert("serviceMessage", msg);
        JsonObject push = msg.deepCopy();
        push.add("chefService", serviceView(s, service));
        b.push(msg.get("confirmUserId").getAsLong(), 2, push);
        return "请求已发送";
    }

    private static JsonArray messages(Store s, String side, long me) {
        JsonArray list = new JsonArray();
        for (JsonObject msg : newest(s.find("serviceMessage", r -> eq(r, side, me) && r.get("status").getAsInt() == 10))) {
            JsonObject v = msg.deepCopy();
            v.add("chefService", serviceView(s, s.byId("chefservice", msg.get("serviceId").getAsString())));
            v.addProperty("buyerName", str(s.byId("user", msg.get("buyerId").getAsLong()), "nickName"));
            list.add(v);
        }
        return list;
    }

    /** Moves an order of mine (as side; null = either party) from one of the states to another. */
    private static String move(Store s, Backend.Call c, String side, int to, String done, Integer... from) {
        long me = c.userId();
        JsonObject order = s.first("chefServiceOrder", r -> eq(r, "orderNumber", c.key));
        boolean mine = side == null ? eq(order, "buyerId", me) || eq(order, "serviceUserId", me) : eq(order, side, me);
        if (!mine) {
            throw new Backend.Fail("订单不存在");
        }
        if (!Arrays.asList(from).contains(order.get("status").getAsInt())) {
            throw new Backend.Fail("订单状态已变化，请刷新");
        }
        order.addProperty("status", to);
        if (to == 0) {
            order.addProperty(eq(order, "buyerId", me) ? "buyerCancelTime" : "serviceCancelTime", MiscApi.now());
        }
        return done;
    }

    /** The order as the app reads it: parties, service, dishes, cookbooks and its comment. */
    static JsonObject orderView(Store s, JsonObject order) {
        JsonObject v = order.deepCopy();
        JsonObject buyer = s.byId("user", order.get("buyerId").getAsLong());
        JsonObject chef = s.byId("chef", order.get("serviceUserId").getAsLong());
        v.addProperty("buyerHeadPhoto", str(buyer, "headPhoto"));
        v.addProperty("buyerUserName", str(buyer, "userName"));
        v.addProperty("serviceUserName", str(chef, "chefPhone"));
        if (order.has("chefServiceId")) {
            JsonObject service = serviceView(s, s.byId("chefservice", order.get("chefServiceId").getAsString()));
            v.add("chefService", service);
            v.add("serviceName", service.get("name"));
            v.add("typeName", service.get("typeName"));
            v.add("serviceType", service.get("serviceType"));
        }
        JsonArray items = new JsonArray();
        for (String menuId : Backend.split(str(order, "menuIds"))) {
            JsonObject menu = s.byId("serviceMenu", menuId);
            JsonObject item = new JsonObject();
            item.add("chefServiceMenuId", menu.get("id"));
            item.add("menuName", menu.get("name"));
            item.add("orderNumber", order.get("orderNumber"));
            items.add(item);
        }
        v.add("items", items);
        JsonArray cookbooks = new JsonArray();
        for (JsonElement id : order.getAsJsonArray("cookbookIds")) {
            JsonObject book = s.byId("cookbook", id.getAsString());
            JsonObject item = new JsonObject();
            item.add("cookbookId", book.get("id"));
            item.add("cookbookName", book.get("name"));
            item.add("cookbookStory", book.get("story"));
            item.add("cookbookPhotos", book.get("photoUrl"));
            item.add("orderNumber", order.get("orderNumber"));
            cookbooks.add(item);
        }
        v.add("cookbooks", cookbooks);
        JsonArray comments = new JsonArray();
        for (JsonObject r : s.find("ywcomment",
                r -> eq(r, "commentType", 0) && eq(r, "orderNumber", order.get("orderNumber")))) {
            JsonObject comment = new JsonObject();
            comment.add("id", r.get("id"));
            comment.add("orderNumber", r.get("orderNumber"));
            comment.add("comment", r.get("commentContent"));
            comment.add("appraiser", r.get("userId"));
            comment.add("appraiserTime", r.get("addTime"));
            for (String rate : new String[]{"taste", "health", "service", "punctuality"}) {
                comment.add(rate, r.get(rate));
            }
            // the order's comment is shown under each of its dishes
            for (JsonElement item : items) {
                JsonObject dish = comment.deepCopy();
                dish.add("servicemenuId", item.getAsJsonObject().get("chefServiceMenuId"));
                dish.add("menuName", item.getAsJsonObject().get("menuName"));
                comments.add(dish);
            }
        }
        v.add("comments", comments);
        // the evaluation screens show an order's ratings, 0 until it is rated
        for (String rate : new String[]{"taste", "health", "service", "punctuality"}) {
            if (!v.has(rate)) {
                v.addProperty(rate, 0);
            }
        }
        return v;
    }
}
