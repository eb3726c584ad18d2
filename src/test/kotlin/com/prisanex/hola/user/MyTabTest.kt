/*
 * Checks the My tab of the main screen against the test server. Tests sign in or out, seed server
 * state through blocking service calls, then open the tab with myTab() and compare its views with
 * values fetched from the same services, waiting wherever the tab loads asynchronously. Ui.actAs
 * switches which signed-in user later calls act as, letting one test play both a visitor and the
 * profile owner. myTab() is also used by EditorTest.
 */
package com.prisanex.hola.user

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.prisanex.hola.main.ui.fragment.MyFragment
import com.prisanex.hola.service.UserService
import com.prisanex.hola.signIn
import com.prisanex.hola.user.view.activity.FollowListActivity
import com.prisanex.hola.user.view.activity.ImageLikeListActivity
import com.prisanex.hola.user.view.activity.LevelDescActivity
import com.prisanex.hola.user.view.activity.LogListActivity
import com.prisanex.hola.user.view.activity.MyFeedBackActivity
import com.prisanex.hola.user.view.activity.SystemSettingActivity
import com.prisanex.hola.user.view.activity.UserInfoEditorActivity
import com.prisanex.hola.user.view.adapter.LevelAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @Test
    fun showsTheServersUserAndOpensEachEntry() {
        val visitor = signIn("13900000401")
        val me = signIn("13800000002") // a settled-in photographer with a level
        Ui.actAs(visitor)
        // Fetching the other user's info as the visitor records a visit, which the tab later shows
        // as +count.
        UserService.getUserInfo(hashMapOf("userId" to "$me")).blockingFirst()
        Ui.actAs(me)
        // Expected values are read from the server as the owner, so the assertions follow whatever
        // the fixtures hold.
        val info = UserService.getUserInfo(HashMap()).blockingFirst().data
        val visitors = UserService.getVisitList(hashMapOf("userId" to "$me", "page" to 1, "pageSize" to 5)).blockingFirst().data.totalRecords

        val (main, my) = myTab()
        Ui.waitFor("the user's info") { text(my.findViewById(R.id.user_name_tv)) == info.userName }
        assertEquals("${info.myFollowCount}", text(my.findViewById(R.id.follow_tv)))
        assertEquals("${info.followMeCount}", text(my.findViewById(R.id.be_follow_tv)))
        assertEquals("${info.receiveLike}", text(my.findViewById(R.id.praise_tv)))
        val levels = my.findViewById<RecyclerView>(R.id.status_rv)
        // The level badges must list the user's level names in server order.
        assertEquals(info.levelLogos.map { it.levelName }, (levels.adapter as LevelAdapter).data.map { it.levelName })
        Ui.waitFor("the visitors") { text(my.findViewById(R.id.visit_count_sv)) == "+$visitors" }
        val pager = my.findViewById<ViewPager>(R.id.view_pager).adapter!!
        // Page titles embed the works and like counts, followed by a settings page.
        assertEquals(listOf("作品 ${info.worksCount}", "点赞 ${info.likeCount}", "设置"), (0 until pager.count).map { pager.getPageTitle(it).toString() })
        Ui.waitFor("the new-log dot") { my.findViewById<View>(R.id.log_shape_view).visibility == View.VISIBLE }
        // a ShapeView given only android:background is filled with that colour
        assertEquals(0xFFFF3636.toInt(), (my.findViewById<View>(R.id.log_shape_view).background as GradientDrawable).color!!.defaultColor)

        // Each entry view paired with the screen it must open; followers and visitors both open
        // ImageLikeListActivity.
        val entries = listOf(R.id.edit_iv to UserInfoEditorActivity::class.java, R.id.feedback_tv to MyFeedBackActivity::class.java,
                R.id.setting_iv to SystemSettingActivity::class.java, R.id.follow_tv to FollowListActivity::class.java,
                R.id.be_follow_tv to ImageLikeListActivity::class.java, R.id.visit_tv to ImageLikeListActivity::class.java,
                R.id.log_tv to LogListActivity::class.java)
        for ((id, screen) in entries) {
            my.findViewById<View>(id).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Only screens that are passed a userId are checked for the owner's id.
            if (started.hasExtra("userId")) assertEquals("$me", started.getStringExtra("userId"))
        }
        // Opening the log in the loop above has cleared the new-log dot.
        assertTrue(my.findViewById<View>(R.id.log_shape_view).visibility != View.VISIBLE)
        Ui.row(levels, 0).performClick()
        val level = shadowOf(main).nextStartedActivity
        assertEquals(LevelDescActivity::class.java.name, level.component!!.className)
        // The default of -1 makes a missing levelId fail against the server's id.
        assertEquals(info.levelLogos[0].levelId, level.getIntExtra("levelId", -1))
    }

    @Test
    fun signedOutTheTabStartsAsASignOutLeavesIt() {
        Ui.signOut()
        val (_, my) = myTab()
        // Signed out, the tab shows 未登录 and dashes for all three counts.
        assertEquals("未登录", text(my.findViewById(R.id.user_name_tv)))
        assertEquals(listOf("--", "--", "--"), listOf(R.id.follow_tv, R.id.be_follow_tv, R.id.praise_tv).map { text(my.findViewById(it)) })
    }

    @Test
    fun theConstellationFollowsTheDayOfTheMonth() {
        signIn("13900000403")
        // With onlyShowConstellation set, the info line shows only the sign for 25 March, 白羊座.
        UserService.getChangeUserInfo(Ui.body("birthday" to "1999.03.25", "onlyShowConstellation" to 1)).blockingFirst()
        val (_, my) = myTab()
        Ui.waitFor("the info line") { text(my.findViewById(R.id.user_info_tv)).isNotEmpty() }
        assertEquals("白羊座", text(my.findViewById(R.id.user_info_tv)))
    }

    companion object {
        /** The main screen on the My tab, and the tab's view. */
        fun myTab(): Pair<MainNewActivity, View> {
            // The user_protocol preference is set before the activity is built, so it is already
            // in place when MainNewActivity starts.
            SPUtils.getInstance().put("user_protocol", true)
            val main = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()
            // Tap the My tab icon and idle so the fragment's view exists before it is looked up.
            main.v<View>(R.id.my_iv).performClick()
            Ui.idle()
            // first throws if no MyFragment is attached.
            return main to main.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
        }
    }
}
