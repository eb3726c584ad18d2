/*
 * Shows a single description string in a TextView. newInstance stores the text in the fragment
 * arguments, and init reads it back once the view exists.
 */
package com.prisanex.hola.main.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.prisanex.hola.R
import com.prisanex.hola.databinding.FragmentImgDescBinding

class ImageDescFragment :
    BaseFragment<FragmentImgDescBinding, BaseViewModel>() {

    companion object {
        /**
         * Putting the text in the arguments Bundle rather than a field lets it be read back from
         * arguments after the fragment is recreated.
         */
        fun newInstance(desc: String): ImageDescFragment {
            val args = Bundle()
            val fragment = ImageDescFragment()
            args.putString("desc", desc)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel = BaseViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_img_desc
    }

    override fun init() {
        // If the fragment was built without newInstance, arguments is null and the text is set to
        // null.
        requireView().findViewById<TextView>(R.id.desc_tv).text = arguments?.getString("desc")
    }

}
