/*
 * Lets the user pick tags for a pet from two flow-laid-out lists and hands the picked ones back to
 * the calling activity. The lower adapter holds every known tag. Tapping one toggles its select
 * flag and mirrors it into the upper selected adapter, matched by character name. A long press
 * arms a delete state that the next interaction clears. Typed names go to the character view
 * model, whose LiveData result joins both lists already selected, and a second view model supplies
 * a tag list that replaces the initial entries.
 */
package com.video.pets.pets.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.TagLayoutManager;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityPetsAddTagBinding;
import com.video.pets.pets.model.TagBean;
import com.video.pets.pets.model.TagListBean;
import com.video.pets.pets.view.adapter.PetsTagAdapter;
import com.video.pets.pets.viewmodel.PetsCharacterViewModel;
import com.video.pets.pets.viewmodel.PetsViewModel;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The back callback finishes with no result set, while the menu callback returns the current
 * selection with RESULT_OK.
 */
public class PetsAddTagActivity extends BaseActivity<ActivityPetsAddTagBinding, PetsCharacterViewModel> implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    private PetsTagAdapter selectedPetsTagAdapter;
    private PetsTagAdapter myPetsTagAdapter;

    private List<TagBean> tagList;
    private PetsViewModel petsViewModel;
    /**
     * True while exactly one item of the lower list is showing its delete state; currentPosition
     * is only read by updateDeleteUi while this is set.
     */
    private boolean deleteFlag;
    private int currentPosition;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pets_add_tag;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PetsCharacterViewModel initViewModel() {
        return new PetsCharacterViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        petsViewModel = new PetsViewModel(this);
        // The reply arrives through the observer registered in initViewObservable and replaces,
        // via setNewData, the entries added to the lower list below.
        petsViewModel.requestCategoryList("1");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        binding.commTitleBar.setMenuText("完成");

        // Starts grey and disabled because nothing is selected yet; updateMenuUi keeps this in
        // step with the selected list from then on.
        binding.commTitleBar.getMenuView().setTextColor(Color.GRAY);
        binding.commTitleBar.getMenuView().setEnabled(false);
        selectedPetsTagAdapter = new PetsTagAdapter();
        // Both lists use the same flow layout with 15dp horizontal and 10dp vertical spacing,
        // converted to pixels.
        binding.tagSelectRv.setLayoutManager(new TagLayoutManager.Builder().setBorderHor(ConvertUtils.dp2px(15)).setBorderVer(ConvertUtils.dp2px(10)).create());
        binding.tagSelectRv.setAdapter(selectedPetsTagAdapter);


        myPetsTagAdapter = new PetsTagAdapter();
        binding.myTagRv.setLayoutManager(new TagLayoutManager.Builder().setBorderHor(ConvertUtils.dp2px(15)).setBorderVer(ConvertUtils.dp2px(10)).create());
        binding.myTagRv.setAdapter(myPetsTagAdapter);
        tagList = new ArrayList<>();
        tagList.add(new TagBean("的顶焦度计11111"));
        tagList.add(new TagBean("的动手动脚"));
        tagList.add(new TagBean("狗狗"));
        tagList.add(new TagBean("猫猫"));
        tagList.add(new TagBean("试试"));

        myPetsTagAdapter.addData(tagList);
        // Called last because every listener dereferences the two adapters created above.
        initListener();
    }

    @Override
    public void initListener() {
        // Tapping empty background only cancels a pending delete state.
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDeleteUi();
            }
        });

        selectedPetsTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            updateDeleteUi();
            // Items in the upper list are the same objects added from the lower list with select
            // set to true, so in practice every tap here removes the tag.
            if (selectedPetsTagAdapter.getData().get(position).isSelect()) {
                for (int i = 0; i < myPetsTagAdapter.getData().size(); i++) {
                    // Only the first lower item with an equal name is cleared, then the loop
                    // stops.
                    if (myPetsTagAdapter.getData().get(i).getCharacterName().equals(selectedPetsTagAdapter.getData().get(position).getCharacterName())) {
                        myPetsTagAdapter.getData().get(i).setSelect(false);
                        myPetsTagAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Removal comes after the name lookup because the lookup reads the item at this
                // position.
                selectedPetsTagAdapter.getData().remove(position);
                selectedPetsTagAdapter.notifyDataSetChanged();
                updateMenuUi();
            }
        });

        myPetsTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            updateDeleteUi();
            if (view.getId() == R.id.del_iv) {
                currentPosition = position;
                // Breaking right after the remove is required: continuing a for-each over a list
                // just modified would throw ConcurrentModificationException.
                for (TagBean data : selectedPetsTagAdapter.getData()) {
                    if (data.getCharacterName().equals(myPetsTagAdapter.getData().get(position).getCharacterName())) {
                        selectedPetsTagAdapter.getData().remove(data);
                        selectedPetsTagAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // The id is read before the removal below, since afterwards the same position
                // refers to the next item; the local list is changed without waiting for the
                // request's result.
                viewModel.requestCharacterDel(myPetsTagAdapter.getData().get(position).getId());
                myPetsTagAdapter.getData().remove(position);
                myPetsTagAdapter.setDeleteFlag(false);
                myPetsTagAdapter.notifyDataSetChanged();
                updateMenuUi();
                // Cleared so the next updateDeleteUi does not index the shrunk list with the old
                // currentPosition.
                deleteFlag = false;
            }
        });

        myPetsTagAdapter.setOnItemClickListener((adapter, view, position) -> {
            updateDeleteUi();
            // Already selected: unselect it and drop the first upper item with the same name.
            if (myPetsTagAdapter.getData().get(position).isSelect()) {
                myPetsTagAdapter.getData().get(position).setSelect(false);
                for (TagBean data : selectedPetsTagAdapter.getData()) {
                    if (data.getCharacterName().equals(myPetsTagAdapter.getData().get(position).getCharacterName())) {
                        selectedPetsTagAdapter.getData().remove(data);
                        selectedPetsTagAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Only the tapped cell is redrawn, while the upper list is refreshed whole because
                // its indices shift.
                myPetsTagAdapter.notifyItemChanged(position);
                updateMenuUi();
                return;
            }
            myPetsTagAdapter.getData().get(position).setSelect(true);
            // The same object is shared by both lists, so later select changes show in each.
            selectedPetsTagAdapter.addData(myPetsTagAdapter.getData().get(position));
            selectedPetsTagAdapter.notifyDataSetChanged();
            myPetsTagAdapter.notifyItemChanged(position);
            updateMenuUi();
        });

        myPetsTagAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            updateDeleteUi();
            // remember which item shows its delete state so it can be reset later
            currentPosition = position;
            myPetsTagAdapter.getData().get(position).setDelete(true);
            myPetsTagAdapter.notifyDataSetChanged();
            deleteFlag = true;
            // Returns true, so the long press is reported as consumed.
            return true;
        });

        binding.addTagEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the unspecified and next actions; every path returns true, so the editor
                // action is always consumed.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_NEXT) {

                    String name = binding.addTagEt.getText().toString();

                    // Empty input is ignored and the box keeps focus.
                    if (name.equals("")) {
                        return true;
                    }

                    // Duplicate check is an exact name match against the lower list, so "cat" and
                    // "cat " count as different tags.
                    for (TagBean bean : myPetsTagAdapter.getData()) {
                        if (bean.getCharacterName().equals(name)){
                            ToastUtils.showLong("我的标签中已有此标签");
                            binding.addTagEt.setText("");
                            binding.addTagEt.requestFocus();
                            return true;
                        }
                    }
                    // Nothing is added locally here; the tag appears in both lists only when the
                    // add LiveData emits.
                    viewModel.requestCharacterAdd(name);

                    binding.addTagEt.setText("");
                    binding.addTagEt.requestFocus();

                    updateMenuUi();
                }
                return true;
            }
        });

        binding.addTagEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.e("onTextChanged " + s.length());
                // Only warns: the text stays, and each further character past 10 shows the toast
                // again, e.g. typing the 11th and 12th characters shows it twice.
                if (s.length() > 10) {
                    ToastUtils.showShort("标签不能超过10个字哦");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getAddTagBeanMutableLiveData().observe(this, new Observer<TagBean>() {
            @Override
            public void onChanged(@Nullable TagBean tagBean) {
                if (tagBean == null){
                    return;
                }
                // A newly created tag is auto-selected and appended to both lists as one shared
                // object, mirroring a manual pick.
                tagBean.setSelect(true);
                myPetsTagAdapter.addData(tagBean);
                selectedPetsTagAdapter.addData(tagBean);
                myPetsTagAdapter.notifyDataSetChanged();
                selectedPetsTagAdapter.notifyDataSetChanged();
                updateMenuUi();
            }
        });

        petsViewModel.getTagListBeanMutableLiveData().observe(this, new Observer<TagListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable TagListBean.DataBean dataBean) {
                if (dataBean == null){
                    return;
                }
                if (dataBean.getList() == null){
                    return;
                }
                // A null payload or null list leaves the current entries untouched; otherwise the
                // lower list is replaced whole, while the upper selected list is not changed.
                myPetsTagAdapter.setNewData(dataBean.getList());
            }
        });
    }

    private void updateMenuUi() {
        // The done menu is usable only while at least one tag is selected, e.g. removing the last
        // selected tag greys it out again.
        if (selectedPetsTagAdapter.getData().size() > 0) {
            binding.commTitleBar.getMenuView().setTextColor(getResources().getColor(R.color.pets_tag_selected));
            binding.commTitleBar.getMenuView().setEnabled(true);
        } else {
            binding.commTitleBar.getMenuView().setTextColor(Color.GRAY);
            binding.commTitleBar.getMenuView().setEnabled(false);
        }
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public void menuListener(View view) {
        Intent intent = new Intent();
        // The adapter's backing list itself is cast and sent under the "tag" key.
        intent.putExtra("tag", (Serializable) selectedPetsTagAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateDeleteUi(){
        // Resets the armed item and clears the flag, so calling it with nothing armed does
        // nothing; every listener calls it first, so any tap ends a delete state.
        if (deleteFlag){
            myPetsTagAdapter.getData().get(currentPosition).setDelete(false);
            myPetsTagAdapter.notifyDataSetChanged();
            deleteFlag = false;
        }
    }
}
