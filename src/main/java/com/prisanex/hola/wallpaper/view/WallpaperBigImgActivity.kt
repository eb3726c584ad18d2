/*
 * Shows one wallpaper full screen from a remote URL, with a back icon that closes the screen.
 * Callers start it through the companion's goActivity, which puts a path and a URL into the
 * intent. init reads both extras back, finishes the screen if either is empty, hides the
 * navigation bar and has Glide load the URL into the image view.
 */
package com.prisanex.hola.wallpaper.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.databinding.ActivityWallpaperBigImgBinding
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel

class WallpaperBigImgActivity : BaseActivity<ActivityWallpaperBigImgBinding,WallpaperViewModel>() {

    companion object{
        val WALLPAPER_PATH = "wallpaper_path"
        val WALLPAPER_URL = "wallpaper_url"

        /**
         * Builds an explicit intent for this screen with the two strings under the companion keys
         * and starts it from the given context.
         */
        fun goActivity(context: Context?,path:String,url:String){
            val intent = Intent(context,WallpaperBigImgActivity::class.java)
            intent.putExtra(WALLPAPER_PATH,path)
            intent.putExtra(WALLPAPER_URL,url)
            context?.startActivity(intent)
        }
    }

    /**
     * Both start empty and are filled from the intent in init; only url is loaded for display,
     * while path is only checked for emptiness.
     */
    private var path = ""
    private var url = ""
    var bitmap : Bitmap? = null

    override fun getViewModel(): WallpaperViewModel = WallpaperViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent status bar is set before the base class's onCreate runs.
        StatusBarUtil.setTranslucentStatus(this)
        super.onCreate(savedInstanceState)
    }
    override fun init() {
        path = intent.getStringExtra(WallpaperShareActivity.WALLPAPER_PATH)
        url = intent.getStringExtra(WallpaperShareActivity.WALLPAPER_URL)
        if(path.isEmpty() || url.isEmpty()){
            finish()
        }

        // 隐藏导航栏
        window.attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE

        Glide.with(this).load(url).into(mBinding.shareIv)
    }

    override fun initListener() {
        super.initListener()
        // Tapping the back icon finishes the screen, the same exit taken when an extra is empty.
        mBinding.backIv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_wallpaper_big_img

    override fun finish() {
        super.finish()
    }
}
