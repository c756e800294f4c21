/*
 * The stub server's state: the tables of stubs/server/seed.json (users, videos, topics...), held
 * in memory and changed by the requests, plus the tokens of the signed-in users.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Db {
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private long nextId = 100000;

    Db(JsonObject seed) {
        merge(seed);
    }

    /** Adds a seed's rows to the tables of the same name, and its settings. */
    final synchronized void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                table(entry.getKey()).addAll(entry.getValue().getAsJsonArray().deepCopy());
            } else {
                settings.put(entry.getKey(), entry.getValue().getAsJsonObject().deepCopy());
            }
        }
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** A seed object (configuration such as the boot ad), not a table. */
    public JsonObject setting(String name) {
        return settings.get(name);
    }

    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    public JsonObject find(String table, String key, long id) {
        List<JsonObject> rows = rows(table, r -> r.has(key) && r.get(key).getAsLong() == id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public synchronized JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Rows pageNum (1-based) of pageSize rows. */
    public static <T> List<T> page(List<T> rows, long pageNum, long pageSize) {
        int from = (int) Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + pageSize)));
    }
}
