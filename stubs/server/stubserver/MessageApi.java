/*
 * The stub server's answers for notifications and their unread counts. Each notification is a row
 * of the `messages` table: toUserId, type (the app's messageType: "10" system, "20" new fan,
 * "30" like, "40" comment, "50" coins), read, and the MessageBean fields it carries (subType,
 * title, content, jumpUrl, reviewStatus, refusedReason, time) plus fromUserId, videoId and
 * commentId, which message/list expands into the sender, the video frame and the comment.
 * The IM chat's greetings are the rows of `greetings` (content).
 * StartApi counts the unread rows for message/un_count.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

public final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("message/list", c -> {
            long me = c.me().get("userId").getAsLong();
            String type = c.str("messageType", "");
            List<JsonObject> rows = db.rows("messages", m -> m.get("toUserId").getAsLong() == me && m.get("type").getAsString().equals(type));
            Collections.reverse(rows);
            List<JsonObject> page = Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 20));
            page.forEach(m -> m.addProperty("read", true));
            return Map.of("list", page.stream().map(m -> view(db, m, c.user)).collect(Collectors.toList()), "total", rows.size());
        });
        // the IM chat: a greeting from the "greetings" table, and the user behind a NIM account
        s.on("random_hi/generate", c -> {
            List<JsonObject> greetings = db.rows("greetings", g -> true);
            return greetings.get(ThreadLocalRandom.current().nextInt(greetings.size()));
        });
        s.on("user/yx_info", c -> {
            JsonObject me = c.me();
            String accId = c.str("accId", "");
            List<JsonObject> users = db.rows("users", u -> u.has("accId") && u.get("accId").getAsString().equals(accId));
            if (users.isEmpty()) {
                throw new StubServer.ApiError(4004, "用户不存在");
            }
            return Views.user(db, users.get(0), me);
        });
    }

    /**
     * Records a notification for toUserId of what fromUserId did (0: the system) and returns its row,
     * to which a caller may add MessageBean fields (title, content, jumpUrl, reviewStatus...).
     * type: "20" follow; "30" like (subType "10" a video, "20" a comment); "40" comment; "10"
     * system; "50" coins. videoId / commentId: 0 when none. Nothing is stored for one's own acts.
     */
    public static JsonObject notify(Db db, long toUserId, String type, long fromUserId, String subType, long videoId, long commentId) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", db.nextId());
        m.addProperty("toUserId", toUserId);
        m.addProperty("type", type);
        m.addProperty("read", false);
        m.addProperty("fromUserId", fromUserId);
        m.addProperty("subType", subType);
        m.addProperty("videoId", videoId);
        m.addProperty("commentId", commentId);
        m.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        return toUserId == fromUserId ? m : db.insert("messages", m);
    }

    /** A row in the app's MessageBean shape, as the caller sees it. */
    private static JsonObject view(Db db, JsonObject m, JsonObject me) {
        JsonObject v = m.deepCopy();
        JsonObject from = m.has("fromUserId") ? db.find("users", "userId", m.get("fromUserId").getAsLong()) : null;
        if (from != null) {
            JsonObject user = Views.user(db, from, me);
            // a fan one follows back is a mutual follow
            if ("10".equals(user.get("followFlag").getAsString()) && Views.has(db, "follows", from, "targetId", m.get("toUserId").getAsLong())) {
                user.addProperty("followFlag", "30");
            }
            v.add("baseUserInfoModel", user);
        }
        JsonObject video = m.has("videoId") ? db.find("videos", "videoId", m.get("videoId").getAsLong()) : null;
        if (video != null) {
            v.addProperty("videoFirstFrame", video.get("cover").getAsString());
            v.addProperty("videoCreatedTime", video.get("createTime").getAsString());
        }
        JsonObject comment = m.has("commentId") ? db.find("comments", "commentId", m.get("commentId").getAsLong()) : null;
        if (comment != null) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", comment.get("commentId").getAsLong());
            bean.addProperty("objectId", comment.get("videoId").getAsLong());
            bean.addProperty("parentId", comment.get("parentId").getAsLong());
            bean.addProperty("content", comment.get("content").getAsString());
            v.add("baseCommentModel", bean);
        }
        return v;
    }
}
