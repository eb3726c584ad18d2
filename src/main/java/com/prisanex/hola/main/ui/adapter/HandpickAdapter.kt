/*
 * Binds featured wallpaper cards. The large image and the source-site image load through
 * ImageLoaderUtils, and the title uses a semibold typeface. The category label is shown only when
 * it is non-empty and is registered as a child click target.
 */
package com.prisanex.hola.main.ui.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.ImageLoaderUtils

class HandpickAdapter(data: MutableList<WallpaperBean>) : BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper_handpick, data) {
    private var typeface: Typeface

    init {
        // Fetched once at construction and shared by every bound row.
        typeface = FontUtils.getSemibold()
    }

    override fun convert(helper: BaseViewHolder, item: WallpaperBean?) {
        val wallpaperIv = helper.getView<ImageView>(R.id.wallpaper_iv)
        ImageLoaderUtils.displayImage(item?.bigImg, wallpaperIv)
        val sourceIv = helper.getView<ImageView>(R.id.source_iv)
        ImageLoaderUtils.displayImage(item?.sourceSite, sourceIv)
        helper.setTypeface(R.id.source_tv, typeface)
                .setText(R.id.source_tv, item?.title)
                .setText(R.id.category_tv, item?.category)
                .setGone(R.id.category_tv, !TextUtils.isEmpty(item?.category))

        helper.addOnClickListener(R.id.category_tv)
    }

}
