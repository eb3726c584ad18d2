/*
 * Routes taps on child views inside each wallpaper page to the owning WallpaperNewActivity, and
 * reads and writes that activity's state directly. Every tap first records the page position on
 * the activity, so the activity's shareClick and likeClick, and its followBean observer, act on
 * the tapped page. The other branches open the comment dialog, open a user's page, save or apply
 * the page's cached JPEG, request follow changes through the activity's view model, step the
 * preview overlay, or toggle the top and bottom bars.
 */
package com.prisanex.hola.wallpaper.view

import android.app.WallpaperManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogFragment
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.utils.wallpaper.util.ImageUtil
import com.prisanex.hola.view.CustomWallpaperPopupWindow
import com.prisanex.hola.track.TrackConstants

internal class WallpaperItemChildClickListener(private val activity: WallpaperNewActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // This must run before the branches below, because shareClick, likeClick and the
        // activity's observers index the adapter data with currentPosition rather than with the
        // position passed in here.
        activity.currentPosition = position

        when (view.id) {
            R.id.share_iv -> {
                //分享
                activity.shareClick()
            }
            R.id.like_iv -> {
                //喜欢
                activity.likeClick()
            }
            R.id.like_number_tv, R.id.circle_member_one -> {
                //喜欢的数量
                var commentDialogFragment = CommentDialogFragment.newInstance(activity.wallpaperContentAdapter.data[position], 2)
                commentDialogFragment.show(activity.supportFragmentManager, "comment")
            }
            R.id.comment_iv, R.id.comment_marquee -> {
                //评论
                var commentDialogFragment = CommentDialogFragment.newInstance(activity.wallpaperContentAdapter.data[position], 1)
                commentDialogFragment.show(activity.supportFragmentManager, "comment");
            }
            R.id.comment_number_tv -> {
                //评论数量
                var commentDialogFragment = CommentDialogFragment.newInstance(activity.wallpaperContentAdapter.data[position], 0)
                commentDialogFragment.show(activity.supportFragmentManager, "comment");
            }
            R.id.portrait -> {
                //用户头像
                OtherActivity.goActivity(activity, "${activity.wallpaperContentAdapter.data[position]?.userInfo?.userId}")
            }
            R.id.download_iv -> {
                //下载
                if (AppUtils.isLogin(activity)) {
                    // The save runs 200 ms later on weakHandler, which the activity clears in
                    // onDestroy, and only when the user is logged in. The file name is built with
                    // the same arguments as the set-wallpaper branch, so both use the same cached
                    // JPEG.
                    activity.weakHandler.postDelayed({
                        PicScanUtils.addToAlbum(FileUtil.getJpegName("wallpaper", "wallpaper_new", activity.wallpaperContentAdapter.data[position]?.id), activity)
                        CustomWallpaperPopupWindow.show(activity, activity.mBinding.invisibleLacation, "下载成功", true, activity.acitonCustomPopListener)
                    }, 200L)
                }
            }
            R.id.set_wallpaper_iv -> {
                //设为壁纸: the file the adapter saved for this page, once it has loaded
                ImageUtil.getImageBitmap(FileUtil.getJpegName("wallpaper", "wallpaper_new", activity.wallpaperContentAdapter.data[position]?.id))?.let {
                    // This is reached only when getImageBitmap returns a bitmap. Otherwise neither
                    // the wallpaper nor the success popup is set.
                    WallpaperManager.getInstance(activity).setBitmap(it)
                    CustomWallpaperPopupWindow.show(activity, activity.mBinding.invisibleLacation, "设置成功", false, activity.acitonCustomPopListener)
                }
            }
            R.id.follow_iv -> {
                //关注
                if (AppUtils.isLogin(activity) && AppUtils.isLogin(activity)) {
                    var wallpaperBean = activity.wallpaperContentAdapter.data[position]
                    // A followed value of 0 sends a follow request, and any other value sends an
                    // unfollow. The activity's followBean observer later writes the new flag onto
                    // the bean at currentPosition.
                    if (wallpaperBean.userInfo.followed == 0) {
                        activity.mViewModel.postFollowStatus(activity.mViewModel.follow, "${wallpaperBean.userInfo?.userId}")
                    } else {
                        activity.mViewModel.postFollowStatus(activity.mViewModel.unfollow, "${wallpaperBean.userInfo?.userId}")
                    }
                }
            }
            R.id.see_iv -> {
                //查看
                var map = HashMap<String, String>().apply {
                    put(TrackConstants.CATEGORY_VAR, "${activity.wallpaperContentAdapter.data[position]?.category}")
                    put(TrackConstants.WALLPAPER_ID_VAR, "${activity.wallpaperContentAdapter.data[position]?.id}")
                }
                // status cycles 0 → 1 → 2 → 0. From 0, the fake-time overlay is shown and status
                // becomes 1. From 1, the fake-home overlay is shown and status becomes 2. From 2,
                // the overlay is hidden and status resets to 0. Only the two showing steps record
                // a preview event.
                when (activity.status) {
                    0 -> {
                        TrackerUtil.trackEvent(activity, TrackConstants.WALLPAPER_PREVIEW, map)
                        activity.mBinding.fakeHomeIv.visibility = View.VISIBLE
                        activity.mBinding.fakeHomeIv.setImageResource(R.mipmap.icon_wallpaper_fake_time)
                        activity.status = 1
                    }
                    1 -> {
                        TrackerUtil.trackEvent(activity, TrackConstants.WALLPAPER_PREVIEW, map)
                        activity.mBinding.fakeHomeIv.visibility = View.VISIBLE
                        activity.mBinding.fakeHomeIv.setImageResource(R.mipmap.icon_wallpaper_fake_home)
                        activity.status = 2
                    }
                    else -> {
                        activity.status = 0

                        activity.mBinding.fakeHomeIv.visibility = View.GONE
                    }
                }
            }
            //壁纸的点击
            R.id.wallpaper_iv -> {

                KLog.e("wallpaper_iv")
                // This guard drops a second tap that arrives too soon, so one double tap does not
                // toggle the bars twice. The double tap is still seen by the activity's
                // GestureDetector as a like.
                if (!ViewUtil.isFastDoubleClick()) {

                    //隐藏
                    if (activity.isHideTopAndBottomBar) {
                        // The flag is read before it is flipped. Starting from true, the first tap
                        // hides the bars and sets the flag to false, and the next tap shows them
                        // again.
                        activity.mBinding.topLayout.visibility = View.GONE
                        activity.wallpaperContentAdapter.bottomVisible = false
                    } else {
                        //显示
                        activity.mBinding.topLayout.visibility = View.VISIBLE
                        activity.wallpaperContentAdapter.bottomVisible = true
                    }
                    // Only the current page is rebound, with payload 4, so the adapter can apply
                    // the new bottomVisible value without a full rebind.
                    activity.wallpaperContentAdapter.notifyItemChanged(activity.currentPosition, 4)

                    activity.isHideTopAndBottomBar = !activity.isHideTopAndBottomBar
                }

            }
        }
    }
}
