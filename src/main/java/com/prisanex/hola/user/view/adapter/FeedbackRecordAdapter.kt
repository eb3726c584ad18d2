/*
 * Binds each feedback record as the user's date and suggestion, with a reply block beneath that
 * shows only when the record has a reply.
 */
package com.prisanex.hola.user.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.user.model.FeedbackItemBean

class FeedbackRecordAdapter(data: List<FeedbackItemBean>) : BaseQuickAdapter<FeedbackItemBean, BaseViewHolder>(R.layout.item_feedback_record, data) {
    override fun convert(helper: BaseViewHolder, item: FeedbackItemBean?) {

        val parent_layout = helper.getView<LinearLayout>(R.id.parent_layout)
        val parent_date_tv = helper.getView<TextView>(R.id.parent_date_tv)
        val parent_feedback_tv = helper.getView<TextView>(R.id.parent_feedback_tv)
        // If item or the field is null, Kotlin's toString on a nullable gives the literal text
        // "null" in the TextView.
        parent_date_tv.text = item?.createTime.toString()
        parent_feedback_tv.text = item?.suggest.toString()

        val sub_layout = helper.getView<LinearLayout>(R.id.sub_layout)
        val sub_date_tv = helper.getView<TextView>(R.id.sub_date_tv)
        val sub_feedback_tv = helper.getView<TextView>(R.id.sub_feedback_tv)

        // Visibility is set on every bind, so a recycled row never keeps the reply block from an
        // earlier item.
        sub_layout.visibility = if (item?.reply != null) View.VISIBLE else View.GONE

        // Both reply texts are written even when the block is hidden, for example "null" when
        // reply is missing.
        sub_date_tv.text = item?.reply?.replyTime.toString()
        sub_feedback_tv.text = item?.reply?.replyContent.toString()

    }
}
