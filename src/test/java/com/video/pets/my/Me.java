/*
 * Gives the My-area tests shared helpers that create signed-in accounts and videos directly in the
 * stub server's database, build numeric rows, and find a clickable view by the text it shows. Each
 * newUser call signs in the account it creates, so tests create the acting account after any
 * others. The tests use the returned user object to read and change that account's fields.
 */
package com.video.pets.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.pets.AppTest;

import stubserver.StubServer;

/** What the tests of the My area share: a fresh account signed in, and finding a row by its text. */
final class Me {
    private Me() {
    }

    /** A new account of the stub server (no phone, WeChat or QQ; password "secret1"), signed in. */
    static JsonObject newUser(String name) {
        StubServer server = AppTest.server();
        // Ids come from the database's own counter, so users and videos share one sequence of ids.
        long id = server.db.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("accId", "acc" + id);
        user.addProperty("nickName", name);
        user.addProperty("avatar", "/media/avatar-" + id + ".png");
        user.addProperty("signature", "");
        user.addProperty("sex", 0);
        user.addProperty("birthday", "");
        user.addProperty("mobile", "");
        user.addProperty("password", "secret1");
        user.addProperty("wechat", 0);
        user.addProperty("qq", 0);
        server.db.insert("users", user);
        // Signs in after the insert. The tests expect the account created last in each test to be
        // the signed-in one.
        AppTest.signIn(id);
        return user;
    }

    /** A video of the user on the stub server, newer than those before it. */
    static long video(long userId, String title) {
        StubServer server = AppTest.server();
        // The id doubles as the suffix of the cover and video paths.
        long id = server.db.nextId();
        JsonObject video = new JsonObject();
        video.addProperty("videoId", id);
        video.addProperty("title", title);
        video.addProperty("content", title);
        video.addProperty("cover", "/media/cover-" + id + ".png");
        video.addProperty("url", "/media/video-" + id + ".mp4");
        video.addProperty("duration", 15);
        video.addProperty("width", 720);
        video.addProperty("height", 1280);
        video.addProperty("userId", userId);
        video.addProperty("typeId", 1);
        video.addProperty("topicId", 11);
        // The seconds field is the id modulo 60, padded to two digits, so id 42 gives seconds 42.
        // Later ids therefore get later times within one run of 60.
        video.addProperty("createTime", "2027-01-01 00:00:" + String.format("%02d", id % 60));
        server.db.insert("videos", video);
        return id;
    }

    static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    /**
     * Takes alternating key and value strings and stores each value as a long. A non-numeric value
     * throws NumberFormatException, and an odd number of strings throws
     * ArrayIndexOutOfBoundsException when it reads the missing value.
     */
    static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], Long.parseLong(pairs[i + 1]));
        }
        return row;
    }

    /** The innermost view with a click listener that shows the text. */
    static View clickable(View root, String text) {
        View found = null;
        // A view counts if it has a click listener and it, or anything inside it, is a TextView
        // with exactly this text.
        if (root.hasOnClickListeners() && shows(root, text)) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = clickable(((ViewGroup) root).getChildAt(i), text);
                // A match found deeper in the tree replaces the current view, and among siblings
                // the last matching child wins. The result is therefore the innermost clickable
                // view, or null when none matches.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the text with no trimming and with case kept, so only an exact
        // match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
