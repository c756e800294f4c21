/*
 * Binds mixed search results in one layout, switching between a topic block and a plain video
 * image by the item's type. Items typed "TOPIC" show the topic block with its name, its counts and
 * a topic image. Any other type shows only the video image. Both branches fall back to the
 * placeholder drawable when the picture path is empty.
 */
package com.video.pets.search.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.search.model.SearchAllItemBean;
import com.video.pets.utils.ImageLoaderUtils;

public class SearchNewVideoAdapter extends BaseQuickAdapter<SearchAllItemBean, BaseViewHolder> {

    public SearchNewVideoAdapter() {
        super(R.layout.item_topic_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchAllItemBean item) {
        if (item.getType().equals("TOPIC")){
            // With BaseViewHolder.setGone, true shows a view and false sets it gone. Each branch
            // sets both views, so a recycled row never keeps the other type's layout.
            helper.setGone(R.id.topic_cl,true)
                    .setGone(R.id.video_iv,false)
                    .setText(R.id.topic_name_tv,"#"+item.getData().getTopicName()+"#")
                    .setText(R.id.play_count_tv,item.getData().getPlayNum()+"次播放量")
                    .setText(R.id.video_count_tv,item.getData().getVideoNum()+"个相关视频")
                    .setText(R.id.collect_count_tv,item.getData().getFollowNum()+"人收藏");
            if (!TextUtils.isEmpty(item.getData().getPicOssWay())){
                ImageLoaderUtils.displayImage(item.getData().getPicOssWay(),
                        helper.getView(R.id.topic_iv));
            } else {
                ImageLoaderUtils.displayImage(R.drawable.placeholder_image, helper.getView(R.id.topic_iv));
            }
        }else {
            helper.setGone(R.id.topic_cl,false)
                    .setGone(R.id.video_iv,true);
            if (!TextUtils.isEmpty(item.getData().getPicOssWay())){
                ImageLoaderUtils.displayImage(item.getData().getPicOssWay(),
                        helper.getView(R.id.video_iv),4);
            } else {
                ImageLoaderUtils.displayImage(R.drawable.placeholder_image, helper.getView(R.id.video_iv));
            }
        }

    }
}
