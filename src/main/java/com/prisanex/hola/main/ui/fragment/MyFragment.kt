/*
 * Builds the current user's profile screen: each resume fetches user info and the first page of
 * visitors, and two LiveData observers render them. A tab pager is rebuilt from the shared
 * check-in status whenever that status changes. A bus subscription made in init reacts to codes
 * posted elsewhere: it resets the screen on the code logged as LOGIN_OUT and shifts the praise and
 * works tab titles by one. The visitor strip animates once per new visitor total. The observer
 * sets visitorBean and needAnimal, and startVisitorAnimal uses them either right away or later
 * when setUserVisibleHint reports the page visible.
 */
package com.prisanex.hola.main.ui.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.common.SubCategory
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.extension.setLeftMargin
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentNewMyBinding
import com.prisanex.hola.main.bean.ImgLikeListBean
import com.prisanex.hola.main.ui.adapter.VisitorAdapter
import com.prisanex.hola.user.view.FeedbackRecordActivity
import com.prisanex.hola.user.view.activity.FollowListActivity
import com.prisanex.hola.user.view.activity.ImageLikeListActivity
import com.prisanex.hola.user.view.activity.LevelDescActivity
import com.prisanex.hola.user.view.activity.MyFeedBackActivity
import com.prisanex.hola.user.view.activity.SystemSettingActivity
import com.prisanex.hola.user.view.activity.UserInfoEditorActivity
import com.prisanex.hola.user.view.adapter.LevelAdapter
import com.prisanex.hola.user.view.fragment.SettingFragment
import com.prisanex.hola.user.viewmodel.UserViewModel
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.ImageLoaderUtils
import com.prisanex.hola.utils.TimeUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_new_my.*

/**
 * @Description: "我"Fragment
 */
class MyFragment : BaseFragment<FragmentNewMyBinding, UserViewModel>() {
    // Count shown in the works tab title; set from user info, then raised or lowered by one on bus
    // codes 19 and 45.
    private var worksCount: Int = 0
    // Count shown in the praise tab title; set from user info, then moved by one on each bus code
    // 35 event.
    private var likeCount: Long = 0
    // Latest visitor response with a positive total; startVisitorAnimal does nothing while this is
    // null.
    var visitorBean: ImgLikeListBean? = null
    // Pages and titles for the pager; initTab clears and refills it, and the bus handler rewrites
    // titles by index, relying on the settings page being added last.
    private val categories = mutableListOf<SubCategory>()
    // Last check-in status applied to the tabs; -1 means none yet, so the first user info with any
    // other status rebuilds the tabs.
    private var checkInStatus = -1
    // Bus subscription, registered with RxSubscriptions here and removed again in onDestroy.
    private var disposable: Disposable? = null

    private val mAdapter by lazy {
        LevelAdapter()
    }
    val visitorAdapter by lazy {
        VisitorAdapter()
    }

    override fun getLayoutId() = R.layout.fragment_new_my

    override fun getViewModel() = UserViewModel()

