/*
 * Lays out daily wallpaper cards for a history list. Each card is sized to the screen width minus
 * 80dp and shows the middle image through Glide, with a default cover as both placeholder and
 * error image. It fills the text fields, with the day in a semibold typeface, and draws a 40dp QR
 * code from qrCode. Only the card at position 0 gets a right margin.
 */
package com.prisanex.hola.main.ui.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.extension.setRightMargin
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.utils.QRCodeUtil
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.utils.FontUtils

class DailyHistoryAdapter(data: MutableList<DailyWallpaperBean>) : BaseQuickAdapter<DailyWallpaperBean, BaseViewHolder>(R.layout.item_daily_history, data) {
    private var typeface: Typeface

    init {
        // Loaded once per adapter and reused for every row instead of on each bind.
        typeface = FontUtils.getSemibold()
    }

    override fun convert(helper: BaseViewHolder, item: DailyWallpaperBean?) {
        val options = RequestOptions.placeholderOf(R.mipmap.icon_common_cover_default).error(R.mipmap.icon_common_cover_default)
        val imgDaily = helper.getView<ImageView>(R.id.daily_iv)

        // For example, a 1080-pixel screen at density 3 gives 1080 - 240 = 840 pixels of width;
        // the height fills the parent.
        val layoutParams = RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(80f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        val rootView = helper.getView<RelativeLayout>(R.id.root_view)
        rootView.layoutParams = layoutParams
        Glide.with(mContext).load(item?.imgModel?.middleImg).apply(options).into(imgDaily)


        helper.setText(R.id.name_tv, item?.content)
                .setText(R.id.author_tv, item?.author)
                .setText(R.id.day_tv, item?.day.toString())
                .setText(R.id.date_tv, "${item?.month}  ${item?.year}")
                .setTypeface(R.id.day_tv, typeface)
        helper.setImageBitmap(R.id.code_iv, QRCodeUtil.createQRImage(item?.qrCode, ConvertUtils.dp2px(40f), ConvertUtils.dp2px(40f)))

        // Other positions are reset to 0 because holders are recycled and could otherwise keep the
        // 30dp margin from position 0.
        if (helper.layoutPosition == 0) {
            helper.itemView.setRightMargin(ScreenUtils.dip2px(30f).toInt())
        } else {
            helper.itemView.setRightMargin(0)
        }
    }

}
