/*
 * Drives the search entry screen, where results come from the view model's LiveData and user
 * actions open other screens. initData sets up four lists: hot videos, autocomplete suggestions,
 * and history and hot-search tags in flow layouts. It then fires the one-time requests, and
 * onResume re-requests history each time the screen shows. The observers push each response into
 * its adapter and set which sections are visible. The listeners send queries to
 * SearchContentActivity, video items to VideoDetailActivity and tag items to
 * ExploreTypeVideoActivity. historySearchList is shared between the history observer, which folds
 * it to two rows, and the history click handler, which unfolds it. mBlank holds the hinted keyword
 * that an empty submit falls back to.
 */
package com.video.pets.search.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.events.MainTabIndexRxBus;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivitySearchBinding;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.search.model.SearchAutoCompleteBean;
import com.video.pets.search.model.SearchHistoryBean;
import com.video.pets.search.model.SearchHotItemInfo;
import com.video.pets.search.model.SearchItemInfo;
import com.video.pets.search.view.adapter.HistorySearchAdapter;
import com.video.pets.search.view.adapter.HotSearchAdapter;
import com.video.pets.search.view.adapter.SearchAutoCompleteAdapter;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.utils.KeyBoardUtils;
import com.video.pets.video.view.activity.VideoDetailActivity;
import com.video.pets.view.flowlayout.FlowLayoutManager;
import com.video.pets.view.flowlayout.SpaceItemDecoration;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  搜索
 */

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Filled whole by the hot-list observer; its click handler picks between a keyword search and
     * a tag page based on each item's search type.
     */
    private HotSearchAdapter hotSearchAdapter;   // 热门搜索
    private HistorySearchAdapter historySearchAdapter;  // 历史记录
    private SearchAutoCompleteAdapter searchAutoCompleteAdapter;    // 自动补全
    private CommVideoAdapter commVideoAdapter;
    /**
     * Built again by each history delivery and holds at most five measured rows of tags; the
     * adapter may show only a sublist view of it, and tapping the expand item shows all of it.
     */
    private List<SearchItemInfo> historySearchList = new ArrayList<>();

    /**
     * Assigned in initData and used by the history observer to create the TextView that measures
     * tag text.
     */
    Context context;
    /**
     * Last non-empty keyword from the blank LiveData; used as the query when the user submits an
     * empty box.
     */
    private String mBlank;

    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the view model is bound into the layout.
        return BR.viewModel;
    }

    
    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
        //热门视频
        binding.hotVideoRv.setLayoutManager(new LinearLayoutManager(this));
        // Vertical list of hot videos; the observer caps it at six items.
        commVideoAdapter = new CommVideoAdapter();
        binding.hotVideoRv.setAdapter(commVideoAdapter);


        //自动补全
        binding.searchAutoCompleteRv.setLayoutManager(new LinearLayoutManager(this));
        // Its first row is always a search-the-typed-text entry added by the observer, with server
        // suggestions after it.
        searchAutoCompleteAdapter = new SearchAutoCompleteAdapter();
        binding.searchAutoCompleteRv.setAdapter(searchAutoCompleteAdapter);

        //历史搜索 标签布局
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Adds 5dp of spacing, converted to pixels, between history tags.
        binding.historySearchRv.addItemDecoration(new SpaceItemDecoration((int) ScreenUtils.dip2px(5F)));
        // The flow layout wraps tags across rows, which the history observer's width measurement
        // copies to decide where rows break.
        binding.historySearchRv.setLayoutManager(flowLayoutManager);
        historySearchAdapter = new HistorySearchAdapter();
        binding.historySearchRv.setAdapter(historySearchAdapter);

        //热门搜索 标签布局
        FlowLayoutManager searchLayoutManager = new FlowLayoutManager();
        binding.hotSearchRv.addItemDecoration(new SpaceItemDecoration((int) ScreenUtils.dip2px(5F)));
        binding.hotSearchRv.setLayoutManager(searchLayoutManager);
        hotSearchAdapter = new HotSearchAdapter();
        binding.hotSearchRv.setAdapter(hotSearchAdapter);

        //取消RecycleView滑动的粘性
        binding.historySearchRv.setNestedScrollingEnabled(false);
        binding.hotSearchRv.setNestedScrollingEnabled(false);
        binding.hotVideoRv.setNestedScrollingEnabled(false);

        // Posting waits until the edit text has been through the view queue before asking for the
        // keyboard.
        binding.searchEt.post(new Runnable() {
            @Override
            public void run() { //使输入法显示
                KeyBoardUtils.showKeyboard(SearchActivity.this, binding.searchEt);
            }
        });

        // History is not requested here; onResume asks for it.
        initRequest();

    }

    /**
     * These four requests run once per creation: hot videos, hint keyword, hot-search tags and
     * content hot search.
     */
    public void initRequest() {
        viewModel.requestHotSearch();
        viewModel.requestSearchBlank();
        viewModel.requestSearchHotList();
        viewModel.requestContentHotSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first start, so history loads on first display and
        // again whenever the user comes back from a screen opened here.
        viewModel.requestSearchHistory();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getSearchHotVideosMutableLiveData().observe(this, new Observer<VideoPageListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable VideoPageListBean.DataBean searchHotData) {
                if (searchHotData != null) {
                    if (searchHotData.getList() != null && !searchHotData.getList().isEmpty()) {
                        // Shows at most six videos; Math.min keeps subList in range, e.g. 4 items
                        // gives subList(0, 4). A null or empty list leaves the old data shown.
                        commVideoAdapter.setNewData(searchHotData.getList().subList(0, Math.min(searchHotData.getList().size(), 6)));
                    }
                }
            }
        });
        //清除历史记录
        viewModel.getSearchClearLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true result clears; the section is hidden only if the adapter then holds
                // no items.
                if (aBoolean) {
                    historySearchAdapter.setNewData(null);
                    if (historySearchAdapter.getData().isEmpty()) {
                        binding.historyTitle.setVisibility(View.GONE);
                        binding.clearHistory.setVisibility(View.GONE);
                        binding.historySearchRv.setVisibility(View.GONE);
                    }
                }
            }
        });
        //历史记录
        viewModel.getSearchHistoryBeanLiveData().observe(this, new Observer<SearchHistoryBean.DataBean>() {

            @Override
            public void onChanged(@Nullable SearchHistoryBean.DataBean historyBean) {
                if (historyBean != null) {

                    // Usable row width is the screen width less 15dp of margin on each side, e.g.
                    // 1080px at density 3 gives 1080 - 90 = 990px.
                    int totalWidth = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(15F) * 2);//历史搜索总宽度
                    int realWidth = 0;//真实的宽
                    int rows = 1; //行数
                    historySearchList.clear();
                    // One TextView is reused only to read its default text size in pixels, which
                    // the Paint uses to measure each string.
                    TextView textView = new TextView(context);
                    Paint paint = new Paint();
                    for (int i = 0; i < historyBean.getData().size(); i++) {
                        String str = historyBean.getData().get(i);
                        textView.setText(str);
                        paint.setTextSize(textView.getTextSize());

                        // Tag width is text width plus 10dp of padding on each side, e.g. 100px of
                        // text at density 3 gives 160px.
                        float tagWidth = paint.measureText(textView.getText().toString()) + ScreenUtils.dip2px(10F) * 2;
                        realWidth += tagWidth;

                        // A tag that pushes the running width past the row width starts a new row,
                        // and the running width restarts from that tag's width.
                        if (realWidth > totalWidth) {
                            // Example with 990px rows and 400px tags: 400, then 800, then 1200 >
                            // 990, so the third tag opens row 2 with a running width of 400.
                            realWidth = (int) tagWidth; //换行，真实宽度重置
                            rows++; //行数+1
                        }

                        SearchItemInfo itemInfo = new SearchItemInfo();
                        itemInfo.setSearchKey(str);

                        // From the third row on, the current tag and the one before it are
                        // flagged. The first flag therefore falls on the last tag of row 2, and i
                        // - 1 exists because row 3 can only start after earlier tags.
                        if(rows > 2) { //大于两行
                            SearchItemInfo oldItemInfo = historySearchList.get(i - 1);//old
                            oldItemInfo.setExpand(true);
                            itemInfo.setExpand(true);
                        }
                        // The tag that would open row six is dropped and the loop stops, so the
                        // list never holds more than five rows.
                        if (rows > 5) { //大于5行
                            break;
                        }
                        historySearchList.add(itemInfo);
                    }

                    for (String str : historyBean.getData()) {
                    }

                    if (historySearchList != null && !historySearchList.isEmpty()) {
                        // Collapsed view: find the first flagged item. Example: tags 0-3 fill rows
                        // 1-2 and tag 4 opens row 3, so tags 3 and 4 are flagged and index is 3.
                        // Tag 2 is then flagged, and subList(0, 3) shows tags 0-2, the last acting
                        // as the expand item. Math.max keeps at least one item when index is 0.
                        if (rows > 2) {
                            //设置当前的状态为  折叠状态
                            int index = 0;
                            for (int i = 0; i < historySearchList.size(); i++) {
                                SearchItemInfo itemInfo = historySearchList.get(i);
                                if (itemInfo.isExpand()) {
                                    index = i;
                                    break;
                                }
                            }

                            //仅有两行且第二行能显示的数目
                            SearchItemInfo itemInfo = historySearchList.get(Math.max(index - 1, 0));//old
                            itemInfo.setExpand(true);
                            // The adapter gets a view backed by historySearchList, not a copy, so
                            // it shares the same SearchItemInfo objects.
                            historySearchAdapter.setNewData(historySearchList.subList(0, Math.max(index, 1)));
                        } else {
                            //默认全部展开
                            historySearchAdapter.setNewData(historySearchList);
                        }
                    } else {
                        //默认全部展开，用作一行的时候
                        historySearchAdapter.setNewData(historySearchList);
                    }

                    //没有历史标题
                    if (historySearchAdapter.getData().isEmpty()) {
                        binding.historyTitle.setVisibility(View.GONE);
                        binding.clearHistory.setVisibility(View.GONE);
                        binding.historySearchRv.setVisibility(View.GONE);
                    } else {
                        binding.historyTitle.setVisibility(View.VISIBLE);
                        binding.clearHistory.setVisibility(View.VISIBLE);
                        binding.historySearchRv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewModel.getAutoSearch().observe(this, new Observer<SearchAutoCompleteBean.DataBean>() {
            @Override
            public void onChanged(@Nullable SearchAutoCompleteBean.DataBean dataBean) {
                if (dataBean != null) {
                    if (dataBean.getList() != null) {
                        // Row 0 is built from the edit text as it reads when the response arrives;
                        // the click handler treats position 0 as a search for that raw text.
                        searchAutoCompleteAdapter.setKeyWord(binding.searchEt.getText().toString());
                        List<String> suggestions = new ArrayList<String>();
                        suggestions.add("搜索“" + binding.searchEt.getText().toString() + "”");
                        suggestions.addAll(dataBean.getList());
                        searchAutoCompleteAdapter.setNewData(suggestions);
                    }
                }
                // A response always shows the list, while afterTextChanged hides it when the box
                // is emptied.
                if (binding.searchAutoCompleteRv.getVisibility() == View.GONE) {
                    binding.searchAutoCompleteRv.setVisibility(View.VISIBLE);
                }
                // A non-null list always adds the leading row, so this branch only runs when the
                // response or its list was null and the adapter had already been emptied, e.g. by
                // afterTextChanged.
                if (searchAutoCompleteAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.comm_empty_layout, null);
                    TextView titleTips = emptyView.findViewById(R.id.title_tips);
                    TextView contentTips = emptyView.findViewById(R.id.content_tips);
                    ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
                    titleTips.setText("无搜索结果");
                    contentTips.setText("换个关键词试试吧～");
                    emptyIv.setImageResource(R.mipmap.no_content_img);
                    searchAutoCompleteAdapter.setEmptyView(emptyView);
                }
            }
        });
        viewModel.getSearchBlankLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // An empty value is ignored, and mBlank and the hint keep their earlier values.
                if (!TextUtils.isEmpty(s)) {
                    mBlank = s;
                    binding.searchEt.setHint("大家都在搜“" + s + "”");
                    //进来时，弹出搜索
                    KeyBoardUtils.showKeyboard(SearchActivity.this, binding.searchEt);
                }
            }
        });
        viewModel.getSearchHotListLiveData().observe(this, new Observer<List<SearchHotItemInfo>>() {
            @Override
            public void onChanged(@Nullable List<SearchHotItemInfo> s) {
                hotSearchAdapter.setNewData(s);
            }
        });
    }

    @Override
    public void initListener() {
        binding.jumpHomeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a sticky tab-index event with index 0, then closes this screen.
                RxBus.getDefault().postSticky(new MainTabIndexRxBus(0));
                finish();
            }
        });

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions beyond the adapter's data are ignored.
                if (position < commVideoAdapter.getData().size()) {
                    VideoDetailActivity.goActivity(SearchActivity.this,"","",commVideoAdapter.getData().get(position).getId());
                }
            }
        });
        //清楚历史
        binding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.requestClearHistoryNetWork();
            }
        });
        //搜索框点击
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the search action and the unspecified action. Returning true
                // consumes every editor action, including those not handled here.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = new String(binding.searchEt.getText().toString());
                    // Empty input falls back to mBlank, e.g. a hint of 大家都在搜“cat” makes an empty
                    // submit search "cat"; with no hint keyword only a toast is shown.
                    if (TextUtils.isEmpty(content)) {
                        if (TextUtils.isEmpty(mBlank)) {
                            ToastUtils.showShort("请输入关键词");
                        } else {
                            Intent intent = new Intent(SearchActivity.this, SearchContentActivity.class);
                            intent.putExtra("content", mBlank);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(SearchActivity.this, SearchContentActivity.class);
                        intent.putExtra("content", content);
                        startActivity(intent);
                    }
                }
                return true;
            }
        });

        //历史搜索点击
        historySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a flagged item clears the flags on every item and shows the whole list;
                // a tap on any other tag searches its key.
                SearchItemInfo itemInfo = historySearchAdapter.getData().get(position);
                //返回展开/折叠
                if (itemInfo.isExpand()) {
                    for (SearchItemInfo item : historySearchList) {
                        item.setExpand(false);
                    }
                    historySearchAdapter.setNewData(historySearchList);
                } else {
                    String content = itemInfo.getSearchKey();
                    Intent intent = new Intent(SearchActivity.this, SearchContentActivity.class);
                    intent.putExtra("content", content);
                    startActivity(intent);
                }
            }
        });

        //热门搜索点击  需要区分是否为标签
        hotSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHotItemInfo itemInfo = hotSearchAdapter.getData().get(position);
                // Search type 1 is a keyword search. Any other value opens the tag page with the
                // label id cast to int.
                if (itemInfo.getSearchType() == 1) {
                    String content = itemInfo.getKeyword();
                    Intent intent = new Intent(SearchActivity.this, SearchContentActivity.class);
                    intent.putExtra("content", content);
                    startActivity(intent);
                } else {//标签，进入标签页
                    ExploreTypeVideoActivity.start(SearchActivity.this, (int) itemInfo.getLabelId(), 3);
                }
            }
        });
        //自动补全点击
        searchAutoCompleteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Closes the keyboard and hides the suggestions before leaving.
                KeyBoardUtils.closeInputMethod(binding.searchEt);
                binding.searchAutoCompleteRv.setVisibility(View.GONE);
                String content = "";
                // Row 0 is the search-the-typed-text entry, so the raw text is used. Other rows
                // copy the suggestion into the box with the cursor at its end; that setText fires
                // the text watcher, which makes a new autocomplete request.
                if (position == 0) {
                    content = binding.searchEt.getText().toString();
                } else {
                    content = searchAutoCompleteAdapter.getItem(position);
                    if (content != null) {
                        binding.searchEt.setText(content);
                        binding.searchEt.setSelection(content.length());
                    }
                }
                Intent intent = new Intent(SearchActivity.this, SearchContentActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
        //搜索
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The view bound as search closes the screen without submitting anything.
                finish();
            }
        });

        binding.searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the warning on every change while the length is over 20; the text itself
                // is left as typed.
                if (s.length() > 20) {
                    ToastUtils.showShort("长度不能超过20个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the adapter's backing list in place and hides the clear icon
                // and suggestions; any other text requests autocomplete on each change.
                if (TextUtils.isEmpty(s.toString())) {
                    if (searchAutoCompleteAdapter != null) {
                        searchAutoCompleteAdapter.getData().clear();
                    }
                    binding.clearIv.setVisibility(View.GONE);
                    binding.searchAutoCompleteRv.setVisibility(View.GONE);
                } else {
                    binding.clearIv.setVisibility(View.VISIBLE);
                    viewModel.requestSearchAutoComplete(s.toString());
                }
            }

        });
        binding.searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.openInputMethod(binding.searchEt);
                // Returning false lets the EditText go on with its normal touch handling, such as
                // focus and cursor placement.
                return false;
            }
        });
        binding.clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs afterTextChanged, which hides the clear icon and the
                // suggestion list.
                binding.searchEt.setText("");
            }
        });
    }
}
