/*
 * Lists log entries as a date and a content line.
 */
package com.prisanex.hola.user.view.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.user.model.LogBean

class LogAdapter : BaseQuickAdapter<LogBean, BaseViewHolder>(R.layout.item_log) {
    override fun convert(helper: BaseViewHolder, item: LogBean?) {
        // logContent is parsed as HTML, so its markup shows as styled text rather than raw tags.
        helper.setText(R.id.time_tv, item?.date)
            .setText(R.id.content_tv, Html.fromHtml(item?.logContent))

    }

}
