package com.zallevik.meldanex.tigerobobaselib.component.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory

/**
 * One page per SubCategory. Page titles are read from the list each time, so a changed title
 * shows after the tab strip re-reads them.
 */
class ViewPagerAdapter(fm: FragmentManager, private val categories: MutableList<SubCategory>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = categories[position].fragment

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence = categories[position].title
}
