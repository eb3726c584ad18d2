/*
 * Binds a feed of WallpaperBean rows of two kinds: full posts (type 0) and a horizontal strip of
 * recommended users (any other type). For a post, convert sets the owner-only review badge, author
 * header, big image, tags, likes, comment preview and follow button, and registers child click
 * targets for the host to handle. The likes, comments and follow parts live in separate methods so
 * that onBindViewHolder can redraw just one of them when given a payload. The shared flag
 * followVisible and the stored avatar URL only reach rows bound after they change.
 */
package com.prisanex.hola.dync.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.loadCircleImage
import com.zallevik.meldanex.tigerobobaselib.utils.loadImage
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.TimeUtils

class DynamicAdapter(data: MutableList<WallpaperBean>?) : BaseMultiItemQuickAdapter<WallpaperBean, BaseViewHolder>(data) {

    /**
     * Starts false, so the follow button stays hidden on other users' posts until
     * followVisible(true) is called and rows are rebound.
     */
    private var followVisible = false
    /**
     * Seeded from the preference key "user_avatar" and shown in each post's my_user_avatar_iv; an
     * empty value skips that image load.
     */
    private var userImgUrl = SPUtils.getInstance().getString("user_avatar")

    /**
     * Type 0 maps to the post layout and type 1 to the recommend layout; convert sends every row
     * that is not a non-null type 0 to the recommend branch.
     */
    init {
        addItemType(0, R.layout.item_dynamic)
        addItemType(1, R.layout.item_dynamic_recommend)

    }

    fun setUserImgUrl(userImgUrl: String) {
        this.userImgUrl = userImgUrl
    }

    fun followVisible(visible: Boolean) {
        followVisible = visible
    }

