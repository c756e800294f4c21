/*
 * The stub server's side of the feedback service (the feedback SDK's stand-in, whose screen sends
 * here): each message sent is a row of "feedbackMessages" (content, createTime), apart from the
 * video "feedbacks" of HomeApi; empty text is refused.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class FeedbackApi {
    private FeedbackApi() {
    }

    static void register(StubServer s) {
        s.on("feedback/send", c -> {
            String content = c.str("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError(LoginApi.BAD_INPUT, "请输入反馈内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("content", content);
            row.addProperty("createTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            s.db.insert("feedbackMessages", row);
            return null;
        });
    }
}
