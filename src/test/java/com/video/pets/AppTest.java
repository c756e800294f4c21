package com.video.pets;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubBackend;
import stubserver.StubServer;

/** What the tests share: the stub server, and waiting for the app's answers from it. */
public final class AppTest {
    private AppTest() {
    }

    public static StubServer server() {
        return StubBackend.get();
    }

    /**
     * Signs a seed user in as the app does after a login: the server's token and the user's id in
     * the app's SharedPreferences.
     */
    public static void signIn(long userId) {
        StubServer server = server();
        SPUtils.getInstance().put("token", server.db.login(server.db.find("users", "userId", userId)));
        SPUtils.getInstance().put("user_id", userId);
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (the app's requests answer
     * on other threads).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // a frame's worth of the app's clock, so layout passes (Choreographer frames) run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
