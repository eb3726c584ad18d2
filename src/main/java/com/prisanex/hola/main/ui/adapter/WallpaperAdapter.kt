/*
 * Binds each wallpaper bean into a grid cell: the data-binding layout receives the bean and the
 * preview flag, the image view gets a fixed height, and the thumbnail is loaded from the bean's
 * small image.
 */
package com.prisanex.hola.main.ui.adapter

import android.widget.ImageView
import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.ImageLoaderUtils

class WallpaperAdapter(resId: Int, data: MutableList<WallpaperBean>) :
        BaseKAdapter<WallpaperBean, KtViewHolder>(resId, data) {

    /**
     * One third of the screen width after 26dp of margins, e.g. 1080px at 3x density: (1080 - 78)
     * / 3 = 334.
     */
    private val height =
            ((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(26f)) / 3).toFloat()
    private var isPreview = false
    private var isHasHeaderView = false

    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        helper.binding.apply {
            // binding variable ids of the item layout: 4 = bean, 1 = preview flag
            setVariable(4, item)
            setVariable(1, isPreview)
            // Applied now so the bound views show this item before the height and image below are
            // set.
            executePendingBindings()
        }
        val imageView = helper.getView<ImageView>(R.id.img_wallpaper)
        imageView.layoutParams.height = height.toInt()
        ImageLoaderUtils.displayImageThumbnail(item?.smallImg, imageView)
    }

    /**
     * 判断是否是预览界面
     */
    fun setPreview(isPreview: Boolean) {
        this.isPreview = isPreview
        // Rebinds every row so the new flag reaches each item's binding.
        notifyDataSetChanged()
    }
    /**
     *判断是否有头布
     */
    fun setHasHeaderView(isHasHeaderView: Boolean) {
        this.isHasHeaderView = isHasHeaderView
        notifyDataSetChanged()
    }

}
