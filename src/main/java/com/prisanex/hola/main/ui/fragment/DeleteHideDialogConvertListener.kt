/*
 * Fills the hide/delete menu dialog for one wallpaper. It picks the toggle label from the
 * wallpaper's status and wires the three entries to click listeners.
 */
package com.prisanex.hola.main.ui.fragment

import com.prisanex.hola.R
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.view.dialog.BaseDialog

internal class DeleteHideDialogConvertListener(
    val fragment: AttentionDynamicFragment,
    val bean: WallpaperBean
) :
    BaseDialog.ViewConvertListener {
    override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
        holder.apply {
            val id = if (bean.status == 3) R.string.public_img else R.string.hide_img
            setText(R.id.hide_public_tv, fragment.getString(id))
            // The hide and delete listeners receive this instance so they can reach its fragment
            // and bean.
            setOnClickListener(R.id.hide_public_tv, HidePublicClickListener(this@DeleteHideDialogConvertListener, dialog))
            setOnClickListener(R.id.delete_tv, DeleteClickListener(this@DeleteHideDialogConvertListener, dialog))
            setOnClickListener(R.id.cancel_tv, CancelClickListener(dialog))
        }
    }
}
