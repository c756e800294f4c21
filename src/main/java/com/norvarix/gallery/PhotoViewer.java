/*
 * One shared instance drives a full-screen dialog over the activity given to setParentActivity.
 * openPhotoForSelect copies the entries, keeps the provider and start index, builds the pager, top
 * bar and bottom strip, then shows the dialog. Pager swipes, strip taps and badge taps change
 * currentIndex or the checks and then call updateCheck, which redraws from the provider's answers.
 * Every dismissal of the dialog ends in onClosed. onClosed reports previewExit, drops all
 * per-preview state and the activity, and tells GalleryActivity to refresh.
 */
package com.norvarix.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.norvarix.gallery.Components.PickerBottomLayout;
import com.norvarix.gallery.Utils.LayoutHelper;
import com.norvarix.gallery.Utils.MediaController;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen preview of a list of photos: swipe or tap the bottom strip to move, the corner
 * badge checks or unchecks the current photo, and 完成 hands the current index to the provider's
 * sendButtonPressed. Every change of the checks goes through the provider.
 */
public class PhotoViewer implements PickerBottomLayout.OnPickerCallBack {

    /**
     * Created lazily with double-checked locking; volatile makes the finished object visible to
     * other threads.
     */
    private static volatile PhotoViewer instance;

    private Activity parentActivity;
    private Dialog dialog;
    private ViewPager viewPager;
    private TextView checkView;
    private PickerBottomLayout bottomLayout;
    /**
     * Pages, strip and badge all index into this list; it is cleared on close.
     */
    private final ArrayList<MediaController.PhotoEntry> photos = new ArrayList<>();
    private PreviewEmptyPhotoViewerProvider provider;
    /**
     * Index into photos of the page shown, kept in range by the clamp on open and by page
     * selection.
     */
    private int currentIndex;
    /**
     * type 1: 单选，不显示勾选
     */
    private boolean singleMode;
    /**
     * True only while onItemClick moves the pager, so a change the strip started is not sent back
     * to it.
     */
    private boolean movedByStrip;

