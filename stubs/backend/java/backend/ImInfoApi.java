package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.str;

/**
 * Backend stand-in (stubs/backend): IM info — finding a user to add as a friend and a store's customer-service
 * accounts. A user's IM identifier is "ID" + user id (as user/imLoginInfo answers). The family-group cart
 * and order lists are in {@link OrderApi}.
 */
final class ImInfoApi {
    private ImInfoApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("user/searchIMUser", c -> {
            c.login();
            JsonObject user = s.first("user", u -> String.valueOf(c.key).equals(str(u, "userName")));
            if (user == null) {
                throw new Backend.Fail("用户不存在");
            }
            JsonObject found = user.deepCopy();
            found.remove("password");
            found.remove("unionid");
            return found;
        });
        b.route("sellerstore/storeServiceList", c -> {
            JsonArray services = new JsonArray();
            for (JsonObject r : s.find("storeService", r -> String.valueOf(c.key).equals(str(r, "storeId")))) {
                JsonObject service = new JsonObject();
                service.addProperty("serviceId", "ID" + str(r, "userId"));
                service.add("name", r.get("name"));
                services.add(service);
            }
            return services;
        });
    }
}
