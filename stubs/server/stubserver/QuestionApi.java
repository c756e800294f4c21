/*
 * The stub server's answers for the questionnaire, interests and pet character tags.
 * The questions are the `questionOptions` rows of seed-question.json (id, optionType, optionName,
 * imageUrl), one question per optionType: 1 sex, 2 age, 3 job, 4 the content interests.
 * Each user who answered, skipped the questionnaire or edited interests has one `answers` row
 * {userId, skipped, skips, userExpect, optionIds}; StartApi's options/eject asks the
 * questionnaire of users without one. Skips of the recommend-video dialog (skipType 2) are
 * `recommendSkips` rows; pet character tags are `characters` rows {id, userId, characterName}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

final class QuestionApi {
    /** The optionType of the content interests that options/interest_* show and edit. */
    private static final long INTEREST = 4;

    private QuestionApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("options/list", c -> {
            Map<Long, List<JsonObject>> byType = new TreeMap<>();
            db.rows("questionOptions", o -> true).forEach(o -> byType.computeIfAbsent(type(o), k -> new ArrayList<>()).add(o));
            List<Map<String, Object>> questions = new ArrayList<>();
            byType.forEach((type, options) -> questions.add(Map.of("optionType", type, "modelList", options)));
            return questions;
        });
        s.on("options/answer", c -> {
            JsonObject me = c.me();
            List<JsonObject> chosen = chosen(db, c.body);
            Set<Long> answered = chosen.stream().map(QuestionApi::type).collect(Collectors.toSet());
            if (!answered.containsAll(db.rows("questionOptions", o -> true).stream().map(QuestionApi::type).collect(Collectors.toSet()))) {
                throw new StubServer.ApiError(0, "请回答全部问题");
            }
            JsonObject row = answers(db, me, true);
            row.addProperty("skipped", false);
            row.addProperty("userExpect", c.str("userExpect", ""));
            row.add("optionIds", ids(chosen));
            return true;
        });
        s.on("options/skip", c -> {
            JsonObject me = c.me();
            long skipType = c.num("skipType", 0);
            if (skipType == 1) {
                JsonObject row = answers(db, me, true);
                row.addProperty("skips", row.get("skips").getAsLong() + 1);
            } else if (skipType == 2) {
                JsonObject skip = new JsonObject();
                skip.add("userId", me.get("userId"));
                skip.addProperty("operatorType", c.num("operatorType", 0));
                db.insert("recommendSkips", skip);
            } else {
                throw new StubServer.ApiError(0, "skipType 错误");
            }
            return true;
        });
        // 1: the questionnaire, while the user has neither answered nor skipped it; 2: the
        // recommend-video dialog, while the user has no answers and has not skipped the dialog.
        s.on("options/is_eject", c -> {
            JsonObject row = answers(db, c.me(), false);
            if (c.num("skipType", 0) == 1) {
                return row == null;
            }
            long me = c.user.get("userId").getAsLong();
            return (row == null || row.get("skipped").getAsBoolean())
                    && db.rows("recommendSkips", r -> r.get("userId").getAsLong() == me).isEmpty();
        });
        s.on("options/interest_choices", c -> interests(db, c.me(), true));
        s.on("options/interest_recommend", c -> interests(db, c.me(), false));
        s.on("options/interest_edit", c -> {
            JsonObject me = c.me();
            List<JsonObject> chosen = chosen(db, c.body);
            if (chosen.stream().anyMatch(o -> type(o) != INTEREST)) {
                throw new StubServer.ApiError(0, "不是兴趣选项");
            }
            JsonObject row = answers(db, me, true);
            // the answers to the other questions stay; the interests are replaced
            JsonArray kept = ids(options(db, row).stream().filter(o -> type(o) != INTEREST).collect(Collectors.toList()));
            kept.addAll(ids(chosen));
            row.add("optionIds", kept);
            return true;
        });

        s.on("character/character_list", c -> {
            long me = c.me().get("userId").getAsLong();
            return Map.of("list", db.rows("characters", t -> t.get("userId").getAsLong() == me));
        });
        s.on("character/add", c -> {
            long me = c.me().get("userId").getAsLong();
            String name = c.str("characterName", "").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError(0, "标签不能为空");
            }
            if (!db.rows("characters", t -> t.get("userId").getAsLong() == me && t.get("characterName").getAsString().equals(name)).isEmpty()) {
                throw new StubServer.ApiError(0, "我的标签中已有此标签");
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("id", db.nextId());
            tag.addProperty("userId", me);
            tag.addProperty("characterName", name);
            return db.insert("characters", tag);
        });
        s.on("character/del", c -> {
            long me = c.me().get("userId").getAsLong();
            JsonObject tag = db.find("characters", "id", c.num("id", 0));
            if (tag == null || tag.get("userId").getAsLong() != me) {
                throw new StubServer.ApiError(0, "标签不存在");
            }
            synchronized (db) {
                db.table("characters").remove(tag);
            }
            return true;
        });
    }

    private static long type(JsonObject option) {
        return option.get("optionType").getAsLong();
    }

    /** The user's answers row; created (nothing answered yet) when asked to. */
    private static JsonObject answers(Db db, JsonObject user, boolean create) {
        JsonObject row = db.find("answers", "userId", user.get("userId").getAsLong());
        if (row == null && create) {
            row = new JsonObject();
            row.add("userId", user.get("userId"));
            row.addProperty("skipped", true);
            row.addProperty("skips", 0);
            row.add("optionIds", new JsonArray());
            db.insert("answers", row);
        }
        return row;
    }

    /** The options of the request's userOptionAnswerList [{optionId, optionType}]; unknown ones refused. */
    private static List<JsonObject> chosen(Db db, JsonObject body) {
        List<JsonObject> chosen = new ArrayList<>();
        JsonElement list = body.get("userOptionAnswerList");
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject option = db.find("questionOptions", "id", answer.get("optionId").getAsLong());
            if (option == null || type(option) != answer.get("optionType").getAsLong()) {
                throw new StubServer.ApiError(0, "选项不存在");
            }
            chosen.add(option);
        }
        return chosen;
    }

    private static List<JsonObject> options(Db db, JsonObject row) {
        List<JsonObject> options = new ArrayList<>();
        if (row != null) {
            row.getAsJsonArray("optionIds").forEach(id -> options.add(db.find("questionOptions", "id", id.getAsLong())));
        }
        return options;
    }

    private static JsonArray ids(List<JsonObject> options) {
        JsonArray ids = new JsonArray();
        options.forEach(o -> ids.add(o.get("id")));
        return ids;
    }

    /** The interest options the user has chosen, or (chosen false) the others. */
    private static List<JsonObject> interests(Db db, JsonObject user, boolean chosen) {
        List<JsonObject> mine = options(db, answers(db, user, false));
        return db.rows("questionOptions", o -> type(o) == INTEREST && mine.contains(o) == chosen);
    }
}
