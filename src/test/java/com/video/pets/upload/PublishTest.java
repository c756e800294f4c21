/*
 * Robolectric tests that drive the publish screen end to end. A fake MediaStore provider feeds the
 * gallery picker. The tests click through the picker, trim and topic screens and pass each result
 * back by hand, then start the upload service themselves. Finally they check the server database,
 * the feed and the stored bytes. setUp registers RxBus listeners that fill progress, published and
 * failed. Each publish test must click publish, call upload() and only then wait on those fields,
 * because nothing runs the service otherwise.
 */
package com.video.pets.upload;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvarix.gallery.Components.PhotoPickerPhotoCell;
import com.norvarix.gallery.Components.VideoPickerPhotoCell;
import com.norvarix.gallery.GalleryActivity;
import com.norvarix.gallery.GalleryConfig;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.service.UpLoadHelper;
import com.video.pets.service.UploadEvent;
import com.video.pets.service.UploadService;
import com.video.pets.upload.view.activity.TopicChooseActivity;
import com.video.pets.upload.view.activity.VideoPublishActivity;
import com.video.pets.upload.view.activity.VideoTrimActivity;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * AppTestRunner supplies the Robolectric environment and the signed-in server session that setUp
 * relies on.
 */
@RunWith(AppTestRunner.class)
public class PublishTest {
    /**
     * Cache files for media() are created under this application, and its shadow records the
     * services the publish screen starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every bus subscription made in setUp, so tearDown can dispose them and no listener
     * outlives its test.
     */
    private final CompositeDisposable events = new CompositeDisposable();
    /**
     * Upload progress values in arrival order; the publish tests expect the last one to be 100.
     */
    private final List<Integer> progress = new ArrayList<>();
    /**
     * Set from bus events on another path than the test's own calls, so tests poll these flags
     * with waitFor instead of reading them once.
     */
    private boolean published;
    private boolean failed;

