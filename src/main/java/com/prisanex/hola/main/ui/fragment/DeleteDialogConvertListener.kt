/*
 * Fills the confirmation dialog that comes before deleting one image, whose id the fragment passes
 * in. The subtitle comes from a string resource with its tail recolored. The two buttons are bound
 * to the view model request and to dismissal.
 */
package com.prisanex.hola.main.ui.fragment

import android.text.SpannableString
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.instrumentation.Instrumented
import com.growingio.android.sdk.autoburry.VdsAgent
import com.prisanex.hola.R
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.view.dialog.BaseDialog

internal class DeleteDialogConvertListener(private val fragment: AttentionDynamicFragment,
                                                         private val imgId: String) : BaseDialog.ViewConvertListener {
    override fun convertView(holder: BaseDialog.ViewHolder?, dialog: BaseDialog?) {
        val substring = fragment.getString(R.string.producter_del)

        // Characters from index 15 to the end take color_FF3636. This assumes the string resource
        // is at least 15 characters long.
        val content: SpannableString = FontUtils.setStringColor(
            15,
            substring.length,
            substring,
            fragment.resources.getColor(R.color.color_FF3636)
        )
        // The holder is asserted non-null here, so a null holder throws before any button is
        // wired. The later calls reuse it as non-null.
        holder!!.getView<TextView>(R.id.sub_title_tv).text = content
        // Confirm closes the dialog, then asks the view model to delete imgId. Cancel only closes.
        holder.setOnClickListener(R.id.sure_tv, object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                dialog!!.dismiss()

                // The same view model call serves hiding and publishing, and the first argument
                // "delete" selects this action.
                fragment.mViewModel.postDeleteHiddenImg("delete", imgId)
            }
        })
        holder.setOnClickListener(R.id.cancel_tv, object : View.OnClickListener {
            @Instrumented
            override fun onClick(v: View) {
                VdsAgent.onClick(this, v)
                dialog!!.dismiss()
            }
        })
    }


}
