package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.Backend.str;
import static backend.GoodsApi.dec;
import static backend.GoodsApi.is;
import static backend.GoodsApi.own;

/**
 * Backend stand-in (stubs/backend): the mall's cart (own and family-group carts), orders and their states
 * (api.md §1.11), delivery slots, payment requests, delivery tracking, after-sale, coupons and the goods-order
 * evaluations (api.md cart, order, pay, refund, coupon, evaluation orderformcomment/*, upload/comment).
 * Payment never completes here: {@link #paid}, {@link #ship} and {@link #answer} are what the payment notice and
 * the seller would do.
 */
public final class OrderApi {
    private OrderApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("goodscart/save", c -> addToCart(s, c.login(), c.json()));
        b.route("goodscart/update", c -> {
            JsonObject in = c.json();
            JsonObject line = myLine(s, c.userId(), str(in, "id"));
            int count = in.get("goodsCount").getAsInt();
            checkStock(s, line, count);
            line.addProperty("goodsCount", count);
            return "修改成功";
        });
        b.route("goodscart/delete", c -> {
            long me = c.userId();
            for (String id : Backend.split(c.key)) {
                s.table("goodsCart").remove(myLine(s, me, id));
            }
            return "删除成功";
        });
        b.route("goodscart/list", c -> {
            long me = c.userId();
            return byStore(s, s.find("goodsCart", r -> own(r, me) && !r.has("userGroup") && !r.has("directBuy")));
        });
        b.route("goodscart/shareList", c -> {
            c.login();
            return byStore(s, s.find("goodsCart", r -> String.valueOf(c.key).equals(str(r, "userGroup")) && !r.has("directBuy")));
        });
        b.route("goodscart/goodsCount", c -> {
            long me = c.userId();
            int count = 0;
            for (JsonObject r : s.find("goodsCart", r -> own(r, me) && !r.has("userGroup") && !r.has("directBuy"))) {
                count += r.get("goodsCount").getAsInt();
            }
            return count;
        });

