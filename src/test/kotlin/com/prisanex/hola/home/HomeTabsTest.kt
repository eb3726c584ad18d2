/*
 * Checks the three pages of the home tab on a MainNewActivity started by launchHome: followed
 * posts, recommendations and today's wallpapers. Each test optionally signs a user in and seeds
 * follows or posts through Others. It then takes the page fragment with child and drives its
 * RecyclerView with row and at, waiting with settle for every asynchronous load. Screens the taps
 * launch are checked through the intents read with startedClass and nextStarted after started().
 */
package com.prisanex.hola.home

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.dync.view.adapter.RecommentAdapter
import com.prisanex.hola.main.ui.activity.DailyHistoryActivity
import com.prisanex.hola.main.ui.activity.SortActivity
import com.prisanex.hola.main.ui.activity.SortDetailActivity
import com.prisanex.hola.main.ui.adapter.HandpickAdapter
import com.prisanex.hola.main.ui.fragment.AttentionDynamicFragment
import com.prisanex.hola.main.ui.fragment.HandpickFragment
import com.prisanex.hola.main.ui.fragment.RecommentFragment
import com.prisanex.hola.screen.started
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.prisanex.hola.signIn
import com.prisanex.hola.texts
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest : HomeTest() {

    @Test
    fun homeOpensOnRecommendationsAndItsIconsOpenSearchAndTheCalendar() {
        signIn("13900000101")
        val home = launchHome().second.requireView()
        // The three tab titles come in this order, and the pager opens on index 1, the
        // recommendations.
        assertEquals(listOf("关注动态", "发现推荐", "今日壁纸"), home.findViewById<View>(R.id.sliding_tabLayout).texts())
        assertEquals(1, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
        started()
        home.findViewById<View>(R.id.search_iv).performClick()
        assertEquals(SearchActivity::class.java.name, startedClass())
        home.findViewById<View>(R.id.calendar_iv).performClick()
        assertEquals(DailyHistoryActivity::class.java.name, startedClass())
    }

    @Test
    fun followedPostsComePageByPageWithRecommendationsUpToTheFooterThatOpensFind() {
        val me = signIn("13900000201")
        // Follows users 2 and 4 on the server before the home screen loads, so the followed page
        // has posts to show.
        Others.follow(me, 2)
        Others.follow(me, 4)
        val (main, home) = launchHome()
        // Switches to pager page 0, the followed posts.
        home.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        val posts = home.child<AttentionDynamicFragment>()
        settle { posts.mAdapter.data.size > 20 }
        // With follows there is no empty header; the first load holds 21 items, of which item 3 is
        // a recommended-users entry (itemType 1) with users in it.
        assertEquals(0, posts.mAdapter.headerLayoutCount)
        assertEquals(21, posts.mAdapter.data.size)
        assertTrue(posts.mAdapter.data[3].itemType == 1 && posts.mAdapter.data[3].recommendUserListBean.isNotEmpty())
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        list.row(list.adapter!!.itemCount - 1)
        // Once more is loaded and nothing further remains, the adapter counts one row beyond the
        // data with no header, which is the footer.
        settle { posts.mAdapter.data.size > 21 && list.adapter!!.itemCount == posts.mAdapter.data.size + 1 }
        (list.row(posts.mAdapter.data.size) as ViewGroup).getChildAt(0).performClick()
        // Tapping the footer's first child switches the main screen's own pager to index 1.
        settle { main.findViewById<ViewPager>(R.id.view_pager).currentItem == 1 }
    }

    @Test
    fun pullToRefreshShowsTheNewPostsOfFollowedUsersWithATip() {
        val me = signIn("13900000211")
        val author = Others.user("13900000212")
        Others.follow(me, author)
        val (_, home) = launchHome()
        val posts = home.child<AttentionDynamicFragment>()
        settle { posts.mAdapter.data.isNotEmpty() }
        // Real time is let pass so that the new post is published more than a second after the
        // first load.
        Thread.sleep(1100)
        val post = Others.publish(author, "新动态")
        // pull runs the refresh listener directly, with no swipe gesture.
        posts.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).pull()
        settle { posts.mAdapter.data.any { it.id == post } }
        val tip = posts.requireView().findViewById<TextView>(R.id.tv_refresh_tips)
        // The tip counts the single post published since the first load.
        assertEquals("为您更新1动态", tip.text.toString())
        assertEquals(View.VISIBLE, tip.visibility)
    }

    @Test
    fun withNoFollowsTheEmptyHeaderAndRecommendedUsersShowAndCanBeFollowedAndClosed() {
        val me = signIn("13900000221")
        val (_, home) = launchHome()
        val posts = home.child<AttentionDynamicFragment>()
        settle { posts.mAdapter.data.isNotEmpty() }
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // With no follows the list has one header, the empty notice in row 0, and row 1 holds the
        // recommended users.
        assertEquals(1, posts.mAdapter.headerLayoutCount)
        assertTrue("你还没有关注任何人" in list.row(0).texts())
        val users = list.at<RecyclerView>(1, R.id.recommend_user_rv)
        val first = posts.mAdapter.data[0].recommendUserListBean[0]
        users.at<View>(0, R.id.charge_follow_tv).performClick()
        // Following is checked on the server first, then on the button's label.
        settle { first.userId in Others.following(me) }
        settle { users.at<TextView>(0, R.id.charge_follow_tv).text == "已关注" }
        list.at<View>(1, R.id.recommend_colse_iv).performClick()
        // Closing the recommendation leaves the data empty, so that entry was the only item.
        settle { posts.mAdapter.data.isEmpty() }
    }

    @Test
    fun recommendationsShowTagPagesAndImagesLoadMoreAndOpenTheViewerOrTheAuthor() {
        signIn("13900000401")
        val (_, home) = launchHome()
        val list = home.child<RecommentFragment>().requireView().findViewById<RecyclerView>(R.id.rv_list)
        val images = list.adapter as RecommentAdapter
        // The first page of 20 images plus the tag header must both be present.
        settle { images.data.size == 20 && images.headerLayoutCount == 1 }
        val tags = Others.call("recommentTag").getJSONObject("data").getJSONArray("dataList").length()
        val header = list.row(0)
        // Tags are shown four to a pager page, so the page count is the ceiling of tags / 4: 9
        // tags give (9 + 3) / 4 = 3 pages, with one indicator child per page.
        assertEquals((tags + 3) / 4, header.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        assertEquals((tags + 3) / 4, header.findViewById<LinearLayout>(R.id.ll_indicator_container).childCount)
        list.row(list.adapter!!.itemCount - 1)
        settle { images.data.size > 20 }
        // Image ids across the loaded pages are all distinct.
        assertEquals(images.data.size, images.data.map { it.id }.toSet().size)
        started()
        // Row 2 is data item 1 because the header takes row 0, so the viewer gets position 1 and
        // TigerApplication's wallpaper list holds that image at index 1.
        list.row(2).performClick()
        val viewer = nextStarted()!!
        assertEquals(WallpaperNewActivity::class.java.name, viewer.component!!.className)
        assertEquals(1, viewer.getIntExtra("position", -1))
        assertEquals(images.data[1].id, TigerApplication.wallpaperBeanList[1].id)
        list.at<View>(2, R.id.user_avatar).performClick()
        // The avatar opens a screen whose userId extra is the image author's id as a string.
        assertEquals("${images.data[1].userInfo.userId}", nextStarted()!!.getStringExtra("userId"))
    }

    @Test
    fun todaysWallpapersShowTheBannerTipAndListAndOpenTheLinkAndSorting() {
        val (_, home) = launchHome()
        // Switches to pager page 2, today's wallpapers; no user is signed in for this test.
        home.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val today = home.child<HandpickFragment>().requireView()
        val list = today.findViewById<RecyclerView>(R.id.rv_list)
        val images = list.adapter as HandpickAdapter
        settle { images.data.size == 21 && images.headerLayoutCount == 1 }
        // The tip names a positive count of updated images.
        assertTrue(today.findViewById<TextView>(R.id.tv_refresh_tips).text.matches(Regex("已为您更新[1-9]\\d*张图片")))
        list.row(list.adapter!!.itemCount - 1)
        settle { images.data.size > 21 }
        started()
        // Row 0 is the banner header; its link opens CommRouterActivity with the first capsule
        // ad's url as the intent data.
        list.at<View>(0, R.id.banner_iv).performClick()
        val link = nextStarted()!!
        assertEquals(CommRouterActivity::class.java.name, link.component!!.className)
        assertEquals(Others.call("capsuleAd").getJSONObject("data").getJSONArray("dataList").getJSONObject(0).getString("url"), link.dataString)
        today.findViewById<View>(R.id.sort_iv).performClick()
        assertEquals(SortActivity::class.java.name, startedClass())
        // Row 1 is the first image, data[0], and its category label opens that category's detail
        // screen.
        list.at<View>(1, R.id.category_tv).performClick()
        val chip = nextStarted()!!
        assertEquals(SortDetailActivity::class.java.name, chip.component!!.className)
        assertEquals(images.data[0].category, chip.getStringExtra("category"))
        list.at<View>(0, R.id.close_iv).performClick()
        // Closing the banner removes the header.
        assertEquals(0, images.headerLayoutCount)
    }
}
