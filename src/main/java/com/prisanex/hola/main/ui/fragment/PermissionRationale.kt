/*
 * Permission rationale that shows nothing to the user and at once continues the pending request
 * through executor.execute().
 */
package com.prisanex.hola.main.ui.fragment

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

internal class PermissionRationale : Rationale<List<String>> {
    override fun showRationale(
        context: Context,
        data: List<String>,
        executor: RequestExecutor
    ) {
        executor.execute()
    }

}
