/*
 * Shows the videos of one album in a grid, lets the user pick one, and hands the chosen file paths
 * to a PickerActivityDelegate. The constructor stores settings from GalleryConfig. createView
 * builds the views and then calls setVideoAlbumsSorted, which selects the album whose bucketId is
 * 0 and builds the album popup. Taps on a cell go through the inner adapter, which keeps
 * selectedPhotos, checkboxTag and totalDuration in step and enables the next button. onResume and
 * configuration changes call fixLayout, which resets the column count and cell width for the
 * display rotation on the next pre-draw.
 */
package com.norvarix.gallery.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.norvarix.gallery.Actionbar.BaseFragment;
import com.norvarix.gallery.Components.AlbumChoosePopup;
import com.norvarix.gallery.Components.BackupImageView;
import com.norvarix.gallery.Components.VideoPickerPhotoCell;
import com.norvarix.gallery.Gallery;
import com.norvarix.gallery.GalleryConfig;
import com.norvarix.gallery.PhotoViewer;
import com.norvarix.gallery.R;
import com.norvarix.gallery.SimpleItemDecoration;
import com.norvarix.gallery.Utils.AndroidUtilities;
import com.norvarix.gallery.Utils.MediaController;
import com.norvarix.gallery.Utils.Utilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives album picks from AlbumChoosePopup through onChooseAlbum; the selection fields below
 * belong to the fragment and are read and written by the inner adapter.
 */
public class VideoPickerFragment extends BaseFragment implements AlbumChoosePopup.OnAlbumChooseListener {

    private ArrayList<MediaController.AlbumEntry> videoAlbumsSorted = new ArrayList<>();
    private MediaController.AlbumEntry selectedAlbum;// 当前相册
    private PickerActivityDelegate mDelegate;
    /**
     * Selected entries keyed by imageId; the LinkedHashMap keeps insertion order, so next reports
     * paths in pick order. The tap handler clears it before each new pick, so it holds at most one
     * entry.
     */
    private LinkedHashMap<Integer, MediaController.PhotoEntry> selectedPhotos = new LinkedHashMap<>();
    private boolean singleVideo = false;
    /**
     * Callbacks to the host: didSelected gets the selected paths when next is tapped, cancel is
     * called when back is tapped.
     */
    public interface PickerActivityDelegate {
        void didSelected(ArrayList<String> paths);

        void cancel();
    }
    private AlbumChoosePopup albumChoosePopup;

    public final static int BASE_SPAN_COUNT = 3;// 竖屏时的列数

    // 动态布局调整
    private int spanCount = BASE_SPAN_COUNT;
    /**
     * Screen width divided by the column count, less 5; for a width of 1080 and 3 columns this is
     * 1080 / 3 - 5 = 355. fixLayoutInternal recomputes it.
     */
    private int itemWidth = ScreenUtils.getScreenWidth() / spanCount - 5;
    private GridLayoutManager gridLayoutManager;
    private boolean loading;

    // UI 控件
    private RecyclerView mRecyclerView;
    private ImageView back;
    private TextView next;
    private TextView title;
    private ImageView downIcon;

    // 数据层
    private VideoPickerAdapter videoPickerAdapter;
    /**
     * imageIds in selection order; an id's index plus one is the number passed to the cell's check
     * corner (see getCheckboxTag).
     */
    private ArrayList<Integer> checkboxTag = new ArrayList<>();

    private static final String GALLERY_CONFIG = "GALLERY_CONFIG";

    private int limitPickVideo;
    private float timeLimit;
    private String hintOfPick;
    /**
     * Compared with PhotoEntry.getDuration() and divided by 1000 for the toast's seconds, so it is
     * in milliseconds.
     */
    private float minTime;//最短时间

    /**
     * Copies the picking settings out of config; the albums are only stored here and are applied
     * once createView calls setVideoAlbumsSorted.
     */
    public VideoPickerFragment(ArrayList<MediaController.AlbumEntry> videoAlbumsSorted,GalleryConfig config) {
        limitPickVideo = config.getLimitPickVideo();
        this.videoAlbumsSorted = videoAlbumsSorted;
        singleVideo = config.isSingleVideo();
        timeLimit = config.getTimeLimit();
        hintOfPick = config.getHintOfPick();
        minTime = config.getMinTime();
    }

