package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.logging.Logger;

import static backend.Backend.str;

/**
 * Backend stand-in (stubs/backend): account endpoints — SMS codes, register, login, profile, password reset,
 * WeChat bind, real-name verification, uploads, IM credentials and the app version (api.md user/auth).
 */
final class AccountApi {
    private static final Logger LOG = Logger.getLogger("backend.sms");
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("smscode/send/reg", c -> sendCode(s, c.key));
        b.route("smscode/send/forget", c -> sendCode(s, c.key != null ? c.key : c.bodyString()));
        b.route("user/register", c -> {
            JsonObject in = c.json();
            String phone = str(in, "userName");
            checkCode(s, phone, str(in, "smsCode"));
            if (s.first("user", u -> phone.equals(str(u, "userName"))) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userName", phone);
            user.addProperty("password", str(in, "password"));
            user.addProperty("nickName", phone);
            user.addProperty("level", 0);
            user.addProperty("isEnbale", true);
            s.insert("user", user);
            return "注册成功";
        });
        b.route("user/login", c -> {
            JsonObject in = c.json();
            JsonObject user = s.first("user", u -> String.valueOf(str(in, "userName")).equals(str(u, "userName")));
            if (user == null || !String.valueOf(str(in, "password")).equals(str(user, "password"))) {
                throw new Backend.Fail("手机号或密码错误");
            }
            return s.newToken(user.get("id").getAsLong());
        });
        b.route("user/logout", c -> {
            s.dropToken(c.request.getHeader("Authorization"));
            return "退出成功";
        });
        b.route("user/info", c -> profile(c.login()));
        b.route("user/info/promoter", c -> {
            JsonObject user = s.byId("user", c.key);
            if (user == null) {
                throw new Backend.Fail("用户不存在");
            }
            return profile(user);
        });
        b.route("user/info/update", c -> {
            JsonObject user = c.login();
            JsonObject in = c.json();
            for (String field : new String[]{"nickName", "headPhoto", "sex"}) {
                if (in.has(field) && !in.get(field).isJsonNull()) {
                    user.add(field, in.get(field));
                }
            }
            return "修改成功";
        });
        b.route("user/forgetPassword", c -> {
            JsonObject in = c.json();
            String phone = str(in, "userName");
            JsonObject user = s.first("user", u -> String.valueOf(phone).equals(str(u, "userName")));
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            checkCode(s, phone, str(in, "smsCode"));
            user.addProperty("password", str(in, "password"));
            return "密码修改成功";
        });
        b.route("user/wx_check", c -> {
            JsonObject user = s.first("user", u -> c.key != null && c.key.equals(str(u, "unionid")));
            if (user == null) {
                throw new Backend.Fail("请绑定手机号");
            }
            return withToken(s, user);
        });
        b.route("user/wx_bind", c -> {
            JsonObject in = c.json();
            String phone = str(in, "userName");
            checkCode(s, phone, str(in, "smsCode"));
            JsonObject user = s.first("user", u -> phone.equals(str(u, "userName")));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userName", phone);
                user.addProperty("nickName", phone);
                user.addProperty("level", 0);
                user.addProperty("isEnbale", true);
                s.insert("user", user);
            }
            user.addProperty("unionid", str(in, "unionid"));
            return withToken(s, user);
        });
        b.route("userverify/apply", c -> verify(s, c, "提交成功"));
        b.route("userverify/userUpdate", c -> verify(s, c, "重新提交成功"));
        b.route("userverify/ok", c -> {
            long me = c.userId();
            JsonObject v = s.first("userverify", r -> r.get("userId").getAsLong() == me);
            if (v == null) {
                v = new JsonObject();
                v.addProperty("approveStatus", -1);
            }
            return v;
        });
        b.route("user/imLoginInfo", c -> {
            JsonObject im = new JsonObject();
            // the app names IM accounts "ID" + user id (AddFriendsActivity, ChefPersonCenterActivity, ProfileActivity)
            im.addProperty("userId", "ID" + c.userId());
            im.addProperty("using", "sig-" + c.userId());
            return im;
        });
        b.route("system/version", c -> s.table("appVersion").get(0));
        b.route("upload/userPhoto", c -> upload(s, c));
    }

    /** Keeps the uploaded files and answers one Picture {path, name, originalName} per part. */
    static JsonArray upload(Store s, Backend.Call c) {
        c.login();
        JsonArray pictures = new JsonArray();
        for (Map.Entry<String, Object[]> part : c.files().entrySet()) {
            String original = (String) part.getValue()[0];
            String name = System.nanoTime() + "_" + original;
            s.files.put("upload/" + name, (byte[]) part.getValue()[1]);
            JsonObject picture = new JsonObject();
            picture.addProperty("path", "upload");
            picture.addProperty("name", name);
            picture.addProperty("originalName", original);
            pictures.add(picture);
        }
        if (pictures.size() == 0) {
            throw new Backend.Fail("没有文件");
        }
        return pictures;
    }

    private static String sendCode(Store s, String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Backend.Fail("手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code);
        return "发送成功";
    }

    private static void checkCode(Store s, String phone, String code) {
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) {
            throw new Backend.Fail("验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    /** The user as the app reads it: no password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }

    /**
     * wx_check / wx_bind: the app saves this reply as its token (api.md §1.5), so it carries one; as a header value it
     * must be ASCII, so fields with other text (a Chinese nickname) are left out.
     */
    private static JsonObject withToken(Store s, JsonObject user) {
        JsonObject p = profile(user);
        p.entrySet().removeIf(e -> e.getValue().toString().chars().anyMatch(ch -> ch > 126));
        p.addProperty("token", s.newToken(user.get("id").getAsLong()));
        return p;
    }

    private static String verify(Store s, Backend.Call c, String done) {
        long me = c.userId();
        JsonObject in = c.json();
        JsonObject v = s.first("userverify", r -> r.get("userId").getAsLong() == me);
        if (v == null) {
            v = s.insert("userverify", new JsonObject());
            v.addProperty("userId", me);
        }
        for (String field : new String[]{"realName", "number", "frontPhoto", "backPhoto"}) {
            v.add(field, in.get(field));
        }
        v.addProperty("approveStatus", 10);
        return done;
    }
}
