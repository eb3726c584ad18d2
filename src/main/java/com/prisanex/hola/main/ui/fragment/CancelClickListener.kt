/*
 * Click handler that reports the click to VdsAgent and then dismisses the dialog it was built
 * with.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.prisanex.hola.view.dialog.BaseDialog

internal class CancelClickListener(private val dialog: BaseDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
