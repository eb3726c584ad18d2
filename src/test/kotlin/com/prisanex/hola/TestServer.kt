package com.prisanex.hola

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.prisanex.hola.stubserver.StubServer
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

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
