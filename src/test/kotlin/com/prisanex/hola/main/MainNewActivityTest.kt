/*
 * Drives the main activity under Robolectric against the test server, which is set before each
 * test. It covers the user-protocol dialog, switching pages from the bottom icons, unread badges
 * posted on the RxBus, and exiting with two back presses. Each test starts a fresh activity
 * through launch(). Every test except the two protocol tests first stores "user_protocol" as true
 * in SPUtils, so no protocol dialog covers the screen. shown finds an attached fragment by class
 * and optional tag, and icon reads which drawable resource an ImageView was given, so the checks
 * follow what the activity itself set.
 */
package com.prisanex.hola.main

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.prisanex.hola.view.CustomViewPager
import com.prisanex.hola.view.dialog.BaseDialog
import com.prisanex.hola.waitUntil
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainNewActivityTest {

    @Before
    fun setUp() = TestServer.use()

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so
     * dialogs and fragments added in those callbacks already exist when a test looks for them.
     */
    private fun launch(): MainNewActivity = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()

    /**
     * Returns the first attached fragment that is an instance of type and, when a tag is given,
     * carries exactly that tag; it returns null when nothing matches, which the tests use to prove
     * a dialog was not shown.
     */
    private fun MainNewActivity.shown(tag: String? = null, type: Class<*>) =
            supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && (tag == null || it.tag == tag) }

    /**
     * createdFromResId is the resource id the drawable's shadow recorded when it was loaded, so
     * comparing it with R.drawable ids checks which icon the click handler set.
     */
    private fun icon(activity: MainNewActivity, id: Int) = shadowOf((activity.findViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun protocolShowsUntilAgreedThenTheDailyDialogOpens() {
        val activity = launch()
        // With no stored agreement, the protocol dialog is the BaseDialog shown at launch; the
        // cast fails the test if none is present.
        val protocol = activity.shown(type = BaseDialog::class.java) as BaseDialog
        protocol.dialog!!.findViewById<View>(R.id.agree_tv).performClick()
        // The agreement must be persisted, because the relaunch below relies on it.
        assertTrue(SPUtils.getInstance().getBoolean("user_protocol"))
        // The daily dialog is polled for rather than asserted at once, since it may appear only
        // after later work on the looper.
        waitUntil("the daily dialog") { activity.shown("daily", Fragment::class.java) != null }

        val again = launch()
        // Idling runs any posted work, so a late protocol dialog would already be attached before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, again.shown(type = BaseDialog::class.java))
    }

    @Test
    fun refusingTheProtocolExits() {
        val activity = launch()
        val protocol = activity.shown(type = BaseDialog::class.java) as BaseDialog
        protocol.dialog!!.findViewById<View>(R.id.refuse_tv).performClick()
        // Refusing must finish the activity and must not store the agreement flag.
        assertTrue(activity.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("user_protocol"))
    }

    @Test
    fun bottomIconsSwitchPagesAndIcons() {
        SPUtils.getInstance().put("user_protocol", true)
        val activity = launch()
        val pager = activity.findViewById<CustomViewPager>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        // find_iv selects page 1 and my_iv selects page 3; the tapped icon must switch to its _sel
        // drawable while home falls back to its _def one.
        activity.findViewById<View>(R.id.find_iv).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(R.drawable.find_sel_icon, icon(activity, R.id.find_iv))
        assertEquals(R.drawable.home_def_icon, icon(activity, R.id.home_iv))
        activity.findViewById<View>(R.id.my_iv).performClick()
        assertEquals(3, pager.currentItem)
        assertEquals(R.drawable.my_sel_icon, icon(activity, R.id.my_iv))
    }

    @Test
    fun busShowsUnreadCountAndRedPoint() {
        SPUtils.getInstance().put("user_protocol", true)
        val activity = launch()
        // Event 33 carries the count 5L and event 46 carries no value; the views are checked
        // straight after posting, with no idle or wait, so the activity's subscribers must update
        // them during the post.
        RxBus.getDefault().post(CommRxBusBean(33, 5L))
        RxBus.getDefault().post(CommRxBusBean(46))
        val count = activity.findViewById<android.widget.TextView>(R.id.sv_msg_count)
        assertEquals(View.VISIBLE, count.visibility)
        assertEquals("5", count.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.my_red_point).visibility)
    }

    @Test
    fun firstBackToastsSecondExits() {
        SPUtils.getInstance().put("user_protocol", true)
        val activity = launch()
        // onKeyDown is called directly, so the activity's own back handling runs: the first press
        // only toasts quit_confirm and keeps the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(activity.getString(R.string.quit_confirm), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // A second press right after the first must finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }
}
