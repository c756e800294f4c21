/*
 * Binds WantListItem rows with the video name and a count of related videos. An update tag and a
 * "最近更新" count appear only when there are recent videos.
 */
package com.video.pets.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.WantListItem;

public class WantListAdapter extends BaseQuickAdapter<WantListItem, BaseViewHolder> {
    public WantListAdapter() {
        super(R.layout.adapter_want_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, WantListItem item) {
        holder.setText(R.id.name_tv,item.getVideoName());
        int recent = item.getRecentVideoCnt();
        // setGone(id, false) uses GONE, so a row with a recent count of zero or less collapses the
        // tag and text. The update text is still set below, for example "最近更新0个", but it stays
        // hidden.
        if (recent > 0) {
            holder.setVisible(R.id.tag_iv, true);
            holder.setVisible(R.id.update_tv, true);
        } else {
            holder.setGone(R.id.tag_iv, false);
            holder.setGone(R.id.update_tv, false);
        }
        holder.setText(R.id.content_tv, "蛋挞脱口秀有" + item.getRelationVideoCnt() + "个相关视频供你浏览");
        holder.setText(R.id.update_tv, "最近更新" + recent + "个");
    }
}
