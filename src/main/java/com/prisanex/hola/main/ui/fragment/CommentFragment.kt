/*
 * Shows a paged list of comments for one image, fetched through DynamicViewModel and drawn by
 * CommentAdapter. Requests start from initObserve for the first page, from pull-to-refresh for
 * page 1 again, and from load-more for the next page. The shared page and isRefresh fields tell
 * the single observer whether to replace or append each result. Taps open a reply dialog or the
 * author's profile, and long presses on the user's own comment offer deletion. An RxBus
 * subscription applies comment additions and deletions made elsewhere, and onDestroy releases it.
 */
package com.prisanex.hola.main.ui.fragment

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentCommRvBinding
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.ui.adapter.CommentAdapter
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogUtil
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.view.CustomWallpaperPopupWindow

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_comm_rv.*

class CommentFragment :
    BaseFragment<FragmentCommRvBinding, DynamicViewModel>() {

    // Read lazily from the arguments set by newInstance, so it must not be touched before
    // arguments are attached.
    private val imageId by lazy {
        arguments?.getString("imageId")
    }
    private val mAdapter by lazy { CommentAdapter() }

    // Page number sent with each request: reset to 1 on refresh and incremented just before each
    // load-more request.
    var page = 1
    // Set by the refresh and load-more listeners so the observer knows whether to replace the list
    // or append to it.
    var isRefresh = true


    override fun getViewModel(): DynamicViewModel {
        return DynamicViewModel()
    }

    override fun init() {
        rxBusSubscriptions()

        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        // The adapter shows this layout whenever its data list is empty.
        mAdapter.setEmptyView(R.layout.layout_empty_comment, rv_list)
    }

    override fun initObserve() {
        super.initObserve()
        // First-page request; its result arrives through the commentListBean observer below.
        mViewModel.getImgComment("$imageId", "$page")

        mViewModel.commentListBean.observe(this, Observer {
            // The spinner is stopped for every emission, including null, so a failed refresh does
            // not leave it spinning.
            swipe_refresh_layout.isRefreshing = false
            it?.let {
                mAdapter.loadMoreComplete()
                // With no comments at all, the input dialog opens straight away so the user can
                // write the first one.
                if (it.commentCount == 0L) {
                    CommentDialogUtil(activity as AppCompatActivity, "${imageId}")
                        .showCommentInputeDialog("", "", "", "", "")
                }
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                } else {
                    mAdapter.addData(it.dataList)
                }

                // Paging ends when a page holds fewer than 20 items or the adapter already holds
                // every comment. For example, 15 items on page 2 ends it, and so do 40 loaded
                // items with commentCount 40.
                if (it.dataList.size < 20 || mAdapter.data.size.toLong() == it.commentCount) {
                    mAdapter.loadMoreEnd()
                    mAdapter.setEnableLoadMore(false)
                }
            }
        })
    }

    override fun initListener() {
        super.initListener()
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            page = 1
            mViewModel.getImgComment("$imageId", "$page")
        }
        //加载更多
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page++
            mViewModel.getImgComment("$imageId", "$page")
        }, rv_list)

        // A tap opens the input dialog as a reply to that comment and its author, keyed by the
        // item's id.
        mAdapter.setOnItemClickListener { _, _, position ->
            CommentDialogUtil(activity as AppCompatActivity, mAdapter.data[position].id)
                .showCommentInputeDialog(
                    "${mAdapter.data[position].commentId}",
                    mAdapter.data[position].userName,
                    "${mAdapter.data[position].userId}", mAdapter.data[position].userName, ""
                )
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            OtherActivity.goActivity(context, "${mAdapter.data[position]?.userId}")

        }
        // Deletion is offered only for a logged-in user's own comment; any other long press
        // returns false and stays unconsumed.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            if (AppUtils.isLogin(context)) {
                if (mAdapter.data[position].userId == TigerApplication.userId) {
                    CommentDialogUtil(activity as AppCompatActivity, mAdapter.data[position].id)
                        .showDeleteDialog("${mAdapter.data[position].commentId}", position)
                    // Consumed, so the press does not also open a reply.
                    return@setOnItemLongClickListener true
                }

            }

            false
        }
    }

    companion object {
        /**
         * Use this factory so imageId is already in the arguments when the lazy imageId is first
         * read.
         */
        fun newInstance(imageId: String): CommentFragment {
            val bundle = Bundle()
            val fragment = CommentFragment()
            bundle.putString("imageId", imageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_comm_rv
    }

    private var disposable: Disposable? = null
    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe(object :
            Consumer<CommRxBusBean> {
            override fun accept(commRxBusBean: CommRxBusBean?) {
                commRxBusBean?.also {
                    // 38: comment added
                    if (it.code == 38) {
                        KLog.e("CommRxBusCode.COMMEN_ADD")
                        it.commentBean?.let { bean ->
                            mAdapter.addData(bean)
                        }
                    // 39: comment deleted
                    } else if (it.code == 39) {
                        KLog.e("CommRxBusCode.COMMEN_DEL " + it.commentId)
                        mAdapter.data.forEachIndexed { index, commentBean ->
                            KLog.e("ommentBean.id " + commentBean.id)
                            // commentId is turned into text so it can be compared with the event's
                            // commentId.
                            if ("${commentBean.commentId}" == it.commentId) {
                                mAdapter.remove(index)
                                // This non-local return leaves accept after the first match, so
                                // iteration never continues over indices the removal has just
                                // shifted.
                                return
                            }
                        }
                    }
                }

            }
        })
        // Registered here so that onDestroy can remove the same disposable.
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomWallpaperPopupWindow.dismiss()
        RxSubscriptions.remove(disposable)
    }
}
