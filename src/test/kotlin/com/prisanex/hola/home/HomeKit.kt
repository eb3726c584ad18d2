package com.prisanex.hola.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prisanex.hola.TestServer
import com.prisanex.hola.awaitNext
import com.prisanex.hola.dync.view.activity.DynamicActivity
import com.prisanex.hola.main.bean.WallpaperListBean
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.prisanex.hola.main.ui.fragment.AttentionDynamicFragment
import com.prisanex.hola.main.ui.fragment.HomeFragment
import com.prisanex.hola.main.viewmodel.CollectViewModel
import com.prisanex.hola.screen.started
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.waitUntil
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Screens of the home tab against the stand-in server; the activities a test opens are closed after it. */
abstract class HomeTest {
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun useServer() = TestServer.use()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** The main screen (protocol agreed) and its home tab. */
    fun launchHome(): Pair<MainNewActivity, HomeFragment> {
        SPUtils.getInstance().put("user_protocol", true)
        val main = Robolectric.buildActivity(MainNewActivity::class.java).setup().also { opened += it }.get()
        settle { main.supportFragmentManager.fragments.any { it is HomeFragment && it.childFragmentManager.fragments.size == 3 } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    inline fun <reified F> HomeFragment.child(): F = childFragmentManager.fragments.filterIsInstance<F>().single()

    /** DynamicActivity opened as the Find tab opens it, on page 1 of the community posts. */
    fun openDynamic(): AttentionDynamicFragment {
        val vm = CollectViewModel()
        val page = vm.attentionDynamicBean.awaitNext { vm.getDiscover(1, 0) }!!
        started()
        val from = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        DynamicActivity.goActivity(from, WallpaperListBean(page.dataList), 0, 1, 0, "", "")
        val act = Robolectric.buildActivity(DynamicActivity::class.java, nextStarted()).setup().also { opened += it }.get()
        val posts = act.supportFragmentManager.fragments.filterIsInstance<AttentionDynamicFragment>().single()
        settle { posts.mAdapter.data.isNotEmpty() }
        return posts
    }
}

/** Runs the main looper, 16 ms of its clock a step, until cond holds. */
fun settle(cond: () -> Boolean) = waitUntil("the condition", 16, cond)

/** The row at an adapter position, scrolled into view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    settle { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun <T : View> RecyclerView.at(position: Int, id: Int): T = row(position).findViewById(id)

/** Pulls the list down: runs the refresh listener the screen set. */
fun SwipeRefreshLayout.pull() {
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** A view of the topmost showing dialog that has one with this id. */
fun <T : View> dialogView(id: Int): T? =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView?.findViewById<T>(id) }.lastOrNull()

/** Taps a view of the topmost dialog once it shows. */
fun tapDialog(id: Int) {
    settle { dialogView<View>(id) != null }
    dialogView<View>(id)!!.performClick()
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun startedClass(): String? = nextStarted()?.component?.className

/** What other users do on the server, over plain HTTP (not through the app). */
object Others {
    private val http = OkHttpClient()

    fun call(path: String, uid: Long = 0, body: Map<String, Any>? = null): JSONObject {
        val request = Request.Builder().url(TestServer.url + path).header("userId", "$uid")
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), JSONObject(body).toString()))
        return JSONObject(http.newCall(request.build()).execute().body()!!.string())
    }

    fun user(phone: String): Long {
        call("getCaptchaCode", body = mapOf("phoneNumber" to phone))
        return call("checkCaptcha", body = mapOf("phoneNumber" to phone, "captchaCode" to StubServer.lastCode(phone)))
            .getJSONObject("data").getLong("userId")
    }

    fun publish(uid: Long, title: String): String =
        call("userPublish", uid, mapOf("imgUrl" to "post_${System.nanoTime()}", "imgDescription" to title)).getString("data")

    fun follow(uid: Long, whom: Long) = call("follow", uid, mapOf("verifiUser" to whom, "action" to "follow"))

    fun following(uid: Long): List<Long> = call("myFollowList?type=users&userId=$uid", uid).getJSONObject("data")
        .getJSONArray("dataList").let { a -> (0 until a.length()).map { a.getJSONObject(it).getLong("userId") } }
}
