/*
 * Draws a vertical strip of the 26 letters and "#", each in an equal share of the height, and
 * reports the letter under the finger. Touch down and move map the y position to an index and call
 * the listener only when that index changes; setTouchIndex lets the list highlight a letter
 * without calling the listener.
 */
package com.video.pets.view.letterindex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排 A-Z 和 #，按住或滑动时回调当前字母；列表滚动时用 setTouchIndex 高亮对应字母。
 */
public class LetterIndexView extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) WORDS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? 0xFFF94269 : Color.GRAY);
            // Centres each glyph in its cell: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline down by half the text height.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(WORDS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Y is scaled to 27 cells; e.g. a height of 540 and y 100 give index 5, "F".
                // Indices outside 0 to 26, as from a finger dragged past the bottom edge, are
                // skipped.
                int index = (int) (event.getY() / getHeight() * WORDS.length);
                if (index >= 0 && index < WORDS.length && index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.wordsChange(WORDS[index]);
                    }
                }
                return true;
            default:
                // Every event, including up and cancel, is consumed so the gesture keeps coming to
                // this view; the highlight stays after the finger lifts.
                return true;
        }
    }

    /** Highlights word (e.g. the first letter of the top visible row); unknown words clear it. */
    public void setTouchIndex(String word) {
        // The match is case-sensitive, so "a" does not highlight "A".
        int index = -1;
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                index = i;
            }
        }
        if (index != touchIndex) {
            touchIndex = index;
            invalidate();
        }
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
