/*
 * Runs the pick in order. onCreate stores the application context in Gallery, takes the config
 * from the intent or builds a default, and obtains the read permission before calling showPicker.
 * showPicker loads the albums and builds either the video picker or the photo picker. It routes
 * the picker's delegate to finishWith or cancelPick and stacks the picker's action bar above its
 * view. After that the activity forwards resume, configuration changes and destruction to that one
 * screen, and resumes it when PhotoViewer closes.
 */
package com.norvarix.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvarix.gallery.Actionbar.BaseFragment;
import com.norvarix.gallery.Utils.AndroidUtilities;
import com.norvarix.gallery.Utils.MediaController;
import com.norvarix.gallery.fragment.PhotoViewerFragment;
import com.norvarix.gallery.fragment.VideoPickerFragment;

import java.util.ArrayList;

/**
 * 相册选择页：按 GalleryConfig 选图片（最多 limitPickPhoto 张）或一个视频，
 * 以 RESULT_OK 返回，路径在 PHOTOS 或 VIDEOS（字符串列表）里；取消时 RESULT_CANCELED。
 */
public class GalleryActivity extends AppCompatActivity {

    public static final String PHOTOS = "PHOTOS";
    public static final String VIDEOS = "VIDEOS";
    private static final String GALLERY_CONFIG = "GALLERY_CONFIG";
    /**
     * Compared in onRequestPermissionsResult so results of other requests are passed over.
     */
    private static final int REQUEST_READ_MEDIA = 1;

    private GalleryConfig config;
    private BaseFragment fragment;

    public static void openActivity(Activity activity, int requestCode, GalleryConfig config) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra(GALLERY_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gallery.applicationContext = getApplicationContext();
        config = (GalleryConfig) getIntent().getSerializableExtra(GALLERY_CONFIG);
        if (config == null) {
            // Without a config the defaults apply: a photo pick of up to 9.
            config = new GalleryConfig.Build().build();
        }
        String permission = readPermission();
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            showPicker();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_MEDIA);
        }
    }

    private String readPermission() {
        // From Android 13 the permission depends on the media kind: video for a video pick, images
        // otherwise. Older versions use the single storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return config.isChooseVideo() ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_READ_MEDIA) {
            return;
        }
        // An empty result array counts as refused and ends the pick as cancelled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPicker();
        } else {
            AndroidUtilities.showToast("需要读取相册的权限");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Reads the albums (on this thread) and shows the picker screen for them.
     */
    private void showPicker() {
        if (config.isChooseVideo()) {
            VideoPickerFragment videoPicker = new VideoPickerFragment(MediaController.loadVideoAlbums(this), config);
            videoPicker.setDelegate(new VideoPickerFragment.PickerActivityDelegate() {
                @Override
                public void didSelected(ArrayList<String> paths) {
                    finishWith(VIDEOS, paths);
                }

                @Override
                public void cancel() {
                    cancelPick();
                }
            });
            fragment = videoPicker;
        } else {
            PhotoViewerFragment photoPicker = new PhotoViewerFragment(MediaController.loadPhotoAlbums(this), config);
            photoPicker.setDelegate(new PhotoViewerFragment.PickerActivityDelegate() {
                @Override
                public void didSelected(ArrayList<String> selectedUris) {
                    finishWith(PHOTOS, selectedUris);
                }

                @Override
                public void cancel() {
                    cancelPick();
                }
            });
            fragment = photoPicker;
        }
        // Must come first: setParentActivity creates the action bar FrameLayout that getActionBar
        // hands to addView below.
        fragment.setParentActivity(this);
        fragment.onFragmentCreate();
        View view = fragment.createView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(fragment.getActionBar(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the picker all the height below the action bar.
        content.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
    }

    private void finishWith(String key, ArrayList<String> paths) {
        ArrayList<String> result = new ArrayList<>();
        // Nulls and repeats are dropped and first order is kept: ["a", null, "a", "b"] gives ["a",
        // "b"].
        for (String path : paths) {
            // 取消过又被带回的图片没有路径
            if (path != null && !result.contains(path)) {
                result.add(path);
            }
        }
        // With no path left the activity neither sets a result nor finishes, so the picker stays
        // open.
        if (result.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(key, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private void cancelPick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Called by PhotoViewer when its preview closes, so the grid shows what changed there.
     */
    void onPhotoViewerClosed() {
        // Skipped once finishing, e.g. when onDestroy's closePhoto leads back here through
        // PhotoViewer's close path.
        if (fragment != null && !isFinishing()) {
            fragment.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fragment != null) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        // The preview dialog was opened over this activity, so it is dismissed before the screen
        // is torn down.
        PhotoViewer.getInstance().closePhoto();
        if (fragment != null) {
            fragment.onFragmentDestroy();
            // Cleared so later resume or configuration calls no longer reach the destroyed screen.
            fragment = null;
        }
        super.onDestroy();
    }
}
