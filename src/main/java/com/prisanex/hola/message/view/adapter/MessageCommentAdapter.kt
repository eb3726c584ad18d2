/*
 * Binds each MessageBean to one row of the comment-message list, choosing which sub-layouts and
 * texts to fill by matching msgType against four fixed strings. The host sets lastMsgTime through
 * setLastMsgTime, and convert compares each row's time with it to toggle history_layout. convert
 * fills the time, avatar and name first, then the type-specific views, then the colored action
 * text, and registers child click ids last.
 */
package com.prisanex.hola.message.view.adapter

import android.widget.TextView

import com.zallevik.meldanex.tigerobobaselib.component.adapter.BaseKAdapter
import com.zallevik.meldanex.tigerobobaselib.component.widget.KtViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.message.model.MessageBean
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.TimeUtils

class MessageCommentAdapter(data: MutableList<MessageBean>) :
        BaseKAdapter<MessageBean, KtViewHolder>(R.layout.item_comment_message, data) {

    /**
     * Expected msgType values; the constant that matches picks the branch in convert, and
     * replayMsg holds the text replyMsg.
     */
    val followMsg: String = "followMsg";
    val replayMsg: String = "replyMsg";
    val commentMsg: String = "commentMsg";
    val likeMsg: String = "likeMsg";
    /**
     * Compared directly with MessageBean.time, so it must use the same unit; stays 0 until
     * setLastMsgTime is called.
     */
    var lastMsgTime: Long = 0
    fun setLastMsgTime(lastMsgTime: Long?) {
        // The !! makes a null argument throw NullPointerException.
        this.lastMsgTime = lastMsgTime!!
    }
    override fun convert(helper: KtViewHolder, item: MessageBean?) {
        // Null when item is null; otherwise time is multiplied by 1000 before formatting against
        // System.currentTimeMillis, e.g. 90 becomes 90000.
        val timeStr = item?.let {
            TimeUtils.getTimeFormat(System.currentTimeMillis(), it.time * 1000)
        }
        helper.setText(R.id.time_tv, timeStr)
        var actionStr = ""
        ImageLoaderUtils.displayImage(item?.userImg, helper.getView(R.id.user_img_iv))
        helper.setText(R.id.user_name_tv, item?.userName)

        // Each branch passes true for at most one of the three layouts; a msgType matching no
        // constant, null included, skips every branch, so actionStr stays empty and those layouts
        // keep the reused holder's previous state.
        if (followMsg.equals(item?.msgType)) {
            helper.setGone(R.id.replay_comment_layout, false)
            helper.setGone(R.id.praise_layout, false)
            helper.setGone(R.id.comment_layout, false)
            actionStr =
                    helper.getView<TextView>(R.id.action_tv).resources.getString(R.string.message_action_follow)
        } else if (replayMsg.equals(item?.msgType)) {
            helper.setGone(R.id.replay_comment_layout, true)
            helper.setGone(R.id.praise_layout, false)
            helper.setGone(R.id.comment_layout, false)
            actionStr =
                    helper.getView<TextView>(R.id.action_tv).resources.getString(R.string.message_action_replay)
            helper.setText(R.id.comment_tv, item?.content)
                    .setText(R.id.origin_comment_tv, item?.parentComment)
        } else if (commentMsg.equals(item?.msgType)) {
            helper.setGone(R.id.replay_comment_layout, false)
            helper.setGone(R.id.praise_layout, false)
            helper.setGone(R.id.comment_layout, true)
            actionStr = helper.getView<TextView>(R.id.action_tv).resources.getString(R.string.message_action_comment)
            // Comment rows put content in comment_img_tv, not comment_tv.
            helper.setText(R.id.comment_img_tv, item?.content)
            ImageLoaderUtils.displayImage(item?.img, helper.getView(R.id.img_iv))

        } else if (likeMsg.equals(item?.msgType)) {
            helper.setGone(R.id.replay_comment_layout, false)
            helper.setGone(R.id.praise_layout, true)
            helper.setGone(R.id.comment_layout, false)
            actionStr =
                    helper.getView<TextView>(R.id.action_tv).resources.getString(R.string.message_action_praise)

            helper.setText(R.id.origin_comment_tv, item?.parentComment)
            ImageLoaderUtils.displayImage(item?.img, helper.getView(R.id.praise_iv))

        }
        // Passes the range 0 to 3 of actionStr with color_00D1AC.
        helper.setText(R.id.action_tv, FontUtils.setStringColor(
                0, 3, actionStr, helper.getView<TextView>(R.id.action_tv)
                .resources.getColor(R.color.color_00D1AC)
        ))
        // Only a row whose time equals lastMsgTime passes true; a null item never matches.
        if (lastMsgTime == item?.time) {
            helper.setGone(
                    R.id.history_layout, true
            )
        } else {
            helper.setGone(
                    R.id.history_layout, false
            )
        }
        helper.addOnClickListener(R.id.user_name_tv)
                .addOnClickListener(R.id.user_img_iv)
                .addOnClickListener(R.id.praise_iv)
                .addOnClickListener(R.id.img_iv)
    }
}
