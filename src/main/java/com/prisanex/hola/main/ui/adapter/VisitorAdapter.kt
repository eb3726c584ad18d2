/*
 * Shows visitor avatars: each UserInfo row loads its userImg into original_iv of the visitor item
 * layout through ImageLoaderUtils, and no other fields are bound.
 */
package com.prisanex.hola.main.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.UserInfo
import com.prisanex.hola.utils.ImageLoaderUtils

class VisitorAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_visitor) {
    override fun convert(helper: BaseViewHolder, item: UserInfo?) {
        ImageLoaderUtils.displayImage(item?.userImg, helper.getView<ImageView>(R.id.original_iv))
    }

}