    public static PhotoViewer getInstance() {
        if (instance == null) {
            synchronized (PhotoViewer.class) {
                if (instance == null) {
                    instance = new PhotoViewer();
                }
            }
        }
        return instance;
    }

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
    }

    /**
     * True while the viewer is open on the photo at path.
     */
    public boolean isShowingImage(String path) {
        return dialog != null && dialog.isShowing() && path != null
                && currentIndex >= 0 && currentIndex < photos.size()
                && path.equals(photos.get(currentIndex).path);
    }

    /**
     * @param objects  PhotoEntry items to show
     * @param isVideo  whether the items are videos (their pages then show a frame)
     * @param index    the item shown first
     * @param type     1 for single pick (no checks), 0 otherwise
     */
    public void openPhotoForSelect(ArrayList<Object> objects, boolean isVideo, int index, int type,
                                   PreviewEmptyPhotoViewerProvider provider) {
        // An activity from setParentActivity is required, and onClosed clears it, so each opening
        // must be preceded by setParentActivity.
        if (parentActivity == null || objects == null || objects.isEmpty() || provider == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        photos.clear();
        for (Object object : objects) {
            // Every object must be a PhotoEntry for this cast to succeed.
            photos.add((MediaController.PhotoEntry) object);
        }
        this.provider = provider;
        this.singleMode = type == 1;
        // Clamped into the list: index 5 with 3 photos gives 2, and -1 gives 0.
        currentIndex = Math.max(0, Math.min(index, photos.size() - 1));
        dialog = new Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // createView reads singleMode and photos, so both are set before it runs.
        dialog.setContentView(createView());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClosed();
            }
        });
        // currentIndex already equals this position, so any page-selected callback this fires
        // moves the strip neither way.
        viewPager.setCurrentItem(currentIndex, false);
        updateCheck();
        dialog.show();
        provider.openPreview();
    }

    public void closePhoto() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onClosed() {
        // Saved before the fields are cleared so previewExit still reaches the provider that
        // opened this preview.
        PreviewEmptyPhotoViewerProvider closedProvider = provider;
        provider = null;
        dialog = null;
        viewPager = null;
        checkView = null;
        bottomLayout = null;
        photos.clear();
        if (closedProvider != null) {
            closedProvider.previewExit();
        }
        // 回到选图页时刷新表格
        if (parentActivity instanceof GalleryActivity) {
            ((GalleryActivity) parentActivity).onPhotoViewerClosed();
        }
        // Cleared last because the GalleryActivity check above still needs it.
        parentActivity = null;
    }

    private View createView() {
        FrameLayout root = new FrameLayout(parentActivity);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(parentActivity);
        viewPager.setAdapter(new PagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!movedByStrip) {
                    // A one-page swipe moves the strip one step with it; a jump of more pages, or
                    // one the strip started, leaves the strip alone.
                    if (position == currentIndex + 1) {
                        bottomLayout.goToNext();
                    } else if (position == currentIndex - 1) {
                        bottomLayout.goToPrev();
                    }
                }
                // Updated only after the comparison above, which needs the previous index.
                currentIndex = position;
                updateCheck();
            }
        });
        root.addView(viewPager, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout topBar = new FrameLayout(parentActivity);
        topBar.setBackgroundColor(0x7f000000);
        ImageView back = new ImageView(parentActivity);
        back.setImageResource(R.mipmap.back_white);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePhoto();
            }
        });
        topBar.addView(back, LayoutHelper.createFrame(48, 48, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        checkView = new TextView(parentActivity);
        checkView.setTextColor(Color.WHITE);
        checkView.setTextSize(13);
        checkView.setGravity(Gravity.CENTER);
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provider != null) {
                    // The provider holds the checks: the new state is the opposite of its current
                    // answer, and updateCheck then redraws from what it reports.
                    provider.selectChanged(currentIndex, !provider.isPhotoChecked(currentIndex));
                    updateCheck();
                }
            }
        });
        // In single mode the badge is hidden, so no check can be toggled from the viewer.
        checkView.setVisibility(singleMode ? View.GONE : View.VISIBLE);
        topBar.addView(checkView, LayoutHelper.createFrame(26, 26, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 16, 0));
        root.addView(topBar, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, 48, Gravity.TOP, 0, 0, 0, 0));

        bottomLayout = new PickerBottomLayout(parentActivity);
        // Given a copy, so clearing photos on close leaves the strip's list untouched.
        bottomLayout.setPhotoEntries(new ArrayList<>(photos));
        bottomLayout.setOnPickerCallBack(this);
        root.addView(bottomLayout, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, 120, Gravity.BOTTOM, 0, 0, 0, 0));
        return root;
    }

    /**
     * Badge of the current photo, count on 完成; 完成 needs a check within what the provider allows.
     */
    private void updateCheck() {
        if (provider == null || checkView == null) {
            return;
        }
        // A checked photo shows its number from getCheckeCorner (index 2 shows 3 by default); an
        // unchecked one shows an empty badge.
        if (provider.isPhotoChecked(currentIndex)) {
            checkView.setBackgroundResource(R.drawable.check_num_selected);
            checkView.setText(String.valueOf(provider.getCheckeCorner(currentIndex)));
        } else {
            checkView.setBackgroundResource(R.drawable.check_num_unselect);
            checkView.setText("");
        }
        int count = provider.getSelectedCount();
        // Single mode shows a count of 0; the second argument is true once checkboxEnable answers
        // false.
        bottomLayout.updateSelectedCount(singleMode ? 0 : count, !provider.checkboxEnable());
        // With 3 checked and checkboxEnable true, 完成 is enabled; 0 checked, or checkboxEnable
        // false, disables it; single mode always enables it.
        bottomLayout.completeBtn.setEnabled(singleMode || (count > 0 && provider.checkboxEnable()));
    }

    @Override
    public void onItemClick(int index, MediaController.PhotoEntry entry) {
        movedByStrip = true;
        // The page-selected callback runs while movedByStrip is true, so the strip is not stepped
        // a second time.
        viewPager.setCurrentItem(index, false);
        movedByStrip = false;
    }

    @Override
    public void onComplete() {
        if (provider != null) {
            // Reported before closing, because closePhoto leads to onClosed, which drops the
            // provider.
            provider.sendButtonPressed(currentIndex);
        }
        closePhoto();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the ImageViews themselves, since instantiateItem returns the view it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page loads its file straight from the entry's path; pages the pager lets go are
            // removed in destroyItem.
            Glide.with(imageView).load(new File(photos.get(position).path)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * The viewer's questions and reports to its opener; every answer has a default.
     */
    public abstract static class PreviewEmptyPhotoViewerProvider {

        public boolean isPhotoChecked(int index) {
            return false;
        }

        /**
         * The number shown on the badge of a checked photo.
         */
        public int getCheckeCorner(int index) {
            // Default badge numbers are 1-based: index 0 shows 1.
            return index + 1;
        }

        public void selectChanged(int index, boolean checked) {
        }

        public void sendButtonPressed(int index) {
        }

        public int getSelectedCount() {
            return 0;
        }

        /**
         * False when the checks are past what may be sent.
         */
        public boolean checkboxEnable() {
            return true;
        }

        public void openPreview() {
        }

        public void previewExit() {
        }
    }
}
