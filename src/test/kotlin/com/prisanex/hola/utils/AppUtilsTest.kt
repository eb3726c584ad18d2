/*
 * Exercises the app's helpers and custom views from the outside under Robolectric, then reads what
 * Robolectric records: started activities, written files, HTTP responses, shown dialogs and the
 * pager's page. The tests share only the application instance and the main looper, whose paused
 * clock `idle` moves forward so that posted or delayed work runs. Login state and the loading
 * dialogs are reached through static calls, so their state carries from one call to the next. Each
 * test therefore sets up what it reads before acting.
 */
package com.prisanex.hola.utils

import android.app.Activity
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.view.CustomNestedScrollView
import com.prisanex.hola.view.CustomViewPager
import com.prisanex.hola.view.LoadingDialog
import com.prisanex.hola.view.LoadingProgressBarDialog
import com.prisanex.hola.view.PhoneTextView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * `shadowOf(app)` queues each activity started from this context; `nextStartedActivity` pops
     * them one at a time.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun signedOutOpensLoginAndSignedInPasses() {
        // A user id of 0 counts as signed out, so `isLogin` answers false and starts LoginActivity
        // as a side effect.
        TigerApplication.userId = 0
        assertFalse(AppUtils.isLogin(app))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.prisanex.hola.user.view.LoginActivity", started.component!!.className)

        TigerApplication.userId = 7
        assertTrue(AppUtils.isLogin(app))
        // `nextStartedActivity` removes what it returns, so null here means the signed-in check
        // started nothing more.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun picturePathsLeaveRoomForThePicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        for (path in listOf(FileUtil.getFilePath("share", "card"), FileUtil.getWallpaperName("wallpaper", "7"), FileUtil.getSaveDynamicPicDirectory())) {
            // Writing one byte and reading back a length of 1 shows that each returned path is a
            // creatable file, not a folder, and that its parent folders exist.
            FileOutputStream(path).use { it.write(1) }
            assertEquals(1L, File(path).length())
        }
    }

    @Test
    fun aFailedRequestAnswersAnEmptyError() {
        // Binding port 0 lets the OS pick a free port; closing the socket at once leaves nothing
        // listening there, so the request below cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        val client = OkHttpClient.Builder().addInterceptor(GlobalInterceptor()).build()
        val response = client.newCall(Request.Builder().url("http://localhost:$port/").build()).execute()
        // The connection failure comes back as a 400 response with an empty body made by
        // GlobalInterceptor, not as an exception from `execute`.
        assertEquals(400, response.code())
        assertEquals("", response.body()!!.string())
    }

    @Test
    fun aDashTypedAfterAFullNumberIsDropped() {
        val phone = PhoneTextView(app)
        phone.setText("13812345678")
        phone.append("-")
        // The 11 digits are grouped 3-4-4, for example 13812345678 becomes 138-1234-5678, and a
        // dash typed after the last group is not kept.
        assertEquals("138-1234-5678", phone.text.toString())
    }

    /**
     * Moves the paused main looper's clock by `ms` and runs the tasks due by then; `idle(0)` runs
     * only what is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun loadingDialogsFollowTheActivityThatShowsThem() {
        // The first activity shows, dismisses and is destroyed before the second round, which then
        // checks that later static show calls build dialogs on the new activity.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        LoadingDialog.showLoadingDialog(first.get(), "加载中", 0)
        LoadingProgressBarDialog.showLoadingDialog(first.get(), "下载中", 0)
        idle(0)
        LoadingDialog.dismissLoadingDialog()
        LoadingProgressBarDialog.dismissLoadingDialog()
        first.get().finish()
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoadingDialog.showLoadingDialog(second, "加载中", 0)
        idle(0)
        // Read right after each show, so each variable holds the dialog that class just built.
        val loading = ShadowDialog.getLatestDialog()
        LoadingProgressBarDialog.showLoadingDialog(second, "下载中", 0)
        idle(0)
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing && progress.isShowing)
        LoadingDialog.dismissLoadingDialog()
        LoadingProgressBarDialog.dismissLoadingDialog()
        assertFalse(loading.isShowing || progress.isShowing)

        // progress reported before the delayed show
        val bar = LoadingProgressBarDialog(second)
        // With a 500 ms delay, progress 50 reported before the dialog appears does not cancel it,
        // and the dialog shows once the delay passes. Reaching 100 then hides it within another
        // 500 ms.
        bar.show("下载中", 500)
        bar.setProgress(50)
        idle(500)
        assertTrue(bar.isShowing)
        bar.setProgress(100)
        idle(500)
        assertFalse(bar.isShowing)
    }

    @Test
    fun aScrollablePagerLetsTapsThroughAndTurnsOnASwipe() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // CustomNestedScrollView is typed as a ViewPager here, so both classes face the same
        // checks; the safe cast below picks the matching `setScrollable`.
        for (pager in listOf<ViewPager>(CustomViewPager(activity), CustomNestedScrollView(activity))) {
            var taps = 0
            val pages = List(2) { Button(activity).apply { setOnClickListener { taps++ } } }
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, page: Any) = view === page
                // Each page object is its button, which is why `isViewFromObject` compares by
                // identity.
                override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].also { container.addView(it) }
            }
            (pager as? CustomViewPager)?.setScrollable(true) ?: (pager as CustomNestedScrollView).setScrollable(true)
            // The pager's width is known only after a layout pass, which the `idle(0)` below lets
            // run.
            activity.setContentView(pager)
            idle(0)
            val w = pager.width.toFloat()
            var t = 0L
            // Each event is stamped 20 ms after the last. A down and an up at the centre with no
            // movement is a tap, which the page's button receives.
            fun touch(action: Int, x: Float) = pager.dispatchTouchEvent(MotionEvent.obtain(0, t, action, x, 10f, 0)).also { t += 20 }
            touch(MotionEvent.ACTION_DOWN, w / 2)
            touch(MotionEvent.ACTION_UP, w / 2)
            idle(100)
            assertEquals(1, taps)
            // A drag from 80% to 10% of the width moves leftward by 70% of a page within 60 ms,
            // which turns the pager to page 1.
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0.8f, MotionEvent.ACTION_MOVE to 0.6f, MotionEvent.ACTION_MOVE to 0.1f, MotionEvent.ACTION_UP to 0.1f)) touch(action, w * x)
            assertEquals(1, pager.currentItem)
        }
    }
}
