/*
 * Binds one WallpaperBean per list row: it wires the click targets, fills the author or source
 * header, the comment marquee and the like counters, then shows the wallpaper from a local JPEG,
 * downloading and saving it first when the file is absent. convert runs those steps in a fixed
 * order for a full bind, while onBindViewHolder with Int payloads 1 to 4 redraws only the praise,
 * follow, comment or bottom-bar part. bottomVisible and originWallpaperFlag are adapter-wide state
 * read during each bind, so changing them affects rows bound afterwards. The image view's tag
 * records which file the row currently expects, so a late download only displays on the row still
 * waiting for it.
 */
package com.prisanex.hola.wallpaper.adapter

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.sunfusheng.marqueeview.MarqueeView
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.sketch.widget.DownSketchView
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.view.LoadingProgressBarView

import java.io.File

import me.panpf.javax.collections.Collectionx
import me.panpf.sketch.Sketch
import me.panpf.sketch.request.CancelCause
import me.panpf.sketch.request.DownloadListener
import me.panpf.sketch.request.DownloadResult
import me.panpf.sketch.request.ErrorCause

class WallpaperContentAdapter : BaseQuickAdapter<WallpaperBean, BaseViewHolder>(R.layout.item_wallpaper_content) {
    /**
     * Loaded once per adapter and applied to the like counter on every praise update.
     */
    val typeface: Typeface = FontUtils.getSemibold()
    /**
     * Read by initWallpaper on a full bind and by payload 4; true shows control_ui_layout.
     */
    var bottomVisible: Boolean = true
    /**
     * When true the wallpaper is fitted whole (FIT_CENTER); otherwise it fills the view by
     * cropping (CENTER_CROP).
     */
    var originWallpaperFlag: Boolean = false

    /**
     * Routes taps on these child views to the adapter's item child click listener; it runs on
     * every full bind because holders are reused.
     */
    private fun initListener(helper: BaseViewHolder) {
        helper.addOnClickListener(R.id.see_iv)
            .addOnClickListener(R.id.set_wallpaper_iv)
            .addOnClickListener(R.id.download_iv)
            .addOnClickListener(R.id.portrait)
            .addOnClickListener(R.id.follow_iv)
            .addOnClickListener(R.id.comment_iv)
            .addOnClickListener(R.id.comment_marquee)
            .addOnClickListener(R.id.like_iv)
            .addOnClickListener(R.id.circle_member_one)
            .addOnClickListener(R.id.circle_member_two)
            .addOnClickListener(R.id.like_number_tv)
            .addOnClickListener(R.id.share_iv)
            .addOnClickListener(R.id.wallpaper_iv)
    }

    private fun downLoad(helper: BaseViewHolder, wallpaperBean: WallpaperBean) {
        // Picks the image size by API level: N and above gets bigImg, LOLLIPOP up to N gets
        // middleImg, older devices get smallImg.
        val mUrl: String = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> wallpaperBean.bigImg.toString()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> wallpaperBean.middleImg.toString()
            else -> wallpaperBean.smallImg.toString()
        }

