/*
 * Reads the text of the first clipboard item, and clears the clipboard.
 */
package com.video.pets.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;

public class ClipManagerUtil {

    /**
     * 获取剪切板的内容
     */
    public static String getClipContent(Context mContext) {
        // Stays empty when the clipboard holds no clip or its first item carries no text.
        String content = "";
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clipboard.getPrimaryClip();
        if (primaryClip != null) {
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item != null) {
                if (item.getText() != null) {
                    content = item.getText().toString();
                    KLog.e("item getText " + item.getText());
                }
            }
        }
        return content;
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Replaces the primary clip with an empty plain-text clip, so a later getClipContent
            // returns an empty string.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
