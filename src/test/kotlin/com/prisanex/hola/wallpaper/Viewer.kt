package com.prisanex.hola.wallpaper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.awaitNext
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.search.viewmodel.SearchViewModel
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.view.CustomWallpaperPopupWindow
import com.prisanex.hola.waitUntil
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** What the viewer's tests share: the server, a list that opens the viewer, waiting. */
object Viewer {
    val app get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        TestServer.use()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        SPUtils.getInstance().put("guide_detail", true)
        // Shared storage is mounted, as on a device: the share cards are saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The popup is one for the process, built with the first screen that shows it: start anew.
        CustomWallpaperPopupWindow::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the roots it first found; each test has its own storage folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** A page of the hot-images list, as HotImgActivity loads it before opening the viewer. */
    fun hotPage(page: Int, size: Int): MutableList<WallpaperBean> {
        val vm = SearchViewModel()
        return vm.hotImgList.awaitNext { vm.getHotImgList(page, size) }!!.dataList.toMutableList()
    }

    fun imgInfo(id: String): WallpaperBean = WallpaperViewModel().let { vm -> vm.imgInfo.awaitNext { vm.postImgInfo(id) }!! }

    /** Runs the main looper for about ms of real time, so requests and downloads can answer. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Waits, the main looper's clock moving 50 ms a turn, until done holds. */
    fun until(what: String, done: () -> Boolean) = waitUntil(what, 50, done)

    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts a screen the way its caller does (start) and runs the intent that caller sent. */
    fun <T : Activity> open(cls: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return start(cls, intent).also { idle(300) }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent?): T = Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Closes the screens a test opened, so none of them still answers the bus in the next test. */
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    fun popupText() = shadowOf(app).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.tips_tv)?.text?.toString()

    fun WallpaperNewActivity.page(): View =
        findViewById<RecyclerView>(R.id.wallpaper_rv).layoutManager!!.findViewByPosition(currentPosition)!!

    fun WallpaperNewActivity.tap(id: Int) = page().findViewById<View>(id).performClick()

    fun WallpaperNewActivity.shown(): WallpaperBean = wallpaperContentAdapter.data[currentPosition]

    /** The file the current page saved its image to, once the page has loaded it. */
    fun WallpaperNewActivity.loaded(): File {
        val file = File(FileUtil.getJpegName("wallpaper", "wallpaper_new", shown().id))
        until("page image saved") { file.isFile && file.length() > 0 }
        return file
    }
}
