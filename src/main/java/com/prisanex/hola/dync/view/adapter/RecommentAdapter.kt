/*
 * Binds wallpaper cards with a title, like count, author name and avatar, a thumbnail with rounded
 * top corners, and a like icon. It also shows an optional location and a level badge. Taps on the
 * avatar and like icon are left to the host via the adapter's child-click listener.
 */
package com.prisanex.hola.dync.view.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.transformations.RoundedCornersTransformation
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.ImageLoaderUtils

class RecommentAdapter : BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_recomment) {
    /**
     * Loaded once per adapter and reused for every row's like count.
     */
    private val typeface : Typeface = FontUtils.getSemibold();
    override fun convert(helper: BaseViewHolder, item: WallpaperBean?) {
        helper.setText(R.id.desc_tv, item?.title)
                .setText(R.id.like_tv , item?.likeCount.toString())
                .setTypeface(R.id.like_tv , typeface)
                .setText(R.id.user_name_tv , item?.userInfo?.userName)
        ImageLoaderUtils.setCustomRoundImage(helper.getView<ImageView>(R.id.img_iv)
                , item?.smallImg , 2 , RoundedCornersTransformation.CornerType.TOP)
        ImageLoaderUtils.displayImage(item?.userInfo?.userImg ,helper.getView<ImageView>(R.id.user_avatar))
        // A like value of 0 shows the unliked icon; any other value shows the liked one.
        helper.setImageResource(R.id.like_iv , if(item?.like == 0) R.drawable.recomment_like_icon else R.drawable.recomment_liked_icon)
        // A non-empty position is shown with an "@" prefix, such as "@Paris"; an empty or null one
        // hides the view.
        if (!TextUtils.isEmpty(item?.shootPosition)) helper.setText(R.id.location_tv , "@${item?.shootPosition}").setGone(R.id.location_tv , true)
        else helper.setText(R.id.location_tv , item?.shootPosition).setGone(R.id.location_tv , false)
        // userInfo and userLevel must be non-null. Level 2 gets the pass icon, level 3 or higher
        // gets the v icon, and below 2 hides the badge.
        helper.setGone(R.id.level_iv , item?.userInfo?.userLevel!! >= 2)
        if(item != null && item?.userInfo?.userLevel == 2) helper.setImageResource(R.id.level_iv , R.drawable.status_pass_icon)
        else if(item?.userInfo?.userLevel!! > 2) helper.setImageResource(R.id.level_iv , R.drawable.v_icon)
        helper.addOnClickListener(R.id.user_avatar)
                .addOnClickListener(R.id.like_iv)
    }
}
