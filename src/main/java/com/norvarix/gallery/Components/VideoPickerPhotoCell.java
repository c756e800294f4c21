/*
 * Draws a square grid cell for picking videos: a BackupImageView thumbnail fills the cell, with a
 * duration label at top-left and a check frame, a number badge and a selected-video check icon
 * layered over it. The owner must set itemWidth before the cell is measured, because onMeasure
 * forces both sides to that value. setSelect and toggleChecked change the frame background, and
 * setSelect also shows or hides the check icon.
 */
package com.norvarix.gallery.Components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.norvarix.gallery.R;
import com.norvarix.gallery.Utils.LayoutHelper;

public class VideoPickerPhotoCell extends FrameLayout {

    public BackupImageView photoImage;
    public TextView duration;
    public int itemWidth;
    public ImageView checkFrame;

    public TextView number;
    private ImageView checkBox;

    public VideoPickerPhotoCell(Context context) {
        super(context);

        photoImage = new BackupImageView(context);
        addView(photoImage, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        duration = new TextView(context);
        duration.setTextSize(11);
        duration.setTextColor(context.getResources().getColor(R.color.white));
        // Padding is converted from dp through ScreenUtils.dip2px, and the int casts drop any
        // fraction.
        duration.setPadding((int) ScreenUtils.dip2px(12), (int) ScreenUtils.dip2px(12), (int) ScreenUtils.dip2px(4), (int) ScreenUtils.dip2px(2));
        duration.setText("");
        duration.getPaint().setFakeBoldText(true);
        // Black shadow offset 3 downward so the white text stands out over the thumbnail.
        duration.setShadowLayer(4, 0, 3, 0xff000000);
        addView(duration, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP, 0, 0, 4, 4));


        checkFrame = new ImageView(context);
        // Resource 0 clears the background, the same value toggleChecked and setSelect use for the
        // unselected state.
        checkFrame.setBackgroundResource(0);
        addView(checkFrame, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.TOP, 0, 0, 0, 0));
        checkFrame.setVisibility(GONE);

        number = new TextView(context);
        number.setTextColor(getResources().getColor(R.color.white));
        number.setTextSize(13);
        number.setGravity(Gravity.CENTER);
        number.setBackgroundResource(R.drawable.check_num_unselect);
        number.setText("");
        // A 22 by 22 badge at the top-right corner, which starts hidden and with empty text.
        addView(number, LayoutHelper.createFrame(22, 22, Gravity.RIGHT | Gravity.TOP, 16, 5, 7, 15));
        number.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(number, View.GONE);

        checkBox = new ImageView(context);
        checkBox.setImageResource(R.drawable.selected_video);
        checkBox.setPadding((int) ScreenUtils.dip2px(4), (int) ScreenUtils.dip2px(10), (int) ScreenUtils.dip2px(10), (int) ScreenUtils.dip2px(2));
        // Added last, so it draws above the badge and the frame.
        addView(checkBox, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP, 0, 0, 0, 4));
        checkBox.setVisibility(View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and makes both sides exactly itemWidth pixels, so 240 gives a
        // 240 by 240 cell; with itemWidth left at 0 the cell measures 0 by 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
    }

    /**
     * Changes only the frame background and leaves the check icon as it is.
     */
    public void toggleChecked(boolean isSelect) {
        if (isSelect) {
            checkFrame.setBackgroundResource(R.drawable.checked_bg);
        } else {
            checkFrame.setBackgroundResource(0);
        }
    }

    /**
     * Selected shows the check icon and the checked_bg frame; unselected hides the icon and clears
     * the background.
     */
    public void setSelect(int selectIndex, boolean isSelect) {
        if (isSelect) {
            checkBox.setVisibility(VISIBLE);
            checkFrame.setBackgroundResource(R.drawable.checked_bg);
        } else {
            checkBox.setVisibility(GONE);
            checkFrame.setBackgroundResource(0);
        }
    }
}
