/*
 * Full-screen dialog showing one day's calendar card from DailyViewModel, with buttons to step
 * days, save the card as an image or share it. The view model starts loading in onCreate and the
 * observer set up in initListener binds each new bean and clears isSave. Save and Share both pass
 * through requestPermission first, then getBitmap renders the card into shareBitmap and writes it
 * to a file. Share reuses the image Save already wrote, and opens DailyShareActivity only for a
 * logged-in user. The last bitmap is recycled in onDestroy.
 */
package com.prisanex.hola.main.ui.dialogfragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import androidx.lifecycle.Observer
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.databinding.DialogFragmentCalendarBinding
import com.prisanex.hola.main.ui.activity.DailyShareActivity
import com.prisanex.hola.main.viewmodel.DailyViewModel
import com.prisanex.hola.track.TrackConstants
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FileUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CalendarDialogFragment : DialogFragment() {

    /**
     * Last rendered snapshot of the calendar card, replaced on each render.
     */
    var shareBitmap: Bitmap? = null
    /**
     * True once Save has written the image for the day on screen, letting Share skip rendering
     * again.
     */
    private var isSave = false
    @SuppressLint("SimpleDateFormat")
    val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Loading starts before the view exists; LiveData hands its latest value to the observer
        // registered later in initListener.
        mViewModel.getCalendar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the title and makes the window background transparent so only the layout's card
        // shows; tapping outside or Back closes it.
        dialog?.run {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // DataBindingUtil.bind attaches the generated binding to this already inflated view.
        val view = inflater.inflate(R.layout.dialog_fragment_calendar,null)
        initListener(DataBindingUtil.bind(view))
        return view
    }

    private fun initListener(binding: DialogFragmentCalendarBinding?) {
        binding?.apply {
            imgClose?.setOnClickListener {
                dismiss()
            }
            tvSave?.setOnClickListener {
                // When the permission is missing, a request is started and this tap does nothing;
                // the user has to tap again after granting.
                if (requestPermission()) {
                    getBitmap(this)
                    val map = HashMap<String, String>()
                    val format = simpleDateFormat.format(Date(System.currentTimeMillis()))
                    map[TrackConstants.DATE_VAR] = format
                    TrackerUtil.trackEvent(activity, TrackConstants.WALLPAPER_DAILY_DOWNLOAD, map)
                    ToastUtils.showShort("保存图片成功!")
                    isSave = true
                }
            }
            tvShare?.setOnClickListener {
                if (requestPermission()) {
                    // The image is written before the login check, so it is saved even when no
                    // share screen opens.
                    if (!isSave) {
                        getBitmap(this)
                    }
                    if (AppUtils.isLogin(activity)) {
                        val map = HashMap<String, String>()
                        val format = simpleDateFormat.format(Date(System.currentTimeMillis()))
                        map[TrackConstants.DATE_VAR] = format
                        TrackerUtil.trackEvent(activity, TrackConstants.WALLPAPER_DAILY_SHARE, map)
                        // The intent carries no extras.
                        context?.let {
                            val intent = Intent()
                            intent.setClass(it, DailyShareActivity::class.java)
                            it.startActivity(intent)
                        }
                    }
                }
            }
            mViewModel.mCalendarBean.observe(viewLifecycleOwner, Observer {
                // binding variable id of the calendar bean
                setVariable(4, it)
                // A new day: the image that Save wrote shows the day before.
                isSave = false
            })
            // The bean for the new day arrives through the observer above.
            imgPreDay.setOnClickListener {
                mViewModel.getPreDay()
            }
            imgNextDay.setOnClickListener {
                mViewModel.getNextDay()
            }
        }
    }

    private fun getBitmap(binding: DialogFragmentCalendarBinding) {
        // Sized from the laid-out card, so the card must already be measured: createBitmap rejects
        // a zero width or height.
        shareBitmap = Bitmap.createBitmap(binding.clCalendarShare.width, binding.clCalendarShare.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap!!)
        binding.clCalendarShare.draw(canvas)
        FileUtil.saveBitmapToSD(shareBitmap, FileUtil.getFilePath("calendar", "calendar"), context)
    }

    companion object {
        /**
         * The arguments bundle is empty.
         */
        fun newInstance(): CalendarDialogFragment {
            val bundle = Bundle()
            val fragment = CalendarDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val REQUEST_PERMISSION_CODE: Int = 101
    private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true on API 21 and below, or when write storage is already granted; otherwise asks
     * for both storage permissions and returns false, with the answer arriving in
     * onRequestPermissionsResult.
     */
    fun requestPermission(): Boolean {
        // 版本判断
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(context as Activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_PERMISSION_CODE)
                false
            } else true
        } else true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                // Runs after any answer to the request, granted or not.
                FileUtil.initRoot()
                // The hint shows only if every permission was refused, so one grant and one denial
                // shows nothing; an empty result array also makes all() true.
                if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                    ToastUtils.showShort("请在“设置/应用管理/Hola壁纸/权限管理”中打开“读写手机存储权限”")
                }
            }
        }
    }

    /**
     * Built directly rather than through a ViewModelProvider, so it belongs to this fragment
     * instance and a recreated fragment loads the calendar anew.
     */
    private val mViewModel: DailyViewModel by lazy {
        DailyViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pixel memory of the last snapshot.
        if (shareBitmap != null && !shareBitmap!!.isRecycled) {
            shareBitmap!!.recycle()
        }
    }
}
