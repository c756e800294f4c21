/*
 * Shows a tabbed picker of videos to add to a watch room, and collects the chosen video ids for
 * submission. initData reads the room id and invite flag from the arguments and requests the type
 * list. When that list arrives, initFragment builds one AddPlayItemFragment tab per type. Child
 * tabs report selections through setVideoList, which keeps mVideoIdList and dims the submit button
 * when it is empty. Submitting either creates a room through TogetherSeeMainActivity in invite
 * mode or asks the view model to add the videos; on success a refresh message goes out over the
 * web socket, the selection is cleared and each tab is reset.
 */
package com.video.pets.togethersee.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView
import com.video.pets.BR
import com.video.pets.R
import com.video.pets.main.MyStatePagerAdapter
import com.video.pets.togethersee.utils.CommScoketType
import com.video.pets.togethersee.utils.CommSocketMessageBean
import com.video.pets.togethersee.utils.TransmissionType
import com.video.pets.togethersee.utils.WebSocketUtil
import com.video.pets.togethersee.view.activity.TogetherRoomActivity
import com.video.pets.togethersee.view.activity.TogetherSeeMainActivity
import com.video.pets.togethersee.viewmodel.PlayListViewModel
import com.video.pets.video.model.VideoTypeList
import com.video.pets.view.CatchExceptionViewPager

