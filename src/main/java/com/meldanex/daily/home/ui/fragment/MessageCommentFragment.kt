/*
 * Shows comment messages as a paged list in rv_list, fetched from
 * MessageViewModel.getCommentMessage. Page 1 is requested by getData, on becoming visible after
 * init, on swipe-to-refresh and on bus codes 29 or 43, and scrolling to the end requests the next
 * page. pageIndex and isRefresh are set before each request, and the one LiveData observer reads
 * isRefresh to replace or append the results. Tapping an image or praise icon opens
 * WallpaperNewActivity, and tapping a user name or avatar opens OtherActivity.
 */
package com.meldanex.daily.home.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.LazyFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentCommRvBinding
import com.prisanex.hola.message.view.adapter.MessageCommentAdapter
import com.prisanex.hola.message.viewmodel.MessageViewModel
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_comm_rv.*

/**
 * description ： 评论
 */
class MessageCommentFragment :
    LazyFragment<FragmentCommRvBinding, MessageViewModel>() {

    override fun getViewModel(): MessageViewModel = MessageViewModel()

    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    // One-based page sent to getCommentMessage: every reload resets it to 1, and each load-more
    // adds one, so two scroll-to-end events request pages 2 and then 3.
    var pageIndex = 1

    override fun getData() {
        requestData()
    }

    // Read by the observer when a response arrives, so it must be set before requestData; true
    // means setNewData replaces the list, false means addData appends.
    private var isRefresh = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only acts once the base class reports isInit, so a visibility change before setup does
        // not reach rv_list or the view model.
        if (isVisibleToUser && isInit) {
            isRefresh = true
            pageIndex = 1
            requestData()
        }
    }

    fun requestData() {
        // Nothing is returned here; the page arrives through commentMessageListBean, which
        // initObserve handles.
        mViewModel.getCommentMessage(pageIndex)
    }

    override fun initListener() {
        super.initListener()
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            pageIndex = 1
            requestData()
        }
        // Bound to rv_list; pageIndex is raised before the request, so after the first page the
        // next call asks for page 2.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            pageIndex += 1
            requestData()
        }, rv_list)
        // position indexes mAdapter.data, so the item id or usrId is taken from the row that was
        // tapped.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.img_iv, R.id.praise_iv -> {
                    WallpaperNewActivity.goActivity(context, mAdapter.data[position].id)
                }
                R.id.user_name_tv, R.id.user_img_iv -> {
                    OtherActivity.goActivity(context, mAdapter.data[position].usrId.toString())
                }
            }
        }
    }


    // Created lazily with an empty mutable list, so initAdapter and the listeners share one
    // adapter.
    private val mAdapter: MessageCommentAdapter by lazy {
        MessageCommentAdapter(mutableListOf())
    }

    private fun initAdapter() {
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.commentMessageListBean.observe(this, Observer {
            // Both loading indicators are stopped before the null check, so they also stop when
            // the response is null.
            swipe_refresh_layout.isRefreshing = false
            mAdapter.loadMoreComplete()
            it?.run {
                mAdapter.setLastMsgTime(it.lastMsgTime)
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                } else {
                    mAdapter.addData(it.dataList)
                }
                // If pages return 10, 10 and 5 items with totalRecords 25, the third page brings
                // the size to 25, and load-more is ended and disabled.
                if (mAdapter.data.size == it.totalRecords) {
                    mAdapter.loadMoreEnd()
                    mAdapter.setEnableLoadMore(false)
                }
                // Checked after merging, so an empty first page shows layout_empty_comm in
                // rv_list.
                if (mAdapter.data.size == 0) {
                    mAdapter.setEmptyView(
                        R.layout.layout_empty_comm,
                        rv_list
                    );
                }
            }
        })
    }

    // Holds the bus subscription so that onDestroy can remove it from RxSubscriptions.
    private var disposable: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_comm_rv
    }

    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(
            CommRxBusBean::class.java
        ).subscribe {
            // Reload the first page on these bus codes
            when (it.code) {
                // Both codes reload from page 1 and replace the current list.
                29, 43 -> {
                    KLog.e("LOGIN_REFRESH")
                    isRefresh = true
                    pageIndex = 1
                    requestData()
                }
            }
        }
        RxSubscriptions.add(disposable)
    }


    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }

    companion object {
        private const val ARG_TYPE_ID = "typeId"
        /**
         * Builds the fragment with typeId stored in its arguments under ARG_TYPE_ID.
         */
        fun newInstance(typeId: String): MessageCommentFragment {
            val fragment = MessageCommentFragment()
            val args = Bundle()
            args.putString(ARG_TYPE_ID, typeId)
            fragment.arguments = args
            return fragment
        }
    }

}
