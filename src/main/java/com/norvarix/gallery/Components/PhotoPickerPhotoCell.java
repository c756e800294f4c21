/*
 * Builds a square photo-picker cell from three stacked children: the photo filling the cell, a
 * full-size overlay whose background shows the checked or pressed state, and a small number badge
 * placed top right. The side length comes from itemWidth, which has to be set before the cell is
 * measured. toggleChecked drives the overlay and setSelect drives the badge, and the two work
 * independently of each other.
 */
package com.norvarix.gallery.Components;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norvarix.gallery.R;
import com.norvarix.gallery.Utils.LayoutHelper;

public class PhotoPickerPhotoCell extends FrameLayout {

    public ImageView checkFrame;
    public BackupImageView photoImage;
    /**
     * Side length in pixels, used for both width and height in onMeasure. While it is 0 the cell
     * measures to zero size.
     */
    public int itemWidth;
    public TextView number;
    private AnimatorSet animator;

    public PhotoPickerPhotoCell(Context context) {
        super(context);
        photoImage = new BackupImageView(context);
        addView(photoImage, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        checkFrame = new ImageView(context);
        // The overlay starts with no background and stays hidden until toggleChecked or a caller
        // changes it.
        checkFrame.setBackgroundResource(0);
        addView(checkFrame, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.TOP, 0, 0, 0, 0));
        checkFrame.setVisibility(GONE);

        number = new TextView(context);
        number.setTextColor(getResources().getColor(R.color.white));
        number.setTextSize(13);
        number.setGravity(Gravity.CENTER);
        number.setBackgroundResource(R.drawable.check_num_unselect);
        number.setText("");
        addView(number, LayoutHelper.createFrame(22, 22, Gravity.RIGHT | Gravity.TOP, 16, 5, 7, 15));
        // The badge starts hidden with empty text until setSelect shows it.
        number.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(number, GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and forces an exact itemWidth square.
        super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
    }

    public void toggleChecked(boolean checked, boolean isPressed) {
        if (checked) {
            checkFrame.setBackgroundResource(R.drawable.checked_bg);
        } else {
            if (isPressed) {
                // When the cell is pressed but not checked, the overlay shows a half-transparent
                // white wash; when it is neither pressed nor checked, the background is cleared.
                checkFrame.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
            }
            else {
                checkFrame.setBackgroundResource(0);
            }
        }
    }

    public void setSelect(int at, boolean visible) {
        if (visible) {
            number.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(number, View.VISIBLE);
            number.setBackgroundResource(R.drawable.check_num_selected);
        }
        else {
            number.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(number, View.GONE);
            number.setBackgroundResource(R.drawable.check_num_unselect);
        }

        // Only positive numbers are printed, so setSelect(3, true) shows "3", while 0 or a
        // negative value leaves the badge empty. The text is set separately from visibility, so a
        // hidden badge can still hold a number.
        if (at > 0) {
            number.setText("" + at);
        } else {
            number.setText("");
        }
    }

}
