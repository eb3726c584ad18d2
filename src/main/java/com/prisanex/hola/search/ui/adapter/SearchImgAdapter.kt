/*
 * Binds each wallpaper item and a preview flag into the row's data binding. Nothing here reassigns
 * isPreview, so every row is bound with false.
 */
package com.prisanex.hola.search.ui.adapter

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.main.bean.WallpaperBean

class SearchImgAdapter(resId: Int, data: List<WallpaperBean>) :
    BaseKAdapter<WallpaperBean, KtViewHolder>(resId, data) {
    private var isPreview = false
    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        helper.binding.setVariable(4, item)
        helper.binding.setVariable(1,isPreview)
        // Flushes the bindings now, so a reused row shows the new item at once.
        helper.binding.executePendingBindings()
    }

}
