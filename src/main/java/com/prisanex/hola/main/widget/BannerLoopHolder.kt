/*
 * Binds one banner entry to a carousel page: it shows the banner's image and, when tapped, logs a
 * click event and then opens a category detail screen, a web page or an in-app route, depending on
 * the banner's url. initView must run before updateUI, because the click handler and the image
 * loader both use the view it looks up.
 */
package com.prisanex.hola.main.widget

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.comm.base.CommWebActivity
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.track.TrackConstants
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.ImageLoaderUtils

/**
 * 轮播图条目的Holder
 */
class BannerLoopHolder(view: View) : Holder<BannerBean>(view) {

    /**
     * Stays null if the layout has no img_content view; every later use goes through safe calls,
     * so nothing is then shown or clickable.
     */
    private var imageView: ImageView?=null

    override fun initView(itemView: View?) {
        imageView=itemView?.findViewById(R.id.img_content)


    }

    override fun updateUI(data: BannerBean?) {
         data?.let {
             // Falls back to titleImg when bannerImg is null or empty; 8 is passed as the loader's
             // corner argument in both branches.
             if(TextUtils.isEmpty(it.bannerImg)){
                 ImageLoaderUtils.displayImageCorner(it.titleImg,imageView,8)
             }
             else{
                 ImageLoaderUtils.displayImageCorner(it.bannerImg,imageView,8)
             }
             // A new listener replaces the old one on every updateUI, so a reused page always acts
             // on its latest data.
             imageView?.setOnClickListener(object :View.OnClickListener{
                 override fun onClick(v: View?) {
                     KLog.e("banner_click")
                     val map = HashMap<String, String>()
                     // The click is tracked before the login check, so it is counted even when no
                     // screen opens.
                     map.put(TrackConstants.BANNER_NAME_VAR, data.bannerId)
                     TrackerUtil.trackEvent(imageView?.context, TrackConstants.WALLPAPER_BANNER_CLICK, map)

                     var isNeedJump=true
                     // Only needLogin == 1 makes the jump depend on being logged in; otherwise it
                     // always happens.
                     if(data.needLogin==1){
                         isNeedJump = AppUtils.isLogin(imageView?.context)
                     }
                     if(isNeedJump){
                         //判断Url是否为空
                         if(TextUtils.isEmpty(data.url)){
                             //进入专题详情页
                             val intent= Intent()
                             // An empty url means the category name is the only input the detail
                             // screen gets.
                             intent.putExtra("category", data.categoryName)
                             imageView?.context?.let {
                                 intent.setClass(it, SortDetailActivity::class.java)
                                 it.startActivity(intent)
                             }
                         }else{
                             // The check uses contains, not startsWith, so a url with either
                             // scheme anywhere opens the web screen; any other url is handed to
                             // the router.
                             if(data.url.contains("https://")||data.url.contains("http://")){
                                 val intent = Intent()
                                 intent.putExtra("web_title", data.categoryName)
                                 intent.putExtra("web_url", data.url)
                                 imageView?.context?.let {
                                     intent.setClass(it, CommWebActivity::class.java)
                                     it.startActivity(intent)
                                 }
                             }

                             else{
                                 CommRouterActivity.goActivity(imageView?.context as Activity,data.url)
                             }

                         }
                     }


                 }


             })

        }
    }

}