    override fun convert(helper: BaseViewHolder, item: WallpaperBean?) {
        if (item != null && item.itemType == 0) {
            // The review badge appears only on the current user's own posts: status 0 and 2 show a
            // text, 1 and 3 hide it, and any other status leaves the badge as the recycled view
            // had it.
            if(item.userInfo != null && item.userInfo!!.userId == TigerApplication.userId){ //是我本人
                if(item.status==0){
                    helper.setGone(R.id.tv_shenhe_status,true).setText(R.id.tv_shenhe_status,"未通过仅自己可见")
                }else if(item.status==1){
                    helper.setGone(R.id.tv_shenhe_status,false)
                }else if(item.status==2){
                    helper.setGone(R.id.tv_shenhe_status,true).setText(R.id.tv_shenhe_status,"审核中仅自己可见")
                }else if(item.status==3){
                    helper.setGone(R.id.tv_shenhe_status,false)
                }
            }else{
                helper.setGone(R.id.tv_shenhe_status,false)
            }

            // A user id of 0 hides the avatar, name, time and more button; any other id, or a null
            // userInfo, shows them.
            if (item.userInfo?.userId == 0L) {
                helper.setGone(R.id.concern_iv, false)
                        .setGone(R.id.user_name_tv, false)
                        .setGone(R.id.time_tv, false)
                        .setGone(R.id.more_iv, false)
            } else {
                helper.setGone(R.id.concern_iv, true)
                        .setGone(R.id.user_name_tv, true)
                        .setGone(R.id.time_tv, true)
                        .setGone(R.id.more_iv, true)
            }
            // The level icon is shown only for level 2 or above, with one drawable for exactly 2
            // and another for anything higher.
            helper.setGone(R.id.level_iv, item.userInfo!!.userLevel >= 2)
            if (item.userInfo!!.userLevel == 2) {
                helper.setImageResource(R.id.level_iv, R.drawable.status_pass_icon)
            } else if (item.userInfo!!.userLevel > 2) {
                helper.setImageResource(R.id.level_iv, R.drawable.v_icon)
            }
            helper.setText(R.id.user_name_tv, item.userInfo?.userName) //用户名
                    .setText(R.id.title_tv, item.title) // 作者说
                    .setText(R.id.comment_count_tv, String.format(helper.getView<TextView>(R.id.comment_count_tv).resources.getString(R.string.comment), item.commentCount)) //评论数
            helper.getView<ImageView>(R.id.concern_iv).loadCircleImage(item.userInfo?.userImg) //用户头像
            helper.getView<ImageView>(R.id.big_img_iv).loadImage(item.bigImg)
            val bigImgIv = helper.getView<ImageView>(R.id.big_img_iv)
            val layoutParams = bigImgIv.layoutParams
            // The image height is set to the screen width in pixels, so an image that spans the
            // screen shows square.
            layoutParams.height = ScreenUtils.getScreenWidth()
            bigImgIv.layoutParams = layoutParams
            // publishTime is multiplied by 1000 before being passed with the current millisecond
            // time, so 1,700,000,000 becomes 1,700,000,000,000.
            helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), item.publishTime * 1000)) //时间
            if (!TextUtils.isEmpty(userImgUrl)) {
                ImageLoaderUtils.displayImage(userImgUrl, helper.getView<ImageView>(R.id.my_user_avatar_iv))
            }
            imgTagList(helper, item)//图片标签列表
            //拍摄时间位置
            helper.setGone(R.id.shoot_time_tv, !TextUtils.isEmpty(item.shootPosition) && !TextUtils.isEmpty(item.shootTime))
            helper.setText(R.id.shoot_time_tv, "@${item.shootPosition} ${item.shootTime}")

            undatePraiseUi(helper, item)
            undateCommentUi(helper, item)
            updateFollowUi(helper, item)

            //自定义快捷评论
            if (TigerApplication.emojiList.size >= 3) {
                helper.setText(R.id.comment_def_one_tv, TigerApplication.emojiList[0].content)
                        .setText(R.id.comment_def_two_tv, TigerApplication.emojiList[1].content)
                        .setText(R.id.comment_def_three_tv, TigerApplication.emojiList[2].content)
            }

            // These ids are reported through the adapter's item-child click listener, so the host
            // decides what each tap does.
            helper.addOnClickListener(R.id.all_comment_tv)
                    .addOnClickListener(R.id.like_iv)
                    .addOnClickListener(R.id.comment_count_tv)
                    .addOnClickListener(R.id.comment_iv)
                    .addOnClickListener(R.id.share_iv)
                    .addOnClickListener(R.id.concern_iv)
                    .addOnClickListener(R.id.more_iv)
                    .addOnClickListener(R.id.concern_rtv)
                    .addOnClickListener(R.id.member_layout)
                    .addOnClickListener(R.id.comment_def_one_tv)
                    .addOnClickListener(R.id.comment_def_two_tv)
                    .addOnClickListener(R.id.comment_def_three_tv)
                    .addOnClickListener(R.id.write_iv)
                    .addOnClickListener(R.id.comment_layout)


        } else {
            // Each bind builds a fresh horizontal RecommendUserAdapter; a payload of 5 later
            // notifies whichever adapter is attached.
            val recyclerView = helper.getView<RecyclerView>(R.id.recommend_user_rv)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = RecommendUserAdapter()
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter.setNewData(item?.recommendUserListBean)
            recyclerView.adapter = adapter
            helper.addOnClickListener(R.id.recommend_colse_iv)
        }
    }

    /**
     * Tags get their own horizontal list and adapter on every bind; tapping a tag opens
     * TopicActivity with that tag's tagId, indexed by position in the nested list.
     */
    fun imgTagList(helper: BaseViewHolder, item: WallpaperBean?) {
        val recyclerView = helper.getView<RecyclerView>(R.id.img_tag_rv)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = ImgTagAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(item?.imgTags)
        adapter.setOnItemClickListener { _, _, position ->
            TopicActivity.goActivity(recyclerView.context, adapter.data[position].tagId)
        }
    }

    /**
     * followed == 0 gives the accent-coloured "attention" style; any other value, or a missing
     * userInfo, gives the grey followed style.
     */
    fun updateFollowUi(helper: BaseViewHolder, item: WallpaperBean?) {
        val view = helper.getView<ShapeView>(R.id.concern_rtv)
        if (item != null && item.userInfo?.followed == 0) {
            view.sv_strokeColor = view.resources.getColor(R.color.color_00D1AC)
            view.sv_strokeWidth = ScreenUtils.dip2px(1f).toInt()
            view.setTextColor(view.resources.getColor(R.color.color_00D1AC))
            view.text = view.resources.getString(R.string.attention)
        } else {
            view.sv_strokeColor = view.resources.getColor(R.color.color_5a7076)
            view.sv_strokeWidth = ScreenUtils.dip2px(1f).toInt()
            view.setTextColor(view.resources.getColor(R.color.color_5a7076))
            view.text = view.resources.getString(R.string.attentioned)
        }
        // The button is always hidden on the current user's posts and on user id 0; elsewhere
        // followVisible decides.
        if ((item != null && item.userInfo?.userId == TigerApplication.userId) || (item != null && item.userInfo?.userId == 0L)) {
            view.visibility = View.GONE
        } else {
            view.visibility = if (followVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * More than two comments shows the "all comments" link; the preview shows up to the first two
     * entries of commentList, with the divider line visible whenever at least one is shown.
     */
    fun undateCommentUi(helper: BaseViewHolder, item: WallpaperBean?) {
        when {
            item?.commentCount!! > 2 -> helper.setGone(R.id.all_comment_tv, true)
            else -> helper.setGone(R.id.all_comment_tv, false)
        }
        when (item.commentList.size) {
            0 -> helper.setGone(R.id.comment_one_tv, false).setGone(R.id.comment_two_tv, false).setGone(R.id.line, false)
            1 -> helper.setGone(R.id.comment_one_tv, true).setGone(R.id.comment_two_tv, false).setGone(R.id.line, true)
                    .setText(R.id.comment_one_tv, item.commentList!![0])
            else -> {
                helper.setGone(R.id.comment_one_tv, true).setGone(R.id.comment_two_tv, true).setGone(R.id.line, true)
                        .setText(R.id.comment_one_tv, item.commentList!![0])
                        .setText(R.id.comment_two_tv, item.commentList!![1])
            }
        }
    }

    /**
     * The like icon is the filled one only when like == 1, and the count gets the 赞 suffix, e.g.
     * 12 gives "12赞".
     */
    fun undatePraiseUi(helper: BaseViewHolder, item: WallpaperBean?) {
        //点赞状态
        helper.setImageResource(R.id.like_iv, if (item?.like == 1) R.drawable.liked_icon else R.drawable.like_icon)
                .setText(R.id.like_tv, item?.likeCount.toString() + "赞")
        //点赞用户列表状态
        val likedUserCount = item?.likedUsers?.size
        // Up to three liker avatars are shown; the else branch covers three or more, and also a
        // null likedUsers, since the count is then null. It always shows the "more" icon, even for
        // exactly three.
        when {
            likedUserCount == 0 -> helper
                    .setGone(R.id.circle_member_one, false)
                    .setGone(R.id.circle_member_two, false)
                    .setGone(R.id.circle_member_three, false)
                    .setGone(R.id.like_more_iv, false)
            likedUserCount == 1 -> helper
                    .setGone(R.id.circle_member_one, true)
                    .setGone(R.id.circle_member_two, false)
                    .setGone(R.id.circle_member_three, false)
                    .setGone(R.id.like_more_iv, false)
                    .run {
                        ((getView(R.id.circle_member_one) as ImageView)).loadCircleImage(item!!.likedUsers?.get(0))
                    }
            likedUserCount == 2 -> helper
                    .setGone(R.id.circle_member_one, true)
                    .setGone(R.id.circle_member_two, true)
                    .setGone(R.id.circle_member_three, false)
                    .setGone(R.id.like_more_iv, false)
                    .run {
                        (getView(R.id.circle_member_one) as ImageView).loadCircleImage(item!!.likedUsers?.get(0))
                        (getView(R.id.circle_member_two) as ImageView).loadCircleImage(item!!.likedUsers?.get(1))
                    }
            else -> helper
                    .setGone(R.id.circle_member_one, true)
                    .setGone(R.id.circle_member_two, true)
                    .setGone(R.id.circle_member_three, true)
                    .setGone(R.id.like_more_iv, true)
                    .run {
                        (getView(R.id.circle_member_one) as ImageView).loadCircleImage(if (item != null && likedUserCount != null) item.likedUsers?.get(0) else null)
                        (getView(R.id.circle_member_two) as ImageView).loadCircleImage(if (item != null && likedUserCount != null) item.likedUsers?.get(1) else null)
                        (getView(R.id.circle_member_three) as ImageView).loadCircleImage(if (item != null && likedUserCount != null) item.likedUsers?.get(2) else null)
                    }
        }
    }

    /**
     * Payload binds refresh just one part of a row: 1 redraws likes, 2 the follow button, 3 the
     * comment preview, and 5 re-notifies the nested recommend list. Other payload values are
     * ignored, and an empty payload list falls back to a full bind through convert. The position
     * counts the header rows, which data does not hold.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls back to the full bind, which runs convert.
        if (payloads.size < 1) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload in the list is applied in turn, so merged notifications such as [1, 3]
            // redraw both likes and comments.
            payloads.forEach {
                if (it is Int) {
                    if (it == 1) {
                        // The adapter position includes header rows, so with one header, position
                        // 3 maps to data[2].
                        undatePraiseUi(holder, data[position - headerLayoutCount])
                    } else if (it == 2) {
                        updateFollowUi(holder, data[position - headerLayoutCount])
                    }else if (it == 3) {
                        undateCommentUi(holder, data[position - headerLayoutCount])
                    }else if(it == 5){
                        // Only recommend rows carry recommend_user_rv, so payload 5 is ignored on
                        // post rows.
                        if(data[position - headerLayoutCount]?.itemType==1){
                            val rv=    holder.getView<RecyclerView>(R.id.recommend_user_rv)
                            var adapter=rv.adapter
                            if(adapter != null){
                                adapter!!.notifyDataSetChanged()
                            }
                        }

                    }
                }
            }
        }
    }

}
