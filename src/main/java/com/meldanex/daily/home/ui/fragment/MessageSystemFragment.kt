/*
 * Lists system messages in rv_list, paging through MessageViewModel.getSystemMessage. A reload
 * from page 1 happens on getData, on becoming visible after init, on swipe-to-refresh and on bus
 * codes 29 or 43, and reaching the list end fetches the following page. Each trigger sets
 * pageIndex and isRefresh before requestData, and the commentMessageListBean observer uses
 * isRefresh to replace or extend the adapter data. The observer then stops paging at totalRecords
 * and shows an empty layout when nothing is loaded.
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
import com.prisanex.hola.message.view.adapter.MessageSystemAdapter
import com.prisanex.hola.message.viewmodel.MessageViewModel
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_comm_rv.*

/**
 * description ： 系统
 */
class MessageSystemFragment :
    LazyFragment<FragmentCommRvBinding, MessageViewModel>() {

    override fun getViewModel(): MessageViewModel = MessageViewModel()

    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    // Page number passed to getSystemMessage: it starts at 1, goes back to 1 on any reload, and
    // goes up by one for each load-more.
    var pageIndex = 1

    // The observer reads this flag when results arrive; true replaces the adapter data, false
    // appends to it.
    private var isRefresh = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KLog.e("isVisibleToUser $isVisibleToUser isInit $isInit")
        // isInit keeps this from requesting before the base class has finished setting up.
        if (isVisibleToUser && isInit) {
            isRefresh = true
            pageIndex = 1
            requestData()
        }
    }

    override fun getData() {
        requestData()
    }

    fun requestData() {
        // Results come back through commentMessageListBean, not through a return value.
        mViewModel.getSystemMessage(pageIndex)
    }

    override fun initListener() {
        super.initListener()
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            pageIndex = 1
            requestData()
        }
        // The increment happens before the request, so three scroll-to-end events after the first
        // page fetch pages 2, 3 and 4.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            pageIndex += 1
            requestData()
        }, rv_list)
    }


    // Lazy and backed by an empty mutable list, so initAdapter and initListener use the same
    // adapter.
    private val mAdapter: MessageSystemAdapter by lazy {
        MessageSystemAdapter(mutableListOf())
    }

    private fun initAdapter() {
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.commentMessageListBean.observe(this, Observer {
            KLog.e("getSystemMessage")
            // The spinner and load-more state are cleared first, whatever the response holds.
            swipe_refresh_layout.isRefreshing = false
            mAdapter.loadMoreComplete()
            it.run {
                mAdapter.setLastMsgTime(it.lastMsgTime)
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                } else {
                    mAdapter.addData(it.dataList)
                }

                // Paging ends once the adapter holds exactly totalRecords items, for example 20
                // items after two pages of 10 when totalRecords is 20.
                if (mAdapter.data.size == it.totalRecords) {
                    mAdapter.loadMoreEnd()
                    mAdapter.setEnableLoadMore(false)
                }
                // Runs after the merge, so the empty layout appears only when the merged list has
                // no items.
                if (mAdapter.data.size == 0) {
                    mAdapter.setEmptyView(
                        R.layout.layout_empty_comm,
                        rv_list
                    );
                }
            }
        })
    }

    // Kept so that onDestroy can take this subscription out of RxSubscriptions.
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
                // Either code resets to page 1 and reloads, replacing the list.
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
         * The typeId is put into the arguments bundle under ARG_TYPE_ID before the fragment is
         * returned.
         */
        fun newInstance(typeId: String): MessageSystemFragment {
            val fragment = MessageSystemFragment()
            val args = Bundle()
            args.putString(ARG_TYPE_ID, typeId)
            fragment.arguments = args
            return fragment
        }
    }

}
