package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.str;

/**
 * Backend stand-in (stubs/backend): areas, communities and the user's addresses (api.md address/area/community).
 */
final class AddressApi {
    private AddressApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("area/listAreaByParentId", c -> Backend.array(
                s.find("area", a -> String.valueOf(c.key).equals(str(a, "parentId")))));
        b.route("usercommunity/listCommunity", c -> {
            JsonObject in = c.json();
            // level 1 lists the communities of an area; deeper levels list the children of parentId
            List<JsonObject> rows = s.find("community", r -> in.has("parentId") && !in.get("parentId").isJsonNull()
                    ? in.get("parentId").getAsString().equals(str(r, "parentId"))
                    : String.valueOf(str(in, "areaId")).equals(str(r, "areaId")) && !r.has("parentId"));
            return Backend.page(rows, in);
        });
        b.route("useraddress/list", c -> {
            long me = c.userId();
            return Backend.array(s.find("useraddress", r -> r.get("userId").getAsLong() == me));
        });
        b.route("useraddress/defaultAddress", c -> {
            long me = c.userId();
            JsonObject address = s.first("useraddress", r -> r.get("userId").getAsLong() == me
                    && r.has("isChecked") && r.get("isChecked").getAsBoolean());
            if (address == null) {
                throw new Backend.Fail("没有默认地址");
            }
            return address;
        });
        b.route("useraddress/save", c -> {
            long me = c.userId();
            JsonObject address = c.json();
            address.remove("id");
            address.addProperty("userId", me);
            boolean first = s.find("useraddress", r -> r.get("userId").getAsLong() == me).isEmpty();
            s.insert("useraddress", address);
            if (first || isChecked(address)) {
                makeDefault(s, me, address);
            }
            return "添加成功";
        });
        b.route("useraddress/update", c -> {
            long me = c.userId();
            JsonObject in = c.json();
            JsonObject address = mine(s, me, str(in, "id"));
            for (String field : in.keySet()) {
                if (!field.equals("id") && !field.equals("userId")) {
                    address.add(field, in.get(field));
                }
            }
            if (isChecked(address)) {
                makeDefault(s, me, address);
            }
            return "修改成功";
        });
        b.route("useraddress/delete", c -> {
            s.table("useraddress").remove(mine(s, c.userId(), c.key));
            return "删除成功";
        });
    }

    private static JsonObject mine(Store s, long me, String id) {
        JsonObject address = s.byId("useraddress", id);
        if (address == null || address.get("userId").getAsLong() != me) {
            throw new Backend.Fail("地址不存在");
        }
        return address;
    }

    private static boolean isChecked(JsonObject address) {
        return address.has("isChecked") && !address.get("isChecked").isJsonNull() && address.get("isChecked").getAsBoolean();
    }

    /** isChecked:true makes an address the only default of its user. */
    private static void makeDefault(Store s, long me, JsonObject address) {
        for (JsonObject r : s.find("useraddress", r -> r.get("userId").getAsLong() == me)) {
            r.addProperty("isChecked", r == address);
        }
    }
}
