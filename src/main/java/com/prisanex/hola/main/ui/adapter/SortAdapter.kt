/*
 * Renders category rows, each with a title and a horizontal strip of its wallpapers. Every bind
 * builds a fresh LinearLayoutManager and SortImageAdapter, fills the strip with categoryData and
 * passes down the preview flag. setPreview rebinds all rows, which is how a new flag reaches the
 * inner strips.
 */
package com.prisanex.hola.main.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.CategoryWallpaperBean
import com.prisanex.hola.main.bean.WallpaperBean

class SortAdapter(data: MutableList<CategoryWallpaperBean>) : BaseKAdapter<CategoryWallpaperBean, KtViewHolder>(R.layout.item_sort, data) {


    private var isPreview: Boolean = false

    override fun convert(helper: KtViewHolder, item: CategoryWallpaperBean?) {
        // data binding variable id 4 = category item
        helper.binding.setVariable(4, item)
        helper.binding.executePendingBindings()

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // A new inner list and adapter on each bind mean no strip state carries over from the row
        // this holder showed before.
        val wallpaperList: MutableList<WallpaperBean> = emptyList<WallpaperBean>().toMutableList()
        val adapter = SortImageAdapter(wallpaperList)
        val rvWallpaper = helper.getView<RecyclerView>(R.id.rv_wallpaper)
        rvWallpaper.layoutManager = linearLayoutManager
        rvWallpaper.adapter = adapter
        adapter.setNewData(item?.categoryData)
        // SortImageAdapter.setPreview only stores the flag without refreshing, so the flag reaches
        // the strip's items when they bind.
        adapter.setPreview(isPreview)
        helper.addOnClickListener(R.id.tv_title)
    }

    fun setPreview(preview: Boolean) {
        isPreview = preview
        notifyDataSetChanged()
    }
}
