/*
 * How the stub server shows its rows to the app: one seed row of a video, user or topic answers in
 * the several bean shapes the app reads (the feed's VideoNewBean, the older VideoBean, UserInfoBean,
 * Topic), with the caller's own state (liked, followed) filled in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public final class Views {
    private Views() {
    }

    static boolean has(Db db, String table, JsonObject me, String key, long id) {
        return me != null && !db.rows(table, r -> r.get("userId").getAsLong() == me.get("userId").getAsLong()
                && r.get(key).getAsLong() == id).isEmpty();
    }

    static long count(Db db, String table, String key, long id) {
        return db.rows(table, r -> r.get(key).getAsLong() == id).size();
    }

    public static JsonObject user(Db db, JsonObject u, JsonObject me) {
        JsonObject v = u.deepCopy();
        for (String secret : new String[]{"password", "wechatOpenId", "qqOpenId"}) {
            v.remove(secret);
        }
        long id = u.get("userId").getAsLong();
        v.addProperty("fansCount", count(db, "follows", "targetId", id));
        v.addProperty("followCount", count(db, "follows", "userId", id));
        v.addProperty("likedCount", db.rows("likes", l -> {
            JsonObject video = db.find("videos", "videoId", l.get("videoId").getAsLong());
            return video != null && video.get("userId").getAsLong() == id;
        }).size());
        v.addProperty("followFlag", has(db, "follows", me, "targetId", id) ? "10" : "20");
        return v;
    }

    public static JsonObject topic(Db db, JsonObject t, JsonObject me) {
        JsonObject v = t.deepCopy();
        long id = t.get("topicId").getAsLong();
        v.addProperty("followStatus", has(db, "topicFollows", me, "topicId", id) ? "FOLLOW" : "UNFOLLOW");
        v.addProperty("followNum", count(db, "topicFollows", "topicId", id));
        v.addProperty("videoNum", db.rows("videos", r -> r.get("topicId").getAsLong() == id).size());
        v.add("topicLabel", db.find("labels", "labelId", t.get("labelId").getAsLong()));
        return v;
    }

    /** A video in the feed's VideoNewBean shape. */
    public static JsonObject feedVideo(Db db, JsonObject r, JsonObject me) {
        long id = r.get("videoId").getAsLong();
        JsonObject v = new JsonObject();
        v.addProperty("videoId", id);
        v.addProperty("videoTitle", r.get("title").getAsString());
        v.addProperty("videoContent", r.get("content").getAsString());
        v.addProperty("picOssWay", r.get("cover").getAsString());
        v.addProperty("videoOssWay", r.get("url").getAsString());
        v.addProperty("subtitleOssWay", "");
        v.addProperty("videoDuration", r.get("duration").getAsDouble());
        v.addProperty("videoWidth", r.get("width").getAsInt());
        v.addProperty("videoHeight", r.get("height").getAsInt());
        v.addProperty("videoLikeNum", count(db, "likes", "videoId", id));
        v.addProperty("videoPlayNum", count(db, "plays", "videoId", id));
        v.addProperty("videoShareNum", count(db, "shares", "videoId", id));
        v.addProperty("videoStatus", "NORMAL");
        v.addProperty("likeStatus", has(db, "likes", me, "videoId", id) ? "LIKE" : "UNLIKE");
        JsonObject author = db.find("users", "userId", r.get("userId").getAsLong());
        v.addProperty("followStatus", has(db, "follows", me, "targetId", author.get("userId").getAsLong()) ? "FOLLOW" : "UNFOLLOW");
        JsonArray topics = new JsonArray();
        JsonObject topic = db.find("topics", "topicId", r.get("topicId").getAsLong());
        if (topic != null) {
            topics.add(topic(db, topic, me));
        }
        v.add("topicList", topics);
        return v;
    }

    /** A user as the likers and comment lines of a video read it. */
    static JsonObject brief(Db db, long userId) {
        JsonObject u = db.find("users", "userId", userId);
        JsonObject b = new JsonObject();
        b.addProperty("userId", userId);
        b.addProperty("nickName", u == null ? "" : u.get("nickName").getAsString());
        b.addProperty("avatar", u == null ? "" : u.get("avatar").getAsString());
        return b;
    }

    /**
     * A video in the older VideoBean shape of the content lists and cards: with its review state,
     * type name, parts, likers and latest comments.
     */
    public static JsonObject video(Db db, JsonObject r, JsonObject me) {
        long id = r.get("videoId").getAsLong();
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("content", r.get("title").getAsString());
        v.addProperty("picUrl", r.get("cover").getAsString());
        v.addProperty("ossWay", r.get("url").getAsString());
        v.addProperty("videoDuration", String.valueOf(r.get("duration").getAsLong()));
        v.addProperty("categoryId", String.valueOf(r.get("typeId").getAsLong()));
        v.addProperty("resourceType", r.has("resourceType") ? r.get("resourceType").getAsString() : "10");
        v.addProperty("createTime", r.get("createTime").getAsString());
        v.addProperty("likeCount", String.valueOf(count(db, "likes", "videoId", id)));
        v.addProperty("viewCount", count(db, "plays", "videoId", id));
        v.addProperty("commentCount", String.valueOf(count(db, "comments", "videoId", id)));
        v.addProperty("transmitCount", String.valueOf(count(db, "shares", "videoId", id)));
        v.addProperty("likeFlag", has(db, "likes", me, "videoId", id));
        v.add("userInfoModel", user(db, db.find("users", "userId", r.get("userId").getAsLong()), me));
        String review = r.has("reviewStatus") ? r.get("reviewStatus").getAsString() : "20";
        v.addProperty("reviewStatus", review);
        v.addProperty("isReview", review.equals("20"));
        JsonObject type = db.find("videoTypes", "objectId", r.get("typeId").getAsLong());
        v.addProperty("categoryName", type == null ? "" : type.get("name").getAsString());
        JsonObject part = db.find("videoParts", "videoId", id);
        if (part != null) {
            v.addProperty("fragmentSeq", part.get("seq").getAsLong());
            v.addProperty("totalFragment", count(db, "videoParts", "videoNameId", part.get("videoNameId").getAsLong()));
        }
        JsonArray likers = new JsonArray();
        db.rows("likes", l -> l.get("videoId").getAsLong() == id).forEach(l -> likers.add(brief(db, l.get("userId").getAsLong())));
        v.add("likeUsers", likers);
        JsonArray lines = new JsonArray();
        List<JsonObject> top = db.rows("comments", m -> m.get("videoId").getAsLong() == id && m.get("parentId").getAsLong() == 0);
        Collections.reverse(top);
        top.stream().limit(3).forEach(m -> {
            JsonObject line = new JsonObject();
            line.addProperty("id", m.get("commentId").getAsLong());
            line.addProperty("content", m.get("content").getAsString());
            line.add("userInfo", brief(db, m.get("userId").getAsLong()));
            lines.add(line);
        });
        v.add("commentModels", lines);
        return v;
    }
}
