package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The feedback screen of the FeedbackAPI stand-in: a text box and a send button, built in code.
 * Empty text is refused with a toast. What is sent goes to the feedback store of the stub server,
 * found at the app's API setting (the system property pets.api.url that NetWorkRequestClient
 * reads) as POST feedback/send {"content": ...}; the screen then closes with a toast, or stays
 * with one when the server can't be reached or refuses.
 */
public class FeedbackActivity extends Activity {

    private EditText input;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        input = new EditText(this);
        input.setHint("请输入您的意见或建议");
        input.setGravity(Gravity.TOP);
        input.setMinLines(5);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void send() {
        String content = input.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        send.setEnabled(false);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean sent = post(content);
            main.post(() -> {
                if (sent) {
                    Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    send.setEnabled(true);
                    Toast.makeText(this, "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /** Sends the text to the server's feedback store; true when the server took it (code 1). */
    private static boolean post(String content) {
        try {
            String base = System.getProperty("pets.api.url", "");
            HttpURLConnection http = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "feedback/send").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
            }
            return new JSONObject(answer.toString("UTF-8")).optInt("code") == 1;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
