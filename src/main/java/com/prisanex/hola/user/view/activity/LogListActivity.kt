/*
 * Shows a paged log list with pull-to-refresh and load-more, plus a copyable serviceQQ value and a
 * link to a web page. page and isRefresh are set before each getLogs call. The single logListBean
 * observer uses isRefresh to decide whether the returned page replaces the list or is appended to
 * it. The observer also ends paging once a page is short or the adapter holds every record.
 */
package com.prisanex.hola.user.view.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.FragmentCollectBinding
import com.prisanex.hola.user.view.adapter.LogAdapter
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils

class LogListActivity : BaseActivity<FragmentCollectBinding, UserViewModel>() {
    private val mAdapter by lazy {
        LogAdapter()
    }
    /**
     * Page numbers start at 1; refresh resets to 1 and each load-more adds one.
     */
    private var page = 1
    private var isRefresh = true
    private var kefuQQ = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_log
    }

    override fun getViewModel(): UserViewModel {
        return UserViewModel()
    }

    override fun init() {
        initAdapter()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.getLogs(page)
        mViewModel.logListBean.observe(this, Observer {
            // Stopped on every emission, including a null bean.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            it?.apply {
                kefuQQ = serviceQQ
                findViewById<TextView>(R.id.kefu_qq_tv).text =
                    String.format(getString(R.string.kefu_qq), kefuQQ)
                if (isRefresh) {
                    mAdapter.setNewData(dataList)
                } else {
                    mAdapter.addData(dataList)
                    mAdapter.loadMoreComplete()
                }
                // Paging ends on a short page or when the total is reached. With 45 records, pages
                // of 20, 20 and 5 stop at the third. With 40 records, the second page already
                // fills the adapter to 40 and stops without asking for an empty page.
                if (dataList.size < 20 || mAdapter.data.size == totalRecords) {
                    mAdapter.loadMoreEnd()
                }
            }
        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.see_user_protocol_tv).setOnClickListener {
            startActivity(Intent().apply {
                putExtra("web_url", "http://download.example")
                putExtra("web_title", "用户协议")
                setClass(this@LogListActivity, CommWebActivity::class.java)
            })
        }
        findViewById<ImageView>(R.id.copy_iv).setOnClickListener {
            ToastUtils.showShort("复制成功~")
            AppUtils.copy(this, kefuQQ)
        }
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            isRefresh = true
            page = 1
            mViewModel.getLogs(page)
        }
        // The flag is cleared before the request so the observer appends this page and calls
        // loadMoreComplete.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page++
            mViewModel.getLogs(page)
        }, findViewById(R.id.rv_list))
    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@LogListActivity)
            adapter = mAdapter
        }
        mAdapter.setEmptyView(R.layout.layout_empty_comm, findViewById<RecyclerView>(R.id.rv_list))
        (findViewById<RecyclerView>(R.id.rv_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
