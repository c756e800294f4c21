package com.video.pets.togethersee.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.togethersee.model.ProfileMovieMatchItem;

public class ProfileMovieMatchAdapter extends BaseQuickAdapter<ProfileMovieMatchItem, BaseViewHolder> {

    /**
     * isSmall picks one of two row layouts. Both must contain R.id.avatar_iv, because convert
     * looks it up unconditionally.
     */
    public ProfileMovieMatchAdapter(boolean isSmall){
        super(isSmall?R.layout.adapter_profile_movie_match_small:R.layout.adapter_profile_movie_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileMovieMatchItem item) {
        ImageView movieIv = helper.getView(R.id.avatar_iv);
        // Glide loads a non-empty avatar, else the layout's default avatar, so a recycled row
        // keeps no earlier picture. The request is tied to the adapter's context.
        if(!TextUtils.isEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar()).into(movieIv);
        }else{
            Glide.with(mContext).load(R.mipmap.default_avatar).into(movieIv);
        }
    }
}
