/*
 * Handles the hide-or-public choice in an item's menu dialog. It reads the item's id and status
 * through the DeleteHideDialogConvertListener it holds. It then sends one visibility request
 * through that listener's fragment view model.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.prisanex.hola.view.dialog.BaseDialog

internal class HidePublicClickListener(
    private val deleteHideListener: DeleteHideDialogConvertListener,
    private val dialog: BaseDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // Status 3 requests "public" and every other status requests "hidden". The dialog is
        // closed before either request.
        if (deleteHideListener.bean.status == 3) {
            deleteHideListener.fragment.mViewModel.postDeleteHiddenImg("public", deleteHideListener.bean.id)

        } else
            deleteHideListener.fragment.mViewModel.postDeleteHiddenImg("hidden", deleteHideListener.bean.id)
    }

}
