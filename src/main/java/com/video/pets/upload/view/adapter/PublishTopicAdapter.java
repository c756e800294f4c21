/*
 * Lists selectable topics, each with a title, a description and a round-cropped image. A selected
 * or normal marker icon is chosen from each item's selected flag, and clearSelects resets every
 * flag to false.
 */
package com.video.pets.upload.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.action.model.ActionGroupBean;
import com.video.pets.utils.ImageLoaderUtils;

public class PublishTopicAdapter extends BaseQuickAdapter<ActionGroupBean.DataBean, BaseViewHolder> {

    public PublishTopicAdapter() {
        super(R.layout.adapter_publish_topic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionGroupBean.DataBean item) {
        helper.setText(R.id.select_name,item.getTitle());
        helper.setText(R.id.topic_des,item.getDesc());
        if (item.isSelected()){
            helper.setImageResource(R.id.select_iv,R.mipmap.publish_topic_selected);
        }else {
            helper.setImageResource(R.id.select_iv,R.mipmap.publish_topic_normal);
        }
        ImageLoaderUtils.displayRoundCrop(helper.getView(R.id.img),item.getImageUrl(),4, R.mipmap.comm_empty_icon);

    }

    /**
     * Only changes the models. Rows already on screen keep their old icon until the adapter
     * rebinds them.
     */
    public void clearSelects(){
        for (int i = 0; i < mData.size(); i++) {
            getData().get(i).setSelected(false);
        }
    }
}
