/*
 * Builds the bottom bar of a media picker: a horizontal RecyclerView strip of photo entries and a
 * complete button in the bottom-right corner. Taps on strip items come back from
 * BottomViewerAdapter through this layout's onItemClick and go on to the registered
 * OnPickerCallBack, and button clicks call onComplete on it. Entries given to setPhotoEntries go
 * to the adapter, and goToNext and goToPrev pass straight to it.
 */
package com.norvarix.gallery.Components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norvarix.gallery.R;
import com.norvarix.gallery.Utils.LayoutHelper;
import com.norvarix.gallery.Utils.MediaController;

import java.util.List;

public class PickerBottomLayout extends FrameLayout implements BottomViewerAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public TextView completeBtn;
    /**
     * Optional listener; while it is null, item taps and complete-button clicks are dropped.
     */
    private OnPickerCallBack onPickerCallBack;
    private boolean isDarkTheme;
    private List<MediaController.PhotoEntry> photoEntries;
    private BottomViewerAdapter adapter;

    public interface OnPickerCallBack {
        void onItemClick(int index, MediaController.PhotoEntry entry);

        void onComplete();
    }

    public PickerBottomLayout(Context context) {
        this(context, true);
    }

    /**
     * The flag only chooses the background colour; the one-argument constructor passes true.
     */
    public PickerBottomLayout(Context context, boolean especiallyDarkTheme) {
        super(context);
        isDarkTheme = especiallyDarkTheme;
        setBackgroundColor(isDarkTheme ? 0xff1a1a1a : 0xffffffff);
        recyclerView = new RecyclerView(context);
        // Horizontal and not reversed, so entries run left to right in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new BottomViewerAdapter(this);
        // Marks position 0 through the adapter's setSelect before any entries have been supplied.
        adapter.setSelect(0);
        recyclerView.setAdapter(adapter);
        adapter.setPhotoEntries(photoEntries);
        addView(recyclerView, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 5, 15, 0, 0));

        completeBtn = new TextView(context);
        completeBtn.setTextSize(14);
        completeBtn.setTextColor(0xffffffff);
        completeBtn.setGravity(Gravity.CENTER);
        completeBtn.setBackgroundResource(R.drawable.complete_bg);
        completeBtn.setText("完成");
        // Fixed 60 by 30 box pinned to the bottom-right corner with 20 right and 10 bottom
        // margins, in the units LayoutHelper.createFrame takes.
        addView(completeBtn, LayoutHelper.createFrame(60, 30, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 20, 10));

        completeBtn.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onPickerCallBack != null) {
                    onPickerCallBack.onComplete();
                }
            }
        });
    }

    /**
     * Rewrites the button label: zero shows the bare label, and any other count is appended in
     * parentheses, so 3 gives 完成(3).
     */
    public void updateSelectedCount(int count, boolean disableSelection) {
        if (count == 0) {
            completeBtn.setText("完成");
        } else {
            completeBtn.setText("完成(" + count + ")");
        }
    }

    @Override
    public void onItemClick(int position, MediaController.PhotoEntry photoEntry) {
        if (onPickerCallBack != null) {
            onPickerCallBack.onItemClick(position, photoEntry);
        }
    }

    /**
     * Keeps the reference and hands the same list to the adapter; call this after construction to
     * fill the strip.
     */
    public void setPhotoEntries(List<MediaController.PhotoEntry> photoEntries) {
        this.photoEntries = photoEntries;
        adapter.setPhotoEntries(photoEntries);
    }

    public void setOnPickerCallBack(OnPickerCallBack onPickerCallBack) {
        this.onPickerCallBack = onPickerCallBack;
    }

    /**
     * Moves the adapter's selection forward; goToPrev mirrors this backward.
     */
    public void goToNext() {
        adapter.goToNext();
    }

    public void goToPrev() {
        adapter.goToPrev();
    }
}
