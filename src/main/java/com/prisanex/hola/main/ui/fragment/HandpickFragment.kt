/*
 * Shows one category's wallpaper items as a paged single-column list, with an optional banner
 * header, and keeps those items in step with comment, like and follow events from an RxBus.
 * Requests go through DiscoverViewModel; results come back through its mWallpaperList and
 * mBannerList LiveData, which initObserve feeds into the adapter. The isRefresh flag must be set
 * before each list request, because it tells the observer whether the next emitted page replaces
 * the adapter data or is appended to it. mPage is reset to 1 on pull-to-refresh and incremented on
 * load-more or on bus code 44. The bus subscription is made in init and removed again in
 * onDestroy.
 */
package com.prisanex.hola.main.ui.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.databinding.FragmentHandpickBinding
import com.prisanex.hola.main.ui.activity.SortActivity
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.main.ui.adapter.HandpickAdapter
import com.prisanex.hola.main.viewmodel.DiscoverViewModel
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_discover.*

class HandpickFragment : BaseFragment<FragmentHandpickBinding, DiscoverViewModel>() {
    //是否下拉刷新
    var isRefresh = true

    // Starts empty and is filled only by the list observer; its data list is the one the bus
    // handler changes in place and the item click clones.
    private val mAdapter: HandpickAdapter by lazy {
        HandpickAdapter(mutableListOf())
    }

    // Kept so onDestroy can hand the same subscription back to RxSubscriptions.
    private var disposable: Disposable? = null
    /*
 * 分类名称
 * */
    private val mCategoryName: String by lazy {
        // Falls back to an empty string when there are no arguments or no such key, and that value
        // goes straight to getCategoryDetailList.
        arguments?.getString(CATEGORY_NAME) ?: ""
    }


    private var mClickPosition = 0

