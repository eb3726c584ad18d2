/*
 * Shows wallpaper categories one per row, optionally topped by an auto-turning banner header, in a
 * lazily loaded fragment. getData asks the view model for categories and banners; the observers in
 * initObserve put categories into the adapter and build the banner header when banners arrive. The
 * banner is stopped in onPause and restarted in onResume through the shared mBannerView field,
 * which stays null until a header exists. An RxBus subscription made in init changes like and
 * comment counts on the adapter's items in place, and onDestroy removes it.
 */
package com.prisanex.hola.main.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.LazyFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentSortBinding
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.main.ui.adapter.SortAdapter
import com.prisanex.hola.main.viewmodel.SortViewModel
import com.prisanex.hola.main.widget.BannerLoopHolder
import com.prisanex.hola.track.TrackConstants
import com.prisanex.hola.track.TrackerUtil

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_sort.*

class SortFragment : LazyFragment<FragmentSortBinding, SortViewModel>() {

    // Assigned only in getHeaderView, so onPause and onResume do nothing to it until a non-empty
    // banner list has arrived.
    var mBannerView: ConvenientBanner<BannerBean>? = null

    /**
     * 分类 adapter
     */
    private val mAdapter: SortAdapter by lazy {
        SortAdapter(mutableListOf())
    }


