/*
 * Shows two FollowListFragment pages, labelled users and topics, in a view pager for the user id
 * passed through goActivity. init builds the page list, then the pager adapter, then binds the tab
 * strip to the pager. The back button closes the screen.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent

import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentCollectBinding
import com.prisanex.hola.user.view.fragment.FollowListFragment
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel

import kotlinx.android.synthetic.main.activity_follow_list.*

class FollowListActivity : BaseActivity<FragmentCollectBinding, WallpaperViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_follow_list
    }

    // Filled only in initTab, so running initTab a second time would add the tabs again.
    private val categories: MutableList<SubCategory> = ArrayList()
    // Read lazily and passed unchanged to both fragments; it is null if the activity starts
    // without the "userId" extra.
    private val userId by lazy { intent.getStringExtra("userId") }

    override fun getViewModel(): WallpaperViewModel {
        return WallpaperViewModel()
    }

    override fun init() {
        initTab()
    }

    private fun initTab() {
        categories.add(SubCategory(FollowListFragment.newInstance("users", userId), "用户"))
        categories.add(SubCategory(FollowListFragment.newInstance("tag", userId), "主题"))
        val adapter = ViewPagerAdapter(supportFragmentManager, categories)
        view_pager.adapter = adapter
        // With two pages the limit is 1, which keeps the other page alive while switching tabs.
        view_pager.setOffscreenPageLimit(categories.size - 1)
        // Bound after the pager adapter is set, so the tab strip is built over both pages.
        sliding_tabLayout.setViewPager(view_pager)
    }

    override fun initListener() {
        back_iv.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun goActivity(context: Context?, userId: String) {
            val intent = Intent(context, FollowListActivity::class.java)
            intent.putExtra("userId", userId)
            context?.startActivity(intent)
        }
    }
}
