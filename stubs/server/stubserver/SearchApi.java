/*
 * The stub server's answers for topics, explore and search: topic detail and follows, the stars,
 * labels and want-titles of the explore pages with their videos, and the searches over video
 * titles, topics and users, with each user's search history and keyword subscriptions.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class SearchApi {
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private SearchApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        // topics
        s.on("topic/detail", c -> Views.topic(db, found(db, "topics", "topicId", c.num("topicId", 0)), c.user));
        s.on("video/list", c -> {
            long topic = c.num("topicId", 0);
            return Map.of("list", Db.page(db.rows("videos", v -> topicOf(v) == topic), c.num("pageNum", 1), c.num("pageSize", 10))
                    .stream().map(v -> Views.feedVideo(db, v, c.user)).collect(Collectors.toList()));
        });
        s.on("action/topic-follow", c -> {
            long me = id(c.me()), topic = found(db, "topics", "topicId", c.num("topicId", 0)).get("topicId").getAsLong();
            if (!Views.has(db, "topicFollows", c.user, "topicId", topic)) {
                db.insert("topicFollows", row("userId", me, "topicId", topic));
            }
            return null;
        });
        s.on("action/topic-follow-cancel", c -> {
            long me = id(c.me()), topic = c.num("topicId", 0);
            remove(db, "topicFollows", r -> id(r) == me && r.get("topicId").getAsLong() == topic);
            return null;
        });

        // explore
        s.on("star/hot_list", c -> db.rows("stars", r -> r.get("hot").getAsBoolean()).stream().map(r -> star(db, r, c.user)).collect(Collectors.toList()));
        s.on("star/list", c -> page(c, db.rows("stars", r -> true), r -> star(db, r, c.user)));
        s.on("star/getVideoStarById", c -> star(db, found(db, "stars", "starId", c.num("starID", 0)), c.user));
        s.on("label/queryLabel", c -> page(c, db.rows("labels", r -> true), r -> label(db, r, c.user)));
        s.on("label/queryLabelById", c -> label(db, found(db, "labels", "labelId", c.num("labelId", 0)), c.user));
        s.on("wish/getVideoModelByVideoNameId", c -> title(db, found(db, "videoNames", "videoNameId", c.num("videoNameId", 0)), c.user));
        s.on("content/queryResourceByStar", c -> {
            long star = c.num("starId", 0), type = c.num("starType", 0);
            return videoPage(db, c, linked(db, "starVideos", r -> r.get("starId").getAsLong() == star && (type == 0 || r.get("starType").getAsLong() == type)));
        });
        s.on("label/queryResourceByLabel", c -> videoPage(db, c, labelVideos(db, c.num("labelId", 0))));
        s.on("content/same_titleV2_1", c -> {
            long title = c.num("videoNameId", 0);
            return videoPage(db, c, linked(db, "videoParts", r -> r.get("videoNameId").getAsLong() == title));
        });
        s.on("content/today_recommend", c -> db.rows("videos", r -> true).stream()
                .sorted(Comparator.comparingLong((JsonObject r) -> -Views.count(db, "likes", "videoId", r.get("videoId").getAsLong())))
                .limit(5).map(r -> Views.video(db, r, c.user)).collect(Collectors.toList()));
        s.on("config/queryfaqConfig", c -> db.table("faqs"));

        // search
        s.on("search/", c -> {
            String key = c.str("keyword", "").trim();
            String type = c.str("queryType", "MIXTURE");
            List<JsonObject> hits = new ArrayList<>();
            if (!key.isEmpty()) {
                remember(db, c.user, key);
                if (!type.equals("VIDEO")) {
                    db.rows("topics", t -> t.get("topicName").getAsString().contains(key))
                            .forEach(t -> hits.add(hit("TOPIC", Views.topic(db, t, c.user))));
                }
                if (!type.equals("TOPIC")) {
                    matchingVideos(db, key).forEach(v -> hits.add(hit("VIDEO", Views.feedVideo(db, v, c.user))));
                }
            }
            return Map.of("list", Db.page(hits, c.num("pageNum", 1), c.num("pageSize", 10)));
        });
        s.on("search/history", c -> Map.of("list", history(db, c.me()).stream().map(k -> row("keyword", k)).collect(Collectors.toList())));
        s.on("search/history-clear", c -> {
            long me = id(c.me());
            remove(db, "searchHistory", r -> id(r) == me);
            return null;
        });
        s.on("search/addHistory", c -> {
            String key = c.str("keyword", "").trim();
            if (key.isEmpty()) {
                throw new StubServer.ApiError(0, "请输入关键词");
            }
            remember(db, c.me(), key);
            return null;
        });
        s.on("search/getHistory", c -> Map.of("data", history(db, c.me()).stream().limit(c.num("limit", 30)).collect(Collectors.toList())));
        s.on("search/clearHistory", c -> {
            long me = id(c.me());
            remove(db, "searchHistory", r -> id(r) == me);
            return null;
        });
        s.on("search/hotSearch", c -> {
            // the keywords searched most, by all users
            Map<String, Long> counts = db.rows("searchHistory", r -> true).stream()
                    .collect(Collectors.groupingBy(r -> r.get("keyword").getAsString(), LinkedHashMap::new, Collectors.counting()));
            return counts.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                    .limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
        });
        s.on("search_hot/list", c -> db.table("hotSearches"));
        s.on("search/autoComplete", c -> {
            String key = c.str("keyword", "").trim();
            List<String> words = new ArrayList<>();
            if (!key.isEmpty()) {
                db.rows("videos", v -> true).forEach(v -> words.add(v.get("title").getAsString()));
                db.rows("topics", t -> true).forEach(t -> words.add(t.get("topicName").getAsString()));
                db.rows("users", u -> true).forEach(u -> words.add(u.get("nickName").getAsString()));
            }
            return Map.of("list", words.stream().filter(w -> w.contains(key)).distinct().limit(c.num("pageSize", 20)).collect(Collectors.toList()));
        });
        s.on("content/search", c -> {
            String key = c.str("keyword", "").trim();
            List<JsonObject> rows = key.isEmpty() ? List.of() : matchingVideos(db, key);
            return page(c, rows, v -> Views.video(db, v, c.user));
        });
        s.on("user/search", c -> {
            String key = c.str("keyword", "").trim();
            List<JsonObject> rows = db.rows("users", u -> !key.isEmpty() && u.get("nickName").getAsString().contains(key));
            return page(c, rows, u -> {
                JsonObject v = Views.user(db, u, c.user);
                v.addProperty("publishCount", Views.count(db, "videos", "userId", id(u)));
                return v;
            });
        });
        s.on("search_subs/is_add", c -> c.user != null && !subs(db, c.user, c.str("keyword", "")).isEmpty());
        s.on("search_subs/add", c -> {
            String key = c.str("keyword", "").trim();
            if (key.isEmpty()) {
                throw new StubServer.ApiError(0, "请输入关键词");
            }
            if (subs(db, c.me(), key).isEmpty()) {
                db.insert("searchSubs", row("userId", id(c.user), "keyword", key));
            }
            return null;
        });
    }

    private static long topicOf(JsonObject video) {
        return video.has("topicId") ? video.get("topicId").getAsLong() : 0;
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static JsonObject found(Db db, String table, String key, long id) {
        JsonObject r = db.find(table, key, id);
        if (r == null) {
            throw new StubServer.ApiError(0, "内容不存在");
        }
        return r;
    }

    private static JsonObject row(Object... pairs) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            r.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return r;
    }

    private static void remove(Db db, String table, Predicate<JsonObject> which) {
        synchronized (db) {
            Iterator<JsonElement> it = db.table(table).iterator();
            while (it.hasNext()) {
                if (which.test(it.next().getAsJsonObject())) {
                    it.remove();
                }
            }
        }
    }

    /**
     * The explore pages' FollowCommItem of a star, label or want-title (followType 2, 3, 4); follow/add
     * (HomeApi) keeps the follows of followType n in the table "follows" + n.
     */
    private static JsonObject item(Db db, JsonObject me, int type, long id, String name, long videos) {
        return row("id", id, "name", name, "followFlag", Views.has(db, "follows" + type, me, "targetId", id) ? 10 : 20,
                "recentVideoCnt", videos, "relationVideoCnt", videos, "resourceCount", videos);
    }

    private static JsonObject star(Db db, JsonObject r, JsonObject me) {
        long id = r.get("starId").getAsLong();
        JsonObject v = item(db, me, 2, id, r.get("name").getAsString(), Views.count(db, "starVideos", "starId", id));
        v.add("avatar", r.get("avatar"));
        return v;
    }

    private static JsonObject label(Db db, JsonObject r, JsonObject me) {
        long id = r.get("labelId").getAsLong();
        JsonObject v = item(db, me, 3, id, r.get("labelName").getAsString(), labelVideos(db, id).size());
        v.addProperty("labelId", id);
        v.add("labelName", r.get("labelName"));
        v.addProperty("picUrl", "/media/label-" + id + ".png");
        return v;
    }

    private static JsonObject title(Db db, JsonObject r, JsonObject me) {
        long id = r.get("videoNameId").getAsLong();
        JsonObject v = item(db, me, 4, id, r.get("title").getAsString(), Views.count(db, "videoParts", "videoNameId", id));
        v.addProperty("videoNameId", id);
        v.add("videoName", r.get("title"));
        v.add("pic", r.get("pic"));
        return v;
    }

    /** The videos a link table (starVideos, videoParts) names for the rows that pass. */
    private static List<JsonObject> linked(Db db, String table, Predicate<JsonObject> which) {
        return db.rows(table, which).stream().map(r -> db.find("videos", "videoId", r.get("videoId").getAsLong()))
                .filter(v -> v != null).collect(Collectors.toList());
    }

    /** The videos of a label: those of its topics. */
    private static List<JsonObject> labelVideos(Db db, long label) {
        return db.rows("videos", v -> {
            JsonObject t = db.find("topics", "topicId", topicOf(v));
            return t != null && t.get("labelId").getAsLong() == label;
        });
    }

    private static List<JsonObject> matchingVideos(Db db, String key) {
        return db.rows("videos", v -> {
            JsonObject t = db.find("topics", "topicId", topicOf(v));
            return v.get("title").getAsString().contains(key) || v.get("content").getAsString().contains(key)
                    || t != null && t.get("topicName").getAsString().contains(key);
        });
    }

    private static Object videoPage(Db db, StubServer.Call c, List<JsonObject> rows) {
        return page(c, rows, v -> Views.video(db, v, c.user));
    }

    /** {list, total} of page pageIndex of the rows, each shown by view. */
    private static Object page(StubServer.Call c, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view) {
        return Map.of("list", Db.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10)).stream().map(view).collect(Collectors.toList()),
                "total", rows.size());
    }

    private static JsonObject hit(String type, JsonObject data) {
        JsonObject h = new JsonObject();
        h.addProperty("type", type);
        h.add("data", data);
        return h;
    }

    /** Keeps a keyword in the user's history once, as the newest. */
    private static void remember(Db db, JsonObject user, String key) {
        if (user == null) {
            return;
        }
        remove(db, "searchHistory", r -> id(r) == id(user) && r.get("keyword").getAsString().equals(key));
        db.insert("searchHistory", row("userId", id(user), "keyword", key));
    }

    /** The user's keywords, newest first. */
    private static List<String> history(Db db, JsonObject user) {
        List<String> keys = db.rows("searchHistory", r -> id(r) == id(user)).stream()
                .map(r -> r.get("keyword").getAsString()).collect(Collectors.toList());
        java.util.Collections.reverse(keys);
        return keys;
    }

    private static List<JsonObject> subs(Db db, JsonObject user, String key) {
        return db.rows("searchSubs", r -> id(r) == id(user) && r.get("keyword").getAsString().equals(key.trim()));
    }
}
