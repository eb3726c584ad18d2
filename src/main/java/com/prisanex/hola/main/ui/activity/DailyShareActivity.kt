/*
 * Shows a daily wallpaper image whose file path arrives in the launching intent, and lets the user
 * share it to three targets or add it to the album. goActivity packs the path and bean into the
 * intent, and the lazy properties read them back. init displays the full image, then builds a
 * thumbnail, saves it and keeps its path. Each share click hands both the thumbnail path and the
 * full path to the share dialog, and finish recycles the thumbnail bitmap.
 */
package com.prisanex.hola.main.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityDailyShareBinding
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.utils.BitmapUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.utils.share.ShowShareDetailDialogUtils

class DailyShareActivity : BaseActivity<ActivityDailyShareBinding, BaseViewModel>() {

    companion object {
        val DAILY_WALLPAPER_PATH = "daily_wallpaper_path"
        val DAILY_WALLPAPER_BEAN = "daily_wallpaper_bean"

        /**
         * Both extras go under the companion keys that the lazy properties read back. A null
         * context means no activity starts.
         */
        fun goActivity(context: Context?, path: String, dailyWallpaperBean: DailyWallpaperBean?) {
            val intent = Intent(context, DailyShareActivity::class.java)
            intent.putExtra(DAILY_WALLPAPER_PATH, path)
            intent.putExtra(DAILY_WALLPAPER_BEAN, dailyWallpaperBean)
            context?.startActivity(intent)
        }
    }

    /**
     * This is read on first access, which happens in init. It is null if the intent carried no
     * path.
     */
    val dailyPath by lazy {
        intent.getStringExtra(DAILY_WALLPAPER_PATH)
    }
    /**
     * First access requires the intent to carry a DailyWallpaperBean under DAILY_WALLPAPER_BEAN,
     * or the cast throws.
     */
    val dailyBean: DailyWallpaperBean by lazy {
        intent.getSerializableExtra(DAILY_WALLPAPER_BEAN) as DailyWallpaperBean
    }
    /**
     * This stays empty until createShareThumb saves the thumbnail. Share clicks pass whatever
     * value it holds.
     */
    var thumbPath = ""
    var thumbBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_share
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun init() {
        StatusBarUtil.setTranslucentStatus(this)
        findViewById<AppCompatImageView>(R.id.img_share).setImageBitmap(FileUtil.getSDBitmap(dailyPath))
        createShareThumb()
    }

    /**
     * If the path cannot be decoded, the activity closes before any thumbnail exists. In that case
     * thumbBitmap stays null and finish skips recycling.
     */
    fun createShareThumb() {
        if (FileUtil.getSDBitmap(dailyPath) == null) {
            finish()
            return
        }
        // The saved thumbnail goes under the "thumb" location with the "thumb_" prefix, and the
        // returned path is kept for the share dialogs.
        thumbBitmap = BitmapUtils.createBitmapThumbnail(FileUtil.getSDBitmap(dailyPath))
        thumbPath =
            FileUtil.saveBitmap2Gallery("thumb", thumbBitmap, "thumb_")

    }

    override fun initListener() {

        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_we_chat).setOnClickListener {
            // The share buttons pass the same two paths and differ only in the integer 0, 1 or 2
            // given to the dialog.
            ShowShareDetailDialogUtils.showShareDayCardPicDialog(
                this,
                0,
                thumbPath, dailyPath
            )
        }
        findViewById<TextView>(R.id.tv_friend_circle).setOnClickListener {
            ShowShareDetailDialogUtils.showShareDayCardPicDialog(
                this,
                1,
                thumbPath, dailyPath
            )
        }
        findViewById<TextView>(R.id.tv_sina).setOnClickListener {
            ShowShareDetailDialogUtils.showShareDayCardPicDialog(
                this,
                2,
                thumbPath, dailyPath
            )
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // This adds the full-size file, not the thumbnail.
            PicScanUtils.addToAlbum(dailyPath, this)
            ToastUtils.showShort("保存图片成功!")
        }

    }

    /**
     * The isRecycled check keeps a second finish call from recycling the thumbnail twice.
     */
    override fun finish() {
        super.finish()
        if (null != thumbBitmap && !thumbBitmap!!.isRecycled) {
            thumbBitmap!!.recycle()
        }
    }
}
