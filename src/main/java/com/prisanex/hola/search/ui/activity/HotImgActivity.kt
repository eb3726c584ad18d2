/*
 * Shows a three-column grid of hot wallpapers, loaded 20 per page through SearchViewModel and
 * delivered by the hotImgList LiveData. Pull-to-refresh, load-more and an RxBus page request all
 * set page and isRefresh before asking for data. The observer then either replaces or appends the
 * adapter data based on those fields. Tapping an item copies the adapter list into
 * TigerApplication.wallpaperBeanList and opens WallpaperNewActivity at that index. An RxBus
 * subscription, added in init and removed in onDestroy, patches like, follow and comment state on
 * loaded items when other screens post CommRxBusBean events.
 */
package com.prisanex.hola.search.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivityHotImgBinding
import com.prisanex.hola.search.ui.adapter.SearchHotImgAdapter
import com.prisanex.hola.search.viewmodel.SearchViewModel
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.view.SpaceItemDecoration
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_hot_img.*

/*
 *
 *热门壁纸
 */
class HotImgActivity : BaseActivity<ActivityHotImgBinding, SearchViewModel>() {

    // Kept so that onDestroy can remove this subscription from RxSubscriptions.
    private var disposable: Disposable? = null

    private var mClickPosition = 0
    // True makes the next hotImgList emission replace the adapter data, and false makes it append;
    // it starts true so the first page replaces the empty list.
    private var isRefresh: Boolean = true
    // Passed to setPreview on the next preview tap and flipped afterwards, so taps alternate true,
    // false, true.
    private var isPreview: Boolean = true

    // Starts with an empty list and is filled only by the hotImgList observer.
    private val mAdapter: SearchHotImgAdapter by lazy {
        SearchHotImgAdapter(
            R.layout.item_sort_detail,
            emptyList()
        )
    }

    // Page index starting at 1; refresh resets it to 1, and each load-more increments it before
    // the request.
    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_img
    }

    override fun getViewModel(): SearchViewModel {
        return SearchViewModel()
    }

    // The single observer registered here handles every later emission of hotImgList, whichever
    // request triggered it.
    override fun getData() {
        mViewModel.getHotImgList(page, 20)
        mViewModel.hotImgList.observe(this, Observer {
            // Stops the refresh spinner on every emission, including a null one.
            swipe_refresh_layout.setRefreshing(false)
            it?.run {
                if (isRefresh) {
                    mAdapter.setNewData(dataList)
                } else {
                    mAdapter.addData(dataList)
                    mAdapter.loadMoreComplete()
                }
                // Ends paging on a short page or once all records are held. For example, with
                // totalRecords 45 the pages are 20, 20 and 5, and the third page ends paging
                // because 5 < 20. With exactly 40 records, the second page makes the data size
                // equal totalRecords.
                if (dataList.size < 20 || mAdapter.data.size == totalRecords) {
                    mAdapter.loadMoreEnd()
                }
            }
        })
    }

    override fun init() {
        initAdapter()
        tv_title.text = "热门壁纸"
        rxBusSubscriptions()
    }

    override fun initListener() {
        img_back.setOnClickListener { finish() }

        img_preview.setOnClickListener {
            mAdapter.setPreview(isPreview)
            isPreview = !isPreview
        }

        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mClickPosition = position
                // The viewer opens at this position of the shared list, so it must hold the same
                // order as the adapter.
                TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(mAdapter.data)

                // The tag "5" passed here is the value the code 44 bus branch checks, so the
                // viewer can ask this screen for more pages.
                WallpaperNewActivity.goActivity(
                    this,
                    true,
                    position,
                    "热门图片",
                    "5"
                )
            }
        // Restarts from page 1 and sets isRefresh so the result replaces the list instead of
        // extending it.
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            page = 1
            mViewModel.getHotImgList(page, 20)
        }
        // Starts load-more when three items remain before the end of the list.
        mAdapter.setPreLoadNumber(3)
        mAdapter.setOnLoadMoreListener(
            {
                isRefresh = false
                page++
                mViewModel.getHotImgList(page, 20)
            }, rv_list
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }

    private fun initAdapter() {
        // Three columns, with 4dp spacing converted to pixels below.
        rv_list.layoutManager = GridLayoutManager(this, 3)
        val dividerItemDecoration = SpaceItemDecoration(ScreenUtils.dip2px(4F).toInt())
        rv_list.addItemDecoration(dividerItemDecoration)
        rv_list.setHasFixedSize(true)
        rv_list.adapter = mAdapter
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
    }

    private fun rxBusSubscriptions() {
        // Each branch handles one code and returns, so any bean is acted on by at most one branch.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe(object : Consumer<CommRxBusBean?> {
                override fun accept(dataBean: CommRxBusBean?) {
                    if (dataBean != null) {
                        // like state changed
                        if (dataBean.code == 35) {
                            // The return after the first match means only one item with that id is
                            // changed, in place.
                            for (data in mAdapter.data) {
                                if (data.id == dataBean.commString) {
                                    KLog.e("dataBean.commentContent " + dataBean.commentContent)
                                    if (dataBean.isLiked) {
                                        // For example, likeCount 10 becomes 11 with like 1, or 9
                                        // with like 0.
                                        data.likeCount = data.likeCount + 1
                                        data.like = 1
                                    } else {
                                        data.likeCount = data.likeCount - 1
                                        data.like = 0
                                    }
                                    data.likedUsers = dataBean.likedUsers
                                    return
                                }
                            }
                            return
                        }
                        // follow state changed
                        if (dataBean.code == 30) {
                            // Every item by that user is updated, not only the first. The index is
                            // offset by headerLayoutCount because adapter positions include header
                            // views.
                            for ((i, data) in mAdapter.data.withIndex()) {
                                // A null userInfo or userId yields the string "null" here, which
                                // is then compared with dataBean.userId.
                                if (data?.userInfo?.userId.toString() == dataBean.userId) {
                                    data.userInfo.followed = if (dataBean.isFollowed) 1 else 0
                                    mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount)
                                }
                            }
                            return
                        }
                        // comment deleted
                        if (dataBean.code == 39) {
                            KLog.e("CommRxBusCode.COMMEN_DEL")
                            // Unlike the like and comment-sent branches, this loop does not stop
                            // at the first match and decrements each item with that id.
                            for (data in mAdapter.data) {
                                if (data.id == dataBean.commString) {
                                    data.commentCount = data.commentCount - 1
                                }
                            }
                            //刷新对应的图片的评论数-1
                            return
                        }
                        // comment sent
                        if (dataBean.code == 38) {
                            for (data in mAdapter.data) {
                                if (data.id == dataBean.commString) {
                                    KLog.e("dataBean.commentContent " + dataBean.commentContent)
                                    // The new comment goes to the front of the item's list before
                                    // the count is raised.
                                    data.commentList.add(0, dataBean.commentContent)
                                    data.commentCount = data.commentCount + 1
                                    return
                                }
                            }
                            return
                        }
                        // load the next page when requested for this list
                        if (dataBean.code == 44 && dataBean.commString == "5") {
                            KLog.e("REFRESH_WALLPAPER")
                            isRefresh = false
                            page++
                            mViewModel.getHotImgList(page, 20)
                            return
                        }
                    }
                }
            })
        // Registered so that onDestroy can remove the same disposable.
        RxSubscriptions.add(disposable)
    }
}