    // The subscription is made before the tabs and lists are set up, so bus events reaching this
    // fragment already find its fields in place.
    override fun init() {
        rxBusSubscriptions()
        statusPassUi()
        visit_rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        visit_rv.adapter = visitorAdapter
        status_rv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        status_rv.adapter = mAdapter
        // Every avatar except the last gets a negative right offset of 9 dp, so five avatars give
        // four overlaps; the last index is read from the adapter at layout time.
        visit_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Overlap adjacent visitor avatars
                if (parent.getChildAdapterPosition(view) != visitorAdapter.data.size - 1) {
                    outRect.right = -ScreenUtils.dip2px(9f).toInt()
                }
            }
        })
    }

    // Delegates to initTab; called once from init and again whenever user info reports a different
    // check-in status.
    private fun statusPassUi() {
        initTab()
    }

    override fun initListener() {
        // The visitor label, the count badge and every avatar all open the same visitor list for
        // the current user id.
        visit_tv.setOnClickListener { ImageLikeListActivity.goActivityUser(context, ImageLikeListActivity.VISITOR_TYPE, TigerApplication.userId.toString()) }
        visit_count_sv.setOnClickListener { ImageLikeListActivity.goActivityUser(context, ImageLikeListActivity.VISITOR_TYPE, TigerApplication.userId.toString()) }
        visitorAdapter.setOnItemClickListener { adapter, view, position ->
            ImageLikeListActivity.goActivityUser(context, ImageLikeListActivity.VISITOR_TYPE, TigerApplication.userId.toString())
        }
        // Opens the level description for the levelId of the tapped level icon.
        mAdapter.setOnItemClickListener { _, _, position ->
            LevelDescActivity.goActivity(context, mAdapter.data[position].levelId)
        }
        edit_iv.setOnClickListener {
            if (AppUtils.isLogin(context)) {
                context?.let {
                    it.startActivity(Intent().apply {
                        setClass(it, UserInfoEditorActivity::class.java)
                    })
                }
            }
        }
        feedback_tv.setOnClickListener {
            if (AppUtils.isLogin(context)) {
                // The stored has_suggest flag chooses between the feedback record screen and the
                // new feedback screen.
                if (SPUtils.getInstance().getBoolean("has_suggest")) {
                    context?.let {
                        it.startActivity(Intent().apply {
                            setClass(it, FeedbackRecordActivity::class.java)
                        })
                    }
                } else {
                    context?.let {
                        it.startActivity(Intent().apply {
                            setClass(it, MyFeedBackActivity::class.java)
                        })
                    }
                }

            }
        }
        setting_iv.setOnClickListener {
            context?.let {
                it.startActivity(Intent().apply {
                    setClass(it, SystemSettingActivity::class.java)
                })
            }
        }
        follow_tv.setOnClickListener {
            FollowListActivity.goActivity(context, TigerApplication.userId.toString())
        }
        follow_tips_tv.setOnClickListener {
            FollowListActivity.goActivity(context, TigerApplication.userId.toString())
        }
        be_follow_tv.setOnClickListener {
            ImageLikeListActivity.goActivityUser(context, ImageLikeListActivity.FOLLOW_ME_TYPE, TigerApplication.userId.toString())
        }
        be_follow_tips_tv.setOnClickListener {
            ImageLikeListActivity.goActivityUser(context, ImageLikeListActivity.FOLLOW_ME_TYPE, TigerApplication.userId.toString())
        }
        // The result of the login check is discarded; this click does nothing else.
        user_name_tv.setOnClickListener {
            AppUtils.isLogin(context)
        }
    }

    // With shared status 2 the tabs are [works, praise, settings]; otherwise they are [praise,
    // settings]. Titles are formatted from the current worksCount and likeCount.
    private fun initTab() {
        categories.clear()
        if (TigerApplication.checkInStatus.value == 2) {
            categories.add(
                SubCategory(
                    FindSubFragment.newInstance(0, "动态", "my_works", TigerApplication.userId.toString()),
                    String.format(getString(R.string.tab_works_count), worksCount)
                )
            )
        }

        categories.add(
            SubCategory(
                FindSubFragment.newInstance(0, "点赞", "my_praise"),
                String.format(getString(R.string.tab_praise_count), likeCount)
            )
        )
        categories.add(SubCategory(SettingFragment(), "设置"))
        val adapter = ViewPagerAdapter(childFragmentManager, categories)
        view_pager.adapter = adapter
        // A limit of size minus one keeps every page alive: 2 with three tabs, 1 with two.
        view_pager.offscreenPageLimit = categories.size - 1
        sliding_tabLayout.setViewPager(view_pager)
        // The pager opens on the last tab, which is the settings page.
        sliding_tabLayout.currentTab = categories.size - 1
    }

    override fun onResume() {
        super.onResume()
        // With user id 0 nothing is requested, so the views keep whatever they last showed.
        if(TigerApplication.userId!=0L) {
            mViewModel.requestUserInfo("")
            // Requests page 1 with 5 visitors per page; the result arrives through
            // imgLikeListBean.
            mViewModel.getVisitList(TigerApplication.userId.toString(), 1, 5)
        }
    }

    // On becoming visible, this tries the pending visitor animation, which only runs if
    // visitorBean is set and needAnimal is true.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KLog.e("isVisibleToUser $isVisibleToUser")
        if(isVisibleToUser) {
            startVisitorAnimal()
        }
    }
    override fun initObserve() {
        // This observer is tied to the fragment itself, while the user info observer below uses
        // viewLifecycleOwner.
        mViewModel.imgLikeListBean.observe(this, Observer { visitor ->
            if (visitor.totalRecords > 0) {
                visitorBean = visitor
                visit_rv.visibility = View.VISIBLE
                visit_tv.visibility = View.VISIBLE
                visit_count_sv.visibility = View.VISIBLE
                // The badge shows the server total, e.g. "+12", even though only the fetched page
                // of avatars is drawn.
                visit_count_sv.text = "+" + visitor.totalRecords.toString()
                KLog.e("userVisibleHint $userVisibleHint")
                // Only a total that differs from the stored visitor_count posts code 46 and arms
                // the animation. If the page is hidden, the animation waits for
                // setUserVisibleHint.
                if(visitor.totalRecords!=SPUtils.getInstance().getInt("visitor_count")) {
                    RxBus.getDefault().post(CommRxBusBean(46))
                    if(userVisibleHint) {
                        needAnimal = true
                        startVisitorAnimal()
                    } else{
                        needAnimal = true
                    }
                }
                // The total is stored after the comparison, so a later emission with the same
                // total does not animate again.
                SPUtils.getInstance().put("visitor_count",visitor.totalRecords)
            } else{
                // A zero total hides the visitor row but leaves visitorBean holding the previous
                // response.
                visit_rv.visibility = View.GONE
                visit_tv.visibility = View.GONE
                visit_count_sv.visibility = View.GONE
            }
        })
        mViewModel.userInfoBean.observe(viewLifecycleOwner, { it ->
            KLog.e("test")
            it?.let {
                // Sex 0 leaves the icon unchanged; 1 selects the male icon and any other value the
                // female icon.
                if (it.sex != 0) {
                    user_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (it.sex == 1) R.drawable.man_icon else R.drawable.woman_icon,
                        0,
                        0,
                        0)
                }
                // The info line joins birthday or constellation, then city, then trade, with " ·
                // ", skipping empty parts; e.g. an empty birthday with city A and trade B gives "A
                // · B".
                var info = ""
                if (!TextUtils.isEmpty(it.birthday)) {
                    // onlyShowConstellation equal to 1 replaces the birthday with the
                    // constellation computed from its month and day.
                    if (it.onlyShowConstellation == 1) {
                        val day = TimeUtils.getTimeToData(it.birthday)
                        info = TimeUtils.constellation(day.month, day.date)
                    } else {
                        info = it.birthday
                    }
                }
                if (!TextUtils.isEmpty(it.city)) {
                    info = if (TextUtils.isEmpty(info)) {
                        it.city
                    } else {
                        "$info · ${it.city}"
                    }
                }
                if (!TextUtils.isEmpty(it.trade)) {
                    info = if (TextUtils.isEmpty(info)) {
                        it.trade
                    } else {
                        "$info · ${it.trade}"
                    }
                }
                user_info_tv.text = info
                // These fields are persisted under the keys shown every time user info arrives.
                SPUtils.getInstance().put("remain_random", it.remainRandom)
                SPUtils.getInstance().put("user_avatar", it.userImg)
                SPUtils.getInstance().put("user_name", it.userName)
                SPUtils.getInstance().put("Signature", it.signature)
                // The shared status is written before statusPassUi, because initTab reads
                // TigerApplication.checkInStatus rather than the local field.
                TigerApplication.checkInTime = it.checkInTime
                TigerApplication.checkInStatus.value = it.checkInStatus
                // The counters are updated before a possible rebuild, so a rebuilt tab bar shows
                // the new counts. Without a status change, titles keep their old counts until a
                // bus event edits them.
                worksCount = it.worksCount
                likeCount = it.likeCount
                if (checkInStatus != it.checkInStatus) {
                    statusPassUi()
                }
                checkInStatus = it.checkInStatus

                ImageLoaderUtils.displayImageBlur(it.userImg, user_avatar_bg_iv)
                ImageLoaderUtils.displayImage(it.userImg, user_avatar_iv)
                user_name_tv.text = it.userName
                desc_tv.text = it.signature
                follow_tv.text = it.myFollowCount.toString()
                be_follow_tv.text = it.followMeCount.toString()
                praise_tv.text = it.receiveLike.toString()
                // Replaces the level icons with the list from this response.
                mAdapter.setNewData(it.levelLogos)
                // Posts code 33 carrying the sum of new comment and new system message counts.
                RxBus.getDefault().post(CommRxBusBean(33, it.newCommentMsgCount + it.newSysMsgCount))
            }
        })
    }
    // Armed at start, by a changed visitor total and by bus code 29; cleared only after the
    // delayed animation has run.
    private var needAnimal = true
    private fun startVisitorAnimal() {
        if(visitorBean!=null) {
            if(needAnimal) {
                KLog.e("startVisitorAnimal")
                // The 500 ms delay comes before the list is filled, so the avatars load with the
                // adapter's animation.
                visit_rv.postDelayed({
                    visitorAdapter.openLoadAnimation(1)
                    visitorAdapter.setNewData(visitorBean?.dataList)
                    visitorAdapter.openLoadAnimation()

                    // Posted so the strip has been measured with its new items; the badge then
                    // sits at the strip's width minus the 9 dp overlap.
                    visit_rv.post {
                        visit_count_sv.setLeftMargin(visit_rv.width - ScreenUtils.dip2px(9f).toInt())
                    }
                    // Fades are staggered by the number of fetched avatars: with 5, the badge
                    // fades in after 1500 ms and the label after 1800 ms, each over 300 ms.
                    val totalRecords = visitorBean?.dataList?.size ?: 0
                    ObjectAnimator.ofFloat(visit_count_sv, "alpha", 0f, 1f).apply {
                        duration = 300
                        startDelay = (totalRecords * 300).toLong()
                        start()
                    }

                    ObjectAnimator.ofFloat(visit_tv, "alpha", 0f, 1f).apply {
                        duration = 300
                        startDelay = ((totalRecords + 1) * 300).toLong()
                        start()
                    }
                    needAnimal = false
                }, 500)
            }
        }
    }
    // Dispatches on the event code; codes not listed here are ignored.
    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault()
                .toObservable(CommRxBusBean::class.java)
                .subscribe { commRxBusBean: CommRxBusBean ->
                    if (mViewModel != null) {
                        if (commRxBusBean.code == 29) {
                            KLog.e("LOGIN_REFRESH")
                            // Code 29 only re-arms the visitor animation; the next visitor
                            // emission with a changed total or the next visible hint plays it.
                            needAnimal = true
                        }else if(commRxBusBean.code == 43) {
                            KLog.e("LOGIN_OUT")
                            // Code 43 clears the levels and visitor row and resets the profile
                            // views to placeholders.
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            visit_rv.visibility = View.GONE
                            visit_tv.visibility = View.GONE
                            visit_count_sv.visibility = View.GONE
                            user_name_tv.text = getString(R.string.no_login)
                            user_name_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                            desc_tv.text = ""
                            follow_tv.text = "--"
                            be_follow_tv.text = "--"
                            praise_tv.text = "--"
                            user_info_tv.text = ""
                            user_info_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                            ImageLoaderUtils.displayImageBlur(R.drawable.default_user_avatar, user_avatar_bg_iv)
                            user_avatar_iv.setImageResource(R.drawable.default_user_avatar)
                            // likeCount is zeroed and checkInStatus goes back to -1, so the next
                            // user info rebuilds the tabs. Setting the shared status to 0 makes
                            // initTab leave out the works tab.
                            likeCount = 0
                            checkInStatus = -1
                            TigerApplication.checkInStatus.value = 0
                            initTab()
                        } else if (commRxBusBean.code == 35) {
                            // isLiked decides the direction, e.g. 7 becomes 8 on a like and 6 on
                            // an unlike.
                            likeCount = if (commRxBusBean.isLiked) {
                                likeCount + 1
                            } else {
                                likeCount - 1
                            }
                            // The praise tab is second from last because settings is always last:
                            // index 1 with three tabs and index 0 with two.
                            categories[categories.size - 2].title = String.format(this@MyFragment.getString(R.string.tab_praise_count), likeCount)
                            sliding_tabLayout.notifyDataSetChanged()
                            KLog.e("likeCount $likeCount")
                        } else if (commRxBusBean.code == 19) {
                            // Codes 19 and 45 move worksCount up or down by one and rewrite the
                            // title at index 0, then refresh the tab strip.
                            worksCount = worksCount + 1
                            categories[0].title = String.format(getString(R.string.tab_works_count), worksCount)
                            sliding_tabLayout.notifyDataSetChanged()
                            KLog.e("likeCount $worksCount")
                        } else if(commRxBusBean.code == 45) {
                            worksCount = worksCount - 1
                            categories[0].title = String.format(getString(R.string.tab_works_count), worksCount)
                            sliding_tabLayout.notifyDataSetChanged()
                            KLog.e("likeCount $worksCount")
                        }
                    }
                }
        // Registering the subscription lets onDestroy remove it through the same RxSubscriptions
        // store.
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.e(" onDestroy ")
        // Removal happens in onDestroy, so bus events can still reach this handler between
        // onDestroyView and onDestroy.
        RxSubscriptions.remove(disposable)
    }
}
