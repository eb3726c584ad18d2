/*
 * Checks the screens about people and follows: another user's profile, the follower, followed,
 * visitor and image-like lists, followed topics, and paging. State is seeded through blocking
 * service calls made as whichever user the latest signIn or Ui.actAs selected, and the screens are
 * compared with what the same services return. follows() reads back who a user follows, follow()
 * makes the current user follow another, and people() opens ImageLikeListActivity on one list type
 * for one user. The lists load asynchronously, so each check waits on the adapter's data.
 */
package com.prisanex.hola.user

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.service.UserService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.signIn
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.user.view.activity.FollowListActivity
import com.prisanex.hola.user.view.activity.ImageLikeListActivity
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.user.view.adapter.ImageLikeAdapter
import com.prisanex.hola.user.view.fragment.FollowListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeopleTest {

    /**
     * Reads only the first page of up to 50 followed users, enough for these tests.
     */
    private fun follows(userId: Long) = WallpaperService.getMyFollowList(hashMapOf("userId" to "$userId", "type" to "users", "page" to 1, "pageSize" to 50))
            .blockingFirst().data.dataList.map { it.userId }

    /**
     * Follows the given user as whoever is acting at the time of the call.
     */
    private fun follow(userId: Long) = WallpaperService.postFollowStatus(Ui.body("verifiUser" to "$userId", "action" to "follow")).blockingFirst()

    private fun list(screen: ImageLikeListActivity) = screen.v<RecyclerView>(R.id.rv_list)

    /**
     * The user id goes in as a string extra.
     */
    private fun people(type: String, userId: Long) =
            Robolectric.buildActivity(ImageLikeListActivity::class.java, Intent().putExtra("type", type).putExtra("userId", "$userId")).setup().get()

    @Test
    fun anotherUsersProfileFollowAndUnfollow() {
        val me = signIn("13900000501")
        // User 4 comes from the server fixtures; the expected profile values are fetched before
        // the screen opens.
        val info = UserService.getUserInfo(hashMapOf("userId" to "4")).blockingFirst().data
        val profile = Robolectric.buildActivity(OtherActivity::class.java, Intent().putExtra("userId", "4")).setup().get()
        Ui.waitFor("the profile") { text(profile.v(R.id.user_name_tv)) == info.userName }
        assertEquals(info.signature, text(profile.v(R.id.desc_tv)))
        assertEquals("${info.followMeCount}", text(profile.v(R.id.be_follow_tv)))
        val tabs = profile.v<ViewPager>(R.id.view_pager).adapter!!
        assertEquals(listOf("作品 ${info.worksCount}", "点赞 ${info.likeCount}"), (0 until tabs.count).map { tabs.getPageTitle(it).toString() })

        // The same button toggles: the first tap follows and the second unfollows, each confirmed
        // by a toast and checked on the server.
        profile.v<View>(R.id.follow_iv).performClick()
        Ui.waitFor("following") { Ui.toast() == "已为您关注 ${info.userName}" }
        assertTrue(4L in follows(me))
        profile.v<View>(R.id.follow_iv).performClick()
        Ui.waitFor("unfollowing") { Ui.toast() == "已为您取消关注 ${info.userName}" }
        assertFalse(4L in follows(me))
    }

    @Test
    fun followersFollowBackFromTheRowAndOpenTheProfile() {
        val fan = signIn("13900000601")
        val me = signIn("13900000602")
        Ui.actAs(fan)
        // The fan follows me, so my follower list has exactly one row.
        follow(me)
        Ui.actAs(me)
        val screen = people(ImageLikeListActivity.FOLLOW_ME_TYPE, me)
        val rows = (list(screen).adapter as ImageLikeAdapter)
        Ui.waitFor("the follower") { rows.data.size == 1 }
        assertEquals("关注", text(Ui.row(list(screen), 0).findViewById(R.id.attent_fl)))

        Ui.row(list(screen), 0).findViewById<View>(R.id.attent_fl).performClick()
        Ui.waitFor("following back") { text(Ui.row(list(screen), 0).findViewById(R.id.attent_fl)) == "已关注" }
        // Following back from the row must make the fan my only follow.
        assertEquals(listOf(fan), follows(me))

        // Tapping the avatar opens the fan's profile, with their id as a string extra.
        Ui.row(list(screen), 0).findViewById<View>(R.id.head_img).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(OtherActivity::class.java.name, opened.component!!.className)
        assertEquals("$fan", opened.getStringExtra("userId"))
    }

    @Test
    fun followedTopicsAreListedAndOpenTheTopic() {
        val me = signIn("13900000603")
        // Following tag 3 puts exactly one topic in my follow list.
        WallpaperService.postFollowTagStatus(Ui.body("tagId" to "3", "action" to "follow")).blockingFirst()
        val screen = Robolectric.buildActivity(FollowListActivity::class.java, Intent().putExtra("userId", "$me")).setup().get()
        // The second FollowListFragment holds the topics; index 1 fails if fewer than two are
        // attached.
        val topics = screen.supportFragmentManager.fragments.filterIsInstance<FollowListFragment>()[1].requireView().findViewById<RecyclerView>(R.id.rv_list)
        Ui.waitFor("the topic") { (topics.adapter as ImageLikeAdapter).data.size == 1 }
        assertEquals("我家毛孩子", text(Ui.row(topics, 0).findViewById(R.id.user_name_tv)))
        Ui.row(topics, 0).findViewById<View>(R.id.user_name_tv).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, opened.component!!.className)
        assertEquals(3, opened.getIntExtra("tagId", 0))
    }

    @Test
    fun myFollowsAreListed() {
        val me = signIn("13900000604")
        // Following user 2 must make my follow list exactly [2].
        follow(2)
        val screen = people(ImageLikeListActivity.MY_FOLLOW_TYPE, me)
        Ui.waitFor("my follow") { (list(screen).adapter as ImageLikeAdapter).data.map { it.userId } == listOf(2L) }
    }

    @Test
    fun visitorsAndAnImagesLikesAreListed() {
        val visitor = signIn("13900000605")
        val me = signIn("13900000606")
        Ui.actAs(visitor)
        // Viewing my info as the visitor records the visit that the visitor list must show.
        UserService.getUserInfo(hashMapOf("userId" to "$me")).blockingFirst()
        Ui.actAs(me)
        val visitors = people(ImageLikeListActivity.VISITOR_TYPE, me)
        Ui.waitFor("the visitor") { (list(visitors).adapter as ImageLikeAdapter).data.map { it.userId } == listOf(visitor) }

        // Expected likers of image w02, first page of 20, in the order the screen must show them.
        val likers = WallpaperService.getImgLikeList(hashMapOf("imgId" to "w02", "page" to "1", "pageSize" to 20)).blockingFirst().data.dataList
        val likes = Robolectric.buildActivity(ImageLikeListActivity::class.java,
                Intent().putExtra("type", ImageLikeListActivity.IMAGE_LIKE_TYPE).putExtra(ImageLikeListActivity.IMAGE_ID, "w02")).setup().get()
        Ui.waitFor("the likers") { (list(likes).adapter as ImageLikeAdapter).data.map { it.userId } == likers.map { it.userId } }
    }

    @Test
    fun aLongListLoadsItsNextPageAtTheEnd() {
        val me = signIn("13900000607")
        // The numbers 13900000710 to 13900000730 make 21 users, one more than a first page of 20;
        // each signs in by code and follows me.
        for (i in 10..30) {
            val phone = "139000007$i"
            UserService.getPhoneSendMsg(Ui.body("phoneNumber" to phone)).blockingFirst()
            // The code comes from the stub server's record of the code just sent to that number.
            Ui.actAs(UserService.getLoginByCode(Ui.body("phoneNumber" to phone, "captchaCode" to StubServer.lastCode(phone))).blockingFirst().data.userId)
            follow(me)
        }
        Ui.actAs(me)
        val screen = people(ImageLikeListActivity.FOLLOW_ME_TYPE, me)
        val rows = list(screen).adapter as ImageLikeAdapter
        Ui.waitFor("the first page") { rows.data.size == 20 }
        // Reaching row 19, the last of the first page, must load the next page and bring in the
        // 21st follower.
        Ui.row(list(screen), 19)
        Ui.waitFor("the next page") { rows.data.size == 21 }
    }
}
