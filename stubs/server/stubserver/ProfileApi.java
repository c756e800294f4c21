/*
 * The stub server's answers for profiles, settings, account binding, follows, reports.
 * A user's profile is their "users" row (user/info is StartApi's); the bound phone is its
 * countryCode + mobile, WeChat and QQ its wechat/qq flags with the platform's openId (wechatOpenId,
 * qqOpenId, as LoginApi signs in with them). Binding what another account holds answers 8899 and
 * keeps the attempt in "pendingBinds"; the force-bind then moves it from that account. Follows are
 * the "follows" rows (userId follows targetId, added by SearchApi's follow/add), likes the "likes"
 * rows, wishes the "wishes" rows (userId, videoNameId), hearts the "bixins" rows (userId hearted
 * targetUserId at bixinTime), reports the "reports" rows and blocks the "blocks" rows.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ProfileApi {
    /** Binding what another account holds: the app offers the force-bind on it. */
    static final int BOUND_ELSEWHERE = 8899;
    static final int REFUSED = 5000;

    private static final String[] PROFILE_FIELDS = {"nickName", "avatar", "signature", "birthday", "country", "province", "city"};

    private ProfileApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("user/update/user_info", c -> {
            JsonObject me = c.me();
            String name = c.str("nickName", null);
            if (name != null && name.trim().isEmpty()) {
                throw new StubServer.ApiError(REFUSED, "昵称不能为空");
            }
            long sex = c.num("sex", 0);
            if (sex < 0 || sex > 2) {
                throw new StubServer.ApiError(REFUSED, "性别错误");
            }
            String birthday = c.str("birthday", "");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new StubServer.ApiError(REFUSED, "生日格式错误");
            }
            synchronized (db) {
                for (String field : PROFILE_FIELDS) {
                    String value = c.str(field, null);
                    if (value != null) {
                        me.addProperty(field, field.equals("nickName") ? value.trim() : value);
                    }
                }
                if (sex > 0) {
                    me.addProperty("sex", sex);
                }
            }
            return null;
        });
        s.on("user/loginOut", c -> null);
        // the push device token the app registered, kept as the deviceToken of the user's row
        s.on("user/update/device_token", c -> {
            JsonObject me = c.me();
            synchronized (db) {
                me.addProperty("deviceToken", c.str("deviceToken", ""));
            }
            return null;
        });

        // the phone
        s.on("user/phone/checkPwd", c -> {
            JsonObject me = c.me();
            String password = me.has("password") ? me.get("password").getAsString() : "";
            if (password.isEmpty() || !password.equals(c.str("password", ""))) {
                throw new StubServer.ApiError(REFUSED, "密码错误");
            }
            return null;
        });
        s.on("user/phone/bind", c -> {
            JsonObject me = c.me();
            String cc = c.str("countryCode", "86").replace("+", "").trim();
            String phone = c.str("phoneNo", "").replace(" ", "");
            String password = c.str("password", "");
            if (phone.isEmpty()) {
                throw new StubServer.ApiError(REFUSED, "请输入手机号");
            }
            if (!password.isEmpty() && password.length() < 6) {
                throw new StubServer.ApiError(REFUSED, "密码至少6位");
            }
            useCode(db, cc, phone, c.str("code", ""));
            if (!password.isEmpty()) {
                me.addProperty("password", password);
            }
            if (phoneHolders(db, cc, phone).stream().anyMatch(u -> id(u) != id(me))) {
                pend(db, me, "phone", cc + " " + phone);
                throw new StubServer.ApiError(BOUND_ELSEWHERE, "该手机号已绑定其他账号，是否解除原绑定并绑定到当前账号？");
            }
            me.addProperty("countryCode", cc);
            me.addProperty("mobile", phone);
            return null;
        });
        s.on("user/phone/forceBind", c -> {
            JsonObject me = c.me();
            String[] phone = takePending(db, me, "phone").split(" ");
            synchronized (db) {
                phoneHolders(db, phone[0], phone[1]).forEach(u -> u.addProperty("mobile", ""));
                me.addProperty("countryCode", phone[0]);
                me.addProperty("mobile", phone[1]);
            }
            return null;
        });

        // WeChat and QQ
        for (String[] platform : new String[][]{{"wechat", "微信用户"}, {"qq", "QQ用户"}}) {
            String kind = platform[0];
            s.on("user/" + kind + "/bind", c -> {
                JsonObject me = c.me();
                String openId = c.str("openId", "");
                if (openId.isEmpty() || c.str("code", "").isEmpty()) {
                    throw new StubServer.ApiError(REFUSED, "授权失败");
                }
                if (!db.rows("users", u -> id(u) != id(me) && str(u, kind + "OpenId").equals(openId)).isEmpty()) {
                    pend(db, me, kind, openId);
                    throw new StubServer.ApiError(BOUND_ELSEWHERE, "该" + ("qq".equals(kind) ? "QQ" : "微信") + "已绑定其他账号，是否解除原绑定并绑定到当前账号？");
                }
                bindSocial(me, kind, openId, platform[1]);
                return null;
            });
            s.on("user/" + kind + "/forceBind", c -> {
                JsonObject me = c.me();
                String openId = takePending(db, me, kind);
                synchronized (db) {
                    db.rows("users", u -> str(u, kind + "OpenId").equals(openId)).forEach(u -> releaseSocial(u, kind));
                    bindSocial(me, kind, openId, platform[1]);
                }
                return null;
            });
            s.on("user/" + kind + "/release", c -> {
                JsonObject me = c.me();
                if (!me.has(kind) || me.get(kind).getAsInt() != 1) {
                    throw new StubServer.ApiError(REFUSED, "尚未绑定");
                }
                releaseSocial(me, kind);
                return null;
            });
        }

        // follows, fans, likes, works
        s.on("follow/followings", c -> users(db, c, db.rows("follows", f -> f.get("userId").getAsLong() == c.num("userId", 0)), "targetId"));
        s.on("follow/followers", c -> users(db, c, db.rows("follows", f -> f.get("targetId").getAsLong() == c.num("userId", 0)), "userId"));
        s.on("content/get_like/list", c -> {
            long owner = c.num("userId", 0);
            List<JsonObject> likes = db.rows("likes", l -> {
                JsonObject video = db.find("videos", "videoId", l.get("videoId").getAsLong());
                return video != null && video.get("userId").getAsLong() == owner;
            });
            return users(db, c, likes.stream().filter(distinct()).collect(Collectors.toList()), "userId");
        });
        s.on("content/like/list", c -> {
            long user = c.num("userId", 0);
            List<JsonObject> liked = db.rows("likes", l -> l.get("userId").getAsLong() == user).stream()
                    .map(l -> db.find("videos", "videoId", l.get("videoId").getAsLong())).filter(v -> v != null).collect(Collectors.toList());
            java.util.Collections.reverse(liked);
            return videos(db, c, liked);
        });
        s.on("content/user/resource/list", c -> {
            long user = c.num("userId", 0) == 0 ? id(c.me()) : c.num("userId", 0);
            return videos(db, c, db.rows("videos", v -> v.get("userId").getAsLong() == user).stream()
                    .sorted(Comparator.comparing((JsonObject v) -> str(v, "createTime")).reversed()).collect(Collectors.toList()));
        });

        // want-to-watch list and hearts
        s.on("wish/queryMyWish", c -> {
            long me = id(c.me());
            List<JsonObject> titles = db.rows("wishes", w -> w.get("userId").getAsLong() == me).stream()
                    .map(w -> db.find("videoNames", "videoNameId", w.get("videoNameId").getAsLong())).filter(t -> t != null)
                    .collect(Collectors.toList());
            java.util.Collections.reverse(titles);
            return Map.of("list", Db.page(titles, c.num("pageIndex", 1), c.num("pageSize", 20)).stream().map(t -> {
                long titleId = t.get("videoNameId").getAsLong();
                JsonObject item = new JsonObject();
                item.addProperty("videoNameId", titleId);
                item.addProperty("videoName", str(t, "title"));
                item.addProperty("pic", str(t, "pic"));
                long related = Views.count(db, "videoParts", "videoNameId", titleId);
                item.addProperty("relationVideoCnt", related);
                item.addProperty("recentVideoCnt", related);
                item.addProperty("followFlag", "10");
                return item;
            }).collect(Collectors.toList()), "total", titles.size());
        });
        s.on("bixin/queryMyReceivedBixin", c -> {
            JsonObject me = c.me();
            List<JsonObject> received = db.rows("bixins", b -> b.get("targetUserId").getAsLong() == id(me));
            java.util.Collections.reverse(received);
            return Map.of("list", Db.page(received, c.num("pageIndex", 1), c.num("pageSize", 20)).stream()
                    .map(b -> bixin(db, db.find("users", "userId", b.get("userId").getAsLong()), me, str(b, "bixinTime")))
                    .collect(Collectors.toList()), "total", received.size());
        });
        s.on("bixin/doBixin", c -> {
            JsonObject me = c.me();
            JsonObject target = db.find("users", "userId", c.num("targetUserId", 0));
            if (target == null || id(target) == id(me)) {
                throw new StubServer.ApiError(REFUSED, "用户不存在");
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            synchronized (db) {
                if (db.rows("bixins", b -> b.get("userId").getAsLong() == id(me) && b.get("targetUserId").getAsLong() == id(target)).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id(me));
                    row.addProperty("targetUserId", id(target));
                    row.addProperty("bixinTime", now);
                    db.insert("bixins", row);
                }
            }
            return bixin(db, target, me, now);
        });

        // reports and blocks
        s.on("report/category_list", c -> db.table("reportCategories"));
        s.on("report/add", c -> {
            JsonObject me = c.me();
            long category = c.num("categoryId", 0);
            boolean known = false;
            for (JsonObject group : db.rows("reportCategories", g -> true)) {
                for (com.google.gson.JsonElement m : group.getAsJsonArray("reportCategoryModelList")) {
                    known |= m.getAsJsonObject().get("id").getAsLong() == category;
                }
            }
            // the video screens' reports come without a type: they report the video
            String type = c.str("reportType", "VIDEO");
            if (!known || !List.of("VIDEO", "COMMENT", "USER").contains(type)) {
                throw new StubServer.ApiError(REFUSED, "请选择举报原因");
            }
            boolean noPics = !c.body.has("pics") || !c.body.get("pics").isJsonArray() || c.body.getAsJsonArray("pics").size() == 0;
            if (c.str("content", "").trim().isEmpty() && noPics) {
                throw new StubServer.ApiError(REFUSED, "请描述举报内容或上传图片");
            }
            JsonObject report = c.body.deepCopy();
            report.remove("token");
            report.addProperty("reportType", type);
            report.addProperty("userId", id(me));
            db.insert("reports", report);
            return null;
        });
        s.on("black/add", c -> {
            JsonObject me = c.me();
            long target = c.num("userId", 0);
            if (db.find("users", "userId", target) == null || target == id(me)) {
                throw new StubServer.ApiError(REFUSED, "用户不存在");
            }
            synchronized (db) {
                if (db.rows("blocks", b -> b.get("userId").getAsLong() == id(me) && b.get("targetId").getAsLong() == target).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id(me));
                    row.addProperty("targetId", target);
                    row.addProperty("blankType", c.str("blankType", ""));
                    db.insert("blocks", row);
                }
            }
            return null;
        });
    }

    static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The accounts with the phone (a row without countryCode being +86, as LoginApi reads it). */
    private static List<JsonObject> phoneHolders(Db db, String cc, String phone) {
        return db.rows("users", u -> str(u, "mobile").equals(phone) && (u.has("countryCode") ? str(u, "countryCode") : "86").equals(cc));
    }

    /** Checks the SMS code of LoginApi's user/phone/sendMsg ("smsCodes") and uses it up. */
    private static void useCode(Db db, String cc, String phone, String code) {
        synchronized (db) {
            List<JsonObject> sent = db.rows("smsCodes", r -> str(r, "countryCode").equals(cc) && str(r, "phoneNo").equals(phone));
            if (sent.isEmpty() || !str(sent.get(0), "code").equals(code)) {
                throw new StubServer.ApiError(REFUSED, "验证码错误");
            }
            db.table("smsCodes").remove(sent.get(0));
        }
    }

    /** Keeps the last binding of kind the user tried that another account holds. */
    private static void pend(Db db, JsonObject me, String kind, String value) {
        synchronized (db) {
            db.table("pendingBinds").remove(pending(db, me, kind));
            JsonObject row = new JsonObject();
            row.addProperty("userId", id(me));
            row.addProperty("kind", kind);
            row.addProperty("value", value);
            db.insert("pendingBinds", row);
        }
    }

    private static JsonObject pending(Db db, JsonObject me, String kind) {
        List<JsonObject> rows = db.rows("pendingBinds", r -> id(r) == id(me) && str(r, "kind").equals(kind));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String takePending(Db db, JsonObject me, String kind) {
        synchronized (db) {
            JsonObject row = pending(db, me, kind);
            if (row == null) {
                throw new StubServer.ApiError(REFUSED, "没有待绑定的账号");
            }
            db.table("pendingBinds").remove(row);
            return str(row, "value");
        }
    }

    private static void bindSocial(JsonObject user, String kind, String openId, String nickname) {
        user.addProperty(kind, 1);
        user.addProperty(kind + "OpenId", openId);
        JsonObject info = new JsonObject();
        info.addProperty("nickname", nickname);
        user.add(kind + "Info", info);
    }

    private static void releaseSocial(JsonObject user, String kind) {
        user.addProperty(kind, 0);
        user.remove(kind + "OpenId");
        user.remove(kind + "Info");
    }

    /** Keeps the first like of each user. */
    private static Predicate<JsonObject> distinct() {
        java.util.Set<Long> seen = new java.util.HashSet<>();
        return l -> seen.add(l.get("userId").getAsLong());
    }

    /** FollowListBean's data: the users the rows name under key, newest first, as the caller sees them. */
    private static Object users(Db db, StubServer.Call c, List<JsonObject> rows, String key) {
        java.util.Collections.reverse(rows);
        List<JsonObject> list = Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10)).stream().map(r -> {
            JsonObject u = db.find("users", "userId", r.get(key).getAsLong());
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", id(u));
            bean.addProperty("nickName", str(u, "nickName"));
            bean.addProperty("avatar", str(u, "avatar"));
            bean.addProperty("publishCount", Views.count(db, "videos", "userId", id(u)));
            boolean follows = Views.has(db, "follows", c.user, "targetId", id(u));
            boolean followed = c.user != null && Views.has(db, "follows", u, "targetId", id(c.user));
            bean.addProperty("followFlag", follows ? (followed ? "30" : "10") : "20");
            return bean;
        }).collect(Collectors.toList());
        return Map.of("list", list, "total", rows.size());
    }

    /** CommVideoListBean's data: a page of videos in VideoBean shape. */
    private static Object videos(Db db, StubServer.Call c, List<JsonObject> rows) {
        return Map.of("list", Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 20)).stream()
                .map(v -> Views.video(db, v, c.user)).collect(Collectors.toList()), "total", rows.size());
    }

    /** A BixinItem: bixin 10 when the caller has hearted the user too, 20 when not yet. */
    private static JsonObject bixin(Db db, JsonObject user, JsonObject me, String time) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"userId", "accId", "nickName", "avatar", "sex"}) {
            item.add(key, user.get(key));
        }
        boolean back = !db.rows("bixins", b -> b.get("userId").getAsLong() == id(me) && b.get("targetUserId").getAsLong() == id(user)).isEmpty();
        item.addProperty("bixin", back ? 10 : 20);
        item.addProperty("bixinTime", time);
        return item;
    }
}
