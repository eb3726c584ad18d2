package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.prisanex.hola.view.dialog.BaseDialog

internal class AttentionDynamicFragmentShowDeleteHideDialog1Confirm(
    private val er: AttentionDynamicFragmentShowDeleteHideDialog1,
    private val dialog: BaseDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // Status 3 requests "public" and every other status requests "hidden". The dialog is
        // closed before either request.
        if (er.wallpaperBean.status == 3) {
            er.er.mViewModel.postDeleteHiddenImg("public", er.wallpaperBean.id)

        } else
            er.er.mViewModel.postDeleteHiddenImg("hidden", er.wallpaperBean.id)
    }

}
