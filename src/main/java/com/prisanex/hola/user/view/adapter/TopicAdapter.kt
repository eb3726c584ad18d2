/*
 * Binds UserInfo rows to a circular avatar, the user name and a follow button, using the same item
 * layout and child-click ids as ImageLikeAdapter. Unlike that adapter it has no topic mode and no
 * check against the current user.
 */
package com.prisanex.hola.user.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.loadCircleImage
import com.prisanex.hola.R
import com.prisanex.hola.main.bean.UserInfo

class TopicAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_image_like) {


    /**
     * followVisible(...) only stores the flag, so the change appears as rows are bound again.
     */
    private var followVisible = false

    fun followVisible(visible: Boolean) {
        followVisible = visible
    }


    override fun convert(helper: BaseViewHolder, item: UserInfo?) {

        val img_head = helper.getView<ImageView>(R.id.head_img)
        img_head.tag = null
        // Exactly one path runs: an empty or null userImg sets my_def_icon, otherwise
        // loadCircleImage loads the URL.
        if (TextUtils.isEmpty(item?.userImg)) {
            helper.setImageResource(R.id.head_img, R.drawable.my_def_icon)
        } else {
            loadCircleImage(helper.getView<ImageView>(R.id.head_img),item?.userImg)
        }


        helper.setText(R.id.user_name_tv, item?.userName)
        val fl_color = helper.getView<ShapeView>(R.id.attent_fl)
        //1 已关注 0未关注
        //未关注
        if (item != null && item.followed == 0) {
            fl_color.setSv_strokeColor(fl_color.resources.getColor(R.color.color_00D1AC))

            fl_color.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            fl_color.setTextColor(fl_color.resources.getColor(R.color.color_00D1AC))
            fl_color.text = fl_color.resources.getString(R.string.attention)

        } else {
            //已关注
            fl_color.setSv_strokeColor(fl_color.resources.getColor(R.color.color_5a7076))

            fl_color.setSv_strokeWidth(ScreenUtils.dip2px(1f).toInt())
            fl_color.setTextColor(fl_color.resources.getColor(R.color.color_5a7076))
            fl_color.setText(fl_color.resources.getString(R.string.attentioned))
        }


        // Visibility depends on followVisible alone, so the current user's own row can show the
        // button too.
        fl_color.visibility = if (followVisible) View.VISIBLE else View.GONE

        // The click ids are registered on every bind for the adapter's child-click listener.
        helper.addOnClickListener(R.id.attent_fl).addOnClickListener(R.id.head_img).addOnClickListener(R.id.user_name_tv)
    }

}
