/*
 * Shows a share screen for one wallpaper whose local file path, URL and WallpaperBean arrive as
 * intent extras. init() loads a QR image from a stored URL, then posts a Luban compression of the
 * wallpaper file. On success the decoded bitmap fills two image views, the hidden layout is drawn
 * into a full-screen bitmap and saved, and a thumbnail is saved to the gallery. The three share
 * buttons act only after that success flag is set, and pass the thumbnail path to a share dialog.
 * onDestroy() drops pending work and recycles the three bitmaps.
 */
package com.prisanex.hola.wallpaper.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.databinding.ActivityWallpaperShareBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.BitmapUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.luban.Luban
import com.prisanex.hola.utils.luban.OnCompressListener
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils
import com.prisanex.hola.view.WeakHandler
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import com.prisanex.hola.track.TrackConstants
import java.io.File

/**
 * Shows the wallpaper either in the normal layout or in the full-screen invisibleLayout; closeIv's
 * visibility records which one is on screen.
 */
class WallpaperShareActivity : BaseActivity<ActivityWallpaperShareBinding, WallpaperViewModel>() {
    override fun getViewModel(): WallpaperViewModel {
        return WallpaperViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper_share
    }

    /**
     * Read from the intent in init(); only its category and id are used, as tracking values.
     */
    var wallpaperBean: WallpaperBean? = null
    var url: String = ""
    /**
     * Starts as the original file path and is replaced in onSuccess by the path of Luban's output
     * file.
     */
    var path: String = ""
    /**
     * Stays empty until createShareThumb() runs; the share buttons read it only once
     * isWallpaperDrawSuccess is true.
     */
    var thumbPath = ""
    var bitmap: Bitmap? = null
    /**
     * Set to true only at the end of onSuccess. If the QR image never loads or Luban calls
     * onError, it stays false and every share button does nothing.
     */
    private var isWallpaperDrawSuccess = false
    var shareBitmap: Bitmap? = null
    var thumbBitmap: Bitmap? = null
    var weakHandler: WeakHandler? = WeakHandler()

