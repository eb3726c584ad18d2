/*
 * Shows the wallpapers of one category, taken from the "category" intent extra, in a paged
 * three-column grid that can be swapped for a horizontal banner. getData asks SortViewModel for a
 * page and observes mWallpaperList, where isRefresh decides whether the result replaces or extends
 * the grid's list. Pull-to-refresh resets mPage to 1, while load-more and RxBus code 44 events
 * advance it. Item clicks store the grid's list in TigerApplication and open WallpaperNewActivity
 * at the clicked position. Other RxBus events patch like, follow and comment fields of loaded
 * items until onDestroy removes the subscription.
 */
package com.prisanex.hola.main.ui.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivitySortDetailBinding
import com.prisanex.hola.main.ui.adapter.CategoryWallpaperAdapter
import com.prisanex.hola.main.viewmodel.SortViewModel
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.view.SpaceItemDecoration
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_sort_detail.*

class SortDetailActivity: BaseActivity<ActivitySortDetailBinding, SortViewModel>() {

    // Read lazily on first use, when the intent is available; it is null if the extra was not
    // supplied.
    private val mCategory by lazy { intent.getStringExtra("category") }

    override fun getViewModel(): SortViewModel = SortViewModel()

    // Set just before each request and read when its result arrives: true replaces the list, false
    // appends a page.
    private var isRefresh = true
    // Passed to both adapters on the next preview tap and then flipped, so the first tap sends
    // true.
    private var isPreview  = true

    private var mClickPosition = 0

    // The grid's list is the single source of items: the horizontal adapter and the click hand-off
    // both take their data from it.
    private val mAdapter: CategoryWallpaperAdapter by lazy {
        CategoryWallpaperAdapter(R.layout.item_sort_detail, mutableListOf())
    }
    // Gets data only in chage, as a snapshot of mAdapter's list at the moment of switching.
    private val mHorAdapter: CategoryWallpaperAdapter by lazy {
        CategoryWallpaperAdapter(R.layout.item_sort_detail_hor, mutableListOf())
    }

    // The observer is registered once here, so every later request from refresh, load-more or
    // RxBus is delivered through it.
    override fun getData() {
        mViewModel.getCategoryDetailList(mCategory)

        mViewModel.mWallpaperList.observe(this, {
            // Cleared for every result, whether it came from a refresh or a load-more.
            swipe_refresh_layout.isRefreshing = false
            it?.apply {
                if (isRefresh) {
                    mAdapter.setNewData(dataList)
                } else {
                    mAdapter.addData(dataList)
                    mAdapter.loadMoreComplete()
                }
                // a page holds 20 items; fewer means the last page was reached
                if (dataList.size < 20 || mAdapter.data.size == totalRecords) {
                    // Example: with totalRecords 45 the pages hold 20, 20 and 5 items, so the
                    // third page ends loading; with 40 the second page makes the list size equal
                    // totalRecords and ends it without an empty request.
                    mAdapter.loadMoreEnd()
                }
            }
        })
    }

    private var isVertical = true

