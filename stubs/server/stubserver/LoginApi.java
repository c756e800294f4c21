/*
 * The stub server's answers for login, registration and passwords.
 * Accounts are the rows of "users" (phone under countryCode + mobile, a seed row without
 * countryCode being +86; the password kept as the seed keeps it, "" when none is set). An SMS code
 * is a row of "smsCodes": sendMsg makes one and prints it where the SMS would go, and the first
 * request that shows it uses it up. Every request's sign is checked: either the whole-body sign
 * of SignUtils.getQueryMap or the caller's own getSign(content, time), content being the country
 * code + phone number on the phone calls ("" on setPassword). WeChat and QQ accounts are those the
 * platforms' sign-in hands out (their openId), made on first sign-in.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class LoginApi {
    static final int BAD_INPUT = 4000;
    static final int BAD_SIGN = 4001;
    static final int BAD_PASSWORD = 4002;
    static final int PHONE_TAKEN = 4003;
    static final int NO_ACCOUNT = 4004;
    /** A wrong or used-up SMS code (SetPasswordActivity leaves the reset screen on it). */
    static final int BAD_CODE = 4999;

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("user/phone/sendMsg", c -> {
            String cc = cc(c);
            String phone = phone(c);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (db) {
                JsonObject old = smsCode(db, cc, phone);
                if (old != null) {
                    db.table("smsCodes").remove(old);
                }
                JsonObject row = new JsonObject();
                row.addProperty("countryCode", cc);
                row.addProperty("phoneNo", phone);
                row.addProperty("code", code);
                db.insert("smsCodes", row);
            }
            System.out.println("SMS to +" + cc + " " + phone + ": " + code);
            return null;
        });
        s.on("user/phone/loginByCode", c -> {
            String cc = cc(c);
            String phone = phone(c);
            useCode(db, c, cc, phone);
            JsonObject user = byPhone(db, cc, phone);
            if (user == null) {
                user = newUser(db, "手机用户");
                user.addProperty("countryCode", cc);
                user.addProperty("mobile", phone);
            }
            return login(db, user);
        });
        s.on("user/phone/loginByPwd", c -> {
            String cc = cc(c);
            String phone = phone(c);
            JsonObject user = byPhone(db, cc, phone);
            if (user == null) {
                throw new StubServer.ApiError(NO_ACCOUNT, "该手机号未注册");
            }
            if (password(user).isEmpty() || !password(user).equals(c.str("password", ""))) {
                throw new StubServer.ApiError(BAD_PASSWORD, "密码错误");
            }
            return login(db, user);
        });
        s.on("user/phone/signUpByPwd", c -> {
            String cc = cc(c);
            String phone = phone(c);
            String password = newPassword(c);
            if (byPhone(db, cc, phone) != null) {
                throw new StubServer.ApiError(PHONE_TAKEN, "该手机号已注册");
            }
            useCode(db, c, cc, phone);
            JsonObject user = newUser(db, "手机用户");
            user.addProperty("countryCode", cc);
            user.addProperty("mobile", phone);
            user.addProperty("password", password);
            return null;
        });
        s.on("user/phone/resetPwd", c -> {
            String cc = cc(c);
            String phone = phone(c);
            String password = newPassword(c);
            JsonObject user = byPhone(db, cc, phone);
            if (user == null) {
                throw new StubServer.ApiError(NO_ACCOUNT, "该手机号未注册");
            }
            useCode(db, c, cc, phone);
            user.addProperty("password", password);
            return null;
        });
        s.on("user/phone/setPassword", c -> {
            JsonObject user = c.me();
            checkSign(c, "");
            String password = newPassword(c);
            if (!password(user).isEmpty()) {
                throw new StubServer.ApiError(BAD_PASSWORD, "密码已设置");
            }
            user.addProperty("password", password);
            return null;
        });
        s.on("user/wechat/login", c -> social(db, c, "wechat", "微信用户"));
        s.on("user/qq/login", c -> social(db, c, "qq", "QQ用户"));
    }

    /** WeChat / QQ sign-in: the platform's openId names the account, made on first sign-in. */
    private static Object social(Db db, StubServer.Call c, String platform, String name) {
        checkSign(c, null);
        String openId = c.str("openId", "");
        if (openId.isEmpty() || c.str("code", "").isEmpty()) {
            throw new StubServer.ApiError(BAD_INPUT, "授权失败");
        }
        List<JsonObject> found = db.rows("users", u -> u.has(platform + "OpenId")
                && u.get(platform + "OpenId").getAsString().equals(openId));
        JsonObject user = found.isEmpty() ? newUser(db, name) : found.get(0);
        user.addProperty(platform + "OpenId", openId);
        user.addProperty(platform, 1);
        return login(db, user);
    }

    private static String cc(StubServer.Call c) {
        return c.str("countryCode", "86").replace("+", "").trim();
    }

    /** The phone number of a phone call, after the call's sign is checked. */
    private static String phone(StubServer.Call c) {
        checkSign(c, c.str("countryCode", "") + c.str("phoneNo", ""));
        String phone = c.str("phoneNo", "").replace(" ", "");
        if (phone.isEmpty()) {
            throw new StubServer.ApiError(BAD_INPUT, "请输入手机号");
        }
        return phone;
    }

    private static String newPassword(StubServer.Call c) {
        String password = c.str("password", "");
        if (password.length() < 6) {
            throw new StubServer.ApiError(BAD_PASSWORD, "密码至少6位");
        }
        return password;
    }

    private static String password(JsonObject user) {
        JsonElement p = user.get("password");
        return p == null || p.isJsonNull() ? "" : p.getAsString();
    }

    private static JsonObject byPhone(Db db, String cc, String phone) {
        List<JsonObject> found = db.rows("users", u -> u.has("mobile") && u.get("mobile").getAsString().equals(phone)
                && (u.has("countryCode") ? u.get("countryCode").getAsString() : "86").equals(cc));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject smsCode(Db db, String cc, String phone) {
        List<JsonObject> found = db.rows("smsCodes", r -> r.get("countryCode").getAsString().equals(cc)
                && r.get("phoneNo").getAsString().equals(phone));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Checks the SMS code the request shows against the last one sent, and uses it up. */
    private static void useCode(Db db, StubServer.Call c, String cc, String phone) {
        synchronized (db) {
            JsonObject sent = smsCode(db, cc, phone);
            if (sent == null || !sent.get("code").getAsString().equals(c.str("code", ""))) {
                throw new StubServer.ApiError(BAD_CODE, "验证码错误");
            }
            db.table("smsCodes").remove(sent);
        }
    }

    private static JsonObject newUser(Db db, String name) {
        long id = db.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("accId", "acc" + id);
        user.addProperty("nickName", name + id);
        user.addProperty("avatar", "/media/avatar-" + id + ".png");
        user.addProperty("signature", "");
        user.addProperty("sex", 0);
        user.addProperty("birthday", "");
        user.addProperty("country", "");
        user.addProperty("province", "");
        user.addProperty("city", "");
        user.addProperty("mobile", "");
        user.addProperty("password", "");
        user.addProperty("wechat", 0);
        user.addProperty("qq", 0);
        user.addProperty("inviteCode", Long.toString(id, 36).toUpperCase());
        user.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return db.insert("users", user);
    }

    /** LoginBean's data: a new token and the user as UserBean reads it (password: 1 set, 0 none). */
    private static Object login(Db db, JsonObject user) {
        String token = db.login(user);
        JsonObject bean = user.deepCopy();
        bean.addProperty("password", password(user).isEmpty() ? 0 : 1);
        // the IM login of the account takes the same token
        bean.addProperty("token", token);
        return Map.of("token", token, "user", bean);
    }

    /**
     * The request's sign must be the whole-body one of SignUtils.getQueryMap, or (when content is
     * given) the caller's own md5(content + time).
     */
    private static void checkSign(StubServer.Call c, String content) {
        String sign = c.str("sign", "");
        Map<String, String> fields = new TreeMap<>();
        c.body.entrySet().forEach(f -> fields.put(f.getKey(), f.getValue().isJsonNull() ? "" : f.getValue().getAsString()));
        fields.remove("sign");
        StringBuilder all = new StringBuilder();
        fields.forEach((k, v) -> all.append(all.length() > 0 ? "&" : "").append(k).append('=').append(v));
        if (!sign.equals(md5(all.toString())) && (content == null || !sign.equals(md5(content + c.str("time", ""))))) {
            throw new StubServer.ApiError(BAD_SIGN, "签名错误");
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
