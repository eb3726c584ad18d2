/*
 * Click handler that reports to VdsAgent, then calls showDeleteDialog on the fragment held by
 * deleteHideListener with that listener's bean id. After that it dismisses the dialog it was built
 * with.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.prisanex.hola.view.dialog.BaseDialog

internal class DeleteClickListener(
    private val deleteHideListener: DeleteHideDialogConvertListener,
    private val dialog: BaseDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        deleteHideListener.fragment.showDeleteDialog(deleteHideListener.bean.id)
        dialog.dismiss()
    }

}
