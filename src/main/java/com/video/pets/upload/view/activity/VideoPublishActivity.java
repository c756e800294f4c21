/*
 * Lets the user compose a post of one trimmed video or up to four photos, with text of at most 50
 * characters, an optional topic and an optional location, then hands it to UpLoadHelper. Picks
 * come back through onActivityResult: the gallery answers request 111 with photos or a video, a
 * video goes on to VideoTrimActivity under request 100, and TopicChooseActivity answers request
 * 112. The photos list is shared with PublishPhotosAdapter and may end in an "add" placeholder.
 * The pickers are guarded so that only one kind of media is chosen at a time, and refreshUI and
 * checkPublish are rerun after media changes to keep the buttons in step.
 */
package com.video.pets.upload.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvarix.gallery.GalleryActivity;
import com.norvarix.gallery.GalleryConfig;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.action.model.ActionGroupBean;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityVideoPublishBinding;
import com.video.pets.service.UpLoadHelper;
import com.video.pets.upload.view.adapter.PublishPhotosAdapter;
import com.video.pets.upload.viewmodel.VideoViewModel;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.utils.KeyBoardUtils;
import com.video.pets.view.dialog.LocationPopup;

import java.util.ArrayList;

/**
 * Acts as the photo grid's callback for adding and deleting items and as the location popup's
 * callback for the chosen place.
 */
