/*
 * Binds tag cards with a title, subtitle and an image drawn with a radius argument of 4. Tapping a
 * card routes to that tag's url through CommRouterActivity.
 */
package com.prisanex.hola.dync.view.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.dync.model.RecommentTagBean
import com.prisanex.hola.utils.ImageLoaderUtils

class RecommentTagAdapter : BaseQuickAdapter<RecommentTagBean, BaseViewHolder>(R.layout.item_recomment_header) {
    override fun convert(helper: BaseViewHolder, item: RecommentTagBean?) {
        helper.setText(R.id.title_tv,item?.title).setText(R.id.subtitle_tv,item?.subtitle)
        ImageLoaderUtils.displayImage(item?.tagImg , helper.getView<ImageView>(R.id.tag_iv) , 4)

        // The tag is looked up by layoutPosition when the tap happens rather than captured at bind
        // time, so the click follows the row's current item.
        helper.itemView.setOnClickListener {
            KLog.e(" data[helper.layoutPosition].url ${data[helper.layoutPosition].url}")
            CommRouterActivity.goActivity(mContext , data[helper.layoutPosition].url)
        }
    }
}
