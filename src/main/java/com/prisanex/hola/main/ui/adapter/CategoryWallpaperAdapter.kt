/*
 * Binds WallpaperBean rows through data binding, handing each row the item and a shared preview
 * flag. setPreview changes the flag and rebinds every row.
 */
package com.prisanex.hola.main.ui.adapter

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.main.bean.WallpaperBean

class CategoryWallpaperAdapter(resId: Int, data: MutableList<WallpaperBean>) : BaseKAdapter<WallpaperBean, KtViewHolder>(resId, data) {

    private var isPreview: Boolean = false

    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        // data binding variable ids: 4 = wallpaper item, 1 = preview flag
        helper.binding.setVariable(4, item)
        helper.binding.setVariable(1, isPreview)
        // Applies the bindings now rather than on a later frame, so a recycled row does not
        // briefly show its previous item.
        helper.binding.executePendingBindings()
    }

    fun setPreview(preview: Boolean) {
        isPreview = preview
        notifyDataSetChanged()
    }
}