    companion object {
        val WALLPAPER_PATH = "wallpaper_path"
        val WALLPAPER_URL = "wallpaper_url"
        val WALLPAPER_BEAN = "wallpaper_bean"
        fun goActivity(
            context: Context?,
            path: String,
            url: String,
            wallpaperBean: WallpaperBean?
        ) {
            // A null context returns here without building or starting anything.
            val intent = Intent(context ?: return, WallpaperShareActivity::class.java)
            intent.putExtra(WALLPAPER_PATH, path)
            intent.putExtra(WALLPAPER_URL, url)
            // Read back with getSerializableExtra, so the bean travels as a Serializable extra.
            intent.putExtra(WALLPAPER_BEAN, wallpaperBean)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setBlackStatusBarTextColor(false)
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        ViewUtil.setViewMargin(
            findViewById<RelativeLayout>(R.id.title_layout),
            false,
            0,
            0,
            ScreenUtils.getStatusHeight(),
            0
        )
        path = intent.getStringExtra(WALLPAPER_PATH)
        url = intent.getStringExtra(WALLPAPER_URL)
        wallpaperBean =
            intent?.getSerializableExtra(WALLPAPER_BEAN) as WallpaperBean?
        if (path.isEmpty() || url.isEmpty() || wallpaperBean == null) {
            finish()
        }
        // Hides the navigation bar; the immersive flag keeps it hidden while the user interacts
        // with the screen.
        window.attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE

        // Load the QR code first, then compress the wallpaper and render the share image
        Glide.with(this)
            .load(SPUtils.getInstance().getString("qr_code_url_share"))
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Set before the work is posted, so the QR image is already in place when
                    // createShareBitmap() draws the hidden layout.
                    mBinding.invisibleQrcodeIv.setImageDrawable(resource)
                    // Posted through weakHandler so that onDestroy() can drop it with
                    // removeCallbacksAndMessages(null) if it has not run yet.
                    weakHandler?.post(object : Runnable {
                        override fun run() {
                            Luban.with(this@WallpaperShareActivity).load(path).ignoreBy(100)
                                .setTargetDir(FileUtil.initDir("luban"))
                                .setCompressListener(object : OnCompressListener {
                                    override fun onStart() {
                                    }

                                    override fun onSuccess(file: File?) {
                                        path = file?.path.toString()
                                        // The single decoded bitmap is shared by both image views
                                        // and by createShareThumb().
                                        bitmap = BitmapFactory.decodeFile(path)
                                        mBinding.shareIv.setImageBitmap(bitmap)
                                        mBinding.invisibleShareIv.setImageBitmap(bitmap)
                                        // This order matters: the share image is drawn once the
                                        // views hold the bitmap, the thumbnail fills thumbPath,
                                        // and only then does the flag enable sharing.
                                        createShareBitmap()
                                        createShareThumb()
                                        isWallpaperDrawSuccess = true
                                    }

                                    // Failure is silent: no image is shown and
                                    // isWallpaperDrawSuccess stays false.
                                    override fun onError(e: Throwable?) {
                                    }

                                }).launch()
                        }

                    })
                }
            })
    }

    override fun initListener() {
        super.initListener()
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.watchBigIv.setOnClickListener {
            // Switches to the full-size view. closeIv becomes visible, and onBackPressed() checks
            // that to know this view is showing.
            mBinding.invisibleLayout.visibility = View.VISIBLE
            mBinding.layout.visibility = View.GONE
            mBinding.closeIv.visibility = View.VISIBLE
        }
        mBinding.closeIv.setOnClickListener {
            // INVISIBLE rather than GONE keeps invisibleLayout measured and laid out, so
            // createShareBitmap() can still draw it at full size.
            mBinding.invisibleLayout.visibility = View.INVISIBLE
            mBinding.layout.visibility = View.VISIBLE
            mBinding.closeIv.visibility = View.GONE
        }
        // All three share buttons follow the same pattern. Only the share-type label and the index
        // passed to the dialog (0, 1 or 2) differ.
        mBinding.weChatTv.setOnClickListener {
            if (isWallpaperDrawSuccess) {
                val map = HashMap<String, String>()
                map[TrackConstants.CATEGORY_VAR] = wallpaperBean?.category.toString()
                map[TrackConstants.WALLPAPER_ID_VAR] = wallpaperBean?.id.toString()
                map[TrackConstants.SHARE_TYPE_VAR] = "微信"
                TrackerUtil.trackEvent(this, TrackConstants.WALLPAPER_SHARE, map)
                ShowShareDetailDialogUtils.showShareWallpaperDialog(
                    this@WallpaperShareActivity,
                    0,
                    thumbPath
                )
            }
        }
        mBinding.friendCircleTv.setOnClickListener {
            if (isWallpaperDrawSuccess) {
                val map = HashMap<String, String>()
                map[TrackConstants.CATEGORY_VAR] = wallpaperBean?.category.toString()
                map[TrackConstants.WALLPAPER_ID_VAR] = wallpaperBean?.id.toString()
                map[TrackConstants.SHARE_TYPE_VAR] = "朋友圈"
                TrackerUtil.trackEvent(this, TrackConstants.WALLPAPER_SHARE, map)
                ShowShareDetailDialogUtils.showShareWallpaperDialog(
                    this@WallpaperShareActivity,
                    1,
                    thumbPath
                )
            }
        }
        mBinding.sinaTv.setOnClickListener {
            if (isWallpaperDrawSuccess) {
                val map = HashMap<String, String>()
                map[TrackConstants.CATEGORY_VAR] = wallpaperBean?.category.toString()
                map[TrackConstants.WALLPAPER_ID_VAR] = wallpaperBean?.id.toString()
                map[TrackConstants.SHARE_TYPE_VAR] = "微博"
                TrackerUtil.trackEvent(this, TrackConstants.WALLPAPER_SHARE, map)
                ShowShareDetailDialogUtils.showShareWallpaperDialog(
                    this@WallpaperShareActivity,
                    2,
                    thumbPath
                )
            }
        }
    }

    /**
     * Needs bitmap to be decoded first; the saved file's path becomes the path the share dialog
     * uses.
     */
    fun createShareThumb() {
        thumbBitmap = BitmapUtils.createBitmapThumbnail(bitmap)
        thumbPath = FileUtil.saveBitmap2Gallery(
            "thumb",
            thumbBitmap,
            "thumb_"
        )
    }

    /**
     * The bitmap is screen width by full screen height at 4 bytes per pixel. For example, 1080 ×
     * 2340 × 4 = 10,108,800 bytes, about 10 MB. It is held until onDestroy().
     */
    fun createShareBitmap() {
        shareBitmap =
            Bitmap.createBitmap(
                ScreenUtils.getScreenWidth(),
                AppUtils.getAllScreenHeight(this),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(shareBitmap!!)
        // Calling draw() directly renders the view even while it is INVISIBLE, because visibility
        // is only checked when a parent draws its children.
        mBinding.invisibleLayout.draw(canvas)
        FileUtil.saveBitmapToSD(shareBitmap, FileUtil.getFilePath("share", "wallpaper"))
    }


    override fun onDestroy() {
        super.onDestroy()
        weakHandler?.removeCallbacksAndMessages(null)
        // Recycled only once the window is gone: the image views draw bitmap until then. The
        // isRecycled checks keep a bitmap from being recycled twice.
        if (bitmap != null && !bitmap!!.isRecycled) {
            bitmap?.recycle()
        }
        if (shareBitmap != null && !shareBitmap!!.isRecycled) {
            shareBitmap?.recycle()
        }
        if (thumbBitmap != null && !thumbBitmap!!.isRecycled) {
            thumbBitmap?.recycle()
        }
    }

    override fun onBackPressed() {
        // A visible closeIv means the full-size view is showing, so back returns to the preview
        // instead of closing the activity.
        if (mBinding.closeIv.visibility == View.VISIBLE) {
            mBinding.invisibleLayout.visibility = View.INVISIBLE
            mBinding.layout.visibility = View.VISIBLE
            mBinding.closeIv.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

}
