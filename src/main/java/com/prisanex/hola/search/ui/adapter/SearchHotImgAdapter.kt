/*
 * Binds each wallpaper item together with one preview flag shared by all rows into the row's data
 * binding. setPreview changes that flag and redraws the whole list, so every row switches at once.
 */
package com.prisanex.hola.search.ui.adapter

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.main.bean.WallpaperBean

class SearchHotImgAdapter(resId: Int, data: List<WallpaperBean>) :
    BaseKAdapter<WallpaperBean, KtViewHolder>(resId, data) {
    private var isPreview = false
    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        helper.binding.setVariable(4, item)
        helper.binding.setVariable(1,isPreview)
        // Applying the bindings immediately stops a recycled row from briefly showing its previous
        // item.
        helper.binding.executePendingBindings()
    }
    fun setPreview(preview: Boolean){
        isPreview = preview
        notifyDataSetChanged()
    }
}
