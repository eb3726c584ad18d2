/*
 * Checks the message tab of the main screen end to end against the test server. One account posts
 * an image; a second signs in, comments on it 21 times and follows the first. The first then signs
 * back in and checks the unread badge, the paged comment list, the links on a comment row, the
 * system messages and the read counts. setUp ends RxBus subscriptions left by earlier tests, so
 * their screens cannot load message lists and mark this user's messages read. The second test
 * detaches and reattaches the tab with an event posted in between, and expects no RxJava error and
 * a pager that still has two pages.
 */
package com.prisanex.hola.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meldanex.daily.home.ui.fragment.MessageCommentFragment
import com.meldanex.daily.home.ui.fragment.MessageSystemFragment
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.main.ui.fragment.MessageFragment
import com.prisanex.hola.message.view.adapter.MessageCommentAdapter
import com.prisanex.hola.message.view.adapter.MessageSystemAdapter
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.mainScreen
import com.prisanex.hola.screen.quietEarlierScreens
import com.prisanex.hola.screen.send
import com.prisanex.hola.signIn
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.waitUntil
import com.prisanex.hola.service.UserService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.component.adapter.ViewPagerAdapter
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    @Before
    fun setUp() {
        TestServer.use()
        quietEarlierScreens()
    }

    @Test
    fun messagesPageByPageOpenWhatTheyNameAndClearTheBadge() {
        // signIn returns the signed-in user's id; owner is the account whose image receives the
        // comments and the follow.
        val owner = signIn("13978780501")
        // send runs as the account signed in last, so the post belongs to owner; data is the new
        // image id, which the comments and the cleanup both use.
        val post = send(UserService::getUserPublish, "imgUrl" to "msg_post", "imgDescription" to "消息测试").data
        try {
            val fan = signIn("13978780502")
            // 21 comments plus one follow make 22 rows, more than a 20-row page, so the list needs
            // a second page of 2.
            repeat(21) { send(WallpaperService::postSubmitComment, "content" to "评论$it", "id" to post) }
            send(WallpaperService::postFollowStatus, "action" to "follow", "verifiUser" to owner)
            // Signing back in as owner makes these comments and the follow owner's unread
            // messages.
            signIn("13978780501")

            // Opening on home_iv keeps the message tab hidden, so the badge can be seen before the
            // tab is viewed.
            val main = mainScreen(R.id.home_iv)
            val badge = main.findViewById<TextView>(R.id.sv_msg_count)
            waitUntil("the unread count") { badge.visibility == View.VISIBLE }
            assertTrue(badge.text.toString().toInt() > 0)

            // The hidden tab has loaded its first page at start; showing the tab loads it again.
            val pages = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
                .requireView().findViewById<ViewPager>(R.id.view_pager)
            val comments = ((pages.adapter as ViewPagerAdapter).getItem(0) as MessageCommentFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
            val rows = comments.adapter as MessageCommentAdapter
            // atStart keeps the list loaded while the tab was hidden, so the reload can be told
            // apart from it.
            waitUntil("the first page at start") { rows.data.size == 20 }
            val atStart = rows.data
            main.findViewById<View>(R.id.message_iv).performClick()
            idle()
            assertEquals(View.GONE, badge.visibility)
            // The reload is recognised as a different list object of the same 20 rows, since the
            // size alone cannot tell the two loads apart.
            waitUntil("the first page again") { rows.data !== atStart && rows.data.size == 20 }
            // Scrolling to the last row asks for the next page, which brings the total to 22.
            comments.scrollToPosition(rows.itemCount - 1)
            waitUntil("the second page") { rows.data.size == 22 }
            // The follow comes first, then all 21 comments, with the newest row first.
            assertEquals(listOf("followMsg") + List(21) { "commentMsg" }, rows.data.map { it.msgType })

            comments.scrollToPosition(0)
            idle()
            // Row 1 is the newest comment, the one sent with index 20; the scroll back to the top
            // and the idle lay the row out so it has a view holder.
            val comment = comments.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("评论20", comment.findViewById<TextView>(R.id.comment_img_tv).text)
            // Drains intents started earlier, so each startedOne below sees only the screen its
            // own click opened.
            started()
            comment.findViewById<View>(R.id.img_iv).performClick()
            assertEquals(post, startedOne(WallpaperNewActivity::class.java).getStringExtra("imageId"))
            comment.findViewById<View>(R.id.user_name_tv).performClick()
            // The user name opens the commenter's profile, with the id passed as a string.
            assertEquals(fan.toString(), startedOne(OtherActivity::class.java).getStringExtra("userId"))

            // Selecting page 1 lets the system-message fragment show and load its list.
            pages.currentItem = 1
            idle()
            val system = ((pages.adapter as ViewPagerAdapter).getItem(1) as MessageSystemFragment).requireView().findViewById<RecyclerView>(R.id.rv_list)
            val notes = system.adapter as MessageSystemAdapter
            waitUntil("the system messages") { notes.data.size == 2 }
            assertEquals("发布通知", notes.data[0].msgType)

            // Read after both pages were viewed, the counts must add up to zero, so viewing the
            // pages marked every comment and system message read.
            val read = UserService.getUserInfo(hashMapOf()).blockingFirst().data
            assertEquals(0L, read.newCommentMsgCount + read.newSysMsgCount)
        } finally {
            // Signs in as owner again, because a failure may have left the other account signed
            // in, and only the owner can delete the post.
            signIn("13978780501")
            send(WallpaperService::postDeleteHiddenImg, "action" to "delete", "imgId" to post)
        }
    }

    @Test
    fun aRecreatedTabKeepsItsTwoPagesAndTheBusWaitsForItsView() {
        val main = mainScreen(R.id.message_iv)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        val errors = mutableListOf<Throwable>()
        // Unhandled RxJava errors go to this handler instead of crashing, and are collected so the
        // test can assert that none occurred.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            // Event 17 is posted while the tab is detached and its view destroyed; reattaching and
            // idling would surface an error from a subscriber that touched the missing view.
            main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
            RxBus.getDefault().post(CommRxBusBean(17, 1))
            main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
            idle()
            assertEquals(listOf<Throwable>(), errors)
        } finally {
            // A null handler restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null)
        }
        val pages = tab.requireView().findViewById<ViewPager>(R.id.view_pager)
        // The recreated tab must still have exactly two pages, not a duplicated set.
        assertEquals(2, pages.adapter!!.count)
        RxBus.getDefault().post(CommRxBusBean(17, 1))
        // Event 17 with value 1 must move the new pager to page 1.
        assertEquals(1, pages.currentItem)
    }
}
