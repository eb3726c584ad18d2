/*
 * Shows a paged three-column grid of wallpaper items, and the "type" argument picks the data
 * source: "my_works" loads a user's community posts, "my_praise" a like list, and anything else
 * loads discovery data filtered by typeId. Pull-to-refresh and load-more set page and isRefresh
 * before calling requstData, and the single observer on attentionDynamicBean reads isRefresh to
 * replace or append the results. One RxBus subscription is created in init and removed in
 * onDestroy. It updates follow flags, reloads after a deletion, and patches an item's status in
 * place.
 */
package com.prisanex.hola.main.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.LazyFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentCommRvBinding
import com.prisanex.hola.dync.view.activity.DynamicActivity
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperListBean
import com.prisanex.hola.main.ui.adapter.WallpaperAdapter
import com.prisanex.hola.main.viewmodel.CollectViewModel
import com.prisanex.hola.view.SpaceItemDecoration
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_comm_rv.*

class FindSubFragment : LazyFragment<FragmentCommRvBinding, CollectViewModel>() {

    // Keeps the RxBus subscription so onDestroy can hand the same instance to
    // RxSubscriptions.remove.
    private var disposable: Disposable? = null

    private val mAdapter: WallpaperAdapter by lazy {
        WallpaperAdapter(R.layout.item_wallpaper_home, mutableListOf())
    }
    private val mTypeID: Int by lazy {
        arguments?.getInt(ARG_TYPE_ID) ?: 0
    }
    // Page is 1-based. Refresh resets it to 1, and load-more increments it before the request is
    // sent.
    private var page = 1
    private var mClickPosition = 0
    // Tells the observer whether a response replaces the adapter data (true) or is appended
    // (false). It must be set before requstData, because the response arrives later through
    // LiveData.
    private var isRefresh = true
    // This is null only when the fragment has no arguments. The default "" falls through to the
    // discovery branch of requstData.
    private val type by lazy {
        arguments?.getString("type", "")
    }
    private val userId by lazy {
        arguments?.getString("userId", "")
    }

    override fun getViewModel(): CollectViewModel = CollectViewModel()

    companion object {
        private const val ARG_TYPE_ID = "typeId"
        private const val CATEGORY_NAME = "category_name"

        fun newInstance(
            typeId: Int = 0,
            category_name: String,
            type: String = "",
            userId: String = ""
        ): FindSubFragment {
            val fragment = FindSubFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE_ID, typeId)
            bundle.putString(CATEGORY_NAME, category_name)
            bundle.putString("type", type)
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_comm_rv
    override fun getData() {
        KLog.e("getData")
        requstData()
    }

    override fun initObserve() {
        super.initObserve()
        // Every request, whatever its type, reports through this one LiveData, so this single
        // observer handles refresh, paging end and the empty state for all sources.
        mViewModel.attentionDynamicBean.observe(this, Observer {
            swipe_refresh_layout.isRefreshing = false
            KLog.e("attentionDynamicBean")
            it?.let { bean ->
                if (isRefresh) {
                    // Only a refresh of the "hot" type posts code 18 with the loaded bean, so that
                    // other RxBus subscribers can react.
                    if (type == "hot") RxBus.getDefault()
                        .post(CommRxBusBean(18, it)) //刷新热门对应频道
                    mAdapter.setNewData(bean.dataList)
                } else {
                    mAdapter.addData(bean.dataList)
                    mAdapter.loadMoreComplete()
                }
                // Paging ends when a page brings fewer than 20 items or the adapter already holds
                // totalRecords items. For example, with 45 records the pages hold 20, 20 and 5,
                // and the third page ends it.
                if (bean.dataList.size < 20 || mAdapter.data.size == bean.totalRecords) {
                    mAdapter.loadMoreEnd()
                }
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.layout_empty_comm, rv_list)
                }
            }
        })
    }

    private fun requstData() {
        // If type is null, neither named case matches and the else branch's let is skipped, so no
        // request is made.
        when (type) {
            "my_works" -> {
                KLog.e("Order_My_Works_Type")
                userId?.let {
                    mViewModel.getCommunity(page, it)
                }
            }
            "my_praise" -> mViewModel.getLikeList(userId.toString(), page) //获取点赞列表数据
            else -> type?.let {
                mViewModel.getDiscover(page, mTypeID, it)//获取发现数据
            }
        }

    }

    override fun init() {
        initAdapter()
        rxBusSubscriptions()
    }


    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            // Hands the current list and the tapped position to the detail screen, together with
            // page, typeId, type and userId.
            DynamicActivity.goActivity(
                context,
                WallpaperListBean(adapter.data as List<WallpaperBean>),
                position,
                page,
                mTypeID,
                type.toString(),
                userId.toString()
            )
        }
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            page = 1
            KLog.e("setOnRefreshListener")
            requstData()

        }
        // The listener is bound to rv_list, which the adapter uses to trigger loading when the
        // list scrolls near its end.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page++
            KLog.e("setOnLoadMoreListener")
            requstData()
        }, rv_list)
    }

    private fun initAdapter() {
        rv_list.setPadding(ScreenUtils.dip2px(8f).toInt(), 0, ScreenUtils.dip2px(8f).toInt(), 0)
        // Three columns. Because the list has a fixed size, adapter changes don't force the
        // RecyclerView to measure itself again.
        rv_list.layoutManager = GridLayoutManager(context, 3)
        rv_list.setHasFixedSize(true)
        val decoration = SpaceItemDecoration(ScreenUtils.dip2px(3f).toInt())
        rv_list.addItemDecoration(decoration)
        rv_list.adapter = mAdapter
        (rv_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }


    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe {
            when (it?.code) {
                30 -> {//关注与取消关注
                    // Users are matched on the string form of the id, so a missing userId compares
                    // as "null".
                    mAdapter.data.forEachIndexed { index, dataBean ->
                        val id = dataBean?.userInfo?.userId
                        if (id.toString() == it.userId) {
                            dataBean?.userInfo?.followed = if (it.isFollowed) 1 else 0
                        }
                    }
                }
                // Deletions only reload the "my_works" list, going back to page 1 as a refresh
                // would.
                45 -> {//删除作品
                    if (type == "my_works") {
                        isRefresh = true
                        page = 1
                        KLog.e("WORKER_DEL")
                        requstData()
                    }
                }
                47 -> {//更新作品状态
                    if (type == "my_works") {
                        mAdapter.data.forEachIndexed { index, dataBean ->
                            if (dataBean?.id == it.commString) {
                                KLog.e("WORKER_UPDATE_STATUS " + it.commString)
                                dataBean?.status = it.index
                                // Header rows come before the data in adapter positions, so the
                                // index is shifted. For example, item 2 with one header becomes
                                // position 3.
                                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                // Returns from the subscriber lambda after the first matching id,
                                // so later items are not checked.
                                return@subscribe
                            }
                        }
                    }
                }
            }
        }
        // Registered here so the remove call in onDestroy applies to this subscription.
        RxSubscriptions.add(disposable)

    }

}