class AddPlayFragment :
        BaseFragment<com.video.pets.databinding.FragmentAddPlayBinding, PlayListViewModel>() {

    private var mRoomId = 0L
    /**
     * Ids selected across all tabs; a repeated add stores the id twice, and remove drops only one
     * occurrence.
     */
    private var mVideoIdList = mutableListOf<Int>()
    /**
     * When true the screen is in create-room mode: the back icon, join option and button text
     * change, and submit creates a room instead of adding videos.
     */
    private var inviteFlag = false;
    /**
     * Whether the creator joins the new room; createRoom receives 1 when true and 2 when false.
     */
    var agreeJoinRoom = true;


    companion object {
        /**
         * The defaults give room 0 in plain add mode; initData reads these same keys back.
         */
        fun newInstance(roomId: Long = 0, inviteFlag: Boolean = false): AddPlayFragment {
            val fragment = AddPlayFragment()
            val bundle = Bundle()
            bundle.putLong("roomId", roomId)
            bundle.putBoolean("inviteFlag", inviteFlag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_add_play
    }


    override fun initData() {
        // Missing arguments fall back to room 0 and add mode.
        mRoomId = arguments?.getLong("roomId", 0L) ?: 0L
        inviteFlag = arguments?.getBoolean("inviteFlag", false) ?: false
        viewModel.requestQueryTypeList()
        if (inviteFlag) {
            requireView().findViewById<AppCompatImageView>(R.id.img_back).setImageResource(R.mipmap.back_video_down)
            requireView().findViewById<TextView>(R.id.agree_join_room_tv).visibility=View.VISIBLE
            requireView().findViewById<ShapeView>(R.id.sv_add_video).setText(getString(R.string.create_room))
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): PlayListViewModel {
        return PlayListViewModel(context)
    }

    override fun initViewObservable() {
        viewModel.queryTypeList.observe(viewLifecycleOwner, Observer {
            initFragment(it)
        })
        viewModel.isAddSuccess.observe(viewLifecycleOwner, Observer {
            // Only a true result triggers the refresh; false is ignored.
            if (it) {

                try {
                    // Tells the other room members to reload the play list; a JSON failure is only
                    // logged, and the local cleanup below still runs.
                    WebSocketUtil.getInstance().sendMessage(
                            JSONToBeanHandler.toJsonString(
                                    CommSocketMessageBean(
                                            CommScoketType.MESS_PROTO,
                                            CommSocketMessageBean.DataBean(
                                                    TransmissionType.RefreshPlayList,
                                                    "刷新视频列表"
                                            )
                                    )
                            )
                    )
                } catch (e: JSONFormatExcetion) {
                    e.printStackTrace()
                }

                // Empties the selection so the next submit starts from no ids.
                mVideoIdList.clear()
                (activity as? TogetherRoomActivity)?.let { activity ->
                    KLog.e("isAddSuccess")
                    activity.setAddPlayList(false, true)
                }
                // Each attached tab resets its own item state.
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is AddPlayItemFragment) {
                        fragment.setItemPlayStatus()
                    }
                }
            }
        })
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.agree_join_room_tv).setOnClickListener {
            // Toggles the choice and swaps the start drawable between the selected and unselected
            // icons.
            agreeJoinRoom = !agreeJoinRoom
            requireView().findViewById<TextView>(R.id.agree_join_room_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(if (agreeJoinRoom) R.mipmap.together_see_selected else R.mipmap.together_see_select, 0, 0, 0)
        }
        // Back closes the panel in the room activity; otherwise the host is cast to
        // TogetherSeeMainActivity, so any other host fails the cast.
        requireView().findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            (activity as? TogetherRoomActivity)?.let { activity ->
                activity.setAddPlayList(false, false)
            } ?: run {
                (activity as TogetherSeeMainActivity).setSelcetPlayVisible(false)
            }
        }
        requireView().findViewById<ShapeView>(R.id.sv_add_video).setOnClickListener {
            // The child fragment at the pager's current index is taken as the visible tab. The
            // size check guards the index, so with current item 3 and only 2 attached fragments
            // nothing happens.
            val size = childFragmentManager.fragments.size
            if (size > requireView().findViewById<CatchExceptionViewPager>(R.id.view_pager).currentItem) {
                val fragment =
                        childFragmentManager.fragments[requireView().findViewById<CatchExceptionViewPager>(R.id.view_pager).currentItem]
                if (fragment is AddPlayItemFragment) {
                    // With no selection, a toast asks the user to add videos instead.
                    if (!mVideoIdList.isNullOrEmpty()) {
                        // Invite mode creates a new room with the chosen ids; otherwise the ids
                        // are added to the existing room mRoomId.
                        if (inviteFlag) {
                            (activity as TogetherSeeMainActivity).createRoom(if (agreeJoinRoom) 1 else 2, mVideoIdList);

                        } else {
                            KLog.e("requestAddPlay")
                            viewModel.requestAddPlay(mRoomId, mVideoIdList)
                        }
                    } else {
                        ToastUtils.showShort("请添加视频")
                    }

                }
            }

        }
    }


    /**
     * Each type yields one tab carrying its objectId and the current room id, titled with the type
     * name in the same order.
     */
    private fun initFragment(types: List<VideoTypeList>) {
        val fragmentList = arrayListOf<Fragment>()
        val titles = arrayListOf<String>()
        types.forEach {
            fragmentList.add(AddPlayItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("objectId", it.objectId)
                    putLong("roomId", mRoomId)
                }
            })
            titles.add(it.name)
        }
        val textAdapter =
                MyStatePagerAdapter(childFragmentManager, titles.toTypedArray(), fragmentList)
        // Keeps every other tab alive, so selections survive swiping; with 3 types the limit is 2.
        requireView().findViewById<CatchExceptionViewPager>(R.id.view_pager)
                .setOffscreenPageLimit(fragmentList.size - 1)
        binding.viewPager.adapter = textAdapter
        binding.slidingTabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Only later add requests and tabs built afterwards see the new id; existing tabs keep the id
     * they were given.
     */
    fun setRoomId(roomId: Long) {
        mRoomId = roomId
    }


    /**
     * Adds the id when isAdd is true and removes one occurrence when false. The submit button is
     * then set to full opacity if anything is selected, or 0.6 when the list is empty.
     */
    fun setVideoList(videoId: Int, isAdd: Boolean) {
        if (isAdd) {
            mVideoIdList.add(videoId)

        } else {
            mVideoIdList.remove(videoId)
        }
        if (!mVideoIdList.isNullOrEmpty()) {
            requireView().findViewById<ShapeView>(R.id.sv_add_video).alpha = 1f
        } else {
            requireView().findViewById<ShapeView>(R.id.sv_add_video).alpha = 0.6f
        }
    }


}
