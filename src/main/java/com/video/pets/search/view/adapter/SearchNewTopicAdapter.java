/*
 * Binds topic search results to a cover image and a topic name framed by "# " and " #", so "cats"
 * shows as "# cats #". An empty picture path loads the placeholder drawable instead of the remote
 * cover, so the image view is set in both cases.
 */
package com.video.pets.search.view.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.search.model.SearchAllItemBean;
import com.video.pets.utils.ImageLoaderUtils;

public class SearchNewTopicAdapter extends BaseQuickAdapter<SearchAllItemBean, BaseViewHolder> {

    public SearchNewTopicAdapter() {
        super(R.layout.item_topic_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchAllItemBean item) {
        if (!TextUtils.isEmpty(item.getData().getPicOssWay())){
            ImageLoaderUtils.displayImage(item.getData().getPicOssWay(),
                    helper.getView(R.id.topic_iv),4);
        } else {
            ImageLoaderUtils.displayImage(R.drawable.placeholder_image, helper.getView(R.id.topic_iv));
        }
        helper.setText(R.id.topic_name_tv,"# "+item.getData().getTopicName()+" #");
    }
}
