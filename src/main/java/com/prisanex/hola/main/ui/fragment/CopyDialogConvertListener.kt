/*
 * Fills a BaseDialog layout as a two-button prompt. The title shows msg, the subtitle is hidden,
 * and the cancel button gets a fragment string and a highlight color. The sure button only
 * dismisses. The cancel button dismisses, shows a toast and passes a fixed string to AppUtils.copy
 * with the fragment's context. Both handlers report the click to VdsAgent first.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.view.dialog.BaseDialog

internal class CopyDialogConvertListener(private val fragment: AttentionDynamicFragment,
                                                       private val msg: String) : BaseDialog.ViewConvertListener {
    override fun convertView(holder: BaseDialog.ViewHolder?, dialog: BaseDialog?) {
        holder!!.apply {
            val subTitleTv = getView<TextView>(R.id.sub_title_tv)
            subTitleTv.visibility = View.GONE
            // The visibility change is mirrored to VdsAgent, matching how the other views here
            // report to the analytics agent.
            VdsAgent.onSetViewVisibility(subTitleTv, View.GONE)
            setText(R.id.title_tv, msg)
            setText(R.id.cancel_tv, fragment.getString(R.string.copy_qq))
            getView<TextView>(R.id.sure_tv).setTextColor(fragment.resources.getColor(R.color.color_757575))
            getView<TextView>(R.id.cancel_tv).setTextColor(fragment.resources.getColor(R.color.color_ff007aff))
            setOnClickListener(R.id.sure_tv, object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View) {
                    VdsAgent.onClick(this, v)
                    dialog!!.dismiss()
                }
            })
            setOnClickListener(R.id.cancel_tv, object : View.OnClickListener {
                @Instrumented
                override fun onClick(v: View) {
                    VdsAgent.onClick(this, v)
                    dialog!!.dismiss()
                    ToastUtils.showShort("复制成功~")
                    AppUtils.copy(fragment.context, "100000001")
                }
            })
        }
    }
}
