/*
 * Robolectric tests for the find tab on the main screen, with service calls routed to TestServer
 * before each test. findTab opens the tab and returns its FindFragment, and tagList shows one
 * tag's page and returns its post list. The first test adds 17 posts so that the first tag pages
 * past 20, checks that the banner advances on its own and links to a tag, and checks that the
 * apply label follows the settle-in status. Its finally block restores the user id and deletes the
 * added posts. The second test opens a post and checks the position, the type and the shared list
 * it passes.
 */
package com.prisanex.hola.find

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.google.android.material.tabs.TabLayout
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.base.CommRouterActivity
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.DynamicActivity
import com.prisanex.hola.main.ui.adapter.WallpaperAdapter
import com.prisanex.hola.main.ui.fragment.FindFragment
import com.prisanex.hola.main.ui.fragment.FindSubFragment
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.mainScreen
import com.prisanex.hola.screen.send
import com.prisanex.hola.signIn
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.waitUntil
import com.prisanex.hola.service.UserService
import com.prisanex.hola.service.WallpaperService
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FindTabTest {

    @Before
    fun setUp() = TestServer.use()

    /**
     * single() fails if the main screen holds no FindFragment or more than one.
     */
    private fun findTab() = mainScreen(R.id.find_iv).supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()

    /** The list of the tag tab at index, once that tab is shown. */
    private fun tagList(find: FindFragment, index: Int): RecyclerView {
        // The pager's adapter is set only after the tags load, so the page can be selected only
        // once it exists.
        val pager = find.requireView().findViewById<ViewPager>(R.id.view_pager)
        waitUntil("the tags") { pager.adapter != null }
        pager.currentItem = index
        idle()
        val sub = (pager.adapter as ViewPagerAdapter).getItem(index) as FindSubFragment
        return sub.requireView().findViewById(R.id.rv_list)
    }

    @Test
    fun bannerTagTabsAndApplyButton() {
        val me = signIn("13978780101")
        // 17 more posts make the first tag (4 posts) run to a second page of 20
        val extra = (1..17).map { send(UserService::getUserPublish, "imgUrl" to "find_$it", "imgDescription" to "日落$it", "tagId" to "1").data }
        try {
            // The tab is loaded with userId 0; the real id is put back before apply is tapped, and
            // again in finally.
            TigerApplication.userId = 0
            val find = findTab()
            val view = find.requireView()
            val tabs = view.findViewById<TabLayout>(R.id.sliding_tabLayout)
            waitUntil("a tab per tag") { tabs.tabCount == 6 }
            assertEquals("日落收集计划", tabs.getTabAt(0)!!.text)
            val posts = tagList(find, 0)
            val adapter = posts.adapter as WallpaperAdapter
            // With the 4 seeded posts and the 17 added, the tag has 21: the first page holds 20
            // and the second holds the remaining 1.
            waitUntil("the first page") { adapter.data.size == 20 }
            // Scrolling to the last item triggers the load of the next page.
            posts.scrollToPosition(adapter.itemCount - 1)
            waitUntil("the second page") { adapter.data.size == 21 }

            val pages = view.findViewById<ConvenientBanner<*>>(R.id.cb_banner).getChildAt(0) as RecyclerView
            waitUntil("the banner") { pages.adapter?.itemCount == 2 }
            val dots = view.findViewById<LinearLayout>(R.id.ll_indicator_container)
            // The current page's dot is the widest one; with no dots, maxByOrNull returns null and
            // the assertion fails.
            fun current() = (0 until dots.childCount).maxByOrNull { dots.getChildAt(it).layoutParams.width }
            assertEquals(0, current())
            // Moving the main looper on by four seconds lets the banner turn from page 0 to page
            // 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            assertEquals(1, current())
            started()
            pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_content).performClick()
            // Tapping the second banner page opens the router screen with that page's link, which
            // points at tag 2.
            assertEquals("hola://deeplink.example/imgTag?tagId=2", startedOne(CommRouterActivity::class.java).dataString)

            val apply = view.findViewById<TextView>(R.id.apply_tv)
            // The label follows the live status value: 2 shows publish, and 0 shows apply.
            TigerApplication.checkInStatus.value = 2
            assertEquals("发布作品", apply.text)
            TigerApplication.checkInStatus.value = 0
            assertEquals("申请入驻", apply.text)
            TigerApplication.userId = me
            apply.performClick()
            startedOne(ApplyEnterActivity::class.java)
        } finally {
            TigerApplication.userId = me
            // Each added post is deleted by its id, even after a failed assertion, so later tests
            // still see only the seeded posts.
            extra.forEach { send(WallpaperService::postDeleteHiddenImg, "action" to "delete", "imgId" to it) }
        }
    }

    @Test
    fun aPostOpensThePostListThere() {
        val find = findTab()
        val posts = tagList(find, 1)
        val adapter = posts.adapter as WallpaperAdapter
        // More than two posts are needed, so that position 2 exists.
        waitUntil("the tag's posts") { adapter.data.size > 2 }
        started()
        posts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val open = startedOne(DynamicActivity::class.java)
        // The post list opens at position 2 with typeId 2, and the shared wallpaperBeanList is
        // replaced by the tab's posts in the same order.
        assertEquals(2, open.getIntExtra("position", -1))
        assertEquals(2, open.getIntExtra("typeId", -1))
        assertEquals(adapter.data.map { it.id }, TigerApplication.wallpaperBeanList.map { it.id })
    }
}