    @Override
    public View createView(Context context) {
        fragmentView = LayoutInflater.from(context).inflate(R.layout.activity_video_picker, null);
        initViews(fragmentView);
        loading = true;
        // The layout's own back, title and next views take the place of the action bar.
        actionBar.setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(getParentActivity(), spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        simpleItemDecoration = new SimpleItemDecoration(getParentActivity());
        mRecyclerView.addItemDecoration(simpleItemDecoration);
        videoPickerAdapter = new VideoPickerAdapter(getParentActivity());
        mRecyclerView.setAdapter(videoPickerAdapter);
        videoPickerAdapter.notifyDataSetChanged();
        // Must run after initViews and the RecyclerView setup, because setVideoAlbumsSorted writes
        // to mRecyclerView, title and downIcon.
        setVideoAlbumsSorted(videoAlbumsSorted);
        return fragmentView;
    }

    private SimpleItemDecoration simpleItemDecoration;

    /**
     * A null or empty list returns before the popup is built, so tapping the title then does
     * nothing. If no album has bucketId 0, selectedAlbum keeps its old value and the grid may stay
     * empty.
     */
    public void setVideoAlbumsSorted(ArrayList<MediaController.AlbumEntry> videoAlbumsSorted) {
        this.videoAlbumsSorted = videoAlbumsSorted;
        if (videoAlbumsSorted == null || videoAlbumsSorted.size() <= 0) {
            return;
        }
        for (int i = 0;i < videoAlbumsSorted.size();i++) {
            if (videoAlbumsSorted.get(i).bucketId == 0) {
                // 全部视频
                selectedAlbum = videoAlbumsSorted.get(i);
                // A fresh adapter is attached so the grid rebinds against the newly selected
                // album.
                videoPickerAdapter = new VideoPickerAdapter(getParentActivity());
                mRecyclerView.setAdapter(videoPickerAdapter);
                videoPickerAdapter.notifyDataSetChanged();
                title.setText(selectedAlbum.bucketName);
                // currentCheckPhoto starts as the album's first entry; an empty album leaves it
                // unchanged.
                if(selectedAlbum.photos.size()>0){
                    currentCheckPhoto = selectedAlbum.photos.get(0);
                }
                break;
            }
        }

        albumChoosePopup = new AlbumChoosePopup(getParentActivity(),this, videoAlbumsSorted);
        // Closing the popup turns the arrow back from the 180 degrees set when the title opened
        // it.
        albumChoosePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                downIcon.setRotation(0);
            }
        });
    }

    @Override
    public boolean onFragmentCreate() {
        loading = true;
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        back = view.findViewById(R.id.img_back);
        next = view.findViewById(R.id.next);
        title = view.findViewById(R.id.title);
        downIcon = view.findViewById(R.id.icon_down);
        // next stays disabled until selectedPhotosChanged sees a non-empty selection with
        // totalDuration of at least 1000.
        next.setEnabled(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.cancel();
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are gathered in selectedPhotos' insertion order.
                ArrayList<String> photos = new ArrayList<>();
                for (Map.Entry<Integer, MediaController.PhotoEntry> entry : selectedPhotos.entrySet()) {
                    photos.add(entry.getValue().path);
                }
                if (mDelegate != null) {
                    mDelegate.didSelected(photos);
                }
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumChoosePopup != null) {
                    albumChoosePopup.showAsDropDown(title);
                    downIcon.setRotation(180);
                }

            }
        });

    }

    /**
     * Binds selectedAlbum.photos to VideoPickerPhotoCell views and handles taps; selection state
     * lives in the fragment's fields, so a replacement adapter keeps it.
     */
    private class VideoPickerAdapter extends RecyclerView.Adapter {
        private Context mContext;

        VideoPickerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoPickerPhotoCell cell = new VideoPickerPhotoCell(mContext);
            return new ViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            VideoPickerPhotoCell cell = (VideoPickerPhotoCell) holder.itemView;
            // A new listener is set on each bind; it reads the position from the tag on the
            // thumbnail's parent view when tapped, not from the bind argument.
            cell.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tag 绑定 position
                    int position = (int) ((View) v.getParent()).getTag();
                    // 记录当前点击的视频
                    if(selectedAlbum != null){
                        currentCheckPhoto = selectedAlbum.photos.get(position);
                    }
                    MediaController.PhotoEntry photoEntry = selectedAlbum.photos.get(position);
                    //过滤掉时长不符合规范的
                    if(photoEntry.getDuration() < minTime){
                        AndroidUtilities.showToast("请选择至少"+(minTime/1000.0f)+"s的视频");
                        return;
                    }


                    // Tapping a selected video deselects it: sortindex goes to -1, the cached
                    // image and thumbnail paths are cleared, its cell is reloaded and its duration
                    // is subtracted.
                    if (selectedPhotos.containsKey(photoEntry.imageId)) {
                        photoEntry.sortindex = -1;
                        selectedPhotos.remove(photoEntry.imageId);
                        photoEntry.imagePath = null;
                        photoEntry.thumbPath = null;
                        updatePhotoAtIndex(position);// 取消选择，刷新该格
                        removeCheckboxTag(photoEntry.imageId);
                        totalDuration -= photoEntry.duration / 1000 * 1000;
                    } else {
                        // A new pick first clears the earlier selection, so only one video is
                        // selected at a time, whatever limitPickVideo holds; after the clear
                        // generateCheckCorner returns 1.
                        selectedPhotos.clear();
                        checkboxTag.clear();
                        totalDuration = 0;
                        photoEntry.sortindex = generateCheckCorner();
                        putCheckboxTag(photoEntry.imageId, photoEntry.sortindex);
                        selectedPhotos.put(photoEntry.imageId, photoEntry);
                        totalDuration += photoEntry.duration / 1000 * 1000;
                    }
                    // Rebinding all cells lets the previously selected cell drop its check mark.
                    videoPickerAdapter.notifyDataSetChanged();
                    selectedPhotosChanged();

                }
            });
            // The cell reads itemWidth at bind time, so the rebind in fixLayoutInternal applies a
            // new width.
            cell.itemWidth = itemWidth;
            BackupImageView imageView = cell.photoImage;
            imageView.setTag(position);
            holder.itemView.setTag(position);
            // Orientation is reset first because cells are reused; only path-based thumbnails
            // apply the entry's own orientation.
            imageView.setOrientation(0, true);
            final boolean showing;
            if (selectedAlbum != null) {
                MediaController.PhotoEntry photoEntry = selectedAlbum.photos.get(position);
                cell.duration.setText(Utilities.parseDuration(photoEntry.duration));
                if (photoEntry.thumbPath != null) {
                    imageView.setImage(photoEntry.thumbPath, null, mContext.getResources().getDrawable(R.drawable.nophotos));
                } else if (photoEntry.path != null) {
                    imageView.setOrientation(photoEntry.orientation, true);
                    if (photoEntry.isVideo) {
                        imageView.setImage("vthumb://" + photoEntry.imageId + ":" + photoEntry.path, null, mContext.getResources().getDrawable(R.drawable.nophotos));
                    } else {
                        imageView.setImage("thumb://" + photoEntry.imageId + ":" + photoEntry.path, null, mContext.getResources().getDrawable(R.drawable.nophotos));
                    }
                } else {
                    imageView.setImageResource(R.drawable.nophotos);
                }
                // In single-video mode -1 is passed instead of the selection number.
                cell.setSelect(singleVideo?-1:getCheckboxTag(photoEntry.imageId), selectedPhotos.containsKey(photoEntry.imageId));
                // The thumbnail is hidden while PhotoViewer shows the same path, and also when no
                // album is selected.
                showing = PhotoViewer.getInstance().isShowingImage(photoEntry.path);
            } else {
                showing = true;
            }
            imageView.getImageReceiver().setVisible(!showing, true);

        }


        /**
         * Walks backwards so removing an index does not skip the next element; every occurrence of
         * itemId is removed, and remove(int) removes by index.
         */
        public void removeCheckboxTag(int itemId) {
            for (int i = checkboxTag.size() - 1; i >= 0; i--) {
                if (itemId == checkboxTag.get(i)) {
                    checkboxTag.remove(i);
                }
            }
        }

        private void selectedPhotosChanged() {
            // Uses the opaque color only when something is selected and totalDuration is at least
            // 1000; otherwise the same color with alpha 0x7F, about half opacity.
            if (selectedPhotos.size() > 0 && totalDuration >= 1000) {
                next.setEnabled(true);
                next.setTextColor(Color.parseColor("#F94269"));
            } else {
                next.setEnabled(false);
                next.setTextColor(Color.parseColor("#7FF94269"));
            }
            videoPickerAdapter.notifyDataSetChanged();
        }

        /**
         * Returns the 1-based position of itemId in checkboxTag, or -1 when absent; for [12, 40]
         * and itemId 40 this is 2.
         */
        public int getCheckboxTag(int itemId) {
            for (int i = 0; i < checkboxTag.size(); i++) {
                if (itemId == checkboxTag.get(i)) {
                    return i + 1;
                }
            }
            return -1;
        }

        /**
         * One past the current count, so with two ids tagged it returns 3.
         */
        public int generateCheckCorner() {
            return checkboxTag.size() + 1;
        }

        /**
         * Inserts at pos - 1, so pos must lie between 1 and checkboxTag.size() + 1; the value from
         * generateCheckCorner appends at the end.
         */
        public void putCheckboxTag(int itemId, int pos) {
            checkboxTag.add(pos - 1, itemId);
        }


        /**
         * Searches only cells attached to the RecyclerView, matching the position tag on the
         * thumbnail, so an item scrolled off screen gives null; tags outside the album's range are
         * skipped.
         */
        private VideoPickerPhotoCell getCellForIndex(int index) {
            int count = mRecyclerView.getChildCount();
            for (int a = 0; a < count; a++) {
                View view = mRecyclerView.getChildAt(a);
                if (view instanceof VideoPickerPhotoCell) {
                    VideoPickerPhotoCell cell = (VideoPickerPhotoCell) view;
                    int num = (Integer) cell.photoImage.getTag();
                    if (selectedAlbum != null && (num < 0 || num >= selectedAlbum.photos.size())) {
                        continue;
                    }
                    if (num == index) {
                        return cell;
                    }
                }
            }
            return null;
        }

        /**
         * Reloads one visible cell's thumbnail in the same source order as onBindViewHolder;
         * nothing happens when the cell is off screen or no album is selected.
         */
        public void updatePhotoAtIndex(int index) {
            VideoPickerPhotoCell cell = getCellForIndex(index);
            if (cell != null && selectedAlbum != null) {
                cell.photoImage.setOrientation(0, true);
                MediaController.PhotoEntry photoEntry = selectedAlbum.photos.get(index);
                if (photoEntry.thumbPath != null) {
                    cell.photoImage.setImage(photoEntry.thumbPath, null, cell.getContext().getResources().getDrawable(R.drawable.nophotos));
                } else if (photoEntry.path != null) {
                    cell.photoImage.setOrientation(photoEntry.orientation, true);
                    if (photoEntry.isVideo) {
                        cell.photoImage.setImage("vthumb://" + photoEntry.imageId + ":" + photoEntry.path, null, cell.getContext().getResources().getDrawable(R.drawable.nophotos));
                    } else {
                        cell.photoImage.setImage("thumb://" + photoEntry.imageId + ":" + photoEntry.path, null, cell.getContext().getResources().getDrawable(R.drawable.nophotos));
                    }
                } else {
                    cell.photoImage.setImageResource(R.drawable.nophotos);
                }
            }
        }

        @Override
        public int getItemCount() {
            // No selected album means an empty grid.
            if (selectedAlbum == null) {
                return 0;
            }
            return selectedAlbum.photos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Switches the grid to the album chosen in the popup; selectedPhotos is keyed by imageId and
     * not cleared, so a pick made in another album stays and still reaches didSelected.
     */
    @Override
    public void onChooseAlbum(MediaController.AlbumEntry albumEntry) {
        selectedAlbum = albumEntry;
        videoPickerAdapter.notifyDataSetChanged();
        title.setText(selectedAlbum.bucketName);
    }

    public void setDelegate(PickerActivityDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding repeats the PhotoViewer visibility check done in onBindViewHolder.
        if (videoPickerAdapter != null) {
            videoPickerAdapter.notifyDataSetChanged();
        }
        fixLayout();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fixLayout();
    }

    /**
     * Defers the column update to the next pre-draw pass; the listener removes itself so it runs
     * once per call, and returning true lets that frame draw.
     */
    private void fixLayout() {
        if (mRecyclerView != null) {
            mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    fixLayoutInternal();
                    if (mRecyclerView != null) {
                        mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Sum of selected durations: set when a video is picked, lowered on deselection, and compared
     * with 1000 in selectedPhotosChanged.
     */
    private long totalDuration;

    /**
     * Returns early once detached from the activity. Phones get 6 columns when rotated 90 or 270
     * degrees and BASE_SPAN_COUNT otherwise; tablets keep the current count.
     */
    private void fixLayoutInternal() {
        if (getParentActivity() == null) {
            return;
        }
        WindowManager manager = (WindowManager) Gallery.applicationContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager.getDefaultDisplay().getRotation();
        if (!AndroidUtilities.isTablet()) {
            if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_90) {
                spanCount = 6;
                itemWidth = ScreenUtils.getScreenWidth() / spanCount - 5;
            } else {
                spanCount = BASE_SPAN_COUNT;
                itemWidth = ScreenUtils.getScreenWidth() / spanCount - 5;
            }
        }
        // The new span count plus a full rebind make cells take the new itemWidth; a landscape
        // width of 2340 with 6 columns gives 2340 / 6 - 5 = 385.
        gridLayoutManager.setSpanCount(spanCount);
        videoPickerAdapter.notifyDataSetChanged();
    }

    /**
     * 当前作品
     */
    private MediaController.PhotoEntry currentCheckPhoto;
}
