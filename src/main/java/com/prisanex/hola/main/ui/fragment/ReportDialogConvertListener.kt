/*
 * Wires the report dialog for one image. The report entry closes the dialog and, when an image id
 * is present, sends a complaint through the fragment's view model; cancel only closes it.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.prisanex.hola.R
import com.prisanex.hola.view.dialog.BaseDialog

internal class ReportDialogConvertListener(
    private val fragment: AttentionDynamicFragment,
    private val imgId: String?
) :
    BaseDialog.ViewConvertListener {
    override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
        holder.apply {
            setOnClickListener(R.id.report_tv, View.OnClickListener {
                dialog.dismiss()
                imgId?.let { fragment.mViewModel.postComplaint(it) }
            })
            setOnClickListener(R.id.cancel_tv, View.OnClickListener { dialog.dismiss() })
        }
    }
}
