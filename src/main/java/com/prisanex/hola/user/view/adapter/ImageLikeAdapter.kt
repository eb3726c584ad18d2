/*
 * Binds UserInfo rows to an avatar, a name and a follow button. topicFlag switches the row between
 * the tag image and name and the user image and name. followVisible decides whether the button
 * shows, except on the current user's own row, where it is always hidden. Taps on the button,
 * avatar and name go to the adapter's child-click listener.
 */
package com.prisanex.hola.user.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.UserInfo
import com.prisanex.hola.utils.ImageLoaderUtils

class ImageLikeAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_image_like) {
    /**
     * followVisible(...) only stores the flag and does not refresh rows, so the change appears as
     * rows are bound again.
     */
    private var followVisible = false

    var topicFlag = false

    fun followVisible(visible: Boolean) {
        followVisible = visible
    }


    override fun convert(helper: BaseViewHolder, item: UserInfo?) {

        val headImg = helper.getView<ImageView>(R.id.head_img)

        val str_user_img = item?.userImg


        // This empty check looks at userImg even when topicFlag chooses tagImg, and
        // ImageLoaderUtils.displayImage at 160 runs afterwards in every case.
        if (TextUtils.isEmpty(str_user_img)) {
            helper.setImageResource(R.id.head_img, R.drawable.my_def_icon)

        }


        val imageUrl = if (topicFlag) {
            item?.tagImg
        } else item?.userImg
        ImageLoaderUtils.displayImage(imageUrl, headImg)


        if (topicFlag) {
            helper.setText(R.id.user_name_tv, item?.tagName)
        } else {
            helper.setText(R.id.user_name_tv, item?.userName)
        }

        val fl_color = helper.getView<ShapeView>(R.id.attent_fl)
        //1 已关注 0未关注
        //未关注
        if (item != null && item.followed == 0) {
            fl_color.setSv_strokeColor(fl_color.resources.getColor(R.color.color_00D1AC))

            fl_color.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            fl_color.setTextColor(fl_color.resources.getColor(R.color.color_00D1AC))
            fl_color.setText(fl_color.resources.getString(R.string.attention))

        } else {
            //已关注
            fl_color.setSv_strokeColor(fl_color.resources.getColor(R.color.color_5a7076))

            fl_color.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            fl_color.setTextColor(fl_color.resources.getColor(R.color.color_5a7076))
            fl_color.setText(fl_color.resources.getString(R.string.attentioned))
        }

        // A row whose userId equals TigerApplication.userId never shows the button, whatever
        // followVisible is.
        if (TigerApplication.userId == item?.userId) {
            fl_color.visibility = View.GONE
        } else {
            fl_color.visibility = if (followVisible) View.VISIBLE else View.GONE
        }

        // The child click ids are registered on every bind, so recycled views keep their clicks.
        helper.addOnClickListener(R.id.attent_fl).addOnClickListener(R.id.head_img).addOnClickListener(R.id.user_name_tv)
    }

}