    override fun init() {
        setBlackStatusBarTextColor(false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.fitStatusBar(this, findViewById(R.id.v_status_bar))
        StatusBarUtil.setStatusBarTextColorDark(
            this,
            true,
            Color.parseColor("#1d1d1d")
        )
        // Adapters are attached before the RxBus subscription so events arriving later always find
        // mAdapter in place.
        initAdapter()

        tv_title.text = mCategory

        rxBusSubscriptions()
    }

    override fun initListener() {

        img_change.setOnClickListener {
            chage()
        }

        img_back.setOnClickListener {
            finish()
        }

        img_preview.setOnClickListener {
            mAdapter.setPreview(isPreview)
            mHorAdapter.setPreview(isPreview)
            isPreview = !isPreview
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            KLog.e(" position " + position + " mAdapter.data.size " + mAdapter.data.size)
            // The viewer is opened only after the grid's list has been stored through
            // BeanCloneUtil.clone, so the clicked position indexes that stored list.
            TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(mAdapter.data)
            WallpaperNewActivity.goActivity(
                this,
                isCategory = true,
                clickPosition = position,
                fromType = "分类",
                type = "1"
            )
        }

        mHorAdapter.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            // Takes mAdapter's list, not mHorAdapter's; positions match because chage filled
            // mHorAdapter from that same list.
            TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(mAdapter.data)
            WallpaperNewActivity.goActivity(
                this,
                isCategory = true,
                clickPosition = position,
                fromType = "分类",
                type = "1"
            )
        }

        swipe_refresh_layout.setOnRefreshListener {
            // A refresh starts again from page 1 and replaces the whole list in the observer.
            isRefresh = true
            mViewModel.mPage = 1
            mViewModel.getCategoryDetailList(mCategory)
        }

        // Asks for the next page a few items before the end of the list is reached, rather than at
        // the last item.
        mAdapter.setPreLoadNumber(3)
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            mViewModel.mPage += 1
            mViewModel.getCategoryDetailList(mCategory)
        }, rv_list)

        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            val totalScrollRange = Math.abs(verticalOffset)
            if (totalScrollRange > img_back.top * 2) {
                StatusBarUtil.setTranslucentStatus(this)
                cl_toolbar.visibility = View.INVISIBLE
            } else {
                StatusBarUtil.setStatusBarTextColorDark(
                    this,
                    true,
                    Color.parseColor("#1d1d1d")
                )
                cl_toolbar.visibility = View.VISIBLE
            }
            // Pull-to-refresh is allowed only when the app bar is fully expanded, so the swipe
            // does not compete with collapsing it.
            swipe_refresh_layout.isEnabled = Math.abs(verticalOffset) == 0
        })
    }

    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscription registered in rxBusSubscriptions(); disposable stays null if
        // init() never ran.
        RxSubscriptions.remove(disposable)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initAdapter() {
        rv_list.layoutManager = GridLayoutManager(this, 3)
        val spaceItemDecoration =
            SpaceItemDecoration(ScreenUtils.dip2px(4f).toInt())
        rv_list.addItemDecoration(spaceItemDecoration)

        rv_list.setHasFixedSize(true)

        rv_list.adapter = mAdapter

        banner_layout.setAdapter(mHorAdapter)
    }

    override fun getLayoutId(): Int = R.layout.activity_sort_detail


    // Switching to horizontal copies the grid's current list into mHorAdapter. Switching back only
    // swaps visibility, since mAdapter kept its data. isVertical is flipped last, so the branch
    // taken reflects the mode being left.
    private fun chage(){
        if (isVertical) {
            img_change.setImageResource(R.drawable.change_vertical_icon)
            mHorAdapter.setNewData(mAdapter.data)
            rv_list.visibility = View.GONE
            banner_layout.visibility = View.VISIBLE
        } else {
            img_change.setImageResource(R.drawable.change_horizontal_icon)
            rv_list.visibility = View.VISIBLE
            banner_layout.visibility = View.GONE
        }
        isVertical = !isVertical
    }

    /**
     * rx 通知
     */
    private fun rxBusSubscriptions() {
        // Only CommRxBusBean events reach this handler, and each one is matched by its code.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe {
            dataBean ->
                if (dataBean == null) return@subscribe
                // 44: load the next page of wallpapers
                if (dataBean.code == 44 && dataBean.commString == "1") {
                    KLog.e("REFRESH_WALLPAPER")
                    // Follows the same path as load-more: the next page is appended through the
                    // observer in getData.
                    isRefresh = false
                    mViewModel.mPage += 1
                    mViewModel.getCategoryDetailList(mCategory)
                } else if (dataBean.code == 35) {
                    // 35: like state of a wallpaper changed
                    mAdapter.data.forEachIndexed { index, data ->
                        if (data.id == dataBean.commString) {
                            KLog.e("dataBean.commentContent " + dataBean.commentContent)
                            if (dataBean.isLiked) {
                                data.likeCount = data.likeCount + 1
                                data.like = 1
                            } else {
                                data.likeCount = data.likeCount - 1
                                data.like = 0
                            }
                            data.likedUsers = dataBean.likedUsers
                            return@subscribe
                        }
                    }
                } else if (dataBean.code == 30) {
                    // 30: follow state of a user changed
                    mAdapter.data.forEachIndexed { index, data ->
                        if (data?.userInfo?.userId.toString() == dataBean.userId) {
                            data?.userInfo!!.followed = if (dataBean.isFollowed) 1 else 0
                            // Adapter positions count header views, so the data index is shifted
                            // by headerLayoutCount.
                            mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                        }
                    }
                }  else if (dataBean.code == 39) {
                    // 39: a comment was deleted
                    KLog.e("CommRxBusCode.COMMEN_DEL")
                    // Decrements every item with the matching id, because there is no early return
                    // here.
                    mAdapter.data.forEachIndexed { index, data ->
                        if (data.id == dataBean.commString) {
                            data.commentCount = data.commentCount - 1
                        }
                    }
                } else if (dataBean.code == 38) {
                    // 38: a comment was added
                    mAdapter.data.forEachIndexed { index, data ->
                        if (data.id == dataBean.commString) {
                            KLog.e("dataBean.commentContent " + dataBean.commentContent)
                            // The new comment is inserted at the front of the item's comment list.
                            data.commentList.add(0, dataBean.commentContent)
                            data.commentCount = data.commentCount + 1
                            return@subscribe
                        }
                    }
                }
        }
        // Registered so that onDestroy can remove the same disposable.
        RxSubscriptions.add(disposable)

    }

}