    /** The device's MediaStore as the picker reads it: rows of _id, bucket id and name, path, date, duration. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself from the class, so tests can only
         * reach the rows through the class. Each row's values must follow the column order of the
         * projection the picker asks for.
         */
        static final List<Object[]> images = new ArrayList<>();
        static final List<Object[]> videos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores selection, arguments and sort order and returns every row of one list, so
            // the grid shows rows in insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            (uri.getPath().contains("/video/") ? videos : images).forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are accepted and dropped; the picker only reads.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // The row lists are static and outlive each test, so they are emptied before new rows are
        // added.
        FakeMediaStore.images.clear();
        FakeMediaStore.videos.clear();
        // Registering under the MediaStore authority sends the picker's content queries to
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Without these read grants the picker would not query any media.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The helper is shared through getInstance, and a previous upload may have left its busy
        // flag set, which could block a new publish.
        UpLoadHelper.getInstance().setIsUpLoading(false);
        events.add(RxBus.getDefault().toObservable(UploadEvent.UpLoadProgress.class).subscribe(p -> progress.add(p.getProgress())));
        events.add(RxBus.getDefault().toObservable(UploadEvent.PublishSuccess.class).subscribe(e -> published = true));
        events.add(RxBus.getDefault().toObservable(UploadEvent.UploadError.class).subscribe(e -> failed = true));
        // Signs in as user 2, which is the id later checked in the videos row and passed to
        // getUserResourceList.
        AppTest.signIn(2);
        // Uploads need the storage settings that sign-in loads in the background.
        waitFor("the storage settings", () -> TigerApplication.getOssInfoBean() != null);
    }

    @After
    public void tearDown() {
        events.dispose();
    }

    @Test
    public void galleryPicksPhotosUpToTheLimitAndOneLongEnoughVideo() throws IOException {
        for (int i = 0; i < 5; i++) {
            // Row values: id i+1, bucket 7 named Camera, file path, date 1000-i so later photos
            // are older, and duration 0.
            FakeMediaStore.images.add(new Object[]{i + 1, 7, "Camera", media("p" + i + ".png", 100).getPath(), 1000L - i, 0});
        }
        String shortVideo = media("short.mp4", 100).getPath();
        String video = media("long.mp4", 100).getPath();
        // The short video's duration of 500 is meant to fail the picker's minimum, while 3000 on
        // the long one passes.
        FakeMediaStore.videos.add(new Object[]{11, 8, "Movies", shortVideo, 2000L, 500});
        FakeMediaStore.videos.add(new Object[]{12, 8, "Movies", video, 1000L, 3000});

        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_photo).performClick();
        GalleryActivity photos = gallery(publish);
        RecyclerView grid = photos.findViewById(R.id.recyclerview);
        // The grid fills asynchronously after the provider query, so the test waits for all five
        // cells.
        waitFor("the photos", () -> grid.getChildCount() == 5);
        // Clicks all five check frames. The fifth is refused at the limit, so the button reads 4.
        for (int i = 0; i < 5; i++) {
            ((PhotoPickerPhotoCell) grid.getChildAt(i)).checkFrame.performClick();
        }
        TextView complete = photos.findViewById(R.id.complete);
        assertEquals("完成(4)", complete.getText().toString());
        complete.performClick();
        List<String> picked = returnTo(publish, photos).getStringArrayListExtra(GalleryActivity.PHOTOS);
        assertEquals(4, picked.size());
        assertEquals(4, ((RecyclerView) publish.findViewById(R.id.photo_recyclerview)).getAdapter().getItemCount());
        // With the photo limit reached, both add buttons are disabled.
        assertFalse(publish.findViewById(R.id.select_photo).isEnabled());
        assertFalse(publish.findViewById(R.id.select_video).isEnabled());

        // A fresh screen, since the first already holds photos and its buttons are disabled.
        publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_video).performClick();
        GalleryActivity videos = gallery(publish);
        RecyclerView videoGrid = videos.findViewById(R.id.recyclerview);
        waitFor("the videos", () -> videoGrid.getChildCount() == 2);
        ((VideoPickerPhotoCell) videoGrid.getChildAt(0)).photoImage.performClick();
        // The first cell is the short video. Tapping it only shows this toast and selects nothing.
        assertEquals("请选择至少1.0s的视频", ShadowToast.getTextOfLatestToast());
        ((VideoPickerPhotoCell) videoGrid.getChildAt(1)).photoImage.performClick();
        videos.findViewById(R.id.next).performClick();
        assertEquals(Arrays.asList(video), returnTo(publish, videos).getStringArrayListExtra(GalleryActivity.VIDEOS));
        // Choosing a video makes the publish screen start the trim screen with the video's path.
        assertEquals(video, shadowOf(publish).getNextStartedActivity().getStringExtra("videoPath"));
    }

    @Test
    public void galleryReturnsPhotosInPickOrderAndPreviewsNothingOnAnEmptyDevice() throws IOException {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            paths.add(media("o" + i + ".png", 100).getPath());
            FakeMediaStore.images.add(new Object[]{i + 1, 7, "Camera", paths.get(i), 1000L - i, 0});
        }
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_photo).performClick();
        GalleryActivity photos = gallery(publish);
        RecyclerView grid = photos.findViewById(R.id.recyclerview);
        waitFor("the photos", () -> grid.getChildCount() == 3);
        // Picks in reverse grid order (cells 2, 1, 0), so the expected list proves the result
        // keeps pick order, not grid order.
        for (int i = 2; i >= 0; i--) {
            ((PhotoPickerPhotoCell) grid.getChildAt(i)).checkFrame.performClick();
        }
        photos.findViewById(R.id.complete).performClick();
        assertEquals(Arrays.asList(paths.get(2), paths.get(1), paths.get(0)),
                returnTo(publish, photos).getStringArrayListExtra(GalleryActivity.PHOTOS));

        FakeMediaStore.images.clear();
        publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_photo).performClick();
        GalleryActivity empty = gallery(publish);
        // With no rows and nothing picked, preview must not close the gallery.
        empty.findViewById(R.id.preview).performClick();
        assertFalse(empty.isFinishing());
    }

    @Test
    public void publishingAVideoUploadsItAndTheFeedShowsIt() throws IOException {
        File video = media("bath.mp4", 200_000);
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_video).performClick();
        // Skips the gallery UI by answering the gallery intent directly with one video path.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(GalleryActivity.VIDEOS, new ArrayList<>(List.of(video.getPath()))));
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        ((CommTitleBarView) trim.findViewById(R.id.comm_title_bar)).getMenuView().performClick();
        waitFor("the kept part", trim::isFinishing);
        returnTo(publish, trim);

        publish.findViewById(R.id.topic).performClick();
        TopicChooseActivity topics = Robolectric.buildActivity(TopicChooseActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        waitFor("the topics", () -> list.getChildCount() > 0);
        // Takes whichever topic comes first; its displayed name is checked later against the
        // server's topics table.
        list.getChildAt(0).performClick();
        ((CommTitleBarView) topics.findViewById(R.id.comm_title_bar)).getMenuView().performClick();
        returnTo(publish, topics);
        String topic = ((TextView) publish.findViewById(R.id.topic_txt)).getText().toString();

        // The nanoTime suffix makes the text unique, so the server row and the feed entry can be
        // found by content alone.
        String text = "小猫第一次洗澡 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.content_et)).setText(text);
        publish.findViewById(R.id.publish).performClick();
        upload();
        waitFor("the publish", () -> published);
        assertEquals("发布成功，即将审核通过", ShadowToast.getTextOfLatestToast());
        assertEquals(100, (int) progress.get(progress.size() - 1));

        JsonObject row = AppTest.server().db.rows("videos", v -> v.get("content").getAsString().equals(text)).get(0);
        assertEquals(2, row.get("userId").getAsLong());
        assertEquals(topic, AppTest.server().db.find("topics", "topicId", row.get("topicId").getAsLong()).get("topicName").getAsString());
        HomeViewModel home = new HomeViewModel(app);
        List<VideoNewBean> feed = new ArrayList<>();
        // Pages through the feed until the new video's text appears. Each page starts from a null
        // value so waitFor sees a fresh response, and an empty page stops the loop with a failure
        // instead of looping forever.
        for (int page = 1; feed.stream().noneMatch(v -> v.getVideoContent().equals(text)); page++) {
            home.videoNewBeanListLiveData.setValue(null);
            home.getVideoRec(page);
            waitFor("the feed", () -> home.videoNewBeanListLiveData.getValue() != null);
            assertFalse("the feed ended without the new video", home.videoNewBeanListLiveData.getValue().isEmpty());
            feed.addAll(home.videoNewBeanListLiveData.getValue());
        }
        MyViewModel works = new MyViewModel(app);
        works.getUserResourceList("2", true);
        waitFor("my videos", () -> works.getCommvideoListBeanMutableLiveData().getValue() != null);
        // The first item of user 2's list is expected to be the newest, i.e. the video just
        // published.
        VideoBean first = works.getCommvideoListBeanMutableLiveData().getValue().getList().get(0);
        assertEquals(text, first.getContent());
        // Downloads the stored file from its storage address and compares it byte for byte with
        // the local source.
        assertArrayEquals(Files.readAllBytes(video.toPath()), read(first.getOssWay()));
    }

    @Test
    public void publishingPhotosUploadsEachInTurnAndPostsThemTogether() throws IOException {
        File one = media("one.png", 3000);
        File two = media("two.png", 5000);
        VideoPublishActivity publish = pickPhotos(one, two);
        // two photos and the add cell: two more may be picked
        publish.findViewById(R.id.select_photo).performClick();
        GalleryConfig config = (GalleryConfig) shadowOf(publish).getNextStartedActivity().getSerializableExtra("GALLERY_CONFIG");
        assertEquals(2, config.getLimitPickPhoto());

        String text = "今天的猫 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.content_et)).setText(text);
        publish.findViewById(R.id.publish).performClick();
        upload();
        waitFor("the publish", () -> published);

        JsonObject row = AppTest.server().db.rows("videos", v -> v.get("content").getAsString().equals(text)).get(0);
        // Photo posts are stored with resource type 20, in contrast to the video post above.
        assertEquals("20", row.get("resourceType").getAsString());
        // The row's url field is a JSON list with one entry per photo, in pick order.
        List<String> urls = new Gson().fromJson(row.get("url").getAsString(), List.class);
        assertEquals(2, urls.size());
        // Each entry's first character is dropped before joining it to the server's base URL.
        assertArrayEquals(Files.readAllBytes(one.toPath()), read(AppTest.server().url() + urls.get(0).substring(1)));
        assertArrayEquals(Files.readAllBytes(two.toPath()), read(AppTest.server().url() + urls.get(1).substring(1)));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void publishRefusesBlankOrLongTextAndNoMedia() {
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        EditText content = publish.findViewById(R.id.content_et);
        TextView button = publish.findViewById(R.id.publish);
        // Clicks go through performClick, which calls the listener even on a disabled button, so
        // each validation toast can be checked in turn.
        button.performClick();
        assertEquals("视频描述不能为空哦", ShadowToast.getTextOfLatestToast());
        content.setText("一只猫");
        assertFalse(button.isEnabled());
        button.performClick();
        assertEquals("视频或图片不能为空哦", ShadowToast.getTextOfLatestToast());
        // 51 copies of a single character, one more than the 50-character limit in the toast.
        content.setText(new String(new char[51]).replace('\0', '猫'));
        button.performClick();
        assertEquals("内容不能超过50字哦", ShadowToast.getTextOfLatestToast());
        // Gives any delayed start time to run, so a null service proves that no rejected attempt
        // started an upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aFailedUploadIsReportedAndNothingIsPosted() throws IOException {
        File photo = media("gone.png", 1000);
        VideoPublishActivity publish = pickPhotos(photo);
        String text = "发不出去 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.content_et)).setText(text);
        // Deleting the file after picking it makes the upload fail when the service reads it.
        assertTrue(photo.delete());
        publish.findViewById(R.id.publish).performClick();
        upload();
        waitFor("the failure", () -> failed && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常，请重新上传，谢谢", ShadowToast.getTextOfLatestToast());
        assertFalse(published);
        // The helper's busy flag must be cleared after a failure, or later publishes would be
        // blocked.
        assertFalse(UpLoadHelper.getInstance().isUpLoading());
        assertTrue(AppTest.server().db.rows("videos", v -> v.get("content").getAsString().equals(text)).isEmpty());
    }

    /**
     * Answers the gallery intent directly with the given paths, skipping the picker UI.
     */
    private VideoPublishActivity pickPhotos(File... files) {
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class).setup().get();
        publish.findViewById(R.id.select_photo).performClick();
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getPath());
        }
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(GalleryActivity.PHOTOS, paths));
        return publish;
    }

    private GalleryActivity gallery(Activity from) {
        // Builds the gallery from the intent the caller started last, so it must follow the click
        // that opened it.
        return Robolectric.buildActivity(GalleryActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private Intent returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        // Passing the finished screen's own starting intent lets the shadow match it to the
        // caller's pending request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), result);
        return result;
    }

    /** The host runs the service the publish screen started. */
    private void upload() {
        // Lets posted main-thread work run, including the publish screen's request to start the
        // upload service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric records but never runs started services, so the service is created and given
        // the recorded intent here (flags 0, start id 1).
        Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);
    }

    private File media(String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeding with the name's hash gives the same bytes for the same name on every run. The
        // contents are random bytes, not a real image or video, and are only compared byte for
        // byte.
        new Random(name.hashCode()).nextBytes(bytes);
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] read(String url) throws IOException {
        // Opens the URL as a stream and reads it to the end; the try block closes the stream even
        // if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
