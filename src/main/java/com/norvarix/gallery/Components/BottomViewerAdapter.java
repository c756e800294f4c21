/*
 * Shows a list of photo entries as thumbnails loaded from their file paths, and draws a check mark
 * on the items marked as selected. The selection is kept in a SparseIntArray keyed by adapter
 * position. A stored 1 means selected. A tap, setSelect, goToPrev and goToNext all change that
 * map. Every change except setSelect is followed by a full rebind, so the check marks redraw. A
 * tap on an unselected item clears the map, selects that item and reports its position and entry
 * to the listener.
 */
package com.norvarix.gallery.Components;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import java.util.List;

public class BottomViewerAdapter extends RecyclerView.Adapter<BottomViewerAdapter.ViewHolder> {
    private List<MediaController.PhotoEntry> photoEntries;
    private OnItemClickListener onItemClickListener;
    /**
     * Keys missing from the map read back as 0, so get(position) == 1 is the whole selection test.
     */
    private SparseIntArray selectedHashMap = new SparseIntArray();
    RequestOptions options;
    public interface OnItemClickListener {
        void onItemClick(int at, MediaController.PhotoEntry entry);
    }

    public BottomViewerAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The placeholder shows until the file is decoded. The center crop runs before the 8-pixel
        // corner rounding, so the rounding applies to the cropped image.
        options = new RequestOptions()
                .placeholder(R.drawable.nophotos)
                .transforms(new CenterCrop(), new RoundedCorners(8));
    }

    public void setPhotoEntries(List<MediaController.PhotoEntry> photoEntries) {
        this.photoEntries = photoEntries;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_viewer_bottom, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ImageView image = holder.itemView.findViewById(R.id.image);
        ImageView imgChecked = holder.itemView.findViewById(R.id.img_checked);

        Glide.with(image.getContext())
                .load(new File(photoEntries.get(position).path))
                .apply(options)
                .into(image);

        if (selectedHashMap.get(position) == 1) {
            imgChecked.setVisibility(View.VISIBLE);
        } else {
            imgChecked.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap on the item that is already selected does nothing, so the listener fires
                // only when the selection moves to a new position.
                if (selectedHashMap.get(position) !=1) {
                    clearSelects();
                    selectedHashMap.put(position, 1);
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, photoEntries.get(position));
                    }
                }
            }
        });
    }

    private void clearSelects() {
        selectedHashMap.clear();
    }

    /**
     * Adds a mark without clearing earlier marks and without notifying the adapter, so the check
     * image changes only when the affected rows are next bound.
     */
    public void setSelect(int at) {
       selectedHashMap.put(at, 1);
    }

    @Override
    public int getItemCount() {
        // Stays at zero until setPhotoEntries is called, so the adapter shows nothing while it has
        // no list.
        return photoEntries == null ? 0 : photoEntries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void goToPrev() {
        // Finds the first selected position and moves the mark back one step, stopping at 0: a
        // selection at 3 becomes 2, and a selection at 0 stays at 0. With nothing selected the map
        // is unchanged and only the rebind happens.
        for (int i = 0;i < photoEntries.size(); i ++) {
            if (selectedHashMap.get(i) == 1) {
                selectedHashMap.clear();
                selectedHashMap.put(i == 0 ? 0 : i - 1, 1);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void goToNext() {
        for (int i = 0;i < photoEntries.size(); i ++) {
            if (selectedHashMap.get(i) == 1) {
                selectedHashMap.clear();
                // Stops at the last index: with 5 entries, a selection at 2 becomes 3, and a
                // selection at 4 stays at 4.
                selectedHashMap.put(i == photoEntries.size() - 1 ? photoEntries.size() - 1 : i + 1, 1);
                break;
            }
        }
        notifyDataSetChanged();
    }
}