        //去掉域名后多余的斜杠（只替换最后一处 "//"）
        var url = mUrl
        if (mUrl.contains("img.wallpaper.example//")) url =
            url.reversed().replaceFirst("//", "/").reversed()
        // The local path is derived from the bean id, so a file saved on an earlier bind is reused
        // instead of downloaded again.
        val wallpaperName = FileUtil.getJpegName("wallpaper", "wallpaper_new", wallpaperBean.id)
        val wallpaperIv: DownSketchView = helper.getView(R.id.wallpaper_iv)
        val loadingProgressView=helper.getView<LoadingProgressBarView>(R.id.loading_progress_view)
        KLog.e("downLoad mUrl $url")
        val destFile = File(wallpaperName)
        // The file this row shows now: a download finishing after the row is recycled leaves it.
        wallpaperIv.tag = wallpaperName
        // An existing file is shown straight away, without touching the progress view.
        if (destFile.exists()) wallpaperIv.displayImage(wallpaperName)
        else {
            KLog.e("download")
            downLoadPic(wallpaperIv, loadingProgressView, url, wallpaperName, true)

        }
         
         
        // Set on every bind because a recycled view keeps the scale type of the row it showed
        // before.
        if (originWallpaperFlag) wallpaperIv.scaleType = ImageView.ScaleType.FIT_CENTER else wallpaperIv.scaleType =
            ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Downloads mUrl with Sketch, saves it to wallpaperName and shows it if the row still expects
     * that file. With tryLoad true, a first error starts one more attempt with tryLoad false, so
     * there are at most two attempts; the second failure only hides the progress view.
     */
    fun downLoadPic(
        wallpaperIv: DownSketchView,
        loadingProgressView: LoadingProgressBarView,
        mUrl: String,
        wallpaperName: String,
        tryLoad: Boolean
    ) {
        loadingProgressView.visibility = View.VISIBLE
        Sketch.with(wallpaperIv.context)
            .download(mUrl, object : DownloadListener {
                override fun onStarted() {
                    KLog.e("onStarted")
                }

                override fun onError(cause: ErrorCause) {
                    KLog.e("onError")
                    if (tryLoad) {
                        KLog.e("tryLoad")
                        downLoadPic(wallpaperIv, loadingProgressView, mUrl, wallpaperName, false)
                    } else loadingProgressView.visibility = View.GONE
                }

                override fun onCanceled(cause: CancelCause) {
                    KLog.e("onCanceled")
                    loadingProgressView.visibility = View.GONE
                }

                override fun onCompleted(result: DownloadResult) {
                    KLog.e("onCompleted ")
                    // The bitmap is decoded from Sketch's disk cache entry; with no entry the
                    // bitmap is null.
                    val bitmap = result.diskCacheEntry?.newInputStream()?.use { BitmapFactory.decodeStream(it) }
                    FileUtil.saveBitmapToSD(bitmap, wallpaperName)
                    // The tag check stops a finished download from replacing the image on a row
                    // that has since been rebound to another wallpaper.
                    if (wallpaperIv.tag == wallpaperName) wallpaperIv.displayImage(wallpaperName)
                    // Hiding the progress view waits 200 ms after the display call.
                    wallpaperIv.postDelayed({ loadingProgressView.visibility = View.GONE }, 200)
                    // Display reads from the saved file, so the decoded bitmap is not needed after
                    // saving and is freed here.
                    if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
                }
            })
            .downloadProgressListener { totalLength, completedLength -> loadingProgressView.setProgress(completedLength * 100 / totalLength) }.commit()
    }



    /**
     * Sets the header: an anonymous row shows the source badge, a row with a user shows the
     * portrait, name, level and follow button.
     */
    private fun initWallpaper(helper: BaseViewHolder, wallpaperBean: WallpaperBean?) {
        //初始化需要隐藏的控件
        helper.setGone(R.id.control_ui_layout, bottomVisible)
        // setGone(id, false) sets GONE and setGone(id, true) sets VISIBLE throughout this adapter.
        if (TextUtils.isEmpty(wallpaperBean?.sourceSite)) {
            helper.setGone(R.id.source_iv, false)
        } else {
            //首页 "源"标的
            ImageLoaderUtils.displayImage(wallpaperBean?.sourceSite, helper.getView<ImageView>(R.id.source_iv))
        }
        // A missing userInfo or a userId of 0 counts as no author; the source badge is then made
        // visible and the follow button INVISIBLE.
        if (wallpaperBean?.userInfo == null || wallpaperBean.userInfo?.userId == 0L) {
            helper.setGone(R.id.source_iv, true)
                .setGone(R.id.portrait, false)
                .setGone(R.id.user_name, false)
                .setGone(R.id.wallpaper_time_tv, false)
                .setVisible(R.id.follow_iv, false)
                .setGone(R.id.level_iv, false)
        } else {
            updateFollowUi(helper, wallpaperBean)
            // Level 2 gets the pass icon and any level above 2 the v icon; lower levels hide the
            // badge.
            helper.setGone(R.id.level_iv, (wallpaperBean?.userInfo?.userLevel ?: 0) >= 2)
            if (wallpaperBean?.userInfo?.userLevel == 2) helper.setImageResource(R.id.level_iv, R.drawable.status_pass_icon)
            else if ((wallpaperBean?.userInfo?.userLevel ?: 0) > 2) helper.setImageResource(R.id.level_iv, R.drawable.v_icon)
            helper.setGone(R.id.source_iv, false)
            ImageLoaderUtils.displayImage(wallpaperBean?.userInfo?.userImg, helper.getView<ImageView>(R.id.portrait))

            helper.setText(R.id.user_name, wallpaperBean?.userInfo?.userName)
                .setGone(R.id.portrait, true)
                .setGone(R.id.user_name, true)
                .setGone(R.id.wallpaper_time_tv, true)
                .setText(R.id.wallpaper_time_tv, "@${wallpaperBean?.shootPosition} · ${wallpaperBean?.shootTime}")
        }
        helper.setText(R.id.home_wallpaper_title,wallpaperBean?.title)


    }

    /**
     * A comment count of 0 leaves the counter text empty.
     */
    private fun undateCommentUi(helper: BaseViewHolder, wallpaperBean: WallpaperBean?) {
        helper.setText(R.id.comment_number_tv, if (wallpaperBean?.commentCount == 0) "" else wallpaperBean?.commentCount.toString())
        val commentView: MarqueeView? = helper.getView(R.id.comment_marquee)
        // With no comments the marquee scrolls a one-item list holding the comment hint string.
        if (Collectionx.isNotNullOrEmpty(wallpaperBean?.commentList)) commentView?.startWithList(wallpaperBean?.commentList)
        else commentView?.startWithList(mutableListOf(commentView.resources.getString(R.string.comment_detail_hint)))
    }

