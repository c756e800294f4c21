/*
 * Horizontal bar built in code from four equal-width buttons, each a label with an icon above it.
 * Each button's click is routed by its index to one method of the callback given to
 * setBottomShareCallback, and clicks do nothing until a callback is set.
 */
package com.video.pets.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.pets.R;

/**
 * 底部分享栏：微信好友、朋友圈、QQ、保存图片四个入口，点击回调 BottomShareCallback。
 */
public class BottomShareLayout extends LinearLayout {

    private BottomShareCallback callback;

    public BottomShareLayout(Context context) {
        this(context, null);
    }

    public BottomShareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The indices passed here must match the switch cases in addItem.
        addItem("微信好友", R.mipmap.share_wechat, 0);
        addItem("朋友圈", R.mipmap.share_wechat_friends, 1);
        addItem("QQ", R.mipmap.share_qq_friends, 2);
        addItem("保存图片", R.mipmap.share_down, 3);
    }

    private void addItem(String title, int icon, int which) {
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        // 6dp gap between icon and text, converted by display density; at density 3 that is 18 px.
        item.setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        item.setOnClickListener(v -> {
            // The callback is read at click time, so one set after construction still takes
            // effect.
            if (callback == null) {
                return;
            }
            switch (which) {
                case 0:
                    callback.onShareWechat();
                    break;
                case 1:
                    callback.onShareMoment();
                    break;
                case 2:
                    callback.onShareQq();
                    break;
                // Every index other than 0 to 2 goes to save image, not just 3.
                default:
                    callback.onSavePic();
                    break;
            }
        });
        // Zero width with weight 1 splits the row equally among the items.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setBottomShareCallback(BottomShareCallback callback) {
        this.callback = callback;
    }

    public interface BottomShareCallback {
        void onShareWechat();

        void onShareMoment();

        void onShareQq();

        void onSavePic();
    }
}
