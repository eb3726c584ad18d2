/*
 * Binds each MessageBean to a row of the system-message list: time, msgType as the title, content,
 * and an optional image and reason. The host sets lastMsgTime through setLastMsgTime, and convert
 * toggles history_layout for the row whose time matches it.
 */
package com.prisanex.hola.message.view.adapter

import android.text.TextUtils

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.message.model.MessageBean
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.TimeUtils

class MessageSystemAdapter(data: MutableList<MessageBean>) :
        BaseKAdapter<MessageBean, KtViewHolder>(R.layout.item_system_message, data) {
    var lastMsgTime: Long = 0
    fun setLastMsgTime(lastMsgTime: Long?) {
        this.lastMsgTime = lastMsgTime!!
    }

    override fun convert(helper: KtViewHolder, item: MessageBean?) {
        val timeStr = item?.let {
            TimeUtils.getTimeFormat(System.currentTimeMillis(), it.time * 1000)
        }
        helper.setText(R.id.time_tv, timeStr)
        // msgType, not userName, fills user_name_tv here.
        helper.setText(R.id.user_name_tv, item?.msgType)
                .setText(R.id.content_tv, item?.content)
        // TextUtils.isEmpty treats null and empty alike, so img_iv gets false and no image is
        // loaded when img is missing.
        if (TextUtils.isEmpty(item?.img))
            helper.setGone(R.id.img_iv, false)
        else {
            helper.setGone(R.id.img_iv, true)
            ImageLoaderUtils.displayImage(item?.img, helper.getView(R.id.img_iv))
        }
        // reason_tv follows the same rule and is filled only when reason has text.
        if (TextUtils.isEmpty(item?.reason)) {
            helper.setGone(R.id.reason_tv, false)
        } else {
            helper.setGone(R.id.reason_tv, true)
            helper.setText(R.id.reason_tv, item?.reason)
        }
        if (lastMsgTime == item?.time) {
            helper.setGone(
                    R.id.history_layout, true
            )
        } else {
            helper.setGone(
                    R.id.history_layout, false
            )
        }
    }
}
