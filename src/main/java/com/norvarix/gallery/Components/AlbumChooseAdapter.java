/*
 * Shows each album as a row with a cover thumbnail, the album name and its photo count, and passes
 * the tapped album to an optional callback. The adapter reads the caller's list by position and
 * never copies or changes it, so the caller must report any change to that list through the
 * adapter's notify methods. Views are looked up again on every bind, and the click listener is
 * replaced each time.
 */
package com.norvarix.gallery.Components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norvarix.gallery.R;
import com.norvarix.gallery.Utils.MediaController;

import java.io.File;
import java.util.ArrayList;

public class AlbumChooseAdapter extends RecyclerView.Adapter<AlbumChooseAdapter.ViewHolder> {

    private ArrayList<MediaController.AlbumEntry> photoAlbumsSorted;
    private OnItemClick onItemClick;
    RequestOptions options;

    public AlbumChooseAdapter(ArrayList<MediaController.AlbumEntry> photoAlbumsSorted, OnItemClick onItemClick) {
        this.photoAlbumsSorted = photoAlbumsSorted;
        this.onItemClick = onItemClick;
        // Built once and shared by every row: cropped to fill the view and then rounded, in that
        // order, so the corners are cut on the cropped image; the placeholder shows until loading
        // finishes.
        options = new RequestOptions().placeholder(R.drawable.nophotos).transforms(new CenterCrop(), new RoundedCorners(8));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumChooseAdapter.ViewHolder holder, int position) {
        // The position indexes straight into the caller's list.
        MediaController.AlbumEntry albumEntry = photoAlbumsSorted.get(position);
        ImageView thumb = holder.itemView.findViewById(R.id.thumb);
        TextView name = holder.itemView.findViewById(R.id.name);
        TextView photoNum = holder.itemView.findViewById(R.id.photo_num);
        // A new listener replaces the old one on each bind, so a recycled row reports the album it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no callback, a click does nothing.
                if(onItemClick != null){
                    onItemClick.onItemClick(albumEntry);
                }
            }
        });
        Glide.with(thumb.getContext()).load(new File(albumEntry.coverPhoto.path)).apply(options).into(thumb);
        name.setText(albumEntry.bucketName);
        // The count is turned into text by concatenation, so 12 photos display as "12".
        photoNum.setText(albumEntry.photos.size() + "");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called before a list exists.
        return photoAlbumsSorted == null ? 0 : photoAlbumsSorted.size();
    }

    public interface OnItemClick {
        void onItemClick(MediaController.AlbumEntry albumEntry);
    }

    /**
     * Holds only itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
