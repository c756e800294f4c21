/*
 * Binds hot-topic categories, each with a name and up to three preview pictures with view counts.
 * convert fills slots one to three from the item's model list and hands each present entry to
 * picDelWith. Slots the list cannot fill get the placeholder and an empty count. The more button
 * and the three pictures are registered as child click targets for the adapter's child click
 * listener. picDelWith picks the image source from the entry's resource type and uses the
 * adapter's single Gson instance to parse picture lists.
 */
package com.video.pets.search.view.adapter;

import android.graphics.Typeface;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.search.model.SearchHotTopicBean;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

import java.util.List;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchHotTopicBean.DataBean.ListBean, BaseViewHolder> {

    private Gson gson = new Gson();
    private Typeface typeface;

    public SearchTopicAdapter() {
        super(R.layout.adapter_hot_topic_search);
        typeface = FontUtils.getFontGoogleSansBold();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotTopicBean.DataBean.ListBean item) {
        helper.setTypeface(R.id.see_one_tv,typeface);
        helper.setTypeface(R.id.see_two_tv,typeface);
        helper.setTypeface(R.id.see_three_tv,typeface);

        helper.setText(R.id.topic_name, item.getCategoryName());
        // When the list is empty, this whole block is skipped and none of the three slots is
        // reset.
        if (item.getModelList().size() > 0) {
            picDelWith(helper,item,0,R.id.pic_one);
            helper.setText(R.id.see_one_tv, item.getModelList().get(0).getViewCount() + "");

            // For example, a list of two entries fills slots one and two, and slot three gets the
            // placeholder and an empty count.
            if (item.getModelList().size() > 1) {
                picDelWith(helper,item,1,R.id.pic_two);
                helper.setText(R.id.see_two_tv, item.getModelList().get(1).getViewCount() + "");
            } else {
                ImageLoaderUtils.displayImage(R.drawable.placeholder_image, helper.getView(R.id.pic_two));
                helper.setText(R.id.see_two_tv, "");
            }
            if (item.getModelList().size() > 2) {
                picDelWith(helper,item,2,R.id.pic_three);
                helper.setText(R.id.see_three_tv, item.getModelList().get(2).getViewCount() + "");
            } else {
                ImageLoaderUtils.displayImage(R.drawable.placeholder_image, helper.getView(R.id.pic_three));
                helper.setText(R.id.see_three_tv, "");
            }
        }
        helper.addOnClickListener(R.id.more).addOnClickListener(R.id.pic_one)
                .addOnClickListener(R.id.pic_two).addOnClickListener(R.id.pic_three);
    }

    private void picDelWith(BaseViewHolder helper, SearchHotTopicBean.DataBean.ListBean item,int position,@IdRes int view){
        VideoBean videoBean = item.getModelList().get(position);
        // Type "10" loads picUrl directly, and type "20" parses ossWay as a JSON array of strings
        // and loads its first entry. Any other type, a blank ossWay or an empty array leaves the
        // view as it was.
        if (videoBean.getResourceType().equals("10")) {
            ImageLoaderUtils.displayImage(videoBean.getPicUrl(),
                    helper.getView(view),3);
        } else if (videoBean.getResourceType().equals("20")) {
            if (StringUtils.isNotBlank(videoBean.getOssWay())) {
                List<String> picList = gson.fromJson(videoBean.getOssWay(), new TypeToken<List<String>>() {
                }.getType());
                if (picList.size() > 0) {
                    ImageLoaderUtils.displayImage(picList.get(0), helper.getView(view),3);
                }
            }
        }
    }
}