    companion object {
        private const val CATEGORY_NAME = "category_name"
        private const val ARG_TYPE_ID = "typeId"

        /**
         * Both values go into the arguments Bundle, so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(typeId: Int = 0, category_name: String): HandpickFragment {
            val fragment = HandpickFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_TYPE_ID, typeId)
            bundle.putString(CATEGORY_NAME, category_name)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getViewModel(): DiscoverViewModel {
        return DiscoverViewModel()
    }



    // Asks for the banner and for the page that mViewModel.mPage currently points at; isRefresh
    // starts true, so the first page replaces the adapter data.
    override fun getData() {
        mViewModel.getBanerList()
        mViewModel.getCategoryDetailList(mCategoryName)
    }

    override fun init() {
        initAdapter()
        rxBusSubscriptions()
    }
    override fun initObserve() {
        super.initObserve()
        mViewModel.mWallpaperList.observe(viewLifecycleOwner, Observer {
            // Runs on every emission, so the spinner also stops after a load-more page.
            swipe_refresh_layout.isRefreshing = false
            if (it != null) {
                // Refresh replaces the list; if newAddImg is 5, the tip reads "已为您更新5张图片", is
                // reset to 40dp tall and fully opaque, and begins fading 1200ms later.
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                    if (it.newAddImg > 0) {
                        tv_refresh_tips?.text = "已为您更新${it.newAddImg}张图片"
                        tv_refresh_tips?.visibility = View.VISIBLE
                        tv_refresh_tips?.alpha = 1f
                        tv_refresh_tips?.layoutParams?.height = ConvertUtils.dp2px(40f)
                        tv_refresh_tips.postDelayed({ updateAnimation() }, 1200)
                    }

                } else {
                    mAdapter.addData(it.dataList)
                    mAdapter.loadMoreComplete()
                }
                // Load-more stops when a page has fewer than 21 items or the adapter holds
                // totalRecords items. With totalRecords 45, pages of 21 and 21 keep it going, and
                // the third page of 3 ends it; with totalRecords 42, the second page ends it
                // because the size reaches 42.
                if (it.dataList.size < 21 || mAdapter.data.size == it.totalRecords) {
                    mAdapter.loadMoreEnd()
                }
            }
        })

        mViewModel.mBannerList.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                // Passing rv_list with false gives the header layout params without attaching it;
                // the adapter adds it through setHeaderView.
                val headerView =
                    LayoutInflater.from(context).inflate(R.layout.layout_banner, rv_list, false)
                val close: ImageView = headerView.findViewById(R.id.close_iv)
                val banner: ImageView = headerView.findViewById(R.id.banner_iv)
                // Only the first banner of the list is shown.
                val bean = it[0]
                ImageLoaderUtils.displayImage(bean.bannerImg, banner)
                banner.setOnClickListener {
                    // The click proceeds when needLogin is not 1, or when AppUtils.isLogin says
                    // the user is logged in.
                    if (if (bean.needLogin == 1) AppUtils.isLogin(context) else true) {
                        if (TextUtils.isEmpty(bean.url)) {
                            val intent = Intent()
                            intent.putExtra("category", bean.categoryName)
                            context?.let { ctx ->
                                intent.setClass(
                                    ctx,
                                    SortDetailActivity::class.java
                                )
                                ctx.startActivity(intent)
                            }

                        } else if (bean.url.contains("https://") || bean.url.contains("http://")) {
                            val intent = Intent()
                            intent.putExtra("web_title", bean.categoryName)
                            intent.putExtra("web_url", bean.url)
                            context?.let { ctx ->
                                intent.setClass(
                                    ctx,
                                    CommWebActivity::class.java
                                )
                                ctx.startActivity(intent)
                            }
                        } else {
                            CommRouterActivity.goActivity(context as Activity, bean.url)
                        }
                    }
                }
                close.setOnClickListener {
                    // Dismissing removes every header view; the header comes back only when
                    // mBannerList emits another non-empty list.
                    mAdapter.removeAllHeaderView()
                }
                mAdapter.setHeaderView(headerView)
            }

        })
    }
    override fun initListener() {
        sort_iv.setOnClickListener {
            context?.let { ctx ->
                val intent = Intent()
                intent.setClass(ctx, SortActivity::class.java)
                ctx.startActivity(intent)
            }
        }
        // A child view click opens the detail screen for the tapped item's category, not the
        // wallpaper itself.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("category", mAdapter.data[position].category)
            context?.let { ctx ->
                intent.setClass(ctx, SortDetailActivity::class.java)
                ctx.startActivity(intent)
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mClickPosition = position
            // A cloned snapshot of the whole list goes to the wallpaper viewer with the tapped
            // position. The "3" passed along is the same value a code 44 bus event must carry to
            // make this fragment load another page.
            TigerApplication.wallpaperBeanList =
                BeanCloneUtil.clone(mAdapter.data)
            WallpaperNewActivity.goActivity(
                context, true,
                position,
                "最热精选", "3"
            )
        }

        // Resets to page 1 and refetches both banner and list, so the observer replaces the data.
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            mViewModel.mPage = 1
            mViewModel.getBanerList()
            mViewModel.getCategoryDetailList(mCategoryName)

        }
        // Load-more fires when 3 items remain before the end of the list.
        mAdapter.setPreLoadNumber(3)
        // isRefresh is cleared before the request so the observer appends the page and calls
        // loadMoreComplete.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            mViewModel.mPage = mViewModel.mPage + 1
            mViewModel.getCategoryDetailList(mCategoryName)
        }, rv_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the bus subscription only when the fragment itself is destroyed, not when its
        // view is.
        RxSubscriptions.remove(disposable)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    // Handlers look up items by id or by user and change those bean objects in place.
    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe {
                if (it != null) {
                    when (it.code) {
                        // new comment
                        38 ->
                            for (bean in mAdapter.data.withIndex()) {
                                // Code 38 (new comment): the first item whose id equals commString
                                // gets the comment put at the front and its count raised by one,
                                // and return@subscribe ends the handler at that first match.
                                val dataBean = bean.value
                                if (dataBean.id == it.commString) {
                                    KLog.e("dataBean.commentContent " + it.commentContent)
                                    dataBean.commentList.add(0, it.commentContent)
                                    dataBean.commentCount++
                                    return@subscribe
                                }

                            }

                        // like state changed
                        35 ->

                            for (bean in mAdapter.data.withIndex()) {
                                // Code 35 (like change): the first item whose id matches gets
                                // likeCount raised or lowered by one, like set to 1 or 0, and
                                // likedUsers replaced.
                                val dataBean = bean.value
                                if (dataBean.id == it.commString) {
                                    KLog.e("dataBean.commentContent " + it.commentContent)
                                    if (it.isLiked) {
                                        dataBean.likeCount++
                                        dataBean.like = 1
                                    } else {
                                        dataBean.likeCount--
                                        dataBean.like = 0

                                    }
                                    dataBean.likedUsers = it.likedUsers

                                    return@subscribe
                                }

                            }

                        // follow state changed
                        30 ->
                            for (bean in mAdapter.data.withIndex()) {
                                // Code 30 (follow change): every item is checked with no early
                                // return, so all items by that user are updated. String.valueOf
                                // turns a null user id into "null", which still gets compared.
                                val dataBean = bean.value
                                if (java.lang.String.valueOf(dataBean?.userInfo?.userId) == it.userId) {
                                    dataBean.userInfo.followed = (if (it.isFollowed) 1 else 0)
                                }

                            }

                        // load the next page of wallpapers
                        44 ->
                            if (it.commString == "3") {
                                // Code 44 with commString "3" loads the next page in append mode,
                                // the same as a load-more scroll.
                                KLog.e("REFRESH_WALLPAPER TODAY_WALL")
                                isRefresh = false
                                mViewModel.mPage = mViewModel.mPage + 1
                                mViewModel.getCategoryDetailList(mCategoryName)

                            }

                    }
                }
            }
        RxSubscriptions.add(disposable)
    }
    private fun initAdapter() {
        // A span count of 1 makes the grid a single column.
        rv_list.layoutManager = GridLayoutManager(context, 1)
        rv_list.setHasFixedSize(true)
        rv_list.adapter = mAdapter

    }

     // Fades the tip's alpha from 1 to 0 over 1800ms; visibility and height are left as they are,
     // and the refresh branch resets alpha to 1 before the next fade.
     fun updateAnimation() {
        ObjectAnimator.ofFloat(tv_refresh_tips, "alpha", 1f, 0f).setDuration(1800).start()

    }

}
