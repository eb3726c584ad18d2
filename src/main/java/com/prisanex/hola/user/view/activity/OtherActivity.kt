/*
 * Shows a user profile for the id passed in the "userId" extra, with a different set of controls
 * when that id matches the logged-in user. The flow is: init asks mViewModel for the user's info,
 * and initObserve renders each userInfoBean emission into the header, the level list, the
 * similarity badge and the tabs. Follow taps go through a separate DynamicViewModel, and its
 * followBean result updates the icon and the follower count. The fields follow and followMeCount
 * are reset from every user-info emission and then changed locally by each follow result.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.utils.ViewUtil
import com.prisanex.hola.databinding.ActivityOtherNewBinding
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.ui.fragment.FindSubFragment
import com.prisanex.hola.user.model.UserInfoBean
import com.prisanex.hola.user.view.adapter.LevelAdapter
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.TimeUtils
import com.prisanex.hola.view.CircleImageView

class OtherActivity : BaseActivity<ActivityOtherNewBinding, UserViewModel>() {
    /**
     * Read lazily, so the intent is already attached when it is first used. It can be null if the
     * activity is started without the extra; goActivity always sets it.
     */
    private val userId by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * A second view model, separate from mViewModel, used only to post follow or unfollow requests
     * and to observe their result.
     */
    private val dynamicViewModel by lazy {
        DynamicViewModel()
    }

    /**
     * A local copy of the follower count, so the label can change by one after each follow result
     * without fetching the profile again.
     */
    private var followMeCount = 0L
    /**
     * 0 means not following and any other value means following, matching the checks in the follow
     * click and in updateFollowUi.
     */
    private var follow = 0

    /**
     * The tab pages. The list is cleared and rebuilt by initTab on every user-info emission.
     */
    private val categories = mutableListOf<SubCategory>()

    companion object {
        // If context is null, nothing is started.
        fun goActivity(context: Context?, userId: String) {
            val intent = Intent(context, OtherActivity::class.java)
            intent.putExtra("userId", userId)
            context?.startActivity(intent)
        }
    }

    override fun getViewModel(): UserViewModel {
        return UserViewModel()
    }


    override fun init() {
        setBlackStatusBarTextColor(false)
        // When the shown profile is the viewer's own, the follow button, progress bar and
        // similarity badge are hidden and the edit button is shown instead.
        if (TigerApplication.userId.toString() == userId) {
            findViewById<ImageView>(R.id.follow_iv).visibility = View.GONE
            findViewById<ImageView>(R.id.edit_iv).visibility = View.VISIBLE
            findViewById<ShapeView>(R.id.progress_bar_sv).visibility = View.GONE
            findViewById<ShapeView>(R.id.like_similar_sv).visibility = View.GONE
        }

        // The result is not returned here; it arrives later through userInfoBean, which
        // initObserve observes.
        mViewModel.requestUserInfo(userId)
        // Adds the status-bar height as a top margin, so the back button sits below the status
        // bar.
        ViewUtil.setViewMargin(findViewById<ImageView>(R.id.back_iv), false, 0, 0, ScreenUtils.getStatusHeight(), 0)

        findViewById<RecyclerView>(R.id.status_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.status_rv).adapter = mAdapter
    }

    /**
     * Created lazily on first access, so the same instance is used by init (bound to status_rv)
     * and by initListener (item clicks).
     */
    private val mAdapter by lazy {
        LevelAdapter()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.edit_iv).setOnClickListener {
            if (AppUtils.isLogin(this)) {
                val editorIntent = Intent()
                editorIntent.setClass(this, UserInfoEditorActivity::class.java)
                startActivity(editorIntent)
            }
        }
        findViewById<ImageView>(R.id.back_iv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.be_follow_tv).setOnClickListener {
            ImageLikeListActivity.goActivityUser(this@OtherActivity, ImageLikeListActivity.FOLLOW_ME_TYPE, userId)
        }

        findViewById<TextView>(R.id.be_follow_tips_tv).setOnClickListener {
            ImageLikeListActivity.goActivityUser(this@OtherActivity, ImageLikeListActivity.FOLLOW_ME_TYPE, userId)
        }

        // Each level item opens the description screen for its levelId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            LevelDescActivity.goActivity(this@OtherActivity, mAdapter.data[position].levelId)
        }

        findViewById<ImageView>(R.id.follow_iv).setOnClickListener {
            if (AppUtils.isLogin(this)) {
                // Sends follow when not following and unfollow otherwise. The icon and the count
                // change only when followBean reports the result.
                if (this.follow == 0) {
                    dynamicViewModel.postFollowStatus(dynamicViewModel.follow, userId)
                } else {
                    dynamicViewModel.postFollowStatus(dynamicViewModel.unfollow, userId)
                }
            }
        }
        findViewById<CircleImageView>(R.id.user_avatar_iv).setOnClickListener {
            // Tapping your own avatar opens the editor. Tapping someone else's avatar shows the
            // enlarged image overlay, and tapping that overlay hides it again.
            if (TigerApplication.userId.toString() == userId) {
                if (AppUtils.isLogin(this)) {
                    val editorIntent = Intent()
                    editorIntent.setClass(this@OtherActivity, UserInfoEditorActivity::class.java)
                    startActivity(editorIntent)
                }
            } else {
                findViewById<ImageView>(R.id.big_user_avatar_iv).visibility = View.VISIBLE
            }
        }

        findViewById<ImageView>(R.id.big_user_avatar_iv).setOnClickListener {
            findViewById<ImageView>(R.id.big_user_avatar_iv).visibility = View.GONE
        }

        findViewById<TextView>(R.id.follow_tv).setOnClickListener {
            FollowListActivity.goActivity(this@OtherActivity, userId)
        }

        findViewById<TextView>(R.id.follow_tips_tv).setOnClickListener {
            FollowListActivity.goActivity(this@OtherActivity, userId)
        }
    }

    private fun updateFollowUi(status: Int) {
        findViewById<ImageView>(R.id.follow_iv).setImageResource(if (status == 0) R.drawable.follow_icon else R.drawable.followed_icon)
    }

    override fun initObserve() {
        super.initObserve()

        // The toast shows a follow or unfollow confirmation followed by the user name. For
        // example, followMeCount 10 with a true result becomes 11 and follow becomes 1.
        dynamicViewModel.followBean.observe(this, Observer { followed ->
            ToastUtils.showLong("${if (followed) "已为您关注 " else "已为您取消关注 "}${findViewById<TextView>(R.id.user_name_tv).text}")

            updateFollowUi(if (followed) 1 else 0)
            if (followed) {
                follow = 1
                followMeCount++
            } else {
                follow = 0
                followMeCount--
            }
            findViewById<TextView>(R.id.be_follow_tv).text = "$followMeCount"
        })


        // Builds one info line from birthday (or constellation), city and trade, joined by " · "
        // and skipping empty parts. For example, a birthday B with empty city and trade T gives "B
        // · T"; a city C alone gives "C".
        mViewModel.userInfoBean.observe(this, Observer {
            // When sex is 0, the drawable is left as it is. When sex is 1 the man icon is used;
            // any other non-zero value uses the woman icon.
            if (it.sex != 0)
                findViewById<TextView>(R.id.user_info_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(if (it.sex == 1) R.drawable.man_icon else R.drawable.woman_icon, 0, 0, 0);
            var infoCon: String = ""
            if (!TextUtils.isEmpty(it.birthday)) {
                // When this flag is 1, the birthday is replaced by the constellation computed from
                // its month and date.
                if (it.onlyShowConstellation == 1) {
                    val data = TimeUtils.getTimeToData(it.birthday)
                    infoCon = TimeUtils.constellation(data.month, data.date)
                } else {
                    infoCon = it.birthday
                }
            }
            if (!TextUtils.isEmpty(it.city)) {
                infoCon = if (TextUtils.isEmpty(infoCon)) {
                    it.city
                } else {
                    "$infoCon · ${it.city}"
                }

            }

            if (!TextUtils.isEmpty(it.trade)) {
                infoCon = if (TextUtils.isEmpty(infoCon)) {
                    it.trade
                } else {
                    "$infoCon · ${it.trade}"
                }
            }
            findViewById<TextView>(R.id.user_info_tv).text = infoCon
            ImageLoaderUtils.displayImage(it.userImg, findViewById<CircleImageView>(R.id.user_avatar_iv))
            ImageLoaderUtils.displayImage(it.userImg, findViewById<ImageView>(R.id.big_user_avatar_iv))
            ImageLoaderUtils.displayImageBlur(it.userImg, findViewById<ImageView>(R.id.user_avatar_bg_iv))
            ImageLoaderUtils.displayImage(it.userImg, findViewById<CircleImageView>(R.id.user_avatar_iv))
            findViewById<TextView>(R.id.follow_tv).text = "${it.myFollowCount}"
            findViewById<TextView>(R.id.be_follow_tv).text = "${it.followMeCount}"
            findViewById<TextView>(R.id.praise_tv).text = "${it.receiveLike}"
            findViewById<TextView>(R.id.user_name_tv).text = it.userName
            // An empty signature leaves desc_tv with whatever text it already has.
            if (it.signature.isNotEmpty()) {
                findViewById<TextView>(R.id.desc_tv).text = it.signature
            }
            // Resets the local follow state from the server on each emission, replacing any
            // earlier local adjustments.
            followMeCount = it.followMeCount

            follow = it.followed
            updateFollowUi(follow)
            mAdapter.setNewData(it.levelLogos)

            // likeSimilar is a fraction that is scaled to a whole percentage: 0.42 becomes 42, and
            // a "%" is appended after the formatted string.
            findViewById<ShapeView>(R.id.like_similar_sv).text = "${String.format(getString(R.string.like_similar), (it.likeSimilar * 100).toInt())}%"

            // Runs on every emission, so the tabs and the pager adapter are rebuilt each time the
            // user info changes.
            initTab(it)

            updateSimilarUI(it.likeSimilar)
        })
    }

    // Moves the similarity badge horizontally in proportion to likeSimilar, keeping an 18dp inset on each side
    private fun updateSimilarUI(likeSimilar: Float) {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Logs the offset before the 18dp left inset is added.
        KLog.e("likeSimilar $likeSimilar margin ${((screenWidth - findViewById<ShapeView>(R.id.like_similar_sv).width- ScreenUtils.dip2px(36F)) * likeSimilar).toInt()}")

        val layoutParams = findViewById<ShapeView>(R.id.like_similar_sv).layoutParams as ConstraintLayout.LayoutParams
        // The free width is the screen width minus the badge width minus 36dp, and likeSimilar
        // scales it. Example: screen 1080px, badge 200px, density 3 (36dp = 108px), likeSimilar
        // 0.5 gives (1080 - 200 - 108) * 0.5 + 54 = 440.
        layoutParams.leftMargin = ((ScreenUtils.getScreenWidth() - findViewById<ShapeView>(R.id.like_similar_sv).width - ScreenUtils.dip2px(36F)) * likeSimilar + ScreenUtils.dip2px(18F)).toInt()
        findViewById<ShapeView>(R.id.like_similar_sv).layoutParams = layoutParams
    }

    private fun initTab(userInfo: UserInfoBean) {
        categories.clear()
        // The works tab is added only when checkInStatus is 2, while the praise tab is always
        // added, so there are one or two tabs.
        if (userInfo.checkInStatus == 2) {
            categories.add(SubCategory(FindSubFragment.newInstance(0, "动态", "my_works", userId), String.format(getString(R.string.tab_works_count), userInfo.worksCount)))
        }
        categories.add(SubCategory(FindSubFragment.newInstance(0, "点赞", "my_praise", userId), String.format(getString(R.string.tab_praise_count), userInfo.likeCount)))

        // A new adapter is built on the activity's fragment manager every call, and the tab layout
        // is then bound again to the same pager.
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, categories)
        findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        findViewById<MySlidingTabLayout>(R.id.sliding_tabLayout).setViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other_new
    }
}
