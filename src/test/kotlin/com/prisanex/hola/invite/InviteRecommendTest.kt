/*
 * Checks the invite and recommend share screens. Each loads its text, and each share target hands
 * an intent to the system share sheet, which shareAll collects for checking. setUp points the app
 * at the test server, mounts external storage and installs two packages before each test. The
 * recommend test also saves the screen's generated picture into the device's external images.
 */
package com.prisanex.hola.invite

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.main.ui.activity.InviteShareActivity
import com.prisanex.hola.main.ui.activity.RecommendShareActivity
import com.prisanex.hola.screen.install
import com.prisanex.hola.signIn
import com.prisanex.hola.screen.started
import com.prisanex.hola.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InviteRecommendTest {

    @Before
    fun setUp() {
        TestServer.use()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        install("com.tencent.mm", "com.sina.weibo")
    }

    /** Taps each share target and answers what reached the share sheet. */
    private fun shareAll(screen: android.app.Activity, vararg targets: Int) = targets.map {
        screen.findViewById<View>(it).performClick()
        // Each tap must start exactly one activity, a chooser; the intent it wraps is what the
        // target shares.
        val sheet = started().single()
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun inviteScreen() {
        val me = signIn("13978780301")
        val screen = Robolectric.buildActivity(InviteShareActivity::class.java).setup().get()
        val text = screen.findViewById<TextView>(R.id.content_tv)
        waitUntil("the invite text") { text.text.isNotEmpty() }
        // The invite text ends with the user's id zero-padded to five digits after HOLA, so id 42
        // gives HOLA00042.
        assertTrue(text.text.endsWith(String.format("HOLA%05d", me)))
        started()
        val sent = shareAll(screen, R.id.we_chat_tv, R.id.friend_circle_tv, R.id.sina_tv)
        // Every target shares a text that starts with the test server's url.
        assertTrue(sent.all { it.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(TestServer.url) })
    }

    @Test
    fun recommendScreen() {
        val screen = Robolectric.buildActivity(RecommendShareActivity::class.java).setup().get()
        val text = screen.findViewById<TextView>(R.id.content_tv)
        waitUntil("the recommend text") { text.text.isNotEmpty() }
        // Unlike the invite screen, this one needs no signed-in user.
        assertEquals("我在Hola发现了超多好看的壁纸，推荐给你！", text.text)
        assertNotNull(screen.mBinding.qrcodeIv.drawable)
        // Sharing waits until the screen has finished drawing its share picture.
        waitUntil("the share picture") { screen.isWallpaperDrawSuccess }
        started()
        val sent = shareAll(screen, R.id.tv_we_chat, R.id.tv_friend_circle, R.id.tv_sina)
        // All three targets share an image rather than text.
        assertTrue(sent.all { it.type == "image/*" })
        // Inserts are counted before saving, so the single insert the save adds can be picked out.
        val before = shadowOf(screen.contentResolver).insertStatements.size
        screen.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The screen's own file exists and is not empty.
        assertTrue(File(screen.path).length() > 0)
        // the picture is in the gallery, which keeps it when the screen deletes its own file
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.contentResolver).insertStatements.drop(before).single().uri)
    }
}