        b.route("orderform/orderPriceNew", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            List<JsonObject> lines = lines(s, me, in);
            BigDecimal goods = total(lines);
            BigDecimal ship = BigDecimal.ZERO;
            for (List<JsonObject> part : parts(lines)) {
                ship = ship.add(freight(s, part));
            }
            BigDecimal discount = discount(s, coupons(s, me, in, lines), goods);
            JsonObject price = new JsonObject();
            price.addProperty("originalPrice", goods);
            price.addProperty("shipPrice", ship);
            price.addProperty("discountedPrice", discount);
            price.addProperty("payPrice", goods.subtract(discount).add(ship));
            return price;
        });
        b.route("orderform/save", c -> placeOrder(s, c.userId(), c.json()));
        // the raw call (form body, FillOrderActivity.postOkhttp) reads the whole reply as SendTimeBean, the
        // presenter (JSON body) reads content as SendTimeBean (api.md §1.6)
        b.route("selecttime/list", c -> {
            JsonArray days = new JsonArray();
            for (int d = 0; d < 3; d++) {
                JsonArray times = new JsonArray();
                for (JsonObject slot : s.table("sendTime")) {
                    if (d > 0 || Integer.parseInt(str(slot, "selectTime").substring(0, 2)) > LocalTime.now().getHour()) {
                        JsonObject time = slot.deepCopy();
                        time.addProperty("days", d);
                        times.add(time);
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("days", d);
                day.add("times", times);
                days.add(day);
            }
            String type = c.request.getHeader("Content-Type");
            if (type == null || !type.contains("json")) {
                return days;
            }
            JsonObject bean = new JsonObject();
            bean.add("content", days);
            return bean;
        });
        b.route("orderform/applist", c -> {
            long me = c.userId();
            return orders(s, c.json(), o -> own(o, me));
        });
        b.route("orderform/shareAppList", c -> {
            c.login();
            JsonObject in = c.json();
            return orders(s, in, o -> o.has("userGroup") && str(o, "userGroup").equals(str(in, "userGroup")));
        });
        b.route("orderform/applistByUserId", c -> {
            c.login();
            JsonObject in = c.json();
            return orders(s, in, o -> own(o, in.get("userId").getAsLong()));
        });
        b.route("orderform/cancel/user", c -> {
            JsonObject order = myOrder(s, c.userId(), c.key, 5, 10);
            order.addProperty("status", 0);
            for (JsonObject item : items(s, order)) {
                stock(s, str(item, "goodsId"), str(item, "skuInfo"), item.get("goodsCount").getAsInt());
            }
            return "订单已取消";
        });
        b.route("orderform/receipt/user", c -> {
            JsonObject order = myOrder(s, c.userId(), c.key, 30);
            order.addProperty("status", 40);
            order.addProperty("deliveryEndTime", MiscApi.now());
            return "已确认收货";
        });
        b.route("orderform/orderCount", c -> {
            long me = c.userId();
            String[] names = {"orderCancel", "orderWaitWeigh", "orderWaitPay", "orderAlreadyPay", "orderAlreadySend",
                    "orderConfirmReceipt", "orderAlreadyComment"};
            int[] states = {0, 5, 10, 20, 30, 40, 50};
            JsonObject counts = new JsonObject();
            for (int i = 0; i < names.length; i++) {
                int state = states[i];
                counts.addProperty(names[i], s.find("orderform", o -> own(o, me) && o.get("status").getAsInt() == state).size());
            }
            return counts;
        });
        b.route("orderform/getBluetoothInfo", c -> {
            JsonObject order = myOrder(s, c.userId(), c.key, 30, 40, 50);
            JsonObject box = s.byId("bluetooth", str(order, "bluetoothId"));
            if (box == null) {
                throw new Backend.Fail("该订单暂无蓝牙设备");
            }
            return box;
        });
        // the delivery to the store's locker box, newest step first; content is the steps' JSON text
        b.route("logistics/find_waybill_number", c -> {
            long me = c.userId();
            JsonObject order = order(s, String.valueOf(c.key));
            if (order == null || !own(order, me)) {
                throw new Backend.Fail("订单不存在");
            }
            JsonArray steps = new JsonArray();
            JsonObject box = s.byId("bluetooth", str(order, "bluetoothId"));
            if (str(order, "deliveryEndTime") != null) {
                steps.add(step(str(order, "deliveryEndTime"), "已签收，感谢您的购买"));
            }
            if (str(order, "deliveryStartTime") != null) {
                steps.add(step(str(order, "deliveryStartTime"), "商家已发货，商品已放入" + (box == null ? "取货柜" : str(box, "bName")) + "，请凭订单开锁取货"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("content", steps.toString());
            return info;
        });
        b.route("shipcompany/list", c -> Backend.array(s.table("shipCompany")));
        b.route("orderform/payOrder", c -> pay(s, c.userId(), c.json()));

        b.route("orderformreturn/reason", c -> Backend.array(s.table("refundReason")));
        b.route("orderformreturn/list", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            List<JsonObject> rows = new ArrayList<>();
            // returnType 60: all kinds
            boolean all = in.has("returnType") && in.get("returnType").getAsInt() == 60;
            for (JsonObject r : s.find("orderformReturn", r -> own(r, me) && (all || GoodsApi.same(r, in, "returnType")))) {
                rows.add(0, view(s, order(s, str(r, "orderNumber"))));
            }
            return Backend.page(rows, in);
        });
        // refund (1) of a paid order → 25, return (2) of a delivered one → 35
        b.route("orderformreturn/apply", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            int type = in.get("returnType").getAsInt();
            JsonObject order = type == 1 ? myOrder(s, me, str(in, "orderNumber"), 20, 30)
                    : myOrder(s, me, str(in, "orderNumber"), 30, 40, 50);
            JsonObject reason = s.byId("refundReason", str(in, "returnReasonId"));
            JsonObject back = new JsonObject();
            for (String f : new String[]{"orderNumber", "returnType", "returnReasonId", "buyerReturnContext", "photoUrls"}) {
                back.add(f, in.get(f));
            }
            back.addProperty("userId", me);
            back.add("storeId", order.get("storeId"));
            back.addProperty("returnReason", reason == null ? "" : str(reason, "name"));
            // at most the order's goods and freight (one item's return asks for less)
            back.addProperty("returnPrice", dec(in, "returnPrice").min(dec(order, "totalPrice").add(dec(order, "shipPrice"))));
            back.addProperty("returnStatus", type == 1 ? 210 : 310);
            back.addProperty("addTime", MiscApi.now());
            back.add("orderStatus", order.get("status"));
            s.insert("orderformReturn", back);
            order.addProperty("status", type == 1 ? 25 : 35);
            return "申请已提交";
        });
        b.route("orderformreturn/info", c -> {
            JsonObject r = myReturn(s, c.userId(), c.key);
            JsonObject v = r.deepCopy();
            v.remove("orderStatus");
            return v;
        });
        // withdrawn before the seller answers: the record goes, the order is back where it was
        b.route("order/buyer_withdrawal_apply", c -> {
            JsonObject r = myReturn(s, c.userId(), str(c.json(), "orderNumber"), 210, 310);
            s.table("orderformReturn").remove(r);
            order(s, str(r, "orderNumber")).add("status", r.get("orderStatus"));
            return "已撤销申请";
        });
        b.route("order/repeat_apply_order_refund", c -> reapply(s, c.userId(), c.json(), 230, 210));
        b.route("order/repeat_apply_order_return_goods", c -> reapply(s, c.userId(), c.json(), 330, 310));
        b.route("orderformreturn/updateShipCode", c -> {
            JsonObject in = c.json();
            JsonObject r = myReturn(s, c.userId(), str(in, "orderNumber"), 320);
            if (str(in, "shipCompany") == null || str(in, "shipCode") == null) {
                throw new Backend.Fail("请填写物流信息");
            }
            r.add("shipCompany", in.get("shipCompany"));
            r.add("shipCode", in.get("shipCode"));
            r.addProperty("sendGoodsTime", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            r.addProperty("returnStatus", 30);
            return "物流信息已提交";
        });

        b.route("userCoupon/list", c -> myCoupons(s, c.userId(), true, c.json()));
        b.route("userCoupon/listInvalid", c -> myCoupons(s, c.userId(), false, c.json()));
        b.route("userCoupon/listAllowedCoupon", c -> {
            long me = c.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cp : s.find("coupon", cp -> takeable(s, cp, me))) {
                JsonObject v = cp.deepCopy();
                v.add("couponId", cp.get("id"));
                rows.add(v);
            }
            return Backend.page(rows, c.json());
        });
        b.route("userCoupon/takeCoupon", c -> {
            long me = c.userId();
            JsonObject cp = s.byId("coupon", str(c.json(), "couponId"));
            if (cp == null || !takeable(s, cp, me)) {
                throw new Backend.Fail("优惠券已领完或已领取");
            }
            cp.addProperty("inventory", cp.get("inventory").getAsInt() - 1);
            JsonObject mine = new JsonObject();
            mine.addProperty("userId", me);
            mine.add("couponId", cp.get("id"));
            mine.addProperty("isUse", false);
            mine.addProperty("addTime", MiscApi.now());
            s.insert("userCoupon", mine);
            return "领取成功";
        });
        b.route("orderform/allowedCoupon", c -> {
            long me = c.userId();
            List<JsonObject> lines = lines(s, me, c.json());
            JsonArray platform = new JsonArray();
            JsonArray store = new JsonArray();
            for (JsonObject uc : s.find("userCoupon", r -> own(r, me) && usable(s, r, lines))) {
                JsonObject v = coupon(s, uc);
                (v.get("couponType").getAsInt() == 1 ? platform : store).add(v);
            }
            JsonObject allowed = new JsonObject();
            allowed.add("platformCoupon", platform);
            allowed.add("sellerStoreCoupon", store);
            return allowed;
        });

        b.route("orderformcomment/goodsCommentList", c -> {
            JsonObject in = c.json();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.find("goodsComment", r -> GoodsApi.same(r, in, "goodsId"))) {
                JsonObject v = GoodsApi.author(s, r);
                JsonObject g = s.byId("goods", str(r, "goodsId"));
                v.add("goodsName", g.get("goodsName"));
                v.add("goodsPhoto", g.get("goodsMainPhoto"));
                v.add("photoURLs", r.get("photoUrls"));
                rows.add(0, v);
            }
            return Backend.page(rows, in);
        });
        b.route("orderformcomment/saveGoodsComment", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            JsonObject item = s.byId("orderformItem", str(in, "itemId"));
            JsonObject order = item == null ? null : order(s, str(item, "orderNumber"));
            if (order == null || !own(order, me) || order.get("status").getAsInt() != 40 || is(item, "commented")) {
                throw new Backend.Fail("该商品不能评价");
            }
            JsonObject comment = new JsonObject();
            for (String f : new String[]{"context", "totalScore", "photoUrls"}) {
                comment.add(f, in.get(f));
            }
            comment.addProperty("userId", me);
            comment.add("itemId", item.get("id"));
            comment.add("goodsId", item.get("goodsId"));
            comment.add("storeId", item.get("storeId"));
            comment.addProperty("addTime", MiscApi.now());
            s.insert("goodsComment", comment);
            item.addProperty("commented", true);
            finish(s, order);
            return "评价成功";
        });
        b.route("orderformcomment/saveStoreComment", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            JsonObject order = myOrder(s, me, str(in, "orderNumber"), 40, 50);
            if (is(order, "storeCommented")) {
                throw new Backend.Fail("该订单已评价");
            }
            JsonObject comment = new JsonObject();
            for (String f : new String[]{"orderNumber", "goodsDescriptionScore", "goodsServicesScore", "goodsLogisticsScore"}) {
                comment.add(f, in.get(f));
            }
            comment.addProperty("userId", me);
            comment.add("storeId", order.get("storeId"));
            comment.addProperty("addTime", MiscApi.now());
            s.insert("storeComment", comment);
            order.addProperty("storeCommented", true);
            return "评价成功";
        });
        b.route("orderformcomment/unvaluedGoods", c -> {
            long me = c.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.find("orderform", o -> own(o, me) && o.get("status").getAsInt() == 40)) {
                for (JsonObject item : items(s, o)) {
                    if (!is(item, "commented")) {
                        rows.add(0, item);
                    }
                }
            }
            return Backend.page(rows, c.json());
        });
        // the store is rated once the goods are (the list's 去评价 opens the store rating for these states only)
        b.route("orderformcomment/unvaluedOrder", c -> {
            long me = c.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.find("orderform", o -> own(o, me) && o.get("status").getAsInt() == 50 && !is(o, "storeCommented"))) {
                JsonObject v = view(s, o);
                v.add("goodsUnvaluedList", v.get("items"));
                rows.add(0, v);
            }
            return Backend.page(rows, c.json());
        });
        b.route("upload/comment", c -> AccountApi.upload(s, c));
    }

    /** The payment notice: an unpaid order becomes paid (20). */
    public static void paid(Store s, long orderNumber) {
        JsonObject order = order(s, String.valueOf(orderNumber));
        if (order != null && order.get("status").getAsInt() == 10) {
            order.addProperty("status", 20);
            order.addProperty("payOrderTime", MiscApi.now());
        }
    }

    /** The seller answers an after-sale application: agreed (220/320) or refused with a reason (230/330). */
    public static void answer(Store s, long orderNumber, boolean agree, String refusal) {
        JsonObject r = s.first("orderformReturn", x -> str(x, "orderNumber").equals(String.valueOf(orderNumber)));
        int status = r.get("returnStatus").getAsInt();
        if (status == 210 || status == 310) {
            r.addProperty("returnStatus", status + (agree ? 10 : 20));
            r.addProperty("sellerRefuseContext", agree ? null : refusal);
        }
    }

    /** The seller ships a paid order (30) in its store's BLE locker box. */
    public static void ship(Store s, long orderNumber) {
        JsonObject order = order(s, String.valueOf(orderNumber));
        if (order != null && order.get("status").getAsInt() == 20) {
            JsonObject box = s.first("bluetooth", r -> java.util.Objects.equals(str(r, "storeId"), str(order, "storeId")));
            order.addProperty("status", 30);
            order.addProperty("deliveryStartTime", MiscApi.now());
            if (box != null) {
                order.add("bluetoothId", box.get("id"));
            }
        }
    }

    // ---------------------------------------------------------------- cart

    private static String addToCart(Store s, JsonObject user, JsonObject in) {
        long me = user.get("id").getAsLong();
        JsonObject g = s.byId("goods", str(in, "goodsId"));
        if (g == null) {
            throw new Backend.Fail("商品不存在");
        }
        JsonObject sku = sku(s, g, str(in, "goodsSku"));
        String skuInfo = sku == null ? null : str(sku, "skuInfo");
        String group = str(in, "userGroup");
        boolean direct = in.has("directBuy") && in.get("directBuy").getAsInt() == 1;
        JsonObject line = direct ? null : s.first("goodsCart", r -> own(r, me) && !r.has("directBuy")
                && str(g, "id").equals(str(r, "goodsId")) && String.valueOf(skuInfo).equals(String.valueOf(str(r, "goodsSku")))
                && String.valueOf(group).equals(String.valueOf(str(r, "userGroup"))));
        int count = in.get("goodsCount").getAsInt() + (line == null ? 0 : line.get("goodsCount").getAsInt());
        if (line == null) {
            line = new JsonObject();
            line.addProperty("userId", me);
            line.addProperty("name", str(user, "nickName"));
            line.add("goodsId", g.get("id"));
            line.add("storeId", g.get("sellerStoreId"));
            line.add("goodsName", g.get("goodsName"));
            line.addProperty("goodsPhoto", str(g, "goodsMainPhoto").split(",")[0]);
            line.addProperty("goodsSku", skuInfo);
            line.addProperty("goodsSkuInfo", GoodsApi.skuText(s, skuInfo));
            line.add("price", sku == null ? g.get("salePrice") : sku.get("skuPrice"));
            if (group != null) {
                line.addProperty("userGroup", group);
            }
            if (direct) {
                line.addProperty("directBuy", 1);
            }
            checkStock(s, line, count);
            s.insert("goodsCart", line);
        } else {
            checkStock(s, line, count);
        }
        line.addProperty("goodsCount", count);
        return str(line, "id");
    }

    /** The goods' SKU for a skuInfo; null for goods without SKUs. */
    private static JsonObject sku(Store s, JsonObject g, String skuInfo) {
        List<JsonObject> skus = s.find("goodsSku", k -> str(g, "id").equals(str(k, "goodsId")));
        JsonObject sku = s.first("goodsSku", k -> str(g, "id").equals(str(k, "goodsId")) && str(k, "skuInfo").equals(skuInfo));
        if (!skus.isEmpty() && sku == null) {
            throw new Backend.Fail("请选择规格");
        }
        return sku;
    }

    private static void checkStock(Store s, JsonObject line, int count) {
        JsonObject g = s.byId("goods", str(line, "goodsId"));
        JsonObject sku = sku(s, g, str(line, "goodsSku"));
        if (count < 1) {
            throw new Backend.Fail("购买数量不能小于1");
        }
        if (count > (sku == null ? g.get("goodsStock") : sku.get("skuStock")).getAsInt()) {
            throw new Backend.Fail("商品库存不足");
        }
    }

    private static JsonObject inStock(Store s, JsonObject line) {
        JsonObject g = s.byId("goods", str(line, "goodsId"));
        JsonObject sku = sku(s, g, str(line, "goodsSku"));
        JsonObject v = line.deepCopy();
        v.addProperty("goodsCount", Math.min(line.get("goodsCount").getAsInt(),
                (sku == null ? g.get("goodsStock") : sku.get("skuStock")).getAsInt()));
        return v;
    }

    /** Adds back (or with a negative count takes) stock of a goods item and its SKU; sales move the other way. */
    private static void stock(Store s, String goodsId, String skuInfo, int count) {
        JsonObject g = s.byId("goods", goodsId);
        JsonObject sku = skuInfo == null ? null : sku(s, g, skuInfo);
        g.addProperty("goodsStock", g.get("goodsStock").getAsInt() + count);
        g.addProperty("saleCount", g.get("saleCount").getAsInt() - count);
        if (sku != null) {
            sku.addProperty("skuStock", sku.get("skuStock").getAsInt() + count);
            sku.addProperty("skuSaleCount", sku.get("skuSaleCount").getAsInt() - count);
        }
    }

    private static JsonObject myLine(Store s, long me, String id) {
        JsonObject line = s.byId("goodsCart", id);
        if (line == null || !own(line, me)) {
            throw new Backend.Fail("购物车商品不存在");
        }
        return line;
    }

    /** Cart lines grouped by store: [{storeId, storeName, goodsCarts}]; a line shows no more than the stock left (0 when sold out). */
    private static JsonArray byStore(Store s, List<JsonObject> lines) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            groups.computeIfAbsent(str(line, "storeId"), id -> {
                JsonObject group = new JsonObject();
                group.add("storeId", line.get("storeId"));
                group.add("storeName", s.byId("sellerStore", id).get("name"));
                group.add("goodsCarts", new JsonArray());
                return group;
            }).getAsJsonArray("goodsCarts").add(inStock(s, line));
        }
        return Backend.array(new ArrayList<>(groups.values()));
    }

    // ---------------------------------------------------------------- orders

    /** The cart lines a ToOrderForm names by id: the user's own, or lines of a family-group cart. */
    private static List<JsonObject> lines(Store s, long me, JsonObject in) {
        List<JsonObject> lines = new ArrayList<>();
        if (in.has("goodsCarts")) {
            for (JsonElement e : in.getAsJsonArray("goodsCarts")) {
                JsonObject line = s.byId("goodsCart", str(e.getAsJsonObject(), "id"));
                if (line == null || !own(line, me) && !line.has("userGroup")) {
                    throw new Backend.Fail("购物车商品已失效");
                }
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Backend.Fail("请选择商品");
        }
        return lines;
    }

    private static BigDecimal total(List<JsonObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            total = total.add(dec(line, "price").multiply(BigDecimal.valueOf(line.get("goodsCount").getAsInt())));
        }
        return total;
    }

    /** One order per store (and family group). */
    private static List<List<JsonObject>> parts(List<JsonObject> lines) {
        Map<String, List<JsonObject>> parts = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            parts.computeIfAbsent(str(line, "storeId") + "|" + str(line, "userGroup"), k -> new ArrayList<>()).add(line);
        }
        return new ArrayList<>(parts.values());
    }

    /** An order's freight: the highest freight of its goods. */
    private static BigDecimal freight(Store s, List<JsonObject> part) {
        BigDecimal freight = BigDecimal.ZERO;
        for (JsonObject line : part) {
            freight = freight.max(dec(s.byId("goods", str(line, "goodsId")), "shipPrice"));
        }
        return freight;
    }

    private static String placeOrder(Store s, long me, JsonObject in) {
        String uuid = str(in, "uuid");
        List<JsonObject> done = s.find("orderform", o -> own(o, me) && uuid != null && uuid.equals(str(o, "uuid")));
        List<String> numbers = new ArrayList<>();
        if (!done.isEmpty()) {
            done.forEach(o -> numbers.add(str(o, "orderNumber")));
            return String.join(",", numbers);
        }
        JsonObject address = s.byId("useraddress", str(in, "userAddressId"));
        if (address == null || !own(address, me)) {
            throw new Backend.Fail("请选择收货地址");
        }
        List<JsonObject> lines = lines(s, me, in);
        for (JsonObject line : lines) {
            checkStock(s, line, line.get("goodsCount").getAsInt());
        }
        List<JsonObject> coupons = coupons(s, me, in, lines);
        BigDecimal total = total(lines);
        BigDecimal discount = discount(s, coupons, total);
        BigDecimal left = discount;
        StringBuilder described = new StringBuilder();
        for (JsonObject uc : coupons) {
            described.append(described.length() == 0 ? "" : ",").append(str(s.byId("coupon", str(uc, "couponId")), "title"));
            uc.addProperty("isUse", true);
            uc.addProperty("useTime", MiscApi.now());
        }
        JsonObject where = new JsonObject();
        for (String f : new String[]{"userName", "phone", "areaInfo", "address"}) {
            where.add(f, address.get(f));
        }
        List<List<JsonObject>> parts = parts(lines);
        for (int i = 0; i < parts.size(); i++) {
            List<JsonObject> part = parts.get(i);
            JsonObject first = part.get(0);
            BigDecimal goods = total(part);
            // the coupons' discount is shared by the orders in proportion to their goods
            BigDecimal cut = i == parts.size() - 1 ? left : discount.multiply(goods).divide(total, 2, RoundingMode.DOWN);
            left = left.subtract(cut);
            JsonObject order = s.insert("orderform", new JsonObject());
            long number = Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())) * 100000 + order.get("id").getAsLong();
            order.addProperty("orderNumber", number);
            order.addProperty("bzOrderNumber", String.valueOf(number));
            order.addProperty("status", 10);
            order.addProperty("addTime", MiscApi.now());
            order.addProperty("userId", me);
            order.add("storeId", first.get("storeId"));
            order.add("storeName", s.byId("sellerStore", str(first, "storeId")).get("name"));
            order.addProperty("originalPrice", goods);
            order.addProperty("totalPrice", goods.subtract(cut));
            order.addProperty("shipPrice", freight(s, part));
            order.addProperty("deductedPrice", cut);
            if (cut.signum() > 0) {
                order.addProperty("deductedDescription", described.toString());
            }
            order.add("orderAddressId", address.get("id"));
            order.add("orderformAddress", where);
            if (first.has("userGroup")) {
                order.add("userGroup", first.get("userGroup"));
            }
            order.addProperty("uuid", uuid);
            order.addProperty("remark", str(in, "remark"));
            order.addProperty("isOpened", false);
            for (JsonObject line : part) {
                int count = line.get("goodsCount").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("orderNumber", number);
                for (String f : new String[]{"goodsId", "goodsName", "goodsPhoto", "storeId"}) {
                    item.add(f, line.get(f));
                }
                item.addProperty("skuInfo", str(line, "goodsSku"));
                item.add("goodsSku", line.get("goodsSkuInfo"));
                item.add("goodsPrice", line.get("price"));
                item.addProperty("goodsCount", count);
                item.addProperty("realCount", count);
                item.addProperty("totalPrice", dec(line, "price").multiply(BigDecimal.valueOf(count)));
                s.insert("orderformItem", item).add("itemId", item.get("id"));
                stock(s, str(line, "goodsId"), str(line, "goodsSku"), -count);
                s.table("goodsCart").remove(line);
            }
            numbers.add(String.valueOf(number));
        }
        return String.join(",", numbers);
    }

    private static JsonObject order(Store s, String number) {
        return s.first("orderform", o -> str(o, "orderNumber").equals(number));
    }

    private static JsonObject myOrder(Store s, long me, String number, int... states) {
        JsonObject order = order(s, number);
        if (order == null || !own(order, me)) {
            throw new Backend.Fail("订单不存在");
        }
        if (Arrays.stream(states).noneMatch(state -> state == order.get("status").getAsInt())) {
            throw new Backend.Fail("订单状态已改变");
        }
        return order;
    }

    private static JsonObject step(String time, String context) {
        JsonObject step = new JsonObject();
        step.addProperty("time", time);
        step.addProperty("context", context);
        return step;
    }

    /** The user's after-sale record of an order, in one of the given states (any when none given). */
    private static JsonObject myReturn(Store s, long me, String number, int... states) {
        JsonObject r = s.first("orderformReturn", x -> own(x, me) && str(x, "orderNumber").equals(number));
        if (r == null) {
            throw new Backend.Fail("暂无售后记录");
        }
        if (states.length > 0 && Arrays.stream(states).noneMatch(state -> state == r.get("returnStatus").getAsInt())) {
            throw new Backend.Fail("售后状态已改变");
        }
        return r;
    }

    /** Applying again after the seller refused: the record is pending again with the new reason. */
    private static String reapply(Store s, long me, JsonObject in, int refused, int pending) {
        JsonObject r = myReturn(s, me, str(in, "orderNumber"), refused);
        r.add("returnReason", in.get("returnReason"));
        r.add("buyerReturnContext", in.get("buyerReturnContext"));
        r.addProperty("retryCount", (r.has("retryCount") ? r.get("retryCount").getAsInt() : 0) + 1);
        r.addProperty("returnStatus", pending);
        r.remove("sellerRefuseContext");
        return "申请已重新提交";
    }

    private static List<JsonObject> items(Store s, JsonObject order) {
        return s.find("orderformItem", r -> str(r, "orderNumber").equals(str(order, "orderNumber")));
    }

    private static JsonObject view(Store s, JsonObject order) {
        JsonObject v = order.deepCopy();
        v.add("items", Backend.array(items(s, order)));
        return v;
    }

    /** Newest first, filtered by the request's status list (absent = all). */
    private static JsonObject orders(Store s, JsonObject in, Predicate<JsonObject> who) {
        List<String> states = new ArrayList<>();
        if (in.has("status") && in.get("status").isJsonArray()) {
            in.getAsJsonArray("status").forEach(e -> states.add(e.getAsString()));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.find("orderform", o -> who.test(o) && (states.isEmpty() || states.contains(str(o, "status"))))) {
            rows.add(0, view(s, o));
        }
        return Backend.page(rows, in);
    }

    /** All goods commented: the order is evaluated (50). */
    private static void finish(Store s, JsonObject order) {
        if (items(s, order).stream().allMatch(item -> is(item, "commented"))) {
            order.addProperty("status", 50);
        }
    }

    private static Object pay(Store s, long me, JsonObject in) throws Exception {
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        if (in.has("orderNumbers")) {
            for (JsonElement n : in.getAsJsonArray("orderNumbers")) {
                JsonObject order = myOrder(s, me, n.getAsString(), 10);
                orders.add(order);
                sum = sum.add(dec(order, "totalPrice")).add(dec(order, "shipPrice"));
            }
        }
        if (orders.isEmpty()) {
            throw new Backend.Fail("请选择订单");
        }
        String payNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + str(orders.get(0), "id");
        String type = String.valueOf(str(in, "payType"));
        for (JsonObject order : orders) {
            order.addProperty("payOrderNumber", Long.parseLong(payNumber));
            order.addProperty("payType", type);
        }
        switch (type) {
            case "wxpay":
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "YOUR_WX_APP_ID");
                wx.addProperty("partnerid", "1900000109");
                wx.addProperty("prepayid", "wx" + payNumber);
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", md5(wx.toString()));
                return wx;
            case "alipay":
                String info = "out_trade_no=" + payNumber + "&total_amount=" + sum + "&subject=商城订单";
                return info + "&sign=" + md5(info);
            case "unionpay":
                return payNumber;
            default:
                throw new Backend.Fail("不支持的支付方式");
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", x));
        }
        return hex.toString();
    }

    // ---------------------------------------------------------------- coupons

    private static boolean valid(JsonObject coupon) {
        String now = MiscApi.now();
        return now.compareTo(str(coupon, "validTimeStart")) >= 0 && now.compareTo(str(coupon, "validTimeEnd")) <= 0;
    }

    private static boolean takeable(Store s, JsonObject coupon, long me) {
        return valid(coupon) && coupon.get("inventory").getAsInt() > 0 && s.find("userCoupon",
                r -> own(r, me) && str(coupon, "id").equals(str(r, "couponId"))).size() < coupon.get("takeLimit").getAsInt();
    }

    /** An unused, valid coupon whose minimum the lines reach (store coupons: that store's lines). */
    private static boolean usable(Store s, JsonObject uc, List<JsonObject> lines) {
        JsonObject coupon = s.byId("coupon", str(uc, "couponId"));
        if (is(uc, "isUse") || !valid(coupon)) {
            return false;
        }
        List<JsonObject> counted = new ArrayList<>(lines);
        if (coupon.get("couponType").getAsInt() == 2) {
            counted.removeIf(line -> !str(line, "storeId").equals(str(coupon, "storeId")));
        }
        BigDecimal base = total(counted);
        return base.signum() > 0 && base.compareTo(dec(coupon, "requirePrice")) >= 0;
    }

    /** The request's userCouponIds, each the user's and usable for the lines. */
    private static List<JsonObject> coupons(Store s, long me, JsonObject in, List<JsonObject> lines) {
        List<JsonObject> coupons = new ArrayList<>();
        if (in.has("userCouponIds") && in.get("userCouponIds").isJsonArray()) {
            for (JsonElement id : in.getAsJsonArray("userCouponIds")) {
                JsonObject uc = s.byId("userCoupon", id.getAsString());
                if (uc == null || !own(uc, me) || !usable(s, uc, lines)) {
                    throw new Backend.Fail("优惠券不可用");
                }
                String kind = str(s.byId("coupon", str(uc, "couponId")), "couponType");
                if (coupons.stream().anyMatch(c -> kind.equals(str(s.byId("coupon", str(c, "couponId")), "couponType")))) {
                    throw new Backend.Fail("每种优惠券每单限用一张");
                }
                coupons.add(uc);
            }
        }
        return coupons;
    }

    private static BigDecimal discount(Store s, List<JsonObject> coupons, BigDecimal goods) {
        BigDecimal discount = BigDecimal.ZERO;
        for (JsonObject uc : coupons) {
            discount = discount.add(dec(s.byId("coupon", str(uc, "couponId")), "price"));
        }
        return discount.min(goods);
    }

    /** A user's coupon as SellerStoreCoupon: id = the user's coupon, couponId = the coupon. */
    private static JsonObject coupon(Store s, JsonObject uc) {
        JsonObject coupon = s.byId("coupon", str(uc, "couponId"));
        JsonObject v = coupon.deepCopy();
        v.add("id", uc.get("id"));
        v.add("couponId", coupon.get("id"));
        return v;
    }

    private static JsonObject myCoupons(Store s, long me, boolean usable, JsonObject in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject uc : s.find("userCoupon", r -> own(r, me))) {
            if ((!is(uc, "isUse") && valid(s.byId("coupon", str(uc, "couponId")))) == usable) {
                rows.add(0, coupon(s, uc));
            }
        }
        return Backend.page(rows, in);
    }
}