    companion object {
        private const val ARG_TYPE_ID = "typeId"
        /**
         * Puts typeId, empty by default, into the arguments bundle under ARG_TYPE_ID.
         */
        fun newInstance(typeId: String = ""): SortFragment {
            val fragment = SortFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TYPE_ID, typeId)
            }
            return fragment
        }
    }

    // Flipped after each preview tap, so setPreview receives true, then false, then true on
    // alternate taps.
    private var isPreview = true


    override fun getLayoutId() = R.layout.fragment_sort

    override fun getViewModel() = SortViewModel()

    override fun getData() {
        mViewModel.getSortWallpapersList()
        mViewModel.getBanerList()
    }

    override fun initObserve() {
        super.initObserve()
        // Each emission replaces all adapter data and ends the refresh spinner, whether the load
        // came from getData or a swipe refresh.
        mViewModel.mCategoryWallpaperList.observe(viewLifecycleOwner) {
            mAdapter.setNewData(it)
            swipe_refresh_layout.isRefreshing = false
        }
        mViewModel.mBannerList.observe(viewLifecycleOwner) {
            // Null or empty banner lists add no header.
            if (it.isNullOrEmpty().not()) {
                mAdapter.addHeaderView(getHeaderView(it))
            }

        }
    }

    /**
     * 订阅 RxBus 并初始化 adapter
     */
    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    override fun initListener() {
        img_back.setOnClickListener {
            activity?.finish()
        }
        img_preview.setOnClickListener {
            mAdapter.setPreview(isPreview)
            isPreview = !isPreview
        }
        // Only taps on an item's tv_title are handled. They log a category-view event with that
        // item's categoryName, then open SortDetailActivity with the same name as the "category"
        // extra. Without a context, the event is still logged but no screen opens.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view!!.id) {
                R.id.tv_title -> {
                    TrackerUtil.trackEvent(
                        activity, TrackConstants.WALLPAPER_CATEGORY_VIEW, HashMap<String, String?>().apply {
                            put(
                                TrackConstants.CATEGORY_VAR,
                                mAdapter.data[position].categoryName
                            )
                        })
                    val intent = Intent()
                    intent.putExtra("category", mAdapter.data[position].categoryName)
                    context?.let {
                        intent.setClass(it, SortDetailActivity::class.java)
                        it.startActivity(intent)
                    }

                }
            }
        }
        // A swipe reloads only the categories; the category observer clears the spinner.
        swipe_refresh_layout.setOnRefreshListener {
            mViewModel.getSortWallpapersList()
        }
    }

    private fun initAdapter() {
        // A span count of 1 gives one category per row.
        rv_list.layoutManager = GridLayoutManager(context, 1)
        rv_list.setHasFixedSize(true)
        rv_list.adapter = mAdapter


    }

    override fun onPause() {
        super.onPause()
        // Stops paging while the fragment is paused.
        mBannerView?.stopTurning()
    }

    override fun onResume() {
        super.onResume()
        // Restarts paging at the same 4000 ms interval that getHeaderView uses.
        mBannerView?.startTurning(4000)
    }

    private fun getHeaderView(bannerList: List<BannerBean>): View {
        // Inflated against rv_list's parent with attachToRoot false, so the parent's layout params
        // are created but the adapter attaches the view as a header.
        val rootView =
            layoutInflater.inflate(
                R.layout.layout_banner_view,
                rv_list.getParent() as ViewGroup,
                false
            )

        mBannerView = rootView.findViewById(R.id.list_main_banner)
        val layoutParams = mBannerView?.layoutParams as ConstraintLayout.LayoutParams
        // Height is (screen width − 32dp) × 444 / 1128 in integer math. For a 1080 px screen at
        // density 3, 32dp is 96 px, and 984 × 444 / 1128 gives 387 px.
        layoutParams.height =
            (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(32f)).toInt() * 444 / 1128
        mBannerView?.layoutParams = layoutParams
        val bannerLinearView: LinearLayout = rootView.findViewById(R.id.layout_banner)
        // Clears dots left by an earlier build before new ones are added.
        bannerLinearView.removeAllViews()
        if (bannerList.isEmpty()) {
            return rootView
        }
        // When the fragment isn't attached, the header is returned with no dots and no pages.
        if (!isAdded) return rootView
        // One dot per banner, tagged "image_i" so setPageIndicator can find it again. Every dot
        // after the first gets a 6dp left margin. The initial 6dp size is overwritten by the
        // setPageIndicator call at the end.
        for (i in bannerList.indices) {
            val imageView = ImageView(context)
            imageView.tag = "image_$i"
            val layoutParams = LinearLayout.LayoutParams(
                ScreenUtils.dip2px(6f).toInt(),
                ScreenUtils.dip2px(6f).toInt()
            )
            if (i != 0) layoutParams.leftMargin =
                ScreenUtils.dip2px(6f).toInt()
            bannerLinearView.addView(imageView, layoutParams)
        }

        // Highlights the indicator dot of the selected page
        fun setPageIndicator(selectItem: Int) {
            // Indices past the last banner are ignored; with 3 banners, index 3 returns without
            // changing any dot.
            if (selectItem > bannerList.size - 1 || bannerList.isEmpty()) {
                return
            }
            val length = bannerList.size

            for (i in 0 until length) {
                val view =
                    bannerLinearView.findViewWithTag<ImageView>("image_$i")
                val layoutParams = view.layoutParams
                layoutParams.height = ScreenUtils.dip2px(4f).toInt()
                // The selected dot becomes 8dp wide with the focused drawable. All other dots are
                // 4dp wide, and every dot is 4dp tall.
                if (i == selectItem) {
                    layoutParams.width = ScreenUtils.dip2px(8f).toInt()
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_page_indicator_focused
                        )
                    )
                } else {
                    layoutParams.width = ScreenUtils.dip2px(4f).toInt()
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_page_indicator
                        )
                    )
                }
                view.layoutParams = layoutParams
            }
        }

        // Pages use layout_image_view wrapped in BannerLoopHolder. Turning starts at 4000 ms, and
        // only onPageSelected does anything, moving the highlight.
        mBannerView?.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View?): BannerLoopHolder {
                return BannerLoopHolder(itemView!!)
            }

            override fun getLayoutId(): Int {
                return R.layout.layout_image_view
            }
        }, bannerList)?.startTurning(4000)?.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                setPageIndicator(index)

            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }
        })
        // Highlights the first dot before any page change fires.
        setPageIndicator(0)
        return rootView
    }


    /**
     * 壁纸 like  RxBus
     */
    private var disposable: Disposable? = null
    // Removal happens in onDestroy, not when the view is destroyed, so the subscription lasts
    // across view re-creation.
    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)

    }

    private fun rxBusSubscriptions() {
        // Items are matched where dataBean.id equals commString, across every category. Fields are
        // changed in place with no adapter notify call in this handler. Codes other than 35, 38
        // and 39 are ignored.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe(Consumer<CommRxBusBean?> { bean ->
            when {
                bean == null -> {
                }
                // like state changed
                bean.code == 35 -> {
                    // Only the first match is updated: likeCount goes up or down by 1 (5 becomes 6
                    // when liked), like becomes 1 or 0, and likedUsers is copied. return@Consumer
                    // then ends the whole handler, so a second item with the same id is left
                    // unchanged.
                    mAdapter.data.forEach { wall ->
                        wall.categoryData.forEach dataBean@{ dataBean ->
                            if (dataBean.id == bean.commString) {
                                KLog.e("dataBean.commentContent ${bean.commentContent}")
                                if (bean.isLiked) {
                                    dataBean.likeCount += 1
                                    dataBean.like = 1
                                } else {
                                    dataBean.likeCount -= 1
                                    dataBean.like = 0
                                }
                                dataBean.likedUsers = bean.likedUsers
                                return@Consumer
                            }
                        }
                    }

                }
                // comment deleted
                bean.code == 39 -> {
                    KLog.e("CommRxBusCode.COMMEN_DEL")
                    // No early return here, so every item with a matching id has its commentCount
                    // lowered.
                    mAdapter.data.forEach { wall ->
                        wall.categoryData.forEach dataBean@{ dataBean ->
                            if (dataBean.id == bean.commString) {
                                dataBean.commentCount -= 1
                            }
                        }
                    }
                }
                // comment sent
                bean.code == 38 -> {
                    // Every matching item gets one more comment, just as deletion lowers every
                    // match.
                    mAdapter.data.forEach { wall ->
                        wall.categoryData.forEach dataBean@{ dataBean ->
                            if (dataBean.id == bean.commString) {
                                dataBean.commentCount += 1
                            }
                        }
                    }
                }
            }
        })

        // Registered with RxSubscriptions so that onDestroy can remove it.
        RxSubscriptions.add(disposable!!)
    }
}
