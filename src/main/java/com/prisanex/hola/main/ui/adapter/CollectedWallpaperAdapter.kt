/*
 * Shows a list of saved wallpapers, each with a timestamp line whose template depends on whether
 * the list holds praised or collected items. Each row binds the item through data binding and sets
 * the image height to the screen width. It then formats createTime into the chosen string and
 * registers more_iv as a child click target.
 */
package com.prisanex.hola.main.ui.adapter

import android.widget.ImageView

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.WallpaperBean

class CollectedWallpaperAdapter(resId: Int, data: MutableList<WallpaperBean>) : BaseKAdapter<WallpaperBean, KtViewHolder>(resId, data) {

    /**
     * Read only when a row binds, so setPraise affects only rows bound after the call. Defaults to
     * the praise template.
     */
    private var isPraise: Boolean = true

    override fun convert(helper: KtViewHolder, item: WallpaperBean?) {
        // data binding variable id 4 = wallpaper item
        helper.binding.setVariable(4, item)
        helper.binding.executePendingBindings()

        val imgView = helper.getView<ImageView>(R.id.img_wallpaper)
        val layoutParams = imgView.layoutParams
        // Height equals the screen width in pixels, for example 1080 on a 1080-pixel-wide screen;
        // the width is left as the layout defines it.
        layoutParams.height = ScreenUtils.getScreenWidth()
        imgView.layoutParams = layoutParams
        if (isPraise) {
            val timeStr = imgView.resources.getString(R.string.praise_time)
            val format = String.format(timeStr, item?.createTime)
            helper.setText(R.id.tv_time, format)
        } else {
            val timeStr = imgView.resources.getString(R.string.collect_time)
            val format = String.format(timeStr, item?.createTime)
            helper.setText(R.id.tv_time, format)
        }
        helper.addOnClickListener(R.id.more_iv)
        helper.setGone(R.id.more_iv, true).setGone(R.id.tv_time, true)
    }

    fun setPraise(praise: Boolean) {
        isPraise = praise
    }

}
