/*
 * Binds the wallpaper thumbnails in one horizontal category strip. Each item gets margins by
 * position, binds the wallpaper and preview flag through data binding, and loads the middle image
 * as a rounded image. On tap it stores BeanCloneUtil.clone(data) in
 * TigerApplication.wallpaperBeanList, then opens WallpaperNewActivity at the tapped position.
 * setPreview only stores the flag, so it applies to items bound afterward.
 */
package com.prisanex.hola.main.ui.adapter

import android.widget.ImageView

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.zallevik.meldanex.tigerobobaselib.extension.setLeftMargin
import com.zallevik.meldanex.tigerobobaselib.extension.setRightMargin
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity

class SortImageAdapter(data: MutableList<WallpaperBean>) : BaseKAdapter<WallpaperBean, KtViewHolder>(R.layout.item_sort_image, data) {
    private var isPreview: Boolean = false

    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        // The first item gets 15dp on the left, the last 15dp on the right, and the others 7dp on
        // each side, so neighbours sit 14dp apart. A one-item list matches the first branch and
        // gets 15dp left and 7dp right.
        when {
            helper.adapterPosition == 0 -> {
                helper.itemView.setLeftMargin(ScreenUtils.dip2px(15f).toInt())
                helper.itemView.setRightMargin(ScreenUtils.dip2px(7f).toInt())
            }
            helper.adapterPosition == data.size - 1 -> {
                helper.itemView.setLeftMargin(ScreenUtils.dip2px(7f).toInt())
                helper.itemView.setRightMargin(ScreenUtils.dip2px(15f).toInt())
            }
            else -> {
                helper.itemView.setLeftMargin(ScreenUtils.dip2px(7f).toInt())
                helper.itemView.setRightMargin(ScreenUtils.dip2px(7f).toInt())
            }
        }
        val imgView = helper.getView<ImageView>(R.id.img_wallpaper)

        // data binding variable ids: 4 = wallpaper item, 1 = preview flag
        helper.binding.setVariable(4, item)
        helper.binding.setVariable(1, isPreview)
        helper.binding.executePendingBindings()

        helper.itemView.setOnClickListener {
            // The list is stored before the launch so the opened screen can read the whole strip.
            // layoutPosition is read when the tap happens, not when the row binds.
            TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(data)
            WallpaperNewActivity.goActivity(mContext, true, helper.layoutPosition, "分类", "1")
        }
        ImageLoaderUtils.displayRoundImg(imgView, item?.middleImg, 4)
    }

    fun setPreview(preview: Boolean) {
        isPreview = preview
    }

}
