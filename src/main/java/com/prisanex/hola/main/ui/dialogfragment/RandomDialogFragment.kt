/*
 * Shows a full-screen dialog with a transparent background that asks SplashViewModel for a random
 * wallpaper when the fragment is created, and again on each randomTv tap while the remaining count
 * is above zero. Results arrive through the randomBean LiveData observed in initListener, which
 * keeps the first wallpaper and the remaining count, saves the count under "remain_random", loads
 * the image with Glide and shows the count text. Tapping the image or selectTv opens
 * WallpaperNewActivity with a one-item list; tapping the root layout dismisses, and onDismiss
 * notifies the listener given to setDismissListener.
 */
package com.prisanex.hola.main.ui.dialogfragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.DialogFragmentRandomBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.main.viewmodel.SplashViewModel
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity

class RandomDialogFragment : DialogFragment() {
    private var onDismissListener: OnDismissListener? = null
    var wallpaperBean: WallpaperBean? = null
    /**
     * Replaced by remainRandom on every response, so a response reporting 0 blocks further
     * randomTv requests from this dialog.
     */
    var randomCount = 10 //默认是10
    /**
     * Built directly on first use instead of through a ViewModelProvider, so it belongs to this
     * fragment instance alone.
     */
    private val mViewModel by lazy {
        SplashViewModel()
    }

    companion object {
        /**
         * The arguments bundle is empty and nothing in this class reads it.
         */
        fun newInstance(): RandomDialogFragment {
            val args = Bundle()
            val fragment = RandomDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // The request starts before any view exists; the LiveData observer registered later in
        // initListener still receives the latest value when it starts observing.
        mViewModel.getRandomImg()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.setCanceledOnTouchOutside(true) //点击外部消失
            it.setCancelable(true) //按返回键消失
        }
        val rootView = inflater.inflate(R.layout.dialog_fragment_random, null)
        // bind can return null, so every use of the binding below goes through safe calls.
        val binding = DataBindingUtil.bind<DialogFragmentRandomBinding>(rootView)
        initListener(binding)
        return rootView
    }

    private fun initListener(binding: DialogFragmentRandomBinding?) {
        binding?.rootLayout?.setOnClickListener {
            dismiss()
        }
        binding?.randomTv?.setOnClickListener {
            // Uses the count from the last response, or the default 10 if no response has arrived
            // yet.
            if (randomCount > 0) {
                mViewModel.getRandomImg()
            }
        }

        binding?.randomIv?.setOnClickListener {
            val wallpaperList = java.util.ArrayList<WallpaperBean>()
            wallpaperBean?.also {
                wallpaperList.add(it)
                // Index 0 selects the only item in the list; nothing opens until a response has
                // set wallpaperBean.
                WallpaperNewActivity.goActivity(context, wallpaperList, 0, "7")
            }
        }

        binding?.selectTv?.setOnClickListener {
            val wallpaperList = java.util.ArrayList<WallpaperBean>()
            wallpaperBean?.also {
                wallpaperList.add(it)
                WallpaperNewActivity.goActivity(context, wallpaperList, 0, "7")
            }
        }

        // Observing with the view's lifecycle stops updates once the view is destroyed, while the
        // view model stays with the fragment.
        mViewModel.randomBean.observe(viewLifecycleOwner, object : Observer<WallpaperWrapBean<WallpaperBean>> {
            override fun onChanged(bean: WallpaperWrapBean<WallpaperBean>) {
                binding?.let {
                    // Uses only the first item; an empty dataList leaves no wallpaper to open.
                    wallpaperBean = bean.dataList.firstOrNull()
                    randomCount = bean.remainRandom
                    SPUtils.getInstance().put("remain_random", randomCount);
                    val options = RequestOptions.placeholderOf(R.mipmap.icon_common_cover_default)
                        .error(R.mipmap.icon_common_cover_default)
                    context?.also {
                        Glide.with(it)
                            .load(wallpaperBean?.middleImg)
                            .apply(options)
                            .into(binding.randomIv)
                    }
                    // Html.fromHtml turns the font tag into colored text, so a remainRandom of 3
                    // shows the 3 in that color.
                    val remainCountText = "(今天还有<font color=\"#00E7BE\">${randomCount}</font>次机会)"
                    binding.randomCountTv.text = Html.fromHtml(remainCountText)
                }
            }
        })
    }

    /**
     * The listener is called before super.onDismiss, so it runs while the fragment is still
     * attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        KLog.e("onDismiss")
        if (onDismissListener != null) {
            onDismissListener?.onDismiss()
        }
        super.onDismiss(dialog)
    }

    fun setDismissListener(onDismissListener: OnDismissListener): RandomDialogFragment {
        this.onDismissListener = onDismissListener
        return this
    }

    interface OnDismissListener {
        fun onDismiss()
    }

}
