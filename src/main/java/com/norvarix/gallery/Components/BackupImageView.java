package com.norvarix.gallery.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Grid thumbnail. setImage takes a file path or a key "thumb://id:path" / "vthumb://id:path"
 * (photo / video frame) and loads that file with Glide, showing the placeholder meanwhile.
 */
public class BackupImageView extends ImageView {

    private final ImageReceiver imageReceiver = new ImageReceiver();

    public BackupImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImage(String path, String filter, Drawable thumb) {
        String file = path;
        if (path != null && (path.startsWith("thumb://") || path.startsWith("vthumb://"))) {
            int idEnd = path.indexOf(':', path.indexOf("://") + 3);
            file = idEnd < 0 ? null : path.substring(idEnd + 1);
        }
        if (file == null) {
            Glide.with(this).clear(this);
            setImageDrawable(thumb);
            return;
        }
        Glide.with(this)
                .load(new File(file))
                .apply(new RequestOptions().placeholder(thumb).error(thumb).centerCrop())
                .into(this);
    }

    /**
     * Nothing to do: Glide already turns a photo upright from its EXIF orientation (the value the
     * MediaStore reports) and a video frame from its rotation metadata.
     */
    public void setOrientation(int orientation, boolean force) {
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }

    /**
     * Shows or hides the drawn image while the view keeps its place, e.g. while the same photo is
     * open in PhotoViewer.
     */
    public class ImageReceiver {

        public void setVisible(boolean visible, boolean invalidate) {
            setImageAlpha(visible ? 255 : 0);
            if (invalidate) {
                invalidate();
            }
        }
    }
}
