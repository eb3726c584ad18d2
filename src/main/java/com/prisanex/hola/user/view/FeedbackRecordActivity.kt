/*
 * Shows a paged, pull-to-refresh list of the user's past feedback and opens MyFeedBackActivity to
 * submit new feedback. Every page is requested through UserViewModel.requestFeedbackRecords(page,
 * pageSize). The single feedbackBean observer handles every response and uses isRefresh to decide
 * whether to replace the list or append to it. The refresh, resume and load-more triggers each set
 * isRefresh and page before they make the request.
 */
package com.prisanex.hola.user.view

import android.content.Intent

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityFeedbackRecordBinding
import com.prisanex.hola.user.model.FeedbackBean
import com.prisanex.hola.user.view.activity.MyFeedBackActivity
import com.prisanex.hola.user.view.adapter.FeedbackRecordAdapter
import com.prisanex.hola.user.viewmodel.UserViewModel

class FeedbackRecordActivity : BaseActivity<ActivityFeedbackRecordBinding, UserViewModel>() {


    /**
     * One-based page number: reset to 1 on refresh and resume, and incremented before each
     * load-more request.
     */
    var page = 1
    var pageSize = 10

    /**
     * Shared between the request triggers and the observer, so a response is handled according to
     * whichever trigger ran last.
     */
    private var isRefresh = true

    val adapter: FeedbackRecordAdapter by lazy {
        FeedbackRecordAdapter(emptyList())
    }


    override fun getViewModel(): UserViewModel {

        return UserViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_record
    }

    override fun init() {
        mBinding.titleTv.text = "反馈记录"
        mBinding.feedbackTv.text = "我要反馈"
        initAdapter()
    }

    fun initAdapter() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = adapter
        // Shown while the adapter holds no rows, for example after a refresh that returns an empty
        // list.
        adapter.setEmptyView(R.layout.layout_empty_comm,mBinding.recyclerView)


    }

    override fun initListener() {

        mBinding.feedbackTv.setOnClickListener {

            startActivity(Intent(this, MyFeedBackActivity::class.java))

        }

        mBinding.backIv.setOnClickListener {

            finish()
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            isRefresh = true
            page = 1
            mViewModel.requestFeedbackRecords(page, pageSize)
        }
        // Asks for the next page while three items are still left before the end of the list.
        adapter.setPreLoadNumber(3)
        adapter.setOnLoadMoreListener({
            isRefresh = false
            // After page 1 with 10 rows, this sets page 2 and requests rows 11 to 20.
            page++
            mViewModel.requestFeedbackRecords(page, pageSize)
        }, mBinding.recyclerView)

        mViewModel.feedbackBean.observe(this, Observer<FeedbackBean> {

            // Stops the spinner for both refresh and load-more responses, even when the value is
            // null.
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (it != null) {
                if (isRefresh) {
                    adapter.setNewData(it.dataList)
                    if (it.dataList.isNotEmpty()) {
                        // Remember that the user has submitted feedback before
                        SPUtils.getInstance().put("has_suggest", true)
                    }
                } else {
                    adapter.addData(it.dataList)
                    adapter.loadMoreComplete()
                }
                // A short page ends paging. With 10 per page and 7 rows returned, loadMoreEnd
                // stops further requests. Exactly 10 rows leaves paging on, so one more request
                // may come back empty.
                if (it.dataList.size < pageSize) {
                    adapter.loadMoreEnd()
                }

            }

        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return to this screen, such as coming back from
        // MyFeedBackActivity, and reloads from the first page.
        isRefresh = true
        page = 1
        mViewModel.requestFeedbackRecords(page, pageSize)
    }
}
