/*
 * Binds video search results to grid cards that show the picture, the content text, the like count
 * in a bold typeface loaded once in the constructor, and the author's avatar and name. Cards at
 * even and odd layout positions get different margins, so alternating cards are spaced
 * differently.
 */
package com.video.pets.search.view.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

public class SearchVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private Typeface typeface;
    public SearchVideoAdapter() {
        super(R.layout.adapter_search_video_item);
        typeface = FontUtils.getFontGoogleSansBold();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        if (helper.getLayoutPosition() % 2 == 0) {//左边
            ViewUtil.setViewMargin(helper.itemView, true, 6, 4, 0, 5);
        } else if (helper.getLayoutPosition() % 2 == 1) {
            ViewUtil.setViewMargin(helper.itemView, true, 0, 6, 0, 5);

        }
        helper.setTypeface(R.id.see_tv,typeface);

        helper.setText(R.id.content,item.getContent()).setText(R.id.see_tv,item.getLikeCount());
        ImageLoaderUtils.displayImage(item.getPicUrl(),helper.getView(R.id.pic),4);
        // Avatar and nickname are set from user info when present, else the default avatar and no name.
        if(item.getUserInfoModel()!=null){
            ImageLoaderUtils.displayImage(item.getUserInfoModel().getAvatar(),helper.getView(R.id.user_avatar));
            helper.setText(R.id.user_name,item.getUserInfoModel().getNickName());
        } else {
            ImageLoaderUtils.displayImage(R.mipmap.default_avatar, helper.getView(R.id.user_avatar));
            helper.setText(R.id.user_name,"");
        }
    }
}
