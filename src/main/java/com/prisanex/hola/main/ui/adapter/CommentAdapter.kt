/*
 * Renders comment rows with a round avatar or a default icon, a relative time, and text. The text
 * is either a plain comment or a reply with the replied-to user's name coloured. The avatar view
 * is also registered as a child click target.
 */
package com.prisanex.hola.main.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.loadCircleImage
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.CommentBean
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.TimeUtils

class CommentAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment) {


    override fun convert(helper: BaseViewHolder, item: CommentBean?) {
        val imgView = helper.getView<ImageView>(R.id.original_iv)
        // Clears any tag the recycled view still carries before its image is replaced.
        imgView.tag = null
        if (TextUtils.isEmpty(item?.userImg)) {
            helper.setImageResource(R.id.original_iv, R.drawable.my_def_icon)
        } else {
            helper.getView<ImageView>(R.id.original_iv).loadCircleImage(item?.userImg)
        }
        // time is multiplied by 1000, so it is treated as seconds and passed alongside the current
        // time in milliseconds.
        helper.setText(R.id.time_tv, item?.time?.let { TimeUtils.getTimeFormat(System.currentTimeMillis(), it * 1000) })
        // A commentUserId of 0 marks a top-level comment. A null item falls through to the reply
        // branch.
        if (item != null && item.commentUserId == 0L) {
            helper.setText(R.id.content_tv, item.userName + "：" + item.content)
        } else {
            // The coloured span starts three characters past the end of userName. For example,
            // userName "Amy" gives 6, and commentUserName "Bob" makes the end 6 + 3 + 1 = 10. A
            // null userName leaves no index, so the text is set to null.
            val indexUserName = item?.userName?.length?.plus(3)
            val format = helper.getView<TextView>(R.id.content_tv).resources.getString(R.string.comment_content)
            val content = String.format(format, item?.userName, item?.commentUserName, item?.content)
            // highlight the replied user's name
            val textStr = content.let {
                if (indexUserName != null) {
                    FontUtils.setStringColor(indexUserName, indexUserName + (item?.commentUserName?.length
                            ?: 0) + 1, it, helper.getView<TextView>(R.id.content_tv).resources.getColor(R.color.color_00D1AC))
                } else {
                    null
                }
            }

            helper.setText(R.id.content_tv, textStr)
        }

        helper.addOnClickListener(R.id.original_iv)
    }
}
