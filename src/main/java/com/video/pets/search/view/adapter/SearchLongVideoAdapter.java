/*
 * Binds video search results to cards with a cover, a title in which the search key is coloured, a
 * view count and an optional duration. The search key comes from the constructor or setSearchKey
 * and is read on each bind, so a new key reaches only rows bound after it is set. The duration
 * font is loaded once in the constructor and applied to every row. searchAllIndex collects every
 * start index of the key in the title, and changeText wraps each hit in a colour span.
 */
package com.video.pets.search.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLongVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private String searchKey;
    private Typeface typeface;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public SearchLongVideoAdapter(String searchKey) {
        super(R.layout.adapter_comm_video);
        this.searchKey = searchKey;
        typeface = FontUtils.getFontBebasNeue();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        //封面
        String cover = item.getPicUrl();
        ImageView imageView = helper.getView(R.id.video_iv);
        // Both branches give the image view an image, so a recycled card does not keep the
        // previous row's cover when the URL is blank.
        if (StringUtils.isNotBlank(cover)) {
            ImageLoaderUtils.displayRoundImg(imageView, cover,4);
        } else {
            ImageLoaderUtils.displayImage(R.drawable.placeholder_image, imageView);
        }

        String videoDesc = item.getContent();
        //标题
        TextView titleTv = helper.getView(R.id.video_content);
        titleTv.setText(changeText(videoDesc,searchKey));

        //观看数
        helper.setText(R.id.video_view_count,CountUtil.getFormatViewCount((int) item.getViewCount()) +"人看过");
        TextView durationTv = helper.getView(R.id.duration_tv);
        // Both branches set the visibility, so a recycled row hides or shows the duration for its
        // own item. Each change is also passed to VdsAgent.
        if (TextUtils.isEmpty(item.getVideoDuration())){
            durationTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(durationTv, View.GONE);
        }else {
            durationTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(durationTv, View.VISIBLE);
            // The duration text is parsed as a double and multiplied by 1000 before stringForTime
            // formats it: "75.5" becomes 75500.
            durationTv.setText(CommonUtil.stringForTime((int)(Double.parseDouble(item.getVideoDuration()) * 1000)));
        }
        durationTv.setTypeface(typeface);
    }



    /**
     * 从字符串中搜索所有匹配字符串, 返回匹配到的index list
     */
    private List<Integer> searchAllIndex(String target, String keyword) {
        List<Integer> indexList = new ArrayList<>();
        // Searching resumes at index + 1, so "abab" with "ab" yields 0 and 2, and overlapping hits
        // are kept as well.
        int index = target.indexOf(keyword);
        while (index != -1) {
            indexList.add(index);
            index = target.indexOf(keyword, index + 1);
        }
        return indexList;
    }


    private SpannableStringBuilder changeText(String target, String keyword){
        List<Integer> indexList = searchAllIndex(target,keyword);
        SpannableStringBuilder builder = new SpannableStringBuilder(target);

        if (indexList != null && indexList.size() > 0) {
            for (Integer index : indexList) {
                // Any index other than the target's length colours the keyword's length from that
                // index; for example, index 4 with a three-character key spans 4 to 7. An index
                // equal to the length colours the whole text.
                if (index != target.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2650FF"));
                    builder.setSpan(colorSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2650FF"));
                    builder.setSpan(colorSpan, 0, target.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return builder;
    }
}
