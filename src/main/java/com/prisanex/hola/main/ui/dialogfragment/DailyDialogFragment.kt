/*
 * Shows one daily wallpaper entry as a full-screen dialog, filling an image, day, month and year,
 * text, author and a QR code from the DailyWallpaperBean passed in through newInstance. The close
 * button dismisses the dialog. "See origin" opens WallpaperNewActivity with a one-item list. Share
 * first checks storage permission, then draws the card layout into a bitmap, writes it to a file,
 * and opens DailyShareActivity with that path. The isSave and dailyPath fields carry the saved
 * result across later taps, and onDestroy releases the bitmap.
 */
package com.prisanex.hola.main.ui.dialogfragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.DialogFragmentDailyBinding
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.activity.DailyShareActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity

class DailyDialogFragment : DialogFragment() {

    var dailyBean: DailyWallpaperBean? = null
    /**
     * Set once the card has been rendered and saved, so later share taps reuse the same file.
     */
    private var isSave = false
    var shareBitmap: Bitmap? = null
    private val REQUEST_PERMISSION_CODE = 101
    private val PERMISSIONS_STORAGE = arrayOf( //读写SD卡权限
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Stays empty until getBitmap saves a file; the share step uses an empty value to skip opening
     * the share screen.
     */
    var dailyPath: String = ""
    companion object {
        fun newInstance(dailyBean: DailyWallpaperBean): DailyDialogFragment {
            val bundle = Bundle()
            val dialog = DailyDialogFragment()
            bundle.putSerializable("daily_bean", dailyBean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        // The cast is to a non-null type, so the fragment must be built through newInstance or
        // this throws.
        dailyBean = arguments?.getSerializable("daily_bean") as DailyWallpaperBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(true) //点击外部区域 true 关闭对话框
            dialog.setCancelable(true)
        }

        var view = inflater.inflate(R.layout.dialog_fragment_daily, null)
        val binding = DataBindingUtil.bind<DialogFragmentDailyBinding>(view)
        binding?.let {
            val options: RequestOptions = RequestOptions.placeholderOf(R.mipmap.icon_common_cover_default)
                .error(R.mipmap.icon_common_cover_default)
            context?.let { Glide.with(it).load(dailyBean?.imgUrl).apply(options).into(binding.dailyIv) }
            binding.dayTv.text = "${dailyBean?.day}"
            binding.dateTv.text = "${dailyBean?.month}  ${dailyBean?.year}"
            binding.descTv.text = dailyBean?.content
            // When the author's string form is empty, the layout's own author text stays in place.
            if (dailyBean?.author.toString().isNotEmpty()) {
                binding.authorTv.text = dailyBean?.author
            }
            // The QR image URL is read from the shared-preferences key, not from the bean.
            context?.let { Glide.with(it).load(SPUtils.getInstance().getString("qr_code_url_calendar")).into(binding.qrcodeIv) }

        }

        initListener(binding)

        return view
    }

    private fun initListener(binding: DialogFragmentDailyBinding?) {
        binding?.let {
            binding.closeIv.setOnClickListener {
                dismiss()
            }
            binding.seeOriginSv.setOnClickListener {
                val list = ArrayList<WallpaperBean>()
                dailyBean?.imgModel?.let {
                    list.add(it)
                    WallpaperNewActivity.goActivity(context, list, 0, "8")
                }
            }
            binding.shareSv.setOnClickListener {

                // When permission is missing, the request is fired and nothing else happens; the
                // user must tap share again after granting.
                if (requestPermission()) {

                    if (!isSave) {
                        getBitmap(binding)
                    }
                    // The image is saved even when the user is not logged in, but the share screen
                    // opens only for a logged-in user.
                    if (AppUtils.isLogin(activity) && dailyPath.isNotEmpty()) {
                        DailyShareActivity.goActivity(context, dailyPath, dailyBean)
                    }
                }
            }
        }

    }

    /**
     * The QR and top layouts are shown only while dailyLayout is drawn, so they appear in the
     * saved image but not on screen. dailyLayout must already be laid out, because
     * Bitmap.createBitmap rejects a zero width or height.
     */
    private fun getBitmap(binding: DialogFragmentDailyBinding) {
        binding.qrLayout.visibility = View.VISIBLE
        binding.topLayout.visibility = View.VISIBLE
        var width = binding.dailyLayout.width
        var height = binding.dailyLayout.height
        shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap!!)
        binding.dailyLayout.draw(canvas)
        // Each bean field goes into the name through its string form, so the same entry always
        // maps to the same file, and null fields become "null".
        dailyPath = FileUtil.getFilePath("daily", "daily_${dailyBean?.year}_${dailyBean?.month}_${dailyBean?.day}")
        FileUtil.saveBitmapToSD(shareBitmap, dailyPath, context)
        isSave = true
        binding.topLayout.visibility = View.INVISIBLE
        binding.qrLayout.visibility = View.INVISIBLE
    }

    /**
     * API 大于 21 时动态申请权限
     */
    fun requestPermission(): Boolean {
        // On API 21 and below this returns true without any check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The context must be an Activity for this cast.
            if (ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //读写内存权限
                requestPermissions(PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE)
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                FileUtil.initRoot()
                // all() is true for an empty array, so a request that returns no results also
                // shows the hint. A mix of granted and denied shows nothing. FileUtil.initRoot
                // runs whatever the outcome.
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    ToastUtils.showShort("请在“设置/应用管理/Hola壁纸/权限管理”中打开“读写手机存储权限”")
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // By now the bitmap has already been written to dailyPath, so releasing it here does not
        // affect the saved file.
        if (shareBitmap != null && !shareBitmap!!.isRecycled) shareBitmap!!.recycle()
    }
}
