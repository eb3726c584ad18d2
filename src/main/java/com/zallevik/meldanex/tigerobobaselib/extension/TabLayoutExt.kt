package com.zallevik.meldanex.tigerobobaselib.extension

import com.google.android.material.tabs.TabLayout
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory

/** Replaces the tabs with one tab per category, titled with its title. */
fun TabLayout.setTab(categories: List<SubCategory>) {
    removeAllTabs()
    categories.forEach { addTab(newTab().setText(it.title)) }
}

/** As setTab, each tab also carrying its SubCategory as tag. */
fun TabLayout.setTabTag(categories: List<SubCategory>) {
    removeAllTabs()
    categories.forEach { addTab(newTab().setText(it.title).setTag(it)) }
}
