/*
 * Shows each string of the list as the text of one emoji cell; appending "" turns a null entry
 * into the text "null".
 */
package com.video.pets.main.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;

public class EmojListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public EmojListAdapter() {
    super(R.layout.adapter_emoj_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    TextView badgeTextView = helper.getView(R.id.emoj_tv);
    badgeTextView.setText(item + "");
  }
}
