/*
 * Checks the settings screens: level description and update log from the test server, the cache
 * size and its clearing, signing out, and closing an account. Screens are built directly with
 * Robolectric and checked through their views; findText searches a view tree for a TextView with a
 * given text and is used on the account-closing page.
 */
package com.prisanex.hola.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.service.UserService
import com.prisanex.hola.signIn
import com.prisanex.hola.texts
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.user.view.activity.LevelDescActivity
import com.prisanex.hola.user.view.activity.LogListActivity
import com.prisanex.hola.user.view.activity.LoginOutWebActivity
import com.prisanex.hola.user.view.activity.SystemSettingActivity
import com.prisanex.hola.user.view.adapter.LogAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun levelsAndTheUpdateLogComeFromTheServer() {
        TestServer.use()
        val level = Robolectric.buildActivity(LevelDescActivity::class.java, Intent().putExtra("levelId", 2)).setup().get()
        // Level 2's name and description come from the server fixtures.
        Ui.waitFor("the level") { text(level.v(R.id.level_name_tv)) == "入驻摄影师" }
        assertEquals("通过入驻审核的摄影师，可以发布作品并获得推荐。", text(level.v(R.id.desc_tv)))

        val log = Robolectric.buildActivity(LogListActivity::class.java).setup().get()
        val rows = log.v<RecyclerView>(R.id.rv_list).adapter as LogAdapter
        // The log must hold four entries; the first entry's date and the service contact line are
        // then checked as served.
        Ui.waitFor("the log") { rows.data.size == 4 }
        assertEquals("2024-06-01", rows.data[0].date)
        assertEquals("客服QQ：800012345", text(log.v(R.id.kefu_qq_tv)))
    }

    @Test
    fun clearingTheCacheDropsTheSizeShown() {
        // A 300 × 1024 = 307200-byte file in the cache makes the shown size non-zero before
        // clearing.
        File(RuntimeEnvironment.getApplication().cacheDir, "junk.bin").writeBytes(ByteArray(300 * 1024))
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        assertNotEquals("0KB", text(settings.v(R.id.cache_count_tv)))
        settings.v<View>(R.id.cache_count_tv).performClick()
        // The size reads 0KB straight after the tap, with no wait, so clearing and redisplay
        // happen within the click.
        assertEquals("0KB", text(settings.v(R.id.cache_count_tv)))
    }

    @Test
    fun signingOutClearsTheUserAndOpensLogin() {
        signIn("13900001001")
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.v<View>(R.id.loginout_tv).performClick()
        // Sign-out zeroes both the stored and the in-memory user id and starts the login screen,
        // all before the click returns.
        assertEquals(0L, SPUtils.getInstance().getLong("user_id"))
        assertEquals(0L, TigerApplication.userId)
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun closingTheAccountReleasesItOnTheServer() {
        val me = signIn("13900001002")
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.v<View>(R.id.user_close_account_tv).performClick()
        // The web page is built from the intent that settings just started.
        val page = Robolectric.buildActivity(LoginOutWebActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        page.window.decorView.texts().let { assert("注销账号" in it) { it } }
        // The apply text is found by exact match; !! fails if the page lacks it.
        findText(page.window.decorView, "申请注销")!!.performClick()
        (Ui.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog closes the account, and the page finishes once that is done.
        Ui.waitFor("closing") { page.isFinishing }
        assertEquals(0L, SPUtils.getInstance().getLong("user_id"))
        // The server then answers the old id with 用户不存在.
        assertEquals("用户不存在", UserService.getUserInfo(hashMapOf("userId" to "$me")).blockingFirst().msg)
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, or null; the lazy sequence stops at the first match.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
