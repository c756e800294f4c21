/*
 * The stub server's answers on the app's start path: boot ad, the anonymous device login, the
 * configuration the Application and the home screens load, the Recommend feed and the topics.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class StartApi {
    private StartApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("ad/getBootAd", c -> db.setting("bootAd"));
        s.on("user/login", c -> {
            long id = db.nextId();
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("nickName", "游客" + id);
            user.addProperty("avatar", "/media/avatar-" + id + ".png");
            user.addProperty("userModel", "VISITOR");
            db.insert("users", user);
            JsonObject login = new JsonObject();
            login.addProperty("accessToken", db.login(user));
            login.addProperty("deviceId", c.str("deviceId", ""));
            login.addProperty("userId", id);
            login.addProperty("userModel", "VISITOR");
            return login;
        });
        s.on("config/domain", c -> {
            JsonObject domain = new JsonObject();
            domain.addProperty("id", 1);
            domain.addProperty("apiDomain", s.url());
            domain.addProperty("shareDomain", s.url() + "share");
            return domain;
        });
        s.on("user/oss_info", c -> {
            JsonObject oss = db.setting("oss").deepCopy();
            // a host name: the storage SDK can't address an IP endpoint without extra client settings
            oss.addProperty("endpoint", s.url().replace("127.0.0.1", "localhost") + "oss");
            return oss;
        });
        s.on("activity/config/detail", c -> db.setting("activityConfig"));
        s.on("emoticon/list", c -> db.setting("texts").get("emoticons"));
        s.on("search_hot/blank", c -> db.setting("texts").get("searchHint"));
        s.on("comment/getDefaultContent", c -> db.setting("texts").get("commentHint"));
        s.on("config/queryExperienceOfficer", c -> db.setting("experienceOfficer"));
        s.on("user/device/is_new", c -> {
            String device = c.str("deviceId", "");
            boolean isNew = db.rows("devices", d -> d.get("deviceId").getAsString().equals(device)).isEmpty();
            if (isNew) {
                JsonObject row = new JsonObject();
                row.addProperty("deviceId", device);
                db.insert("devices", row);
            }
            JsonObject answer = db.setting("newDeviceAward").deepCopy();
            answer.addProperty("isNewDevice", isNew);
            return answer;
        });
        s.on("user/info", c -> {
            long id = c.num("userId", 0);
            JsonObject user = id == 0 ? c.me() : db.find("users", "userId", id);
            if (user == null) {
                throw new StubServer.ApiError(0, "用户不存在");
            }
            return Views.user(db, user, c.user);
        });
        s.on("video/rec", c -> {
            // the feed plays videos: photo posts (resourceType "20") stay out of it
            List<JsonObject> rows = Db.page(db.rows("videos", r -> !r.has("resourceType") || !r.get("resourceType").getAsString().equals("20")),
                    c.num("pageNum", 1), c.num("pageSize", 10));
            return Map.of("list", rows.stream().map(r -> Views.feedVideo(db, r, c.user)).collect(Collectors.toList()));
        });
        s.on("video/type_list", c -> db.table("videoTypes"));
        s.on("topic/label-list", c -> db.table("labels"));
        s.on("topic/list", c -> {
            long label = c.num("labelId", 0);
            List<JsonObject> rows = db.rows("topics", t -> label == 0 || t.get("labelId").getAsLong() == label);
            List<JsonObject> page = Db.page(rows, c.num("pageNum", 1), c.num("pageSize", 10));
            return Map.of("list", page.stream().map(t -> Views.topic(db, t, c.user)).collect(Collectors.toList()));
        });
        s.on("options/eject", c -> c.user != null && db.rows("answers",
                a -> a.get("userId").getAsLong() == c.user.get("userId").getAsLong()).isEmpty());
        s.on("message/un_count", c -> {
            long me = c.me().get("userId").getAsLong();
            List<JsonObject> unread = db.rows("messages", m -> m.get("toUserId").getAsLong() == me && !m.get("read").getAsBoolean());
            JsonObject counts = new JsonObject();
            for (String[] kind : new String[][]{{"taskMsgCount", "50"}, {"systemMsgCount", "10"}, {"commentMsgCount", "40"},
                    {"likesMsgCount", "30"}, {"followerMsgCount", "20"}}) {
                counts.addProperty(kind[0], unread.stream().filter(m -> m.get("type").getAsString().equals(kind[1])).count());
            }
            return counts;
        });
    }
}
