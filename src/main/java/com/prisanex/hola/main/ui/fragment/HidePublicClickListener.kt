package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.prisanex.hola.view.dialog.BaseDialog

internal class HidePublicClickListener(
    private val er: DeleteHideDialogConvertListener,
    private val dialog: BaseDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // Status 3 requests "public" and every other status requests "hidden". The dialog is
        // closed before either request.
        if (er.bean.status == 3) {
            er.fragment.mViewModel.postDeleteHiddenImg("public", er.bean.id)

        } else
            er.fragment.mViewModel.postDeleteHiddenImg("hidden", er.bean.id)
    }

}
