/*
 * Full-width popup that lists albums through AlbumChooseAdapter. Tapping the container closes it.
 * Tapping an album passes the album to the listener and then closes the popup. The listener is
 * held weakly. If it has been collected, an album tap does nothing and the popup stays open. The
 * list given to the constructor goes to the adapter unchanged.
 */
package com.norvarix.gallery.Components;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norvarix.gallery.R;
import com.norvarix.gallery.Utils.MediaController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AlbumChoosePopup extends PopupWindow {

    /**
     * Used as the window background in the constructor.
     */
    ColorDrawable backgroundDrawable = new ColorDrawable(0x333333);

    private ArrayList<MediaController.AlbumEntry> photoAlbumsSorted;

    private LinearLayout container;
    private RecyclerView recyclerView;
    private AlbumChooseAdapter adapter;
    private WeakReference<Activity> activityWeakReference;
    /**
     * Weak, so the popup does not keep the listener alive; get() can return null at any time.
     */
    private WeakReference<OnAlbumChooseListener> onAlbumChooseListener;


    public AlbumChoosePopup(Activity activity,OnAlbumChooseListener onAlbumChooseListener, ArrayList<MediaController.AlbumEntry> photoAlbumsSorted) {
        super();
        this.activityWeakReference = new WeakReference<Activity>(activity);
        this.onAlbumChooseListener = new WeakReference<OnAlbumChooseListener>(onAlbumChooseListener);
        this.photoAlbumsSorted = photoAlbumsSorted;
        // Inflated without a parent, because the window size is set through setWidth and setHeight
        // below.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_album, null);
        container = popupView.findViewById(R.id.container);
        recyclerView = popupView.findViewById(R.id.recyclerview);

        //设置弹出窗体的View
        this.setContentView(popupView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(backgroundDrawable);
        // A focusable popup receives key events such as back while it is shown. Outside touches
        // are not used to dismiss it. With clipping off, the window may extend past the screen
        // edges.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setClippingEnabled(false);


        // Lets the container take focus even in touch mode.
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        //点击容器关闭弹窗
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AlbumChooseAdapter(photoAlbumsSorted, new AlbumChooseAdapter.OnItemClick() {
            @Override
            public void onItemClick(MediaController.AlbumEntry albumEntry) {
                // The reference can be cleared between the check and the call, so get() is checked
                // before it is used.
                if(AlbumChoosePopup.this.onAlbumChooseListener != null && AlbumChoosePopup.this.onAlbumChooseListener.get() != null){
                    AlbumChoosePopup.this.onAlbumChooseListener.get().onChooseAlbum(albumEntry);
                    // The popup closes only after the listener returns.
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // This runs straight after setAdapter, and the list is fixed in this constructor.
        adapter.notifyDataSetChanged();

    }

    public interface OnAlbumChooseListener {
        void onChooseAlbum(MediaController.AlbumEntry albumEntry);
    }
}
