/*
 * Shows a loading layout as a dialog, with an optional title passed through the arguments under
 * "name". onCreateView makes the dialog window untitled, transparent and cancelable, then inflates
 * and binds the layout and fills in the title when one was given.
 */
package com.prisanex.hola.user.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.prisanex.hola.R
import com.prisanex.hola.databinding.DialogfragmentLoadingBinding

class LoadingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(title: String = ""): LoadingDialogFragment {
            val dialogFragment = LoadingDialogFragment()
            val args = Bundle()
            args.putString("name", title)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is added as a plain fragment rather than shown as a
        // dialog, so window settings apply only when it exists.
        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
        val root = inflater.inflate(R.layout.dialogfragment_loading, null)
        val binding: DialogfragmentLoadingBinding? =
            DataBindingUtil.bind(root)

        val name = arguments?.getString("name")
        // The title is set only when non-empty, so the default "" from newInstance leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(name) && binding != null) {
            binding.tvTitle?.text = name

        }
        return root
    }


}
