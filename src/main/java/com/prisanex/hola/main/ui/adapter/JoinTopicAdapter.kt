/*
 * Shows a row of avatars in which each list item is itself an image address, loaded into
 * original_iv of the visitor item layout.
 */
package com.prisanex.hola.main.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.utils.ImageLoaderUtils

class JoinTopicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_visitor) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        ImageLoaderUtils.displayImage(item, helper.getView<ImageView>(R.id.original_iv))
    }

}
