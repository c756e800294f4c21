/*
 * Shows the photos of one album in a grid, lets the user check photos up to a limit, and hands the
 * picked image paths to a delegate in the order they were checked. The constructor stores the
 * albums and the pick settings. createView builds the grid, and setAlbumsSorted then selects the
 * first album and creates the album popup. Picks are held in two shared structures:
 * selectedPhotos, keyed by imageId, and checkboxTag, the imageIds in pick order. The grid adapter,
 * the complete button and the preview provider all read and rewrite these two, so they must keep
 * the same ids. The preview opens PhotoViewer with a CustomProvider, which edits its own copy of
 * the picks and writes them back only when its send button is pressed.
 */
package com.norvarix.gallery.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.norvarix.gallery.Actionbar.BaseFragment;
import com.norvarix.gallery.Components.AlbumChoosePopup;
import com.norvarix.gallery.Components.BackupImageView;
import com.norvarix.gallery.Components.PhotoPickerPhotoCell;
import com.norvarix.gallery.Gallery;
import com.norvarix.gallery.GalleryConfig;
import com.norvarix.gallery.PhotoViewer;
import com.norvarix.gallery.R;
import com.norvarix.gallery.SimpleItemDecoration;
import com.norvarix.gallery.Utils.AndroidUtilities;
import com.norvarix.gallery.Utils.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PhotoViewerFragment extends BaseFragment implements AlbumChoosePopup.OnAlbumChooseListener {

    /**
     * Column count in portrait on phones; fixLayoutInternal switches phones to 6 columns in
     * landscape.
     */
    public static final int BASE_SPAN_COUNT = 3;
    private GridLayoutManager gridLayoutManager; //网格布局
    private SimpleItemDecoration simpleItemDecoration; //表格间隔修饰类
    private RecyclerView mRecyclerView;
    private boolean loading;
    private PhotoPickerAdapter photoPickerAdapter; //视频图片数据适配器
    private PickerActivityDelegate mDelegate;
    private ImageView back;
    private TextView cancel, complete, title;
    private ImageView downIcon;
    private TextView preview;
    /**
     * Albums shown in the popup; setAlbumsSorted makes the first one the album the grid shows.
     */
    private ArrayList<MediaController.AlbumEntry> photoAlbumsSorted = new ArrayList<>(); //数据源
    private AlbumChoosePopup albumChoosePopup;
    private MediaController.AlbumEntry selectedAlbum; //当前选择的相册
    /**
     * Checked photos keyed by imageId; its keys must match the ids in checkboxTag, because the
     * complete and preview handlers look each id in checkboxTag up here.
     */
    private HashMap<Integer, MediaController.PhotoEntry> selectedPhotos = new HashMap<>();
    private boolean singlePhoto = false; //是否单选图片
    /**
     * ImageIds in pick order; the 1-based position of an id is the number drawn on its cell.
     */
    private ArrayList<Integer> checkboxTag = new ArrayList<>();
    private int spanCount = BASE_SPAN_COUNT;
    /**
     * Cell width from the screen width, e.g. a 1080 px screen gives 1080 / 3 - 5 = 355.
     */
    private int itemWidth = (ScreenUtils.getScreenWidth() / BASE_SPAN_COUNT) - 5;
    /**
     * Maximum number of checks; a value of 1 or less also hides the check frames in
     * onBindViewHolder.
     */
    private int limitPickPhoto;
    private MediaController.PhotoEntry currentCheckPhoto;
    /**
     * Rebuilt on every complete click and then passed to the delegate.
     */
    private ArrayList<String> resultUris = new ArrayList<>();
    private int failedCount = 0;
    private static final String GALLERY_CONFIG = "GALLERY_CONFIG";
    private String hintOfPick;

    /**
     * config is dereferenced here, so it must not be null; the albums are only shown once
     * createView passes them to setAlbumsSorted.
     */
    public PhotoViewerFragment(ArrayList<MediaController.AlbumEntry> albumEntries, GalleryConfig config) {
        super();
        limitPickPhoto = config.getLimitPickPhoto();
        photoAlbumsSorted = albumEntries;
        singlePhoto = config.isSinglePhoto();
        hintOfPick = config.getHintOfPick();
    }

    @Override
    public View createView(Context context) {
        fragmentView = LayoutInflater.from(context).inflate(R.layout.fragment_photo_picker, null);
        initViews(fragmentView);
        loading = true;
        actionBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(actionBar, View.GONE);
        // Starts with the current spanCount; fixLayout corrects it for the orientation when the
        // fragment resumes.
        gridLayoutManager = new GridLayoutManager(getParentActivity(), spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        simpleItemDecoration = new SimpleItemDecoration(getParentActivity());
        mRecyclerView.addItemDecoration(simpleItemDecoration);
        photoPickerAdapter = new PhotoPickerAdapter(getParentActivity());
        mRecyclerView.setAdapter(photoPickerAdapter);
        photoPickerAdapter.notifyDataSetChanged();
        // Must run after initViews and the adapter setup, because setAlbumsSorted uses
        // mRecyclerView and title.
        setAlbumsSorted(photoAlbumsSorted);
        return fragmentView;
    }

    private void initViews(View fragmentView) {
        mRecyclerView = fragmentView.findViewById(R.id.recyclerview);
        back = fragmentView.findViewById(R.id.img_back);
        cancel = fragmentView.findViewById(R.id.cancel);
        title = fragmentView.findViewById(R.id.title);
        complete = fragmentView.findViewById(R.id.complete);
        downIcon = fragmentView.findViewById(R.id.icon_down);
        preview = fragmentView.findViewById(R.id.preview);
        // Back and cancel both end the picker through the delegate's cancel.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDelegate != null) {
                    mDelegate.cancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDelegate != null) {
                    mDelegate.cancel();
                }
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup exists only after setAlbumsSorted got a non-empty album list, so
                // before that a title tap does nothing.
                if (albumChoosePopup != null) {
                    albumChoosePopup.showAsDropDown(title);
                    VdsAgent.showAsDropDown(albumChoosePopup, title);
                    // The arrow stays flipped while the popup is open; the dismiss listener set in
                    // setAlbumsSorted turns it back.
                    downIcon.setRotation(180f);
                }
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDelegate != null) {
                    // Paths are collected in pick order.
                    resultUris = new ArrayList<>();
                    // Walking checkboxTag gives pick order, e.g. checking id 7 and then id 3
                    // yields [path of 7, path of 3]; imagePath was set from path when each photo
                    // was checked.
                    Iterator<Integer> iterator = checkboxTag.iterator();
                    MediaController.PhotoEntry entry;
                    while (iterator.hasNext()) {
                        entry = selectedPhotos.get(iterator.next());
                        resultUris.add(entry.imagePath);
                    }
                    mDelegate.didSelected(resultUris);
                }
            }
        });
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The viewer receives the picked photos, in pick order.
                ArrayList<Object> objectGroup = new ArrayList<>();
                for (int k = 0; k < checkboxTag.size(); k++) {
                    objectGroup.add(selectedPhotos.get(checkboxTag.get(k)));
                }
                // With nothing picked the viewer is not opened.
                if (objectGroup.isEmpty()) {
                    return;
                }
                PhotoViewer.getInstance().setParentActivity(getParentActivity());
                // The provider is built from the same list the viewer receives, so viewer
                // positions match the provider's array indexes.
                PhotoViewer.getInstance().openPhotoForSelect(objectGroup, false, 0, singlePhoto ? 1 : 0,
                        new CustomProvider(objectGroup));
            }
        });
        // Stays disabled until selectedPhotosChanged sees at least one pick.
        complete.setEnabled(false);
    }

    /**
     * 设置相册
     */
    public void setAlbumsSorted(ArrayList<MediaController.AlbumEntry> photoAlbumsSorted) {
        this.photoAlbumsSorted = photoAlbumsSorted;
        // A null or empty list is stored but leaves the shown album, adapter and popup unchanged.
        if (photoAlbumsSorted == null || photoAlbumsSorted.size() <= 0) {
            return;
        }
        selectedAlbum = photoAlbumsSorted.get(0);
        // A fresh adapter is installed, but selectedPhotos and checkboxTag are not reset, so
        // earlier picks survive.
        photoPickerAdapter = new PhotoPickerAdapter(getParentActivity());
        mRecyclerView.setAdapter(photoPickerAdapter);
        photoPickerAdapter.notifyDataSetChanged();
        title.setText(selectedAlbum.bucketName);
        // The fragment is passed as the listener, so a choice in the popup arrives at
        // onChooseAlbum.
        albumChoosePopup = new AlbumChoosePopup(getParentActivity(), this, this.photoAlbumsSorted);
        albumChoosePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                downIcon.setRotation(0f);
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


    @Override
    public void onChooseAlbum(MediaController.AlbumEntry albumEntry) {
        this.selectedAlbum = albumEntry;
        photoPickerAdapter.notifyDataSetChanged();
        title.setText(selectedAlbum.bucketName);
    }


    public interface PickerActivityDelegate {
        void didSelected(ArrayList<String> selectedUris);

        void cancel();
    }

    public void setDelegate(PickerActivityDelegate delegate) {
        mDelegate = delegate;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinding refreshes check states and the viewer-visibility flag after returning to the
        // fragment.
        if (photoPickerAdapter != null) {
            photoPickerAdapter.notifyDataSetChanged();
        }
        fixLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fixLayout();
    }

    /**
     * Defers the grid update to the next pre-draw pass, when the view is laid out for the current
     * orientation.
     */
    private void fixLayout() {
        if (mRecyclerView != null) {
            mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    fixLayoutInternal();
                    if (mRecyclerView != null) {
                        // The listener removes itself, so each fixLayout call adjusts the grid
                        // once; returning true lets that draw go ahead.
                        mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
        }
    }

    private void fixLayoutInternal() {
        if (getParentActivity() == null) {
            return;
        }
        WindowManager manager = (WindowManager) Gallery.applicationContext.getSystemService(Activity.WINDOW_SERVICE);
        int rotation = manager.getDefaultDisplay().getRotation();
        // Tablets keep the current column count; phones use 6 columns in landscape and 3
        // otherwise, e.g. a 1920 px wide landscape screen gives 1920 / 6 - 5 = 315.
        if (!AndroidUtilities.isTablet()) {
            boolean landscape = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
            if (landscape) {
                spanCount = 6;
                itemWidth = (ScreenUtils.getScreenWidth() / spanCount) - 5;
            } else {
                spanCount = BASE_SPAN_COUNT;
                itemWidth = (ScreenUtils.getScreenWidth() / spanCount) - 5;
            }
        }
        gridLayoutManager.setSpanCount(spanCount);
        // Rebinding is what gives every cell the new itemWidth, because onBindViewHolder copies it
        // into the cell.
        photoPickerAdapter.notifyDataSetChanged();
    }


    /**
     * Grid positions are indexes into selectedAlbum.photos; with no album the grid is empty.
     */
    private class PhotoPickerAdapter extends RecyclerView.Adapter {
        private Context mContext;

        PhotoPickerAdapter(Context context) {
            mContext = context;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PhotoPickerPhotoCell cell = new PhotoPickerPhotoCell(mContext);
            return new ViewHolder(cell);
        }

        public void removeCheckboxTag(int imageId) {
            // Walks backwards, so removing an entry does not shift entries still to be visited;
            // every copy of the id is removed.
            for (int i = checkboxTag.size() - 1; i >= 0; i--) {
                Integer id = checkboxTag.get(i);
                if (imageId == id) {
                    checkboxTag.remove(i);
                }
            }
        }

        private void selectedPhotosChanged() {
            // The label shows the pick count, and the full rebind renumbers the badges, e.g.
            // unchecking the first of three picks makes the other two show 1 and 2.
            complete.setText("完成(" + selectedPhotos.size() + ")");
            if (selectedPhotos.size() <= 0) {
                complete.setEnabled(false);
            } else {
                complete.setEnabled(true);
            }
            photoPickerAdapter.notifyDataSetChanged();
        }

        public int getCheckboxTag(int imageId) {
            // Returns the 1-based pick position of the id, or -1 when it is not picked.
            for (int i = 0; i < checkboxTag.size(); i++) {
                int id = checkboxTag.get(i);
                if (imageId == id) {
                    return i + 1;
                }
            }
            return -1;
        }

        public int generateCheckCorner() {
            // The next badge number is one past the current pick count.
            return checkboxTag.size() + 1;
        }

        public void putCheckboxTag(int imageId, int index) {
            // With a sortindex from generateCheckCorner this appends, e.g. with 2 picks the index
            // is 3 and the id goes to position 2, the end.
            checkboxTag.add(index - 1, imageId);
        }

        private PhotoPickerPhotoCell getCellForIndex(int index) {
            // Searches only the attached children, matching the position tag that onBindViewHolder
            // puts on photoImage; returns null when that photo is not on screen.
            int count = mRecyclerView.getChildCount();
            for (int childIndex = 0; childIndex < count; childIndex++) {
                View view = mRecyclerView.getChildAt(childIndex);
                if (view instanceof PhotoPickerPhotoCell) {
                    PhotoPickerPhotoCell cell = (PhotoPickerPhotoCell) view;
                    int num = (Integer) cell.photoImage.getTag();
                    if (selectedAlbum != null) {
                        // Tags outside the current album's range are skipped.
                        if (num < 0 || num >= selectedAlbum.photos.size()) {
                            continue;
                        }
                    }
                    if (num == index) {
                        return cell;
                    }
                }
            }
            return null;
        }

        public void updatePhotoAtIndex(int index) {
            PhotoPickerPhotoCell cell = getCellForIndex(index);
            // Uses the same thumbnail choice as onBindViewHolder; after an uncheck clears
            // thumbPath, this falls through to the path-based thumbnail.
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
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final PhotoPickerPhotoCell cell = (PhotoPickerPhotoCell) holder.itemView;
            // Check frames appear only when more than one photo may be picked and single mode is
            // off.
            if (limitPickPhoto > 1 && !singlePhoto) {
                cell.checkFrame.setVisibility(View.VISIBLE);
            } else {
                cell.checkFrame.setVisibility(View.GONE);
                cell.number.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(cell.number, View.GONE);
            }
            cell.checkFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The position comes from the tag of the frame's parent view, not from the
                    // bound position, so a recycled cell uses the position it was last bound to.
                    int tag = (int) ((View) v.getParent()).getTag();
                    if (selectedAlbum != null) {
                        MediaController.PhotoEntry photoEntry = selectedAlbum.photos.get(tag);
                        // Unchecking resets sortindex, removes the pick, clears the stored paths,
                        // redraws the thumbnail and drops the id from the pick order.
                        if (selectedPhotos.containsKey(photoEntry.imageId)) {
                            photoEntry.sortindex = -1;
                            selectedPhotos.remove(photoEntry.imageId);
                            photoEntry.imagePath = null;
                            photoEntry.thumbPath = null;
                            updatePhotoAtIndex(tag);
                            removeCheckboxTag(photoEntry.imageId);
                        } else {
                            // At the limit, taps on unchecked photos change nothing, though the
                            // rebind below still runs.
                            if (selectedPhotos.size() < limitPickPhoto) {
                                selectedPhotos.put(photoEntry.imageId, photoEntry);
                                photoEntry.imagePath = photoEntry.path;
                                // The number follows the pick count, e.g. with 2 picks the new
                                // photo gets 3.
                                photoEntry.sortindex = generateCheckCorner();
                                putCheckboxTag(photoEntry.imageId, photoEntry.sortindex);
                                currentCheckPhoto = photoEntry;
                            }
                        }
                    }
                    // Runs for both branches, so the label, the button state and every badge
                    // number are refreshed.
                    selectedPhotosChanged();
                }
            });
            cell.itemWidth = itemWidth;
            final BackupImageView imageView = cell.photoImage;
            // Both tags hold the position that getCellForIndex and the check listener read back.
            imageView.setTag(position);
            cell.setTag(position);
            imageView.setOrientation(0, true);
            boolean showing;
            if (selectedAlbum != null) {
                MediaController.PhotoEntry photoEntry = selectedAlbum.photos.get(position);
                // The stored thumbPath wins; otherwise a thumbnail key is built from imageId and
                // path, with a video or photo prefix and the photo's orientation; with neither
                // path the placeholder is used.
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
                // The second flag is true once the limit is reached, for every cell whether
                // checked or not.
                cell.toggleChecked(selectedPhotos.containsKey(photoEntry.imageId), selectedPhotos.size() >= limitPickPhoto);
                if (singlePhoto) {
                    // Single mode draws no number, so -1 is passed.
                    cell.setSelect(-1, selectedPhotos.containsKey(photoEntry.imageId));
                } else {
                    cell.setSelect(getCheckboxTag(photoEntry.imageId), selectedPhotos.containsKey(photoEntry.imageId));
                }
                // Hides the image of the photo the viewer is currently showing; with no album the
                // image is hidden.
                showing = PhotoViewer.getInstance().isShowingImage(photoEntry.path);
            } else {
                showing = true;
            }
            imageView.getImageReceiver().setVisible(!showing, true);
        }

        @Override
        public int getItemCount() {
            return selectedAlbum == null ? 0 : selectedAlbum.photos.size();
        }
    }


    private void setPhotoCheckedByImageId(MediaController.PhotoEntry photoEntry) {
    }

    /**
     * Indexes match the list given to the viewer: selectArr holds the entries still checked in the
     * preview and removedArr the unchecked ones, each at its original index. The fragment's picks
     * change only in sendButtonPressed.
     */
    public class CustomProvider extends PhotoViewer.PreviewEmptyPhotoViewerProvider {

        private MediaController.PhotoEntry[] selectArr;
        private MediaController.PhotoEntry[] removedArr;

        public CustomProvider(List<Object> pickedPhotos) {
            int size = pickedPhotos.size();
            selectArr = new MediaController.PhotoEntry[size];
            removedArr = new MediaController.PhotoEntry[size];
            for (int i = 0; i < size; i++) {
                selectArr[i] = (MediaController.PhotoEntry) pickedPhotos.get(i);
            }
        }

        @Override
        public boolean isPhotoChecked(int index) {
            return selectArr[index] != null;
        }

        @Override
        public int getCheckeCorner(int index) {
            // The badge number is fixed by position, e.g. the third previewed photo shows 3 even
            // if earlier ones were unchecked.
            return index + 1;
        }

        /**
         * This rebuilds selectedPhotos and checkboxTag from the checked entries, keyed by imageId. Entries with
         * the same imageId collapse into one.
         */
        @Override
        public void sendButtonPressed(int index) {
            selectedPhotos.clear();
            checkboxTag.clear();
            // The order follows preview positions, e.g. previewing [A, B, C], unchecking B and
            // sending leaves checkboxTag as [A, C].
            for (int i = 0; i < selectArr.length; i++) {
                if (selectArr[i] != null) {
                    selectedPhotos.put(selectArr[i].imageId, selectArr[i]);
                    checkboxTag.add(selectArr[i].imageId);
                }
            }
        }

        @Override
        public int getSelectedCount() {
            return getRealCount();
        }

        @Override
        public boolean checkboxEnable() {
            // Stays true while the number of checked entries is within limitPickPhoto.
            return getRealCount() <= limitPickPhoto;
        }

        @Override
        public void selectChanged(int position, boolean checked) {
            MediaController.PhotoEntry photoEntry;
            if (checked) {
                selectArr[position] = removedArr[position];
                photoEntry = removedArr[position];
                System.arraycopy(removedArr, position, selectArr, position, 1);
                removedArr[position] = null;
            } else {
                removedArr[position] = selectArr[position];
                photoEntry = selectArr[position];
                System.arraycopy(selectArr, position, removedArr, position, 1);
                selectArr[position] = null;
            }
            setPhotoCheckedByImageId(photoEntry);
        }

        @Override
        public void openPreview() {
        }

        @Override
        public void previewExit() {
            super.previewExit();
        }


        /**
         * Counts the non-null slots of selectArr, the entries currently checked in the preview.
         */
        private int getRealCount() {
            int count = 0;
            for (int i = 0; i < selectArr.length; i++) {
                if (selectArr[i] != null) {
                    count++;
                }
            }
            return count;
        }
    }
}
