/*
 * Shows a recommendation image with a QR code and text, and lets the user share or save a snapshot
 * of it. init asks the view model for the recommendation, and initObserve fills the views when the
 * result arrives. Once Glide delivers the image, the share layout is rendered to shareBitmap, a
 * thumbnail is saved, and isWallpaperDrawSuccess is set; that flag gates the three share buttons.
 * The save button writes shareBitmap to the gallery once and reuses the path after that. finish
 * deletes that saved file, recycles the bitmaps and removes the thumb and luban directories.
 */
package com.prisanex.hola.main.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.utils.QRCodeUtil
import com.prisanex.hola.databinding.ActivityRecommendShareBinding
import com.prisanex.hola.main.viewmodel.CommViewModel
import com.prisanex.hola.utils.BitmapUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils

class RecommendShareActivity : BaseActivity<ActivityRecommendShareBinding, CommViewModel>() {
    /**
     * Glide's drawable converted to a bitmap; createShareThumb builds from it, and finish recycles
     * it.
     */
    var bitmap: Bitmap? = null

    /**
     * The rendered share layout, which is what the save button writes to the gallery; finish
     * recycles it.
     */
    var shareBitmap: Bitmap? = null

    var thumbBitmap: Bitmap? = null

    /**
     * Gallery path from the save button, empty until a save succeeds, so a repeat tap only shows
     * the success toast again instead of writing a second file.
     */
    var path: String = ""

    /**
     * Saved thumbnail handed to the share dialog; it stays empty until the image has loaded.
     */
    var thumbPath: String = ""

    /**
     * Set only after both the share bitmap and the thumbnail exist; until then, taps on the share
     * buttons do nothing.
     */
    var isWallpaperDrawSuccess: Boolean = false

    override fun getViewModel(): CommViewModel {
        return CommViewModel()
    }

    override fun init() {
        mViewModel.getRecommendImg()
    }

    override fun initListener() {
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.tvWeChat.setOnClickListener(View.OnClickListener {
            if (isWallpaperDrawSuccess) {
                // The second argument is 0, 1 or 2, one value per share button; all three pass the
                // same thumbnail.
                ShowShareDetailDialogUtils.showShareRecommendDialog(this, 0, thumbPath)
            }

        })
        mBinding.tvFriendCircle.setOnClickListener(View.OnClickListener {
            if (isWallpaperDrawSuccess) {
                ShowShareDetailDialogUtils.showShareRecommendDialog(this, 1, thumbPath)
            }

        })
        mBinding.tvSina.setOnClickListener(View.OnClickListener {
            if (isWallpaperDrawSuccess) {
                ShowShareDetailDialogUtils.showShareRecommendDialog(this, 2, thumbPath)
            }

        })
        mBinding.tvSave.setOnClickListener {
            if (path.length == 0) {
                path = FileUtil.saveBitmap2Gallery("recommend", shareBitmap, "recommend_")
                // An empty return from saveBitmap2Gallery is treated as failure and leaves path
                // empty, so the next tap tries again.
                if (path.length == 0) {
                    ToastUtils.showLong("保存失败")
                } else {
                    PicScanUtils.addToAlbum(path, this)
                    ToastUtils.showLong("保存成功")
                }
            } else {
                ToastUtils.showLong("保存成功")
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.recommendImgUrl.observe(this, Observer {
            // The target is sized to the screen, and the callback order matters: the layout shows
            // the image before it is drawn, the thumbnail needs bitmap, and the flag is set last.
            Glide.with(this).load(it.recommendImg).into(object : SimpleTarget<Drawable>(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight()) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mBinding.shareIv.setImageDrawable(resource)
                    findViewById<AppCompatImageView>(R.id.img_share).setImageDrawable(resource)
                    bitmap = BitmapUtils.drawableToBitmap(resource)
                    createShareBitmap()
                    createShareThumb()
                    isWallpaperDrawSuccess = true
                }
            })
            // The QR code is a 41dp square and is set right after the request starts, not inside
            // the Glide callback.
            mBinding.qrcodeIv.setImageBitmap(QRCodeUtil.createQRImage(it.recommendQRcode, ConvertUtils.dp2px(41f), ConvertUtils.dp2px(41f)))
            findViewById<TextView>(R.id.content_tv).setText(it.recommendText)
        })
    }

    // Renders the share layout into a bitmap and stores a copy on the SD card
    fun createShareBitmap() {
        // Uses the layout's current size, so it must already be laid out; a zero width or height
        // makes createBitmap throw.
        shareBitmap = Bitmap.createBitmap(mBinding.shareLayout.width, mBinding.shareLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap!!)
        mBinding.shareLayout.draw(canvas);
        shareBitmap?.let {
            if (!it.isRecycled) {
                FileUtil.saveBitmapToSD(it, FileUtil.getFilePath("share", "recommend"))
            }
        }
    }

    override fun finish() {
        super.finish()
        // Also deletes the file written by the save button, if there is one; the gallery keeps its
        // own copy.
        if (path.length > 0) {
            FileUtil.deleteFile(path)
        }
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        shareBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        // The thumb name matches the directory that createShareThumb saves into.
        FileUtil.deleteDir(FileUtil.initDir("thumb"))
        FileUtil.deleteDir(FileUtil.initDir("luban"))
    }

    fun createShareThumb() {
        // Reads bitmap, so this must run after the drawable has been converted.
        thumbBitmap = BitmapUtils.createBitmapThumbnail(bitmap)
        thumbPath = FileUtil.saveBitmap2Gallery("thumb", thumbBitmap, "thumb_")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_share
    }


}
