/*
 * Shows a room's play list as a paged, pull-to-refresh list and passes taps on to the hosting
 * TogetherRoomActivity. Each page is requested through PlayListViewModel.requestPlayList with the
 * room id and a page index. The flag isRefresh and the counter mPageIndex are set before each
 * request and read again when the playList LiveData delivers. From them the observer decides
 * whether to replace or append the adapter data and which loading state to finish.
 */
package com.video.pets.togethersee.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog
import com.video.pets.BR
import com.video.pets.R
import com.video.pets.databinding.FragmentPlayListBinding
import com.video.pets.togethersee.view.activity.TogetherRoomActivity
import com.video.pets.togethersee.view.adapter.TogetherPlayAdapter
import com.video.pets.togethersee.viewmodel.PlayListViewModel

import kotlinx.android.synthetic.main.fragment_play_list.*

class TogetherPlayListFragment : BaseFragment<FragmentPlayListBinding, PlayListViewModel>() {

    // Starts empty and is filled only by the playList observer.
    private val mAdapter  by lazy {
        TogetherPlayAdapter(R.layout.item_play_list, emptyList())
    }

    private val mRoomId : Long by lazy {
        // Without arguments the room id falls back to 0.
        arguments?.getLong("roomId") ?:0
    }

    companion object {
        /**
         * The room id is stored in the fragment arguments, where mRoomId reads it on first use.
         */
        fun newInstance(roomId: Long = 0): TogetherPlayListFragment {

            val args = Bundle()
            args.putLong("roomId", roomId)
            val fragment = TogetherPlayListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewModel(): PlayListViewModel =
        PlayListViewModel(context)

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_play_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        initAdapter()
    }

    override fun initViewObservable() {
        viewModel.playList.observe(viewLifecycleOwner, Observer {
            // A null result counts as a failed request. On load-more the page index is rolled
            // back, so the next load-more asks for the same page again.
            if (it == null){
                if (!isRefresh) mPageIndex--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            it?.apply {
                if (isRefresh) {
                    mAdapter.setNewData(it.list)
                    refreshLayout.finishRefresh()
                } else {
                    mAdapter.addData(it.list)
                    refreshLayout.finishLoadMore()
                }
                // Paging stops when a page has fewer than 20 items or the adapter holds total
                // items. For example, with total 45 the pages hold 20, 20 and 5, and the 5 ends
                // paging.
                if (list.size <20 || mAdapter.data.size == total){
                    refreshLayout.setNoMoreData(true)
                }

            }
        })
    }

    // Shared between the refresh listeners and the observer, so it must be set before each request
    // is made.
    private var isRefresh = true
    private var mPageIndex = 1

    override fun initListener() {
        sv_add_video.setOnClickListener {
            activity.let {
                // Only acts when the host activity is a TogetherRoomActivity.
                if (it is TogetherRoomActivity) {
                    it.setAddPlayList(true, false)
                }
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].also {
                activity.let { activity ->
                    if (activity is TogetherRoomActivity) {
                        activity.onClickPlayList(it)
                    }
                }
            }
        }

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // The page index is advanced before the request and undone by the observer if the
                // result is null.
                mPageIndex ++
                viewModel.requestPlayList(mRoomId, mPageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                mPageIndex = 1
                viewModel.requestPlayList(mRoomId, mPageIndex)
            }

        })

    }

    // Public entry point that reloads from page 1 and replaces the current list.
    fun getData(){
        KLog.e("getData")
        isRefresh = true
        mPageIndex = 1
        viewModel.requestPlayList(mRoomId, mPageIndex)
    }

    private fun initAdapter() {
        comm_rv.run {
            layoutManager = LinearLayoutManager(this@TogetherPlayListFragment.context)
            adapter = mAdapter
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The list is requested again from the first page each time the fragment becomes visible,
        // replacing its contents.
        if (isVisibleToUser){
            KLog.e("setUserVisibleHint")
            getData()
        }
    }

}
