package com.video.pets.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.video.pets.app.TigerApplication;

public class FontUtils {

    /**
     * Each call loads the file from assets again and returns a new Typeface. The font must exist
     * under assets/fonts, or createFromAsset throws.
     */
    public static Typeface getFontBebasNeue() {
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/BebasNeue.ttf");
    }

    public static Typeface getFontBebasNeueBold() {
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/BebasNeueBold.ttf");
    }

    public static Typeface getFontBebasNeueRegular() {
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/BebasNeueRegular.ttf");
    }

    public static Typeface getFontDinMedium(){
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/DIN-Medium.ttf");
    }

    public static Typeface getFontGoogleSansBold(){
        return Typeface.createFromAsset(TigerApplication.getTigerApplication().getAssets(), "fonts/GoogleSans-Bold.ttf");
    }

    /**
     * 设置  单个 不同字体颜色  和样式
     *
     * @param start  颜色开始
     * @param end    颜色结束
     * @param str    字体
     * @param colors 颜色
     */
    public static SpannableString setStringColorAndTypace(int start, int end, String str, int colors) {
        // Colors and bolds the same range from start up to but not including end. Both indices
        // must lie within str, or setSpan throws.
        SpannableString sp = new SpannableString(str);
        sp.setSpan(new ForegroundColorSpan(colors), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 设置  单个 不同字体颜色
     *
     * @param start  颜色开始
     * @param end    颜色结束
     * @param str    字体
     * @param colors 颜色
     */
    public static SpannableString setStringColor(int start, int end, String str, int colors) {
        SpannableString sp = new SpannableString(str);
        // Out-of-range indices skip the span instead of throwing, and the plain string is still
        // returned. An empty string therefore never gets a span.
        if (start < str.length() && end <= str.length()) {
            sp.setSpan(new ForegroundColorSpan(colors), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    /**
     * 设置  两个 相同字体颜色
     *
     * @param start  颜色开始
     * @param end    颜色结束
     * @param str    字体
     * @param colors 颜色
     */
    public static SpannableString setStringColorTwo(int start, int end, int start2, int end2, String str, int colors) {
        SpannableString sp = new SpannableString(str);
        // Each range needs its own span object. Setting the same span again would move it rather
        // than add a second one.
        sp.setSpan(new ForegroundColorSpan(colors), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(colors), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 设置  单个 不同字体样式
     *
     * @param start 字体开始
     * @param end   字体结束
     * @param str   字体
     */
    public static SpannableString setStringType(int start, int end, String str) {
        SpannableString sp = new SpannableString(str);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold range.
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 设置  两个 相同字体样式
     *
     * @param start 字体开始
     * @param end   字体结束
     * @param str   字体
     */
    public static SpannableString setStringTypeTwo(int start, int end, int start2, int end2, String str) {
        SpannableString sp = new SpannableString(str);
        // A separate StyleSpan per range, since reusing one instance would move it to the second
        // range.
        sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

}
