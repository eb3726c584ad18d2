package com.prisanex.hola.main.ui.fragment

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout
import com.meldanex.daily.home.ui.fragment.MessageCommentFragment
import com.meldanex.daily.home.ui.fragment.MessageSystemFragment
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.databinding.FragmentMessageBinding
import com.prisanex.hola.main.viewmodel.SortViewModel
import io.reactivex.disposables.Disposable

class MessageFragment : BaseFragment<FragmentMessageBinding, SortViewModel>() {
    private var disposable: Disposable? = null
    private val categories = mutableListOf<SubCategory>()
    /**
     * The pages are held as fields so setUserVisibleHint can reach them directly.
     */
    private val messageSystemFragment = MessageSystemFragment()
    private val messageCommentFragment = MessageCommentFragment()

    override fun getViewModel(): SortViewModel = SortViewModel()
    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun init() {
        // The bus subscription is made before the tabs are built. A code 17 event selects a tab by
        // index.
        rxBusSubscriptions()
        initTab()
        ViewUtil.setViewMargin(
            requireView().findViewById<TextView>(R.id.title_tv),
            false,
            0,
            0,
            ScreenUtils.getStatusHeight(),
            0
        )
    }

    override fun getData() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint may arrive before the view exists
        if (isVisibleToUser && view?.findViewById<ViewPager>(R.id.view_pager) != null) {
            // Both pages stay attached because the offscreen limit covers every tab, so both
            // receive the hint.
            messageCommentFragment.userVisibleHint = true
            messageSystemFragment.userVisibleHint = true
        }
    }

    private fun initTab() {
        // This order fixes the tab indices: comment messages are 0 and system messages are 1. Code
        // 17 events use these indices. A recreated view builds them anew.
        categories.clear()
        categories.add(
            SubCategory(
                messageCommentFragment,
                "评论消息"
            )
        )
        categories.add(
            SubCategory(
                messageSystemFragment,
                "系统消息"
            )
        )
        val adapter =
            ViewPagerAdapter(childFragmentManager, categories)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // Two tabs give a limit of 1, so neither page is destroyed.
        requireView().findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit =
            categories.size - 1
        requireView().findViewById<MySlidingTabLayout>(R.id.sliding_tabLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))

    }

    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(
            CommRxBusBean::class.java
        ).subscribe { bean: CommRxBusBean? ->
            if (bean != null) {
                // Other event codes are ignored here, and bean.index picks the tab.
                if (bean.code == 17) {
                    requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = bean.index
                }
            }
        }
        // It is registered centrally so onDestroyView can remove it; init subscribes again with
        // the next view.
        RxSubscriptions.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the bus subscription together with the view, so no event reaches a destroyed
        // view.
        RxSubscriptions.remove(disposable)
    }
}
