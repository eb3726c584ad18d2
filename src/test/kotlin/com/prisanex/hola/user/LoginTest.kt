/*
 * Checks the sign-in flows against the test server: phone number with SMS code and its resend
 * countdown, WeChat sign-in and its refusal, and a guarded action that needs a user. signedOut()
 * runs before each test, pointing the app at the test server and clearing any user, so every test
 * starts signed out.
 */
package com.prisanex.hola.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.user.view.activity.LoginCodeActivity
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.user.viewmodel.LoginViewModel
import com.prisanex.hola.utils.AppUtils
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun signedOut() {
        TestServer.use()
        Ui.signOut()
    }

    @Test
    fun signInByPhoneWithTheServersCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = "13900000101"
        login.v<EditText>(R.id.phone_et).setText("1390000")
        login.v<View>(R.id.get_code_sv).performClick()
        // A seven-digit number is refused on the device with a toast, and no code screen is
        // started.
        assertEquals("手机号码格式错误", Ui.toast())
        assertNull(shadowOf(login).nextStartedActivity)

        login.v<EditText>(R.id.phone_et).setText(phone)
        login.v<View>(R.id.get_code_sv).performClick()
        var next: Intent? = null
        Ui.waitFor("the code screen") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginCodeActivity::class.java.name, next!!.component!!.className)

        val screen = Robolectric.buildActivity(LoginCodeActivity::class.java, next).setup().get()
        val resend = screen.v<View>(R.id.count_down_time_sv)
        assertFalse(resend.isEnabled)
        // Idling 61 s runs the clock past the countdown, so the resend button reads 重新获取 and a tap
        // starts a new countdown.
        Ui.idle(61_000)
        assertEquals("重新获取", text(resend))
        resend.performClick()
        Ui.waitFor("a new countdown") { !resend.isEnabled }

        // The stub server records the code it sent; of two fixed codes the test enters whichever
        // differs from it, so the entry is always wrong.
        val code = StubServer.lastCode(phone)
        screen.v<EditText>(R.id.verification_code).setText(if (code == "000000") "111111" else "000000")
        Ui.waitFor("the refusal") { Ui.toast() == "验证码错误或已过期" }
        assertFalse(AppUtils.isLogin(screen))

        // Typing the code alone submits it; success finishes the screen and stores the user id and
        // phone in preferences.
        screen.v<EditText>(R.id.verification_code).setText(code)
        Ui.waitFor("signing in") { screen.isFinishing }
        assertTrue(TigerApplication.userId > 0)
        assertEquals(TigerApplication.userId, SPUtils.getInstance().getLong("user_id"))
        assertEquals(phone, SPUtils.getInstance().getString("mobile"))
    }

    @Test
    fun aFailedResendLeavesTheButtonReady() {
        // The code screen is opened directly with the invalid number 139 so that the resend is
        // refused.
        val screen = Robolectric.buildActivity(LoginCodeActivity::class.java, Intent().putExtra("phone", "139")).setup().get()
        val resend = screen.v<View>(R.id.count_down_time_sv)
        Ui.idle(61_000)
        resend.performClick()
        Ui.waitFor("the refusal") { Ui.toast() == "请输入正确的手机号" }
        // A refused resend must not start a countdown, leaving the button enabled.
        assertTrue(resend.isEnabled)
    }

    @Test
    fun signInWithWeChat() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.v<View>(R.id.login_wechat_iv).performClick()
        // WeChat sign-in finishes the login screen and stores a user whose name starts with 微信用户.
        Ui.waitFor("signing in") { login.isFinishing }
        assertTrue(SPUtils.getInstance().getString("user_name").startsWith("微信用户"))
        assertTrue(TigerApplication.userId > 0)
        assertEquals(TigerApplication.userId, SPUtils.getInstance().getLong("user_id"))
    }

    @Test
    fun aRefusedWeChatSignInIsShown() {
        // The view model is called directly, with an empty second argument, and the refusal must
        // reach the user as a toast.
        LoginViewModel().requestWeChatLoginNetWork("token", "")
        Ui.waitFor("the refusal") { Ui.toast() == "微信授权失败，请重试" }
    }

    @Test
    fun aGuardedTapWhileSignedOutOpensTheLoginScreen() {
        val profile = Robolectric.buildActivity(OtherActivity::class.java, Intent().putExtra("userId", "2")).setup().get()
        profile.v<View>(R.id.follow_iv).performClick()
        // Following while signed out starts LoginActivity instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
