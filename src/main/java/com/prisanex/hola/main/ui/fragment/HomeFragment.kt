/*
 * Builds the home screen, which is a tab strip over a ViewPager of feed fragments, with search and
 * calendar buttons that open other activities. init first offsets the app bar by the status bar
 * height and then builds the tabs, while initListener wires the two buttons. Each tab pairs a
 * fragment with a title in categories, and both the adapter and the tab layout read from that
 * list.
 */
package com.prisanex.hola.main.ui.fragment

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout
import com.prisanex.hola.R
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.databinding.FragmentHomeBinding
import com.prisanex.hola.main.ui.activity.DailyHistoryActivity
import com.prisanex.hola.main.viewmodel.SortViewModel
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.prisanex.hola.utils.AppUtils

class HomeFragment : BaseFragment<FragmentHomeBinding, SortViewModel>() {
    /**
     * Holds the tabs in page order. Page indices come from insertion order, so the currentItem
     * chosen in initTab depends on the order of the add calls.
     */
    private val categories = mutableListOf<SubCategory>()


    override fun getViewModel(): SortViewModel = SortViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun init() {
        // Gives the app bar a margin equal to the status bar height so it sits below the status
        // bar.
        ViewUtil.setViewMargin(
            requireView().findViewById<AppBarLayout>(R.id.appbar),
            false,
            0,
            0,
            ScreenUtils.getStatusHeight(),
            0
        )
        // With abTest 0, the attention tab goes first.
        initTab(0, 0)
    }

    override fun getData() {
    }

    override fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.search_iv).setOnClickListener {
            this.context?.let {
                val intent = Intent()
                intent.setClass(it, SearchActivity::class.java)
                it.startActivity(intent)
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.calendar_iv).setOnClickListener {
            // The calendar button does nothing unless AppUtils.isLogin reports a logged-in user.
            if (AppUtils.isLogin(context)) {
                context?.let {
                    val intent = Intent()
                    intent.setClass(it, DailyHistoryActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * Only abTest decides where the attention tab goes. With 0 the order is attention, recommend,
     * handpick. With 1 it is recommend, attention, handpick. Any other value leaves out the
     * attention tab, so there are only two tabs.
     */
    private fun initTab(abTest: Int, index: Int) {
        if (abTest == 0) categories.add(
            SubCategory(
                AttentionDynamicFragment.newInstance("dynamic_attention_type"),
                "关注动态"
            )
        )
        categories.add(
            SubCategory(
                RecommentFragment(),
                "发现推荐"
            )
        )
        if (abTest == 1) categories.add(
            SubCategory(
                AttentionDynamicFragment.newInstance("dynamic_attention_type"),
                "关注动态"
            )
        )

        categories.add(SubCategory(HandpickFragment.newInstance(0,"今日壁纸"), "今日壁纸"))
        val adapter =
            ViewPagerAdapter(childFragmentManager, categories)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // A limit of size - 1 keeps every page alive. With three tabs the limit is 2, so swiping
        // never rebuilds a page.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit =
            categories.size - 1
        requireView().findViewById<MySlidingTabLayout>(R.id.sliding_tabLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
        // Index 1 selects the recommend tab when abTest is 0, and the attention tab when abTest is
        // 1.
        requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
    }

    override fun initObserve() {
        super.initObserve()
    }

}
