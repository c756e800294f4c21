/*
 * Queries the MediaStore images or videos table for one MIME family, newest date taken first, and
 * builds the albums in a single pass. The first row with a path creates the all-items album at
 * index 0, and each bucket id seen for the first time appends its own album, so buckets follow the
 * order of their newest item. Each PhotoEntry is shared by the all-items album and its bucket
 * album, and an album's cover is its first, newest entry. Rows in buckets 7, 3, 7 give [all with 3
 * entries, 7 with 2, 3 with 1].
 */
package com.norvarix.gallery.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Reads the device's photos or videos from the MediaStore and groups them into albums: first an
 * album of everything (bucketId 0), then one album per bucket, newest first.
 */
public class MediaController {

    /**
     * Names of the all-items album, for photos and for videos.
     */
    private static final String ALL_PHOTOS_NAME = "相机胶卷";
    private static final String ALL_VIDEOS_NAME = "全部视频";

    private MediaController() {
    }

    public static class AlbumEntry {
        public int bucketId;
        public String bucketName;
        public PhotoEntry coverPhoto;
        /**
         * Entries in cursor order, newest first; the same objects sit in the all-items album, so
         * changing an entry here changes it there too.
         */
        public ArrayList<PhotoEntry> photos = new ArrayList<>();

        public AlbumEntry(int bucketId, String bucketName, PhotoEntry coverPhoto) {
            this.bucketId = bucketId;
            this.bucketName = bucketName;
            this.coverPhoto = coverPhoto;
        }

        public void addPhoto(PhotoEntry photoEntry) {
            photos.add(photoEntry);
        }
    }

    public static class PhotoEntry {
        public int bucketId;
        public int imageId;
        public long dateTaken;
        /**
         * 原文件路径
         */
        public String path;
        /**
         * Taken from the ORIENTATION column for images; always 0 for videos.
         */
        public int orientation;
        public boolean isVideo;
        /**
         * 视频时长，毫秒
         */
        public long duration;
        public String thumbPath;
        /**
         * 选中后返回的路径，读入时等于 path
         */
        public String imagePath;
        public int sortindex = -1;

        public PhotoEntry(int bucketId, int imageId, long dateTaken, String path, int orientation,
                          boolean isVideo, long duration) {
            this.bucketId = bucketId;
            this.imageId = imageId;
            this.dateTaken = dateTaken;
            this.path = path;
            this.imagePath = path;
            this.orientation = orientation;
            this.isVideo = isVideo;
            this.duration = duration;
        }

        public long getDuration() {
            return duration;
        }
    }

    public static ArrayList<AlbumEntry> loadPhotoAlbums(Context context) {
        return loadAlbums(context, false);
    }

    public static ArrayList<AlbumEntry> loadVideoAlbums(Context context) {
        return loadAlbums(context, true);
    }

    private static ArrayList<AlbumEntry> loadAlbums(Context context, boolean video) {
        ArrayList<AlbumEntry> albums = new ArrayList<>();
        // Looks up the album of a repeated bucket id without scanning the list; the list keeps the
        // output order.
        SparseArray<AlbumEntry> albumsById = new SparseArray<>();
        AlbumEntry allAlbum = null;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The cursor reads below use these positions 0 to 5, so adding or reordering columns must
        // change those indices; position 5 is DURATION for video and ORIENTATION for images.
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_TAKEN,
                video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.Images.ImageColumns.ORIENTATION
        };
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ?";
        // Bound as an argument, the pattern matches any subtype, such as image/jpeg or video/mp4.
        String[] selectionArgs = {video ? "video/%" : "image/%"};
        String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
            if (cursor == null) {
                // A null cursor gives an empty list.
                return albums;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(3);
                // Rows with no path are skipped entirely: they join no album and cannot become a
                // cover.
                if (path == null || path.length() == 0) {
                    continue;
                }
                int imageId = cursor.getInt(0);
                int bucketId = cursor.getInt(1);
                String bucketName = cursor.getString(2);
                long dateTaken = cursor.getLong(4);
                // Read as a long and split: images cast it to the int orientation, and videos keep
                // it as the duration.
                long extra = cursor.getLong(5);
                PhotoEntry photoEntry = new PhotoEntry(bucketId, imageId, dateTaken, path,
                        video ? 0 : (int) extra, video, video ? extra : 0);
                // Created at the first kept row, so with no usable rows the result is empty rather
                // than holding an empty all-items album.
                if (allAlbum == null) {
                    allAlbum = new AlbumEntry(0, video ? ALL_VIDEOS_NAME : ALL_PHOTOS_NAME, photoEntry);
                    albums.add(allAlbum);
                }
                allAlbum.addPhoto(photoEntry);
                AlbumEntry albumEntry = albumsById.get(bucketId);
                if (albumEntry == null) {
                    // A null bucket name becomes an empty string, so callers never get a null
                    // name.
                    albumEntry = new AlbumEntry(bucketId, bucketName == null ? "" : bucketName, photoEntry);
                    albumsById.put(bucketId, albumEntry);
                    albums.add(albumEntry);
                }
                albumEntry.addPhoto(photoEntry);
            }
        } catch (SecurityException e) {
            // 没有读取权限时返回空列表
            albums.clear();
        } finally {
            // Runs on every exit, including the early return and the SecurityException path, so
            // the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }
}
