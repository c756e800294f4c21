/*
 * Binds local videos into a three-column grid. Each cell shows a thumbnail loaded from the file
 * path and the duration as minutes and seconds.
 */
package com.video.pets.upload.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.upload.model.VideoInfo;
import com.video.pets.utils.ImageLoaderUtils;

public class VideoSelectAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {


    public VideoSelectAdapter() {
        super(R.layout.adapter_video_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {

        // The column is the layout position mod 3, so each column gets its own margins; for
        // example, position 4 gives 1, the middle column.
        if (helper.getLayoutPosition() % 3 == 0) {
            ViewUtil.setViewMargin(helper.itemView, true, 12, 0, 0, 8);
        } else if (helper.getLayoutPosition() % 3 == 1) {
            ViewUtil.setViewMargin(helper.itemView, true, 6, 6, 0, 8);
        } else {
            ViewUtil.setViewMargin(helper.itemView, true, 0, 12, 0, 8);
        }


        // Dividing by 1000 first treats the duration as milliseconds. For example, 125000 gives
        // minute 2 and second 5, shown as 02:05. Values below 10 are zero-padded, and minutes of
        // 100 or more print in full.
        long minute =  item.getDuration()/1000/60;
        long second =  item.getDuration()/1000%60;
        helper.setText(R.id.time,(minute<10?"0"+minute:minute)+":"+((second<10)?"0"+second:second));
        ImageLoaderUtils.displayImage(item.getPath(),helper.getView(R.id.pic));
    }




}
