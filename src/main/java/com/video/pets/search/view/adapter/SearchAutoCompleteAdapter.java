/*
 * Lists auto-complete suggestions and colours every occurrence of the current keyword inside each
 * one. setKeyWord only stores the keyword, and convert reads it at bind time, so rows already on
 * screen keep their old highlight until they are bound again. An empty or null keyword shows the
 * plain suggestion.
 */
package com.video.pets.search.view.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAutoCompleteAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private String keyWord;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public SearchAutoCompleteAdapter() {
        super(R.layout.adapter_search_auto_complete_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if(TextUtils.isEmpty(keyWord)){
            helper.setText(R.id.auto_complete_txt,item);
        }else {
            helper.setText(R.id.auto_complete_txt,changeText(item,keyWord));
        }
    }


    /**
     * 从字符串中搜索所有匹配字符串, 返回匹配到的index list
     */
    private List<Integer> searchAllIndex(String target, String keyword) {
        List<Integer> indexList = new ArrayList<>();
        // Each search resumes one past the last hit, so overlapping matches are all found: "aaa"
        // with "aa" gives indexes 0 and 1.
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

        // For example, "cat and cat" with "cat" gives indexes 0 and 8, and spans are set over 0 to
        // 3 and 8 to 11 in the fixed highlight colour.
        if (indexList != null && indexList.size() > 0) {
            for (Integer index : indexList) {
                if (index != target.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1F50FA"));
                    // EXCLUSIVE_INCLUSIVE means text inserted later at a span's end takes the
                    // colour, but text inserted at its start does not.
                    builder.setSpan(colorSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // An index equal to the target's length colours the whole text instead of a
                    // single match.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1F50FA"));
                    builder.setSpan(colorSpan, 0, target.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return builder;
    }
}
