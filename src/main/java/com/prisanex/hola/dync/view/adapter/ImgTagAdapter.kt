/*
 * Shows each image tag as its name prefixed with "#", so "sunset" becomes "#sunset", and a null
 * item gives "#null".
 */
package com.prisanex.hola.dync.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.ImgTag

class ImgTagAdapter : BaseQuickAdapter<ImgTag, BaseViewHolder>(R.layout.item_img_tag) {

    override fun convert(helper: BaseViewHolder, item: ImgTag?) {
        helper.setText(R.id.img_tag_tv, "#" + item?.tagName)
    }

}
