/*
 * Runs the search entry screen: it shows past keywords as tags and a three-page results pager.
 * initData opens the keyboard, sets up the tag list and asks the view model for history. The
 * history list arrives through searchKeyWordBeanListLiveData and replaces the adapter data, and an
 * empty view is set when there is none. Tapping a tag or pressing search in the box calls
 * searchData. That method reveals the results layout and hands the keyword to every page, and each
 * page is the same fragment class told apart by its TYPES argument. initListener uses
 * historySearchAdapter, so it has to run after initData has created it.
 */
package com.video.pets.search.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.TagLayoutManager;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivitySearchNewBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.search.model.SearchKeyWordBean;
import com.video.pets.search.view.adapter.HistorySearchNewAdapter;
import com.video.pets.search.view.fragment.SearchAllFragment;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchNewActivity extends BaseActivity<ActivitySearchNewBinding, SearchViewModel> {

    /**
     * Holds SearchKeyWordBean items; the clear-history handler also empties its backing list
     * directly.
     */
    private HistorySearchNewAdapter historySearchAdapter;

    /**
     * Page with TYPES "MIXTURE"; searchData shows results only when this field is set.
     */
    private SearchAllFragment searchAllFragment;

    /**
     * Page with TYPES "VIDEO", searched alongside the mixture page.
     */
    private SearchAllFragment searchVideoFragment;

    /**
     * Page with TYPES "TOPIC", searched alongside the mixture page.
     */
    private SearchAllFragment searchTopicFragment;

    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.searchEt.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the keyboard is requested only once the field is attached and can take
                // focus.
                KeyBoardUtils.showKeyboard(SearchNewActivity.this, binding.searchEt);
            }
        });
        // Tags are laid out with a 15dp horizontal and a 12dp vertical border, and nested
        // scrolling is turned off so the list scrolls with its parent.
        binding.historySearchRv.setLayoutManager(new TagLayoutManager.Builder().setBorderHor(ConvertUtils.dp2px(15))
                .setBorderVer(ConvertUtils.dp2px(12)).setNestedScrollingEnabled(false).create());
        historySearchAdapter = new HistorySearchNewAdapter();
        binding.historySearchRv.setAdapter(historySearchAdapter);
        initRequest();
        initSearchContent();
    }

    /**
     * Only starts the request; the result is delivered to the observer of
     * searchKeyWordBeanListLiveData set up in initViewObservable.
     */
    public void initRequest() {
        viewModel.getSearchNewHistory();
    }


    private void initSearchContent() {
        // Titles match fragment insertion order: mixture, video, topic.
        String[] titleArray = {"全部", "视频","话题"};
        List<Fragment> fragmentArrayList = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("TYPES", "MIXTURE");
        searchAllFragment = new SearchAllFragment();
        searchAllFragment.setArguments(bundle);
        fragmentArrayList.add(searchAllFragment);

        Bundle videoBundle = new Bundle();
        videoBundle.putString("TYPES", "VIDEO");
        searchVideoFragment = new SearchAllFragment();
        searchVideoFragment.setArguments(videoBundle);
        fragmentArrayList.add(searchVideoFragment);

        Bundle topicBundle = new Bundle();
        topicBundle.putString("TYPES", "TOPIC");
        searchTopicFragment = new SearchAllFragment();
        searchTopicFragment.setArguments(topicBundle);
        fragmentArrayList.add(searchTopicFragment);
        MyStatePagerAdapter   myStatePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), titleArray, fragmentArrayList);
        binding.viewPager.setAdapter(myStatePagerAdapter);
        // A limit of 3 covers all three pages, so each page stays in memory once created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.clearHistoryLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                aBoolean.booleanValue();
            }
        });
        // Each emission replaces the whole adapter list, e.g. an empty list clears the tags and
        // then emptyView installs the placeholder.
        viewModel.searchKeyWordBeanListLiveData.observe(this, new Observer<List<SearchKeyWordBean>>() {
            @Override
            public void onChanged(List<SearchKeyWordBean> searchKeyWordBeans) {
                historySearchAdapter.setNewData(searchKeyWordBeans);
                emptyView();
            }
        });


    }

    /**
     * Acts only when the adapter list is empty. It inflates a shared empty layout, hides its
     * add-pets and hot-video parts and sets the tip text. The VdsAgent calls report each
     * visibility change to the GrowingIO SDK.
     */
    private void emptyView() {
        if (historySearchAdapter.getData().isEmpty()) {
            View view = LayoutInflater.from(this).inflate(R.layout.comm_empty_my_pets_layout, null);
            TextView titleTips = view.findViewById(R.id.title_tips);
            RelativeLayout hotVideoLayout = view.findViewById(R.id.hot_video_layout);

            View addPets = view.findViewById(R.id.add_pets);
            addPets.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addPets, View.GONE);
            titleTips.setText("暂无数据～");
            hotVideoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hotVideoLayout, View.GONE);
            historySearchAdapter.setEmptyView(view);
        }
    }


    /**
     * The results layout is shown only when the mixture page exists; the video and topic pages are
     * each searched only if present. The content is passed on as given, with no blank check.
     */
    private void searchData(String content) {
        if (searchAllFragment != null) {
            binding.searchContentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.searchContentLayout, View.VISIBLE);
            searchAllFragment.searchData(content);
            if(searchVideoFragment!=null){
                searchVideoFragment.searchData(content);
            }
            if(searchTopicFragment!=null){
                searchTopicFragment.searchData(content);
            }
        }
    }


    @Override
    public void initListener() {
        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyBoardUtils.closeInputMethod(binding.searchEt);
                // Setting the text fires the length watcher before the search runs with the same
                // keyword.
                binding.searchEt.setText(historySearchAdapter.getData().get(position).getKeyword());
                searchData(historySearchAdapter.getData().get(position).getKeyword());
            }
        });
        binding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The local list is emptied right away, without waiting for the view model request
                // to finish, so the empty view appears at once.
                viewModel.getSearchHistoryClear();
                historySearchAdapter.getData().clear();
                historySearchAdapter.notifyDataSetChanged();
                emptyView();
                ToastUtils.showLong("清除历史记录成功");
            }
        });

        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both Enter (IME_NULL) and the keyboard's search action run the search; returning
                // true consumes every editor action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeInputMethod(binding.searchEt);
                    searchData(v.getText().toString());
                }
                return true;
            }
        });

        // The view with id search closes the screen rather than starting a search.
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        binding.searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns and does not truncate; the toast repeats for each change while
                // the text is longer than 20 characters.
                if (s.length() > 20) {
                    ToastUtils.showShort("长度不能超过20个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtils.openInputMethod(binding.searchEt);
                // Returning false lets the EditText go on handling the touch for focus and cursor
                // placement.
                return false;
            }
        });
        binding.clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // This empties the box only; the history list and the result pages keep their
                // current content.
                binding.searchEt.setText("");
            }
        });
    }
}
