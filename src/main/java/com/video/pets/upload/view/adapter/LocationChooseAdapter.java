/*
 * Shows a list of map POI entries and lets the user mark one by tapping its row. The mark lives in
 * checkedArray, keyed by adapter position. setChecked replaces the mark and rebinds every row,
 * convert reads it to show the place view and colour the title, and getCheckedPoiItem maps it back
 * to an item.
 */
package com.video.pets.upload.view.adapter;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.R;

import java.util.ArrayList;

public class LocationChooseAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    /**
     * Maps the marked position to 1. SparseIntArray.get returns 0 for absent keys, so every other
     * position reads as unmarked.
     */
    private SparseIntArray checkedArray = new SparseIntArray();

    public LocationChooseAdapter(ArrayList<PoiItem> dataList) {
        super(R.layout.item_location_popup, dataList);
    }


    @Override
    protected void convert(final BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.location, item.getTitle());

        // Reads the holder's current position, so a recycled holder shows the mark for whichever
        // row it now binds.
        if (checkedArray.get(helper.getAdapterPosition()) == 1) {
            helper.setVisible(R.id.place, true);
            helper.setTextColor(R.id.location, Color.parseColor("#4A86F2"));
        } else {
            helper.setVisible(R.id.place, false);

            // An unmarked row whose POI id is "-2" gets its own colour. Calling equals on the id
            // needs every item to have a non-null id.
            if (item.getPoiId().equals("-2")) {
                helper.setTextColor(R.id.location, Color.parseColor("#265AB6"));
            } else {
                helper.setTextColor(R.id.location, Color.parseColor("#333333"));
            }

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setChecked(helper.getAdapterPosition());


            }
        });

    }

    public void setChecked(int position) {
        // Clearing first keeps at most one mark, and notifyDataSetChanged rebinds all rows so the
        // old mark disappears.
        checkedArray.clear();
        checkedArray.put(position, 1);
        notifyDataSetChanged();

    }

    /**
     * Returns null on a null or empty list or when no row is marked; otherwise returns the item at
     * the marked position.
     */
    public PoiItem getCheckedPoiItem() {
        if (getData()==null||getData().size()==0){
            return null;
        }
        // Stays -1 when no index inside the list is marked, which returns null. A mark at or
        // beyond the list size is ignored the same way.
        int checkPos = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (checkedArray.get(i) ==1){
                checkPos =i;
            }
        }
        if (checkPos < 0) {
            return null;
        }
        return getData().get(checkPos);
    }


}
