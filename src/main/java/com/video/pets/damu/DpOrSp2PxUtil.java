package com.video.pets.damu;

import android.content.Context;

/**
 * 弹幕尺寸换算：dp、sp 转 px。
 */
public class DpOrSp2PxUtil {

    /** dp to whole pixels, rounded (20 dp at density 3 gives 60). */
    public static int dp2pxConvertInt(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp to pixels with the user's font scale. */
    public static float sp2px(Context context, int sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
