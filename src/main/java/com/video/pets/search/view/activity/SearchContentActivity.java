/*
 * Shows results for the keyword passed in the intent extra "content". It records that keyword in
 * history through the view model and puts it in the search box. It builds two pager pages, long
 * videos and users, that both get the keyword in their arguments. Pressing search or Enter in the
 * box sends the new text to both pages through setContent. A clear icon appears only while the box
 * has text, and the cancel button closes the screen. initListener is called from initData before
 * the fragment fields are assigned, but its editor listener reads them only when an action fires.
 */
package com.video.pets.search.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivitySearchContentBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.search.view.fragment.SearchLongVideoFragment;
import com.video.pets.search.view.fragment.SearchUserFragment;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.utils.KeyBoardUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchContentActivity extends BaseActivity<ActivitySearchContentBinding, SearchViewModel> {

    /**
     * Page order is fixed by insertion order: index 0 is the long-video page and index 1 the user
     * page, matching titleArray.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private SearchLongVideoFragment searchLongVideoFragment;

    private SearchUserFragment searchUserFragment;


    private MyStatePagerAdapter myStatePagerAdapter;

    /**
     * Tab titles, in the same order and count as fragmentArrayList; the adapter and the tab layout
     * both receive this array.
     */
    private String[] titleArray = {"视频", "用户"};
    private Disposable disposable;


    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(this);

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_content;
    }

    @Override
    public void initData() {
        super.initData();
        // The extra may be null or empty; history is recorded only when it is non-empty, but the
        // box and both fragments still receive it.
        final String searchContent = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(searchContent)) {
            viewModel.requestSearchAddHistory(searchContent);
        }
        // Posting defers the work until the view is attached, so setting the text, moving the
        // cursor to the end (e.g. selection 5 for a 5-character keyword) and hiding the keyboard
        // all act on a laid-out field.
        binding.searchEt.post(new Runnable() {
            @Override
            public void run() {
                binding.searchEt.setText(searchContent);
                binding.searchEt.setSelection(searchContent.length());
                KeyBoardUtils.closeInputMethod(binding.searchEt);
            }
        });
        initListener();
        //实例化Fragment
        searchLongVideoFragment = new SearchLongVideoFragment();
        searchUserFragment = new SearchUserFragment();


        // One bundle instance is shared by both fragments, so both read the same "content" key.
        Bundle bundle = new Bundle();
        bundle.putString("content", searchContent);
        searchLongVideoFragment.setArguments(bundle);
        searchUserFragment.setArguments(bundle);

        fragmentArrayList.add(searchLongVideoFragment);
        fragmentArrayList.add(searchUserFragment);
        myStatePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), titleArray, fragmentArrayList);
        binding.viewPager.setAdapter(myStatePagerAdapter);
        binding.slidingTabLayout.setViewPager(binding.viewPager, titleArray);
        // A limit of 3 is more than the 2 pages, so neither page is destroyed when the user swipes
        // away from it.
        binding.viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public void initListener() {
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers the Enter key.
                // Returning true consumes every editor action, including ones not handled here.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = binding.searchEt.getText().toString();
                    // Blank input (empty or only whitespace) shows a toast, and both fragments
                    // keep their previous keyword.
                    if (StringUtils.isNotBlank(content)) {
                        searchLongVideoFragment.setContent(content);
                        searchUserFragment.setContent(content);
                        KeyBoardUtils.closeInputMethod(binding.searchEt);
                    } else {
                        ToastUtils.showShort("请输入关键词");
                    }
                }
                return true;
            }
        });
        // Returning false leaves the touch to the EditText, so focus and cursor placement still
        // work after the keyboard is opened.
        binding.searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtils.openInputMethod(binding.searchEt);
                return false;
            }
        });

        binding.searchCancelTv.setOnClickListener(new View.OnClickListener() {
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
                // The clear icon is visible only while the text is non-empty, so clearing the box
                // hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.clearIv.setVisibility(View.GONE);
                } else {
                    // This only warns and does not truncate; the toast repeats on every change
                    // while the length is over 20, e.g. on typing the 21st and the 22nd character.
                    if (s.length() > 20) {
                        ToastUtils.showShort("长度不能超过20个字哦");
                    }
                    binding.clearIv.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Setting empty text triggers the watcher above, which hides the clear icon.
                binding.searchEt.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and unregisters the disposable field from the shared
        // RxSubscriptions registry.
        RxSubscriptions.remove(disposable);
    }
}
