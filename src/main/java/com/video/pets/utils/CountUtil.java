/*
 * Turns counts into short display strings, with a K suffix for thousands.
 */
package com.video.pets.utils;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;

/**
 * 数量转换
 */

public class CountUtil {
    public static String getCount(long count) {
        String countString = "";
        if (count > 999) {
            double d = count;
            // Rounds to one decimal place of thousands: 1234 becomes 12.34, rounds to 12 and gives
            // "1.2K". 1000 gives "1.0K" before the ".0" is stripped, leaving "1K".
            countString = Math.round((d / 1000) * 10) / (float) 10 + "K";
            KLog.e("CountUtil " + (Math.round((d / 1000) * 10) / (float) 10) + " countString " + countString);
            if (StringUtils.isNotBlank(countString)) {
                if (countString.contains(".0")) {
                    countString = countString.replace(".0", "");
                }
            }
        } else {
            countString = String.valueOf(count);
        }
        return countString;
    }

    /**
     * 格式化观看次数
     */
    public static String getFormatViewCount(int viewCount) {
        // Truncates rather than rounds, and needs strictly more than 1000: 1999 gives "1.9k" while
        // 1000 stays "1000".
        if (viewCount > 1000) {
            int i = viewCount / 100;
            return (i / 10) + "." + (i % 10) + "k";
        } else {
            return String.valueOf(viewCount);
        }
    }
}
