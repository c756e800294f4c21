/*
 * The stub server's answers for publishing videos and photos, and their uploads.
 * It also stands in for the storage service: user/oss_token hands out short-lived credentials
 * ("ossTokens" rows), the storage SDK PUTs each object to /<key> on this server with one of them,
 * the bytes are kept ("ossObjects" rows) and served back at the oss setting's readPath
 * (/media/<key>). content/add then makes the post a "videos" row (resourceType "10" a video, "20"
 * photos, whose url is the JSON array of the photos), so the feeds and the user's works show it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

final class PublishApi {
    static final int REFUSED = 5000;
    /** category/list/by_type: the topics a post may be filed under. */
    static final String PUBLISH_TOPICS = "21";

    private PublishApi() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        String bucket = db.setting("oss").get("bucketname").getAsString();
        Map<String, byte[]> objects = new ConcurrentHashMap<>();

        s.on("user/oss_token", c -> {
            JsonObject sts = new JsonObject();
            sts.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
            sts.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            db.insert("ossTokens", sts);
            JsonObject answer = sts.deepCopy();
            answer.addProperty("bucketname", bucket);
            answer.add("readPath", db.setting("oss").get("readPath"));
            return answer;
        });

        // the storage SDK's PutObject: the endpoint's host stands for the bucket (as a bucket's own
        // domain does), so the object is PUT at /<key>; the app's own API never PUTs
        s.onRaw("", (ex, path) -> {
            if (!ex.getRequestMethod().equals("PUT")) {
                return false;
            }
            String key = path;
            byte[] bytes = ex.getRequestBody().readAllBytes();
            // Only the x-oss-security-token header and its expiry are checked here. The storage
            // service also verifies the request's signature, made with the AccessKeySecret, and
            // this stub ignores it, so any PUT carrying a live token is accepted.
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            boolean valid = token != null && !db.rows("ossTokens", t -> t.get("SecurityToken").getAsString().equals(token)
                    && Instant.parse(t.get("Expiration").getAsString()).isAfter(Instant.now())).isEmpty();
            System.out.println("stub server: PUT " + path + " " + bytes.length + " bytes -> " + (valid ? 200 : 403));
            if (!valid || key.isEmpty()) {
                String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + (valid ? "InvalidObjectName" : "InvalidAccessKeyId")
                        + "</Code><Message>refused</Message><RequestId>" + db.nextId() + "</RequestId></Error>";
                StubServer.send(ex, valid ? 400 : 403, "application/xml", error.getBytes(StandardCharsets.UTF_8));
                return true;
            }
            String etag = md5(bytes);
            // The bytes live only in this in-memory map, so uploads are gone once the server
            // stops, unlike the storage service, which keeps an object until it is deleted; the
            // ossObjects row keeps only the key, size and ETag.
            objects.put(key, bytes);
            JsonObject row = new JsonObject();
            row.addProperty("bucket", bucket);
            row.addProperty("key", key);
            row.addProperty("size", bytes.length);
            row.addProperty("etag", etag);
            db.insert("ossObjects", row);
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", String.valueOf(db.nextId()));
            StubServer.send(ex, 200, "application/octet-stream", new byte[0]);
            return true;
        });
        // an uploaded object is read back at readPath + key; other media names stay the server's PNGs
        s.onRaw("media/", (ex, path) -> {
            byte[] bytes = objects.get(path.substring("media/".length()));
            if (bytes == null) {
                return false;
            }
            // Every object is served back as application/octet-stream, whereas the storage service
            // answers with the Content-Type that was given when the object was put.
            StubServer.send(ex, 200, "application/octet-stream", bytes);
            return true;
        });

        s.on("category/list/by_type", c -> {
            if (!c.str("type", "").equals(PUBLISH_TOPICS)) {
                return List.of();
            }
            return db.rows("topics", t -> "NORMAL".equals(t.get("topicStatus").getAsString())).stream().map(t -> {
                JsonObject topic = new JsonObject();
                long id = t.get("topicId").getAsLong();
                topic.addProperty("objectId", id);
                topic.addProperty("title", t.get("topicName").getAsString());
                topic.addProperty("desc", db.rows("videos", v -> v.get("topicId").getAsLong() == id).size() + "个作品");
                topic.add("imageUrl", t.get("picOssWay"));
                return topic;
            }).collect(Collectors.toList());
        });

        s.on("content/add", c -> {
            JsonObject me = c.me();
            String content = c.str("content", "").trim();
            if (content.isEmpty() || content.length() > 50) {
                throw new StubServer.ApiError(REFUSED, content.isEmpty() ? "内容不能为空" : "内容不能超过50字");
            }
            String type = c.str("resourceType", "");
            String ossWay = c.str("ossWay", "");
            List<String> media = new ArrayList<>();
            if (type.equals("10")) {
                media.add(ossWay);
            } else if (type.equals("20") && ossWay.startsWith("[")) {
                JsonParser.parseString(ossWay).getAsJsonArray().forEach(e -> media.add(e.getAsString()));
            } else {
                throw new StubServer.ApiError(REFUSED, "不支持的内容类型");
            }
            // each media URL is readPath + the key of an uploaded object; rows keep it as /media/<key>
            String readPath = s.url() + db.setting("oss").get("readPath").getAsString().substring(1);
            List<String> stored = new ArrayList<>();
            for (String url : media) {
                if (!url.startsWith(readPath) || !objects.containsKey(url.substring(readPath.length()))) {
                    throw new StubServer.ApiError(REFUSED, "文件未上传");
                }
                stored.add("/media/" + url.substring(readPath.length()));
            }
            if (stored.isEmpty()) {
                throw new StubServer.ApiError(REFUSED, "视频或图片不能为空");
            }
            long topicId = 0;
            JsonElement topics = c.body.get("topicList");
            if (topics != null && topics.isJsonArray()) {
                for (JsonElement t : topics.getAsJsonArray()) {
                    if (topicId == 0 && db.find("topics", "topicId", t.getAsLong()) != null) {
                        topicId = t.getAsLong();
                    }
                }
            }
            long id = db.nextId();
            JsonObject row = new JsonObject();
            row.addProperty("videoId", id);
            row.addProperty("title", content);
            row.addProperty("content", content);
            row.addProperty("resourceType", type);
            row.addProperty("cover", type.equals("10") ? "/media/cover-" + id + ".png" : stored.get(0));
            JsonArray photos = new JsonArray();
            stored.forEach(photos::add);
            row.addProperty("url", type.equals("10") ? stored.get(0) : photos.toString());
            row.addProperty("duration", 0);
            row.addProperty("width", 0);
            row.addProperty("height", 0);
            row.addProperty("userId", me.get("userId").getAsLong());
            row.addProperty("typeId", 0);
            row.addProperty("topicId", topicId);
            row.addProperty("address", c.str("address", ""));
            row.addProperty("latitude", c.str("latitude", ""));
            row.addProperty("longitude", c.str("longitude", ""));
            row.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            db.insert("videos", row);
            return Map.of("videoId", id);
        });
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
