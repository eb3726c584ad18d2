/*
 * Binds each recommended user to a row showing avatar, name, level badge and follow button.
 * Tapping the avatar opens that user's profile page. Tapping the follow button, when logged in,
 * posts follow or unfollow through the view model and flips the item's followed flag. It then
 * shows a toast and redraws the button through updateFollowUi, the same method the initial bind
 * uses.
 */
package com.prisanex.hola.dync.view.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.model.RecommendUserBean
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.ImageLoaderUtils

class RecommendUserAdapter : BaseQuickAdapter<RecommendUserBean, BaseViewHolder>(R.layout.item_recommend_user) {

    /**
     * A single view model is shared by every row's follow button.
     */
    val dynamicViewModel: DynamicViewModel = DynamicViewModel()

    override fun convert(helper: BaseViewHolder, item: RecommendUserBean?) {
        // userLevel must be non-null here. The badge is shown only at level 2 or above, so level 1
        // hides it.
        helper.setGone(R.id.level_iv, item?.userLevel!! >= 2)
        // Level 2 gets the pass icon; level 3 or higher gets the v icon.
        if (item != null && item.userLevel == 2) {
            helper.setImageResource(R.id.level_iv, R.drawable.status_pass_icon)
        } else if (item?.userLevel!! > 2) {
            helper.setImageResource(R.id.level_iv, R.drawable.v_icon)

        }
        helper.setText(R.id.user_name_tv, item?.userName)
        ImageLoaderUtils.displayImage(item?.userImg, helper.getView<ImageView>(R.id.user_avatar))
        updateFollowUi(helper, item)

        helper.getView<ImageView>(R.id.user_avatar).setOnClickListener {
            OtherActivity.goActivity(it.context, item?.userId.toString())
        }
        helper.getView<ShapeView>(R.id.charge_follow_tv).setOnClickListener {
            if (AppUtils.isLogin(it.context)) {
                // A followed value of 0 means not yet followed; any other value takes the unfollow
                // branch. The local flag is set right after posting, without reading any result.
                if (item?.followed == 0) dynamicViewModel.postFollowStatus(dynamicViewModel.follow, item?.userId.toString()).also { item?.followed = 1 }
                else dynamicViewModel.postFollowStatus(dynamicViewModel.unfollow, item?.userId.toString()).also { item?.followed = 0 }
                // Reads the flag after it was flipped, so the message matches the new state: 1
                // gives the follow text and 0 gives the cancel text.
                ToastUtils.showLong("${if (item?.followed == 1) "已为您关注 " else "已为您取消关注 "}${item?.userName}")
                // Redraws this holder directly, since convert is not rerun after the flag changes.
                updateFollowUi(helper, item)
            }
        }
    }

    /**
     * A followed value of 0 gets a teal outline with the attention label, and any other value gets
     * a gray outline with the attentioned label. The outline is 1dp either way. The button is
     * hidden when the row's user is the current app user.
     */
    private fun updateFollowUi(helper: BaseViewHolder, item: RecommendUserBean?) {
        val followTv = helper.getView<ShapeView>(R.id.charge_follow_tv)
        if (item?.followed == 0) {
            followTv.sv_strokeColor = followTv.resources.getColor(R.color.color_00D1AC)
            followTv.sv_strokeWidth = ScreenUtils.dip2px(1F).toInt()
            followTv.setTextColor(followTv.resources.getColor(R.color.color_00D1AC))
            followTv.text = followTv.resources.getString(R.string.attention)
        } else {
            followTv.sv_strokeColor = followTv.resources.getColor(R.color.color_5a7076)
            followTv.sv_strokeWidth = ScreenUtils.dip2px(1F).toInt()
            followTv.setTextColor(followTv.resources.getColor(R.color.color_5a7076))
            followTv.text = followTv.resources.getString(R.string.attentioned)
        }
        if (item?.userId == TigerApplication.userId) {
            followTv.visibility = View.GONE
        } else {
            followTv.visibility = View.VISIBLE
        }
    }
}
