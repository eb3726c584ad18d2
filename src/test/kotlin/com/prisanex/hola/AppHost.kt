/*
 * Launches the app's launcher activity under Robolectric and lets its main looper run for a set
 * time. It then writes a PNG of the screen, with any showing dialogs drawn over it, and a text
 * tree of the visible views. The activity is found from the manifest's launch intent, and output
 * goes to the screenshots directory unless app.out names another.
 */
package com.prisanex.hola

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's host here: starts the launcher activity that the manifest names against the stand-in
 * server, lets it load, and saves a screenshot and a dump of the visible views to
 * screenshots/ (or -Dapp.out). Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppHost {

    @Test
    fun start() {
        // Points the app at the test server before the activity can make its first request.
        TestServer.use()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // app.wait, in seconds, defaults to 5; the loop idles the main looper every 50 ms so
        // responses posted from background threads are handled.
        val end = System.currentTimeMillis() + (System.getProperty("app.wait", "5").toLong() * 1000)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val out = File(System.getProperty("app.out", "screenshots")).apply { mkdirs() }
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val root = windows[0]
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        root.draw(canvas)
        // Each dialog is drawn over a half-transparent black layer, centred horizontally and also
        // vertically unless its gravity is bottom: a 900 by 600 dialog on a 1200 by 2600 root goes
        // to 150, 1000.
        windows.drop(1).forEach { w ->
            canvas.drawColor(Color.argb(0x80, 0, 0, 0))
            val bottom = (w.layoutParams as? android.view.WindowManager.LayoutParams)?.gravity?.and(Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
            canvas.save()
            canvas.translate((root.width - w.width) / 2f, if (bottom) (root.height - w.height).toFloat() else (root.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        File(out, "main.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "main.txt").writeText(windows.joinToString("\n") { dump(it, 0) })
        println("saved ${File(out, "main.png").absolutePath} and main.txt")
    }

    private fun dump(v: View, depth: Int): String {
        // A hidden view yields nothing, its children included; otherwise it gives one line
        // indented two spaces per depth, like TextView #title "Hi", with the id name left out when
        // it cannot be resolved.
        if (!v.isShown) return ""
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val line = "  ".repeat(depth) + v.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text + "\n"
        return line + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), depth + 1) } } ?: "")
    }
}
