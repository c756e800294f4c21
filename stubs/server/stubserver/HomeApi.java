/*
 * The stub server's answers for the home feed, video screens, comments and sharing: play reports,
 * likes (videos and comments), comment threads, follows, watch records, feedback, shares, the
 * long-video details and "want to see", and tipping coins. Each answer is read from the tables,
 * which the requests change.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class HomeApi {
    private HomeApi() {
    }

    private static long id(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static long me(StubServer.Call c) {
        return c.me().get("userId").getAsLong();
    }

    private static StubServer.ApiError fail(String msg) {
        return new StubServer.ApiError(0, msg);
    }

    /** Removes the rows of a table that match. */
    private static int remove(Db db, String table, Predicate<JsonObject> filter) {
        synchronized (db) {
            List<JsonElement> gone = new ArrayList<>();
            db.table(table).forEach(e -> {
                if (filter.test(e.getAsJsonObject())) {
                    gone.add(e);
                }
            });
            gone.forEach(db.table(table)::remove);
            return gone.size();
        }
    }

    /** Adds the caller's row {userId, key: target} unless it is there; false when it was. */
    private static boolean mark(Db db, String table, long user, String key, long target) {
        synchronized (db) {
            if (!db.rows(table, r -> id(r, "userId") == user && id(r, key) == target).isEmpty()) {
                return false;
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user);
            row.addProperty(key, target);
            db.insert(table, row);
            return true;
        }
    }

    private static JsonObject video(Db db, long id) {
        JsonObject v = db.find("videos", "videoId", id);
        if (v == null) {
            throw fail("视频不存在");
        }
        return v;
    }

    private static Map<String, Object> subList(Db db, List<JsonObject> rows, StubServer.Call c) {
        List<JsonObject> page = Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        return Map.of("list", page.stream().map(r -> Views.video(db, r, c.user)).collect(Collectors.toList()), "total", rows.size());
    }

    /** The thread a comment belongs to: its top-level comment's id. */
    private static long root(JsonObject m) {
        return id(m, "parentId") == 0 ? id(m, "commentId") : id(m, "rootId");
    }

    /** A comment in the CommentBean shape; a top-level one carries its first three replies. */
    private static JsonObject comment(Db db, JsonObject m, JsonObject me) {
        long cid = id(m, "commentId");
        JsonObject b = new JsonObject();
        b.addProperty("id", cid);
        b.addProperty("objectId", id(m, "videoId"));
        b.addProperty("parentId", id(m, "parentId"));
        b.addProperty("content", m.get("content").getAsString());
        b.addProperty("createdTime", m.has("createdTime") ? m.get("createdTime").getAsString() : "2026-12-01 12:00:00");
        b.addProperty("amount", id(m, "amount"));
        b.add("userInfo", Views.brief(db, id(m, "userId")));
        if (id(m, "parentId") != 0) {
            b.add("parentUserInfo", Views.brief(db, id(m, "parentUserId")));
        }
        b.addProperty("likesCount", db.rows("commentLikes", l -> id(l, "commentId") == cid).size());
        b.addProperty("likeFlag", Views.has(db, "commentLikes", me, "commentId", cid));
        JsonArray replies = new JsonArray();
        if (id(m, "parentId") == 0) {
            List<JsonObject> thread = replies(db, cid);
            b.addProperty("subCommentSize", thread.size());
            thread.stream().limit(3).forEach(r -> replies.add(comment(db, r, me)));
        }
        b.add("commentModelList", replies);
        return b;
    }

    private static List<JsonObject> replies(Db db, long rootId) {
        return db.rows("comments", r -> id(r, "parentId") != 0 && root(r) == rootId);
    }

    private static List<JsonObject> topComments(Db db, long videoId) {
        List<JsonObject> top = db.rows("comments", m -> id(m, "videoId") == videoId && id(m, "parentId") == 0);
        Collections.reverse(top);
        return top;
    }

    private static Map<String, Object> commentPage(Db db, List<JsonObject> rows, StubServer.Call c) {
        List<JsonObject> page = Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        return Map.of("list", page.stream().map(m -> comment(db, m, c.user)).collect(Collectors.toList()));
    }

    private static boolean fedBack(Db db, JsonObject me, long videoId) {
        return me != null && !db.rows("feedbacks", f -> id(f, "userId") == id(me, "userId")
                && id(f, "videoId") == videoId && "1".equals(f.get("fbType").getAsString())).isEmpty();
    }

    static void register(StubServer s) {
        Db db = s.db;

        // the Recommend feed's play reports, likes and shares
        s.on("action/video-play", c -> {
            long user = c.user == null ? 0 : me(c);
            long videoId = video(db, c.num("videoId", 0)).get("videoId").getAsLong();
            long playId = c.num("playId", 0);
            JsonObject play = playId == 0 ? null : db.find("plays", "playId", playId);
            if (play == null) {
                play = new JsonObject();
                play.addProperty("playId", db.nextId());
                play.addProperty("userId", user);
                play.addProperty("videoId", videoId);
                db.insert("plays", play);
            }
            play.addProperty("playTime", c.num("playTime", 0));
            JsonObject answer = play.deepCopy();
            answer.remove("playTime");
            return answer;
        });
        s.on("action/video-like", c -> {
            if (!mark(db, "likes", me(c), "videoId", id(video(db, c.num("videoId", 0)), "videoId"))) {
                throw fail("已经点过赞了");
            }
            MessageApi.notify(db, id(video(db, c.num("videoId", 0)), "userId"), "30", me(c), "10", c.num("videoId", 0), 0);
            return true;
        });
        s.on("action/video-like-cancel", c -> {
            long user = me(c);
            long videoId = c.num("videoId", 0);
            if (remove(db, "likes", l -> id(l, "userId") == user && id(l, "videoId") == videoId) == 0) {
                throw fail("还没有点赞");
            }
            return true;
        });
        s.on("action/video-share", c -> share(db, c, c.num("videoId", 0), c.num("channelId", 0)));
        s.on("transmit/add", c -> share(db, c, c.num("objectId", 0), c.num("channel", 0)));

        // likes of videos (likeType 10) and of comments (20)
        s.on("likes/add", c -> {
            long user = me(c);
            long target = c.num("objectId", 0);
            boolean added;
            if ("20".equals(c.str("likeType", "10"))) {
                if (db.find("comments", "commentId", target) == null) {
                    throw fail("评论不存在");
                }
                added = mark(db, "commentLikes", user, "commentId", target);
            } else {
                added = mark(db, "likes", user, "videoId", id(video(db, target), "videoId"));
            }
            if (!added) {
                throw fail("已经点过赞了");
            }
            boolean onComment = "20".equals(c.str("likeType", "10"));
            JsonObject liked = onComment ? db.find("comments", "commentId", target) : video(db, target);
            MessageApi.notify(db, id(liked, "userId"), "30", user, onComment ? "20" : "10", id(liked, "videoId"), onComment ? target : 0);
            return null;
        });
        s.on("likes/cancel", c -> {
            long user = me(c);
            long target = c.num("objectId", 0);
            boolean comment = "20".equals(c.str("likeType", "10"));
            String key = comment ? "commentId" : "videoId";
            if (remove(db, comment ? "commentLikes" : "likes", l -> id(l, "userId") == user && id(l, key) == target) == 0) {
                throw fail("还没有点赞");
            }
            return null;
        });

        // comments and their threads
        s.on("comment/count", c -> {
            c.me();
            long videoId = c.num("videoId", 0);
            return db.rows("comments", m -> id(m, "videoId") == videoId).size();
        });
        s.on("comment/list", c -> commentPage(db, topComments(db, c.num("videoId", 0)), c));
        s.on("comment/list_sub_comment", c -> commentPage(db, replies(db, c.num("commentId", 0)), c));
        s.on("comment/list_comment", c -> {
            long videoId = c.num("videoId", 0);
            return commentPage(db, db.rows("comments", m -> id(m, "videoId") == videoId), c);
        });
        s.on("comment/add", c -> {
            long user = me(c);
            String content = c.str("content", "").trim();
            if (content.isEmpty()) {
                throw fail("评论内容不能为空");
            }
            long videoId = id(video(db, c.num("objectId", 0)), "videoId");
            JsonObject m = new JsonObject();
            m.addProperty("commentId", db.nextId());
            m.addProperty("videoId", videoId);
            m.addProperty("userId", user);
            m.addProperty("content", content);
            m.addProperty("amount", c.num("amount", 0));
            long parentId = c.num("parentId", 0);
            m.addProperty("parentId", parentId);
            if (parentId != 0) {
                JsonObject parent = db.find("comments", "commentId", parentId);
                if (parent == null || id(parent, "videoId") != videoId) {
                    throw fail("评论不存在");
                }
                m.addProperty("rootId", root(parent));
                m.addProperty("parentUserId", c.num("parentUserId", id(parent, "userId")));
            }
            m.addProperty("createdTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            db.insert("comments", m);
            MessageApi.notify(db, parentId != 0 ? id(m, "parentUserId") : id(video(db, videoId), "userId"), "40", user, null, videoId, id(m, "commentId"));
            return comment(db, m, c.user);
        });
        s.on("comment/del", c -> {
            long user = me(c);
            JsonObject m = db.find("comments", "commentId", c.num("commentId", 0));
            if (m == null || id(m, "userId") != user) {
                throw fail("只能删除自己的评论");
            }
            long cid = id(m, "commentId");
            remove(db, "comments", r -> id(r, "commentId") == cid || (id(m, "parentId") == 0 && id(r, "parentId") != 0 && root(r) == cid));
            return null;
        });
        s.on("sys_comment/generate", c -> {
            JsonArray texts = db.setting("homeTexts").getAsJsonArray("aiComments");
            return texts.get((int) (db.nextId() % texts.size())).getAsString();
        });

        // the content lists and details of the older screens; the type tabs' cards (StartApi's
        // content/sub/list) answered in the shape of Views.video, with parts, likers and comment lines
        s.on("content/sub/list", c -> {
            long type = c.num("subType", 0);
            return subList(db, db.rows("videos", r -> type == 0 || id(r, "typeId") == type), c);
        });
        s.on("content/detail", c -> Views.video(db, video(db, c.num("videoId", 0)), c.user));
        s.on("content/next", c -> {
            JsonObject part = db.find("videoParts", "videoId", c.num("videoId", 0));
            List<JsonObject> next = part == null ? List.of() : db.rows("videoParts",
                    p -> id(p, "videoNameId") == id(part, "videoNameId") && id(p, "seq") == id(part, "seq") + 1);
            if (next.isEmpty()) {
                throw fail("已经是最后一集了");
            }
            return Views.video(db, video(db, id(next.get(0), "videoId")), c.user);
        });
        s.on("content/relation", c -> {
            JsonObject v = video(db, c.num("videoId", 0));
            return subList(db, db.rows("videos", r -> id(r, "typeId") == id(v, "typeId")
                    && id(r, "videoId") != id(v, "videoId") && !fedBack(db, c.user, id(r, "videoId"))), c);
        });
        s.on("content/same_title", c -> {
            JsonObject part = db.find("videoParts", "videoId", c.num("videoId", 0));
            List<JsonObject> parts = part == null ? new ArrayList<>() : db.rows("videoParts", p -> id(p, "videoNameId") == id(part, "videoNameId"));
            parts.sort(Comparator.comparingLong(p -> id(p, "seq")));
            return subList(db, parts.stream().map(p -> video(db, id(p, "videoId"))).collect(Collectors.toList()), c);
        });
        s.on("content/favorite", c -> db.rows("videos", r -> !fedBack(db, c.user, id(r, "videoId"))).stream()
                .limit(6).map(r -> Views.video(db, r, c.user)).collect(Collectors.toList()));
        s.on("content/follow/list", c -> {
            long user = c.num("userId", c.user == null ? 0 : me(c));
            List<JsonObject> rows = db.rows("videos", r -> !db.rows("follows",
                    f -> id(f, "userId") == user && id(f, "targetId") == id(r, "userId")).isEmpty());
            Collections.reverse(rows);
            return subList(db, rows, c);
        });
        s.on("content/hot", c -> {
            List<JsonObject> rows = db.rows("videos", r -> true);
            rows.sort(Comparator.comparingLong((JsonObject r) -> Views.count(db, "likes", "videoId", id(r, "videoId"))).reversed());
            return Map.of("list", subList(db, rows, c).get("list"));
        });
        s.on("content/del", c -> {
            long user = me(c);
            long videoId = c.num("id", 0);
            if (id(video(db, videoId), "userId") != user) {
                throw fail("只能删除自己的视频");
            }
            remove(db, "videos", r -> id(r, "videoId") == videoId);
            return null;
        });
        s.on("view/add", c -> {
            long user = me(c);
            long videoId = id(video(db, c.num("targetId", 0)), "videoId");
            remove(db, "views", r -> id(r, "userId") == user && id(r, "videoId") == videoId);
            JsonObject row = new JsonObject();
            row.addProperty("userId", user);
            row.addProperty("videoId", videoId);
            row.addProperty("completion", c.num("completion", 0));
            db.insert("views", row);
            return null;
        });
        s.on("feed_back/add", c -> {
            long user = me(c);
            long videoId = id(video(db, c.num("videoId", 0)), "videoId");
            String type = c.str("fbType", "");
            synchronized (db) {
                if (!db.rows("feedbacks", f -> id(f, "userId") == user && id(f, "videoId") == videoId
                        && type.equals(f.get("fbType").getAsString())).isEmpty()) {
                    throw new StubServer.ApiError(1007, "已经反馈过了");
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", user);
                row.addProperty("videoId", videoId);
                row.addProperty("fbType", type);
                row.addProperty("tabId", c.str("tabId", ""));
                db.insert("feedbacks", row);
            }
            return null;
        });

        // follows of authors (followType 1) and, kept apart, of stars (2) and labels (3)
        s.on("follow/add", c -> {
            long type = c.num("followType", 1);
            long target = c.num("targetId", 0);
            if (type == 1 && (db.find("users", "userId", target) == null || target == me(c))) {
                throw fail("不能关注该用户");
            }
            if (!mark(db, type == 1 ? "follows" : "follows" + type, me(c), "targetId", target)) {
                throw fail("已经关注过了");
            }
            if (type == 1) {
                MessageApi.notify(db, target, "20", me(c), null, 0, 0);
            }
            return "10";
        });
        s.on("follow/cancel", c -> {
            long user = me(c);
            long type = c.num("followType", 1);
            long target = c.num("targetId", 0);
            if (remove(db, type == 1 ? "follows" : "follows" + type, f -> id(f, "userId") == user && id(f, "targetId") == target) == 0) {
                throw fail("还没有关注");
            }
            return null;
        });

        // the long-video ("movie") details and "want to see"
        s.on("content/videoDetail", c -> {
            long nameId = c.num("videoNameId", 0);
            if (nameId == 0) {
                JsonObject part = db.find("videoParts", "videoId", c.num("videoId", 0));
                nameId = part == null ? 0 : id(part, "videoNameId");
            }
            JsonObject name = db.find("videoNames", "videoNameId", nameId);
            if (name == null) {
                throw fail("影片不存在");
            }
            JsonObject answer = name.deepCopy();
            answer.addProperty("wish", Views.has(db, "wishes", c.user, "videoNameId", nameId));
            return answer;
        });
        s.on("wish/doWish", c -> {
            long nameId = c.num("videoNameId", 0);
            if (db.find("videoNames", "videoNameId", nameId) == null) {
                throw fail("影片不存在");
            }
            if (!mark(db, "wishes", me(c), "videoNameId", nameId)) {
                throw fail("已经在想看列表里了");
            }
            return true;
        });

        // tipping coins to a video, from the coin account CoinApi keeps; the gift shows as a comment
        s.on("account/give/info", c -> {
            JsonObject me = c.me();
            JsonObject info = new JsonObject();
            info.addProperty("content", db.setting("homeTexts").get("giveNote").getAsString());
            info.addProperty("dtbAmount", id(CoinApi.account(db, me), "dtbAmount"));
            info.add("giveCoinsList", db.setting("homeTexts").get("giveCoins"));
            return info;
        });
        s.on("account/give/coins", c -> {
            JsonObject me = c.me();
            long amount = c.num("amount", 0);
            long videoId = id(video(db, c.num("resourceId", 0)), "videoId");
            synchronized (db) {
                JsonObject account = CoinApi.account(db, me);
                if (amount <= 0 || id(account, "dtbAmount") < amount) {
                    throw fail("蛋挞脱口秀币不足");
                }
                account.addProperty("dtbAmount", id(account, "dtbAmount") - amount);
                JsonObject gift = new JsonObject();
                gift.addProperty("userId", id(me, "userId"));
                gift.addProperty("videoId", videoId);
                gift.addProperty("amount", amount);
                db.insert("gifts", gift);
                JsonObject m = new JsonObject();
                m.addProperty("commentId", db.nextId());
                m.addProperty("videoId", videoId);
                m.addProperty("userId", id(me, "userId"));
                m.addProperty("content", c.str("content", ""));
                m.addProperty("amount", amount);
                m.addProperty("parentId", 0);
                db.insert("comments", m);
            }
            return null;
        });
    }

    private static Object share(Db db, StubServer.Call c, long videoId, long channel) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", c.user == null ? 0 : me(c));
        row.addProperty("videoId", id(video(db, videoId), "videoId"));
        row.addProperty("channel", channel);
        db.insert("shares", row);
        return null;
    }
}
