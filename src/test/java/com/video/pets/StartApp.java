package com.video.pets;

import static com.video.pets.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.pets.login.view.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app as its host runs it. The stub server starts first and the
 * app's API setting points at it; Robolectric creates TigerApplication from the manifest and
 * launches SplashActivity, whose own navigation is followed - its timer to MainNewActivity, or with
 * -Dstart.skip=true its skip button to MainActivity. The screen reached is printed (activity and
 * visible texts) and drawn to target/start-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (Boolean.getBoolean("start.skip")) {
            splash.findViewById(R.id.jump_tv).performClick();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        View root = reached.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        waitFor("the screen's data from the stub server", () -> {
            texts.clear();
            collectTexts(root, texts);
            return texts.size() > 4;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        texts.clear();
        collectTexts(root, texts);
        System.out.println("== reached " + screen.getName());
        System.out.println("== visible texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
