/*
 * Builds a shareable card for a wallpaper post from a WallpaperBean passed in the launching
 * Intent. About a second after setup, it snapshots the card layout into a bitmap, shows it and
 * writes it to the path from FileUtil.getSaveDynamicPicDirectory. The share buttons and the save
 * button all read that same path, so they rely on the delayed snapshot having already run.
 * goActivity and the lazy bean property use the same DYNAMIC_SHARE_BEAN key.
 */
package com.prisanex.hola.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityDynamicShareBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils

import kotlinx.android.synthetic.main.activity_dynamic_share.*

import java.io.File

class DynamicShareActivity: BaseActivity<ActivityDynamicShareBinding, BaseViewModel>() {

    /**
     * Read lazily on first access in init; if the extra is missing or of another type, the
     * non-null cast throws.
     */
    val wallpaperBean: WallpaperBean by lazy {
        intent.getSerializableExtra(DYNAMIC_SHARE_BEAN) as WallpaperBean
    }

    override fun getViewModel(): BaseViewModel = BaseViewModel()

    override fun init() {
        StatusBarUtil.setTranslucentStatus(this)
        // Setting the picture's height to the screen width makes the picture area square when it
        // fills the width.
        val layoutParams = pic_ic.layoutParams
        layoutParams.height = ScreenUtils.getScreenWidth()
        pic_ic.layoutParams = layoutParams

        content_tv.text = wallpaperBean.title
        user_name_tv.text = wallpaperBean.userInfo?.userName
        ImageLoaderUtils.displayImage(wallpaperBean.bigImg, pic_ic)
        ImageLoaderUtils.displayImage(wallpaperBean.userInfo?.userImg, user_avatar_iv)
        ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("qr_code_url_share"), qrcode_iv)
        praise_count_tv.text = String.format(getString(R.string.praise), wallpaperBean.likeCount)
        comment_count_tv.text = String.format(getString(R.string.comment), wallpaperBean.commentCount)
        // If either the position or the time is empty, the line is hidden, though its text is
        // still set below.
        if (TextUtils.isEmpty(wallpaperBean.shootPosition) || TextUtils.isEmpty(wallpaperBean.shootTime)) {
            publish_time_location_tv.visibility = View.GONE
        }
        publish_time_location_tv.text = "@${wallpaperBean.shootPosition} ${wallpaperBean.shootTime}"

        // Snapshot the share card once it has had time to render, then show and save it
        share_layout.postDelayed({
            // The safe calls cover the case where the view is gone by the time the delayed task
            // runs, for example after the activity has closed.
            share_layout?.buildDrawingCache()
            share_layout?.drawingCache?.let {
                img_share.setImageBitmap(it)
                FileUtil.saveBitmapToSD(it, FileUtil.getSaveDynamicPicDirectory())
            }
        }, 1000)
    }

    override fun initListener() {
        img_back.setOnClickListener {
            finish()
        }
        tv_we_chat.setOnClickListener {
            // The second argument selects the share target, 0, 1 or 2, per button, and each button
            // passes the same saved-card path.
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(this, 0, FileUtil.getSaveDynamicPicDirectory())
        }
        tv_friend_circle.setOnClickListener {
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(this, 1, FileUtil.getSaveDynamicPicDirectory())
        }
        tv_sina.setOnClickListener {
            ShowShareDetailDialogUtils.showShareDynamicPicDialog(this, 2, FileUtil.getSaveDynamicPicDirectory())
        }
        tv_save.setOnClickListener {
            // This copies the saved card into the gallery (MediaStore) as a JPEG.
            addMediaStore(File(FileUtil.getSaveDynamicPicDirectory()))
            ToastUtils.showShort("保存图片成功!")
        }
    }

    fun addMediaStore(file: File) {
        // Registers the saved file's path through PicScanUtils with this activity as context.
        PicScanUtils.addToAlbum(file.path, this)
    }

    var thumbBitmap: Bitmap?=null

    override fun finish() {
        super.finish()
        if (thumbBitmap!=null){
            if (!thumbBitmap!!.isRecycled){
                thumbBitmap?.recycle()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_dynamic_share

    companion object {
        /**
         * With a null context the intent is built but nothing is started.
         */
        fun goActivity(context: Context?, bean: WallpaperBean?){
            var intent = Intent(context, DynamicShareActivity::class.java)
            intent.putExtra(DYNAMIC_SHARE_BEAN, bean)
            context?.startActivity(intent)
        }

        val DYNAMIC_SHARE_BEAN = "dynamic_share_bean"
    }

}
