/*
 * Shows a paged list of play resources for one object and room inside a parent AddPlayFragment,
 * and lets the user pick items that are not yet added. initData sets up the adapter and requests
 * page 1. The movieList observer then either replaces or appends rows, depending on isRefresh.
 * Taps on items with status "0" toggle isSelect, record the id and adapter position here, and
 * report the change to the parent through setVideoList. When setItemPlayStatus is called, the
 * recorded rows are marked "1" and both selection lists are cleared.
 */
package com.video.pets.togethersee.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils
import com.video.pets.BR
import com.video.pets.R
import com.video.pets.databinding.FragmentCommRvBinding
import com.video.pets.togethersee.view.adapter.TogetherPlayAdapter
import com.video.pets.togethersee.viewmodel.PlayListViewModel
import kotlinx.android.synthetic.main.fragment_play_list.*

class AddPlayItemFragment:BaseFragment<FragmentCommRvBinding,PlayListViewModel>() {

    private val mAdapter:TogetherPlayAdapter by lazy { TogetherPlayAdapter(R.layout.item_add_play_list, emptyList()) }
    // A missing bundle or key gives 0; it is read lazily, so arguments must be set before the
    // first request in initData.
    private val mObjectId:Int by lazy { arguments?.getInt("objectId")?:0 }
    private val roomId:Long by lazy {arguments?.getLong("roomId")?:0}
    // True means the next movieList result replaces the adapter data; false means it is appended
    // and mPageIndex was already incremented.
    private var isRefresh:Boolean = true
    private var mPageIndex = 1
    // Holds the ids of rows selected here, added and removed in step with mSelPosition.
    private var mVideoIdList = mutableListOf<Int>()
    //待选择播放视频对应的position
    private var mSelPosition = mutableListOf<Int>()

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_play_list
    }

    override fun initVariableId(): Int = BR.viewModel


    override fun initViewModel(): PlayListViewModel {
        return PlayListViewModel(context)
    }

    override fun initData() {
        initAdapter()
        viewModel.requestQueryMovieResource(mObjectId,mPageIndex,roomId)
        // Pull-to-refresh is disabled, so only load-more paging is reachable by gesture.
        refreshLayout.setEnableRefresh(false)
    }

    override fun initViewObservable() {
        viewModel.movieList.observe(viewLifecycleOwner, Observer {
            if (it==null){
                // A null result after load-more undoes the increment from onLoadMore, so the same
                // page is asked for again; e.g. page 3 fails, the index drops back to 2, and the
                // next load-more asks for 3 again.
                if (!isRefresh) mPageIndex--
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            it?.let {
                if (isRefresh){
                    mAdapter.setNewData(it.list)
                    refreshLayout.finishRefresh()
                }else{
                    mAdapter.addData(it.list)
                    refreshLayout.finishLoadMore()
                }

                // Paging stops on a short page or once every row is loaded; e.g. total 45 gives
                // pages of 20, 20 and 5, and 5 < 20 ends it.
                if (it.list.size<20 || mAdapter.data.size==it.total){
                    //没有更多数据
                    refreshLayout.setNoMoreData(true)
                }

                // The empty view is built only when the adapter holds nothing after this result;
                // the shared layout's add button and hot-video area are hidden.
                if (mAdapter.data.isEmpty()){
                    //空数据显示
                    val emptyLayout = LayoutInflater.from(activity).inflate(R.layout.comm_empty_my_pets_layout, null)
                    val tvTitle = emptyLayout.findViewById<TextView>(R.id.title_tips)
                    val hotLayout = emptyLayout.findViewById<RelativeLayout>(R.id.hot_video_layout)
                    emptyLayout.findViewById<View>(R.id.add_pets).visibility = View.GONE
                    tvTitle.text = "暂无数据～"
                    hotLayout.visibility = View.GONE
                    mAdapter.setEmptyView(emptyLayout)
                }
            }
        })
    }

    override fun initListener() {
        sv_add_video.visibility = View.GONE
        v_add_line.visibility = View.GONE
        // Only rows with playStatus "0" can be toggled; "1" and "2" only show a toast.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            // Assumes the host is AddPlayFragment; the cast throws otherwise.
            val addPlayFragment = parentFragment as AddPlayFragment
            data.run {
                when(playStatus){
                    "0"->{   //0 未添加 1 已加入 2 播放中
                        isSelect = !isSelect
                        if (isSelect) {
                            //选中
                            this@AddPlayItemFragment.mVideoIdList.add(id)
                            // The position is kept so setItemPlayStatus can index mAdapter.data
                            // directly.
                            this@AddPlayItemFragment.mSelPosition.add(position)
                            addPlayFragment.setVideoList(id,true)
                        } else {
                            //取消选中
                            this@AddPlayItemFragment.mVideoIdList.remove(id)
                            this@AddPlayItemFragment.mSelPosition.remove(position)
                            addPlayFragment.setVideoList(id,false)
                        }
                        // Redraws only this row; change animations are turned off in initAdapter,
                        // so the row does not flash.
                        mAdapter.notifyItemChanged(position)
                    }
                    "1"->{
                        ToastUtils.showShort(getString(R.string.already_add))
                    }
                    "2"->{
                        ToastUtils.showShort(getString(R.string.video_playing))
                    }
                }
            }
        }

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                // Going back to page 1 with isRefresh true makes the result replace the list.
                mPageIndex=1
                viewModel.requestQueryMovieResource(mObjectId,mPageIndex,roomId)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                // The page is advanced before the request and rolled back in the observer if the
                // result is null.
                mPageIndex++
                viewModel.requestQueryMovieResource(mObjectId,mPageIndex,roomId)
            }
        })
    }

    private fun initAdapter() {
        comm_rv.layoutManager = LinearLayoutManager(context)
        comm_rv.adapter = mAdapter
        (comm_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false    //刷新闪动
    }

    /**
     * 已加入清单列表回显。
     */
    fun setItemPlayStatus(){
        mSelPosition.forEach {
            val data = mAdapter.data[it]
            // "1" means already added, so a later tap on this row shows the toast instead of
            // toggling.
            data.playStatus="1"
            mAdapter.notifyItemChanged(it)
        }
        // Both lists are cleared so the next selection round starts empty.
        mSelPosition.clear()
        mVideoIdList.clear()
    }
}
