package com.prisanex.hola

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.user.viewmodel.LoginViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stand-in server, started once: HttpHelp keeps the first address it reads.
 */
object TestServer {
    val url: String by lazy {
        System.setProperty("stub.quiet", "true")
        StubServer.start(0).url()
    }

    /** Points the app at the server; call before the first request of a test. */
    fun use() = SPUtils.getInstance().put("api_domain", url)
}

/** Runs the main looper until the LiveData is set anew (the request has answered). */
fun <T> LiveData<T>.awaitNext(action: () -> Unit): T? {
    var set = false
    val observer = Observer<T> { set = true }
    observeForever(observer)
    set = false
    action()
    val end = System.currentTimeMillis() + 10_000
    while (!set && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!set) Thread.sleep(10)
    }
    removeObserver(observer)
    if (!set) fail("no answer within 10 s")
    return value
}

/** Signs in through the server with the code it sends, as the login screen does; answers the user id. */
fun signIn(phone: String): Long {
    TestServer.use()
    val login = LoginViewModel()
    login.sendMsgFromLoginLiveData.awaitNext { login.requestPhoneSendMsgNetWork(phone) }
    login.loginSuccess.awaitNext { login.requestPhoneLoginNetWork(phone, StubServer.lastCode(phone)) }
    return TigerApplication.userId
}

/**
 * Runs the main looper, its clock moving stepMs a turn, until cond holds after a turn (a request
 * has answered and the screen shows it); fails after 30 s.
 */
fun waitUntil(what: String, stepMs: Long = 0, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        if (cond()) return
        if (System.currentTimeMillis() > end) fail("no $what within 30 s")
        Thread.sleep(10)
    }
}
