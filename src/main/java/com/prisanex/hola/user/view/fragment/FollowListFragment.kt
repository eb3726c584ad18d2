/*
 * Shows a paged, pull-to-refresh RecyclerView list of users or tags, and picks either the
 * image-like list or the follow list from the "type" argument. initObserve makes the first request
 * and subscribes to the view model's two results. The refresh and load-more listeners in
 * initListener reset or advance page and set isRefresh, which the list observer reads to decide
 * whether to replace or append rows. Taps on a row's avatar or name open a topic or profile
 * screen. Taps on the follow control post a follow or unfollow request, and the answer arrives
 * through followBean, which updates the row stored in mClickPosition.
 */
package com.prisanex.hola.user.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentCommRvBinding
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.user.view.activity.ImageLikeListActivity
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.user.view.adapter.ImageLikeAdapter
import com.prisanex.hola.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_comm_rv.*

class FollowListFragment : BaseFragment<FragmentCommRvBinding, DynamicViewModel>() {
    // Row index of the last child tap. The followBean observer reads it to find the row to update,
    // so it is set before any follow request is posted.
    private var mClickPosition = 0

    // When true, the next list result replaces the adapter's data. When false, the result is
    // appended and the load-more spinner is finished.
    private var isRefresh = true

    private val mAdapter: ImageLikeAdapter by lazy {
        ImageLikeAdapter()
    }

    // Page number, starting at 1 and sent as a string. Refresh resets it to 1 and load-more
    // increments it before requesting.
    private var page = 1

    // 类型
    private val type: String? by lazy { arguments?.getString("type", "") }

    // Read under "omm_id", the same key newInstance writes, so the two must change together.
    private val commId: String? by lazy { arguments?.getString("omm_id", "") }

    companion object {
        fun newInstance(type: String, commId: String): FollowListFragment {
            val fragment = FollowListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("omm_id", commId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModel(): DynamicViewModel {
        return DynamicViewModel()
    }

    override fun init() {
        initAdapter()
    }

    // The tag type sets topicFlag on the adapter, and both branches show the follow control. The
    // image-like type sends commId and page, while every other type sends page, type and commId to
    // the follow list request.
    private fun requestData() {
        if (type == "tag") {
            mAdapter.topicFlag = true
        }
        if (type == ImageLikeListActivity.IMAGE_LIKE_TYPE) {
            mAdapter.followVisible(true)
            mViewModel.getImgLikeList(commId.toString(),page.toString())
        } else {
            mAdapter.followVisible(true)
            mViewModel.getMyFollowList(page.toString(), type.toString(), commId.toString())

        }
    }

    override fun initObserve() {
        super.initObserve()
        requestData()
        mViewModel.imgLikeListBean.observe(this, {
            swipe_refresh_layout.isRefreshing = false
            if (it != null) {
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                } else {
                    mAdapter.addData(it.dataList)
                    mAdapter.loadMoreComplete()
                }

                // Load-more stops when a page holds fewer than 20 items or the adapter already
                // holds totalRecords items. For example, with totalRecords 45, the third page
                // brings 5 items, and 5 < 20 ends paging.
                if (it.dataList.size < 20 || mAdapter.data.size==it.totalRecords) {
                    mAdapter.loadMoreEnd()
                }
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.layout_empty_comm, rv_list)
                }
            }

        })
        mViewModel.followBean.observe(this, {
            // The result is a Boolean, where true means followed. The tapped row's followed flag
            // becomes 1 or 0, and the toast names the tag or the user according to type.
            val userInfo = mAdapter.data[mClickPosition]
            userInfo?.followed = if (it) 1 else 0
            ToastUtils.showLong("${if (it) "已为您关注 " else "已为您取消关注 "}${if (type == "tag") {
                mAdapter.data[mClickPosition]?.tagName
            } else {
                mAdapter.data[mClickPosition]?.userName
            }}")
            // Change animations are turned off in initAdapter, so this redraw of a single row
            // happens without a cross-fade.
            mAdapter.notifyItemChanged(mClickPosition)
        })

    }

    override fun initListener() {
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            page = 1
            requestData()
        }

        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page++
            requestData()
        }, rv_list)
        // Child taps are handled only while logged in; otherwise nothing happens.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (AppUtils.isLogin(context)) {
                mClickPosition = position
                when (view.id) {
                    R.id.head_img, R.id.user_name_tv -> {
                        if (type == "tag") {
                            // The topic screen opens only when both tagId and tagName are
                            // non-null.
                            val tagId = mAdapter.getItem(position)?.tagId
                            if (tagId != null && mAdapter.getItem(position)?.tagName != null) {
                                TopicActivity.goActivity(
                                    context,
                                    tagId
                                )
                            }
                        } else {
                            OtherActivity.goActivity(context,mAdapter.getItem(position)?.userId.toString())
                        }

                    }
                    R.id.attent_fl -> {
                        if (AppUtils.isLogin(context)) {
                            if (type == "tag") {
                                // A followed value of 0 sends follow. Any other value, including a
                                // null item, sends unfollow.
                                if (mAdapter.getItem(position)?.followed == 0) {
                                    mViewModel.postFollowTagStatus(
                                        mViewModel.follow,
                                        mAdapter.getItem(position)?.tagId.toString()
                                    )
                                } else {
                                    mViewModel.postFollowTagStatus(
                                        mViewModel.unfollow,
                                        mAdapter.getItem(position)?.tagId.toString()
                                    )
                                }
                            } else {

                                if (mAdapter.getItem(position)?.followed == 0) {
                                    mViewModel.postFollowStatus(
                                        mViewModel.follow,
                                        mAdapter.getItem(position)?.userId.toString()
                                    )
                                } else {
                                    mViewModel.postFollowStatus(
                                        mViewModel.unfollow,
                                        mAdapter.getItem(position)?.userId.toString()
                                    )
                                }
                            }
                        }

                    }
                }
            }

        }

    }

    // Runs from init. The cast expects the RecyclerView's item animator to be a
    // SimpleItemAnimator, which the default animator is.
    private fun initAdapter() {
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_comm_rv
    }

}
