/*
 * Treats each page item as a list of tags and shows it inside the page's RecyclerView. The tags
 * are laid out as a two-column vertical staggered grid by a nested RecommentTagAdapter.
 */
package com.prisanex.hola.dync.view.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.dync.model.RecommentTagBean

class RecommentViewPager2Adapter : BaseQuickAdapter<List<RecommentTagBean>, BaseViewHolder>(R.layout.item_recomment_viewpager2) {
    override fun convert(helper: BaseViewHolder, item: List<RecommentTagBean>?) {
        // Every bind creates a new inner adapter and layout manager, replacing whatever the
        // recycled view held.
        val recommentTagAdapter = RecommentTagAdapter()
        with(helper.getView<RecyclerView>(R.id.recommentTag_rlv)) {
            layoutManager = StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL)
            adapter = recommentTagAdapter
        }
        recommentTagAdapter.setNewData(item)
    }
}