public class VideoPublishActivity extends BaseActivity<ActivityVideoPublishBinding, VideoViewModel>
        implements PublishPhotosAdapter.PhotoCallbacks,
        LocationPopup.LocationChooseCallBack {

    private String userId;
    private String videoPath;

    /**
     * Topic ids sent with the upload; each topic result appends one, and deleting the topic clears
     * them all.
     */
    private ArrayList<Integer> topicSelectList = new ArrayList<>();
    private ActionGroupBean.DataBean topic;
    private PoiItem location;
    private long petId;

    private LocationPopup locationPopup;
    /**
     * Passed to the adapter by reference, so edits here show after notifyDataSetChanged; the "add"
     * placeholder counts towards every size check.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private PublishPhotosAdapter photosAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Resizes the window above the soft keyboard instead of letting the keyboard cover the
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_video_publish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public VideoViewModel initViewModel() {
        return new VideoViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing stored id falls back to 0L, so userId becomes "0".
        userId = String.valueOf(SPUtils.getInstance().getLong("user_id", 0L));

        // Four columns match the four-photo limit, so the grid fits on one row.
        binding.photoRecyclerview.setLayoutManager(new GridLayoutManager( this, 4));
        photosAdapter = new PublishPhotosAdapter(photos);

        photosAdapter.setCallbacks(this);
        binding.photoRecyclerview.setAdapter(photosAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.back.setOnClickListener(v -> finish());
        binding.publish.setOnClickListener(v -> publish());


        binding.selectVideo.setOnClickListener(v -> {

            // The video picker opens only when neither a video nor any photo is chosen.
            if (!StringUtils.isEmpty(videoPath) || photos.size() != 0) {
                return;
            }

            GalleryConfig config = new GalleryConfig.Build()
                    .chooseVideo(true)
                    .build();
            GalleryActivity.openActivity(VideoPublishActivity.this, 111, config);

        });


        binding.selectPhoto.setOnClickListener(v -> {
            // Photo picking is blocked while a video is set or the list already holds four
            // entries, placeholder included.
            if (!StringUtils.isEmpty(videoPath) || photos.size() >= 4) {
                return;
            }

            // The placeholder is not a real photo, so it is added back: with one photo plus "add"
            // the list size is 2 and the limit is 4 - 2 + 1 = 3.
            int size = 4 - photos.size();

            if (photos.contains("add")) {
                size++;
            }

            GalleryConfig config = new GalleryConfig.Build()
                    .chooseVideo(false)
                    .limitPickPhoto(size)
                    .build();

            GalleryActivity.openActivity(VideoPublishActivity.this, 111, config);

        });

        // Clearing the video lets refreshUI turn both picker buttons back on.
        binding.videoDel.setOnClickListener(v -> {
            videoPath = null;
            binding.videoThumb.setImageResource(0);
            binding.videoThumb.setVisibility(View.GONE);
            binding.videoDel.setVisibility(View.GONE);

            refreshUI();
        });

        binding.topicDel.setOnClickListener(v -> {
            topic = null;
            topicSelectList.clear();
            binding.topicTxt.setText("");
            binding.llTopic.setVisibility(View.GONE);
            binding.topic.setVisibility(View.VISIBLE);

        });


        binding.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Re-evaluates the publish button on every edit of the text.
               checkPublish();
            }
        });

        binding.topic.setOnClickListener(v -> TopicChooseActivity.start(VideoPublishActivity.this, 112));

        binding.locationChoose.setOnClickListener(v -> showLocationPopup());
        binding.location.setOnClickListener(v -> showLocationPopup());


        // Waits 300 ms so the input is laid out before the keyboard is shown.
        binding.contentEt.postDelayed(() -> KeyBoardUtils.showKeyboard(VideoPublishActivity.this, binding.contentEt), 300);

        // Asks for location permission on opening so the popup is built ahead of time; a denial
        // here is ignored, and showLocationPopup asks again.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (locationPopup == null) {
                            locationPopup = new LocationPopup(VideoPublishActivity.this, this);
                        }
                    }
                });
    }

    private void checkPublish() {
        // Publishing needs non-empty text and either a video path or at least one entry in photos.
        if (binding.contentEt.getText().toString().length() > 0
                && (!StringUtils.isEmpty(videoPath)
                || photos.size() > 0)) {
            binding.publish.setEnabled(true);
            binding.publish.setTextColor(Color.WHITE);
        } else {
            binding.publish.setEnabled(false);
            // The disabled state shows the label in half-transparent white.
            binding.publish.setTextColor(Color.parseColor("#7fffffff"));
        }
    }

    private void showLocationPopup() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (locationPopup == null) {
                            locationPopup = new LocationPopup(VideoPublishActivity.this, this);
                        }
                        // The popup is anchored to the title bar and shown at the bottom of the
                        // screen.
                        locationPopup.showAtLocation(binding.commTitleBar, Gravity.BOTTOM, 0, 0);
                    } else {
                        ToastUtils.showShortSafe("权限拒绝，无法定位");
                    }
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    public void publish(){
        // Checks run in order: blank text, text over 50 characters, then missing media; the first
        // failure shows a toast and stops.
        if (StringUtils.isBlank(binding.contentEt.getText().toString())) {
            ToastUtils.showShort("视频描述不能为空哦");
            return;
        }
        if (binding.contentEt.getText().toString().length() > 50) {
            ToastUtils.showShort("内容不能超过50字哦");
            return;
        }

        if (StringUtils.isEmpty(videoPath) && photos.size() == 0) {
            ToastUtils.showShort("视频或图片不能为空哦");
            return;
        }

        KeyBoardUtils.closeInputMethod(binding.contentEt);

        // Closes any VideoTrimActivity still open before the upload starts.
        AppManager.getAppManager().finishActivity(VideoTrimActivity.class);
        // Runs before the placeholder is removed, so if an upload is busy the list and grid stay
        // unchanged.
        if (UpLoadHelper.getInstance().isUpLoading()) {
            ToastUtils.showShort("当前有任务正在进行，请稍后再试");
            return;
        }

        // Strips the placeholder so only real photo paths reach the upload.
        photos.remove("add");

        // Posts event code 27 on the RxBus before the upload starts.
        RxBus.getDefault().post(new CommRxBusBean(27));

        // Starts the upload 100 ms later and then closes this screen.
        binding.back.postDelayed(() -> {
            UpLoadHelper.getInstance().startUpLoad(VideoPublishActivity.this,
                    binding.contentEt.getText().toString(),
                    videoPath,
                    photos,
                    topicSelectList,
                    location);

            finish();
        }, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The gallery returns either a "VIDEOS" or a "PHOTOS" list; a non-null video list
            // takes precedence.
            ArrayList<String> videos = data.getStringArrayListExtra("VIDEOS");
            ArrayList<String> photosList = data.getStringArrayListExtra("PHOTOS");

            if (videos != null) {
                Intent intent = new Intent(this, VideoTrimActivity.class);
                // Only the first picked video is sent on for trimming; its result arrives as
                // request 100.
                intent.putExtra("videoPath", videos.get(0));
                startActivityForResult(intent, 100);
            } else if (photosList != null) {

                // "add" is the placeholder entry for the add-photo cell, kept last while fewer than 4 photos
                photos.remove("add");
                photos.addAll(photosList);

                // Example: one photo already in the list plus two new ones gives 3 entries, so
                // "add" is appended and the grid shows 4 cells.
                if (photos.size() < 4) {
                    photos.add("add");
                }

                photosAdapter.notifyDataSetChanged();
                binding.photoRecyclerview.setVisibility(View.VISIBLE);

                binding.videoThumb.setVisibility(View.GONE);
                binding.videoDel.setVisibility(View.GONE);

                refreshUI();
                checkPublish();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The trimmed video's path comes back under "path" and replaces the grid with a
            // rounded thumbnail.
            videoPath = data.getStringExtra("path");

            binding.videoThumb.setVisibility(View.VISIBLE);
            binding.videoDel.setVisibility(View.VISIBLE);
            binding.photoRecyclerview.setVisibility(View.GONE);

            ImageLoaderUtils.displayRoundCrop(binding.videoThumb, videoPath, 8);

            refreshUI();
            checkPublish();
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            topic = (ActionGroupBean.DataBean) data.getSerializableExtra("topic");
            if (topic != null) {
                // Appends rather than replaces, so picking again without deleting adds another id
                // while the label shows only the latest title.
                topicSelectList.add(topic.getObjectId());
                binding.topicTxt.setText(topic.getTitle());

                binding.llTopic.setVisibility(View.VISIBLE);
                binding.topic.setVisibility(View.INVISIBLE);

            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeInputMethod(binding.contentEt);
    }

    @Override
    public void onAddImg() {
        // Assumes the last entry is the placeholder: two photos plus "add" give 4 - (3 - 1) = 2
        // more picks.
        int size = 4 - (photos.size() - 1);
        GalleryConfig config = new GalleryConfig.Build()
                .chooseVideo(false)
                .limitPickPhoto(size)
                .build();

        GalleryActivity.openActivity(this, 111, config);
    }

    @Override
    public void onItemDelete(int position) {
        // After removal the placeholder is restored if missing; if only the placeholder is left,
        // it is removed and the grid hidden.
        photos.remove(position);
        if (photos.size() < 4) {
            if (photos.size() == 1) {
                if (!photos.contains("add")) {
                    photos.add("add");
                } else {
                    photos.remove("add");
                    binding.photoRecyclerview.setVisibility(View.GONE);

                }
            } else {
                if (!photos.contains("add")) {
                    photos.add("add");
                }
            }


        }
        photosAdapter.notifyDataSetChanged();

        refreshUI();

    }

    /**
     * With no video and no photos both pickers are on; with photos the video picker is off and the
     * photo picker stays on only while "add" is present; with a video both are off.
     */
    private void refreshUI() {
        if (StringUtils.isEmpty(videoPath)) {
            if (photos.size() == 0) {

                binding.selectVideo.setImageResource(R.mipmap.icon_select_video);
                binding.selectPhoto.setImageResource(R.mipmap.icon_select_photo);
                binding.selectVideo.setEnabled(true);
                binding.selectPhoto.setEnabled(true);

            } else {

                binding.selectVideo.setImageResource(R.mipmap.video_unselected);
                binding.selectVideo.setEnabled(false);

                if (photos.contains("add")) {
                    binding.selectPhoto.setImageResource(R.mipmap.icon_select_photo);
                    binding.selectPhoto.setEnabled(true);
                } else {
                    binding.selectPhoto.setImageResource(R.mipmap.photo_unselected);
                    binding.selectPhoto.setEnabled(false);
                }
            }

        } else {
            binding.selectVideo.setImageResource(R.mipmap.video_unselected);
            binding.selectPhoto.setImageResource(R.mipmap.photo_unselected);

            binding.selectVideo.setEnabled(false);
            binding.selectPhoto.setEnabled(false);
        }
    }

    @Override
    public void onChooseLocation(PoiItem location) {
        this.location = location;
        if (this.location != null) {
            // A place whose POI id is "-2" is stored, but the label is hidden and the choose
            // button shown again; any other id shows its title.
            if (!this.location.getPoiId().equals("-2")) {
                binding.location.setText(location.getTitle());
                binding.location.setVisibility(View.VISIBLE);

                binding.locationChoose.setVisibility(View.GONE);

            } else {
                binding.location.setText(location.getTitle());
                binding.location.setVisibility(View.GONE);

                binding.locationChoose.setVisibility(View.VISIBLE);
            }
        }
    }
}