    private fun undatePraiseUi(helper: BaseViewHolder, wallpaperBean: WallpaperBean?) {
        helper.setTypeface(R.id.like_number_tv, typeface)
        // 150 likes shows "99+", 0 hides the counter, and 42 shows "42".
        if (wallpaperBean?.likeCount ?: 0 > 99) helper.setText(R.id.like_number_tv, "99+").setGone(R.id.like_number_tv, true)
        else if (wallpaperBean?.likeCount == 0) helper.setGone(R.id.like_number_tv, false)
        else helper.setText(R.id.like_number_tv, wallpaperBean?.likeCount.toString()).setGone(R.id.like_number_tv, true)
        // like == 1 means the current user liked it: liked icon and the 00D1AC colour; any other
        // value uses the unliked icon and white.
        if (wallpaperBean?.like == 1) {
            helper.setImageResource(R.id.like_iv, R.mipmap.icon_wallpaper_like)
                .setTextColor(R.id.like_number_tv, helper.getView<TextView>(R.id.like_number_tv).resources.getColor(R.color.color_00D1AC))
        } else {
            helper.setImageResource(R.id.like_iv, R.mipmap.icon_wallpaper_unlike)
                .setTextColor(R.id.like_number_tv, helper.getView<TextView>(R.id.like_number_tv).resources.getColor(R.color.white))
        }
        when {
            // At most two liker avatars are drawn: none hides both circles, one shows only the
            // first, otherwise the first two entries fill both.
            wallpaperBean?.likedUsers?.size == 0 -> {
                helper.setGone(R.id.circle_member_one, false)
                    .setGone(R.id.circle_member_two, false)
            }
            wallpaperBean?.likedUsers?.size == 1 -> {
                ImageLoaderUtils.displayImage(wallpaperBean?.likedUsers?.get(0), helper.getView<ImageView>(R.id.circle_member_one))
                helper.setGone(R.id.circle_member_one, true).setGone(R.id.circle_member_two, false)
            }
            else -> {
                helper.setGone(R.id.circle_member_one, true).setGone(R.id.circle_member_two, true)
                ImageLoaderUtils.displayImage(
                    wallpaperBean?.likedUsers?.get(0),
                    helper.getView<ImageView>(R.id.circle_member_one)
                )
                ImageLoaderUtils.displayImage(
                    wallpaperBean?.likedUsers?.get(1),
                    helper.getView<ImageView>(R.id.circle_member_two)
                )
            }
        }

    }

    /**
     * followed == 1 picks the followed icon; the button is then made INVISIBLE when the author's
     * userId equals TigerApplication.userId, so users cannot follow themselves.
     */
    private fun updateFollowUi(helper: BaseViewHolder, wallpaperBean: WallpaperBean?) {
        val resId=if (wallpaperBean?.userInfo?.followed == 1) R.drawable.followed_detail_icon else R.drawable.follow_detail_icon

        helper.setVisible(R.id.follow_iv, true).setImageResource(R.id.follow_iv,resId)

            .setVisible(
                R.id.follow_iv,
                (wallpaperBean == null || wallpaperBean.userInfo == null || wallpaperBean.userInfo?.userId != TigerApplication.userId)
            )
    }






    /**
     * downLoad runs last because it sets the image view's tag and starts the image load after the
     * rest of the row is filled.
     */
    override fun convert(helper: BaseViewHolder, item: WallpaperBean?) {
        if (item != null) {
            initListener(helper)
            initWallpaper(helper, item)
            undateCommentUi(helper, item)
            undatePraiseUi(helper, item)
            downLoad(helper, item)
        }
    }

    /**
     * No payload means a full bind through super, which reaches convert; otherwise each Int
     * payload redraws one part and other payload types are skipped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.size<1){
            super.onBindViewHolder(holder, position)
        }else{
            payloads.forEach {
                if(it is Int){
                    when(it){
                        1->{ //update praise
                            undatePraiseUi(holder,mData[position])
                        }
                        2->{ //update follow
                            updateFollowUi(holder,mData[position])

                        }
                        3->{ //update comment
                            undateCommentUi(holder,mData[position])

                        }
                        4->{  //update bottomVisible
                            // The change is posted to the view's message queue, so it runs after
                            // this bind returns; here the layout is hidden as INVISIBLE, keeping
                            // its space, whereas a full bind uses GONE.
                            holder.getView<MarqueeView>(R.id.comment_marquee).post{
                                holder.setVisible(R.id.control_ui_layout,bottomVisible)

                            }
                        }
                    }
                }

            }
        }
    }


}
