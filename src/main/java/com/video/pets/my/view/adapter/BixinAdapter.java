/*
 * Binds each BixinItem to one row of adapter_bixin_item, showing the avatar, nickname, a sex icon,
 * a date, and a bixin_layout that is shown or hidden. Taps on bixin_layout are registered as child
 * clicks, so the owning screen handles them through the adapter's child-click listener.
 */
package com.video.pets.my.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.my.model.BixinItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class BixinAdapter extends BaseQuickAdapter<BixinItem, BaseViewHolder> {
    public BixinAdapter() {
        super(R.layout.adapter_bixin_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BixinItem item) {
        ImageView imageView = holder.getView(R.id.avater);
        if (StringUtils.isNotBlank(item.getAvatar())) {
            // Both the disk cache and the memory cache are skipped, so each bind fetches the
            // avatar again from its URL.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            try {
                // If the charset lookup throws, the error is only printed and nothing is loaded,
                // so a recycled row keeps the previous row's image.
                String url = URLDecoder.decode(URLEncoder.encode(item.getAvatar(), "utf-8"), "utf-8");
                Glide.with(mContext)
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(R.mipmap.default_avatar);
        }
        holder.setText(R.id.name_tv, item.getNickName());
        // Sex value 1 picks the boy icon, and every other value, including 0, shows the girl icon.
        if (item.getSex() == 1) {
            holder.setImageResource(R.id.sex_iv, R.mipmap.icon_sex_boy);
        } else {
            holder.setImageResource(R.id.sex_iv, R.mipmap.icon_sex_girl);
        }
        // The layout is visible only when the bixin value is exactly 20. Otherwise
        // setVisible(false) makes it invisible, so it still takes up its space.
        if (item.getBixin() == 20) {
            holder.setVisible(R.id.bixin_layout, true);
        } else {
            holder.setVisible(R.id.bixin_layout, false);
        }
        holder.setText(R.id.date_tv, item.getBixinTime());
        holder.addOnClickListener(R.id.bixin_layout);
    }
}
