/*
 * Drives the sharing flows of the wallpaper viewer and its share cards against the test server,
 * using Viewer's helpers. Setup resets shared state, the viewer opens from a page of hot images,
 * and tapping share either starts a card screen or asks the user to sign in. The test replays the
 * intent that was started, to build the card for real. `share` clicks a target and unwraps the
 * chooser to find the image handed out, while `saved` checks the gallery insert. Native graphics
 * mode makes bitmaps render, so posters and card images exist as real pixels and files.
 */
package com.prisanex.hola.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prisanex.hola.R
import com.prisanex.hola.awaitNext
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.prisanex.hola.screen.install
import com.prisanex.hola.share.DynamicShareActivity
import com.prisanex.hola.share.TopicShareActivity
import com.prisanex.hola.signIn
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.wallpaper.Viewer.hotPage
import com.prisanex.hola.wallpaper.Viewer.idle
import com.prisanex.hola.wallpaper.Viewer.loaded
import com.prisanex.hola.wallpaper.Viewer.open
import com.prisanex.hola.wallpaper.Viewer.shown
import com.prisanex.hola.wallpaper.Viewer.start
import com.prisanex.hola.wallpaper.Viewer.tap
import com.prisanex.hola.wallpaper.Viewer.until
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.prisanex.hola.wallpaper.view.WallpaperShareActivity
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperShareTest {

    @Before
    fun setUp() = Viewer.setUp()

    @After
    fun tearDown() = Viewer.tearDown()

    /**
     * Loads the first hot page of three and opens the viewer on item 0 through `goActivity`, with
     * the given type string passed as is.
     */
    private fun openViewer(type: String): WallpaperNewActivity {
        val list = hotPage(1, 3)
        return open(WallpaperNewActivity::class.java) { WallpaperNewActivity.goActivity(it, list, 0, type) }
    }

    /** Taps a share target and returns the image the share sheet was handed. */
    private fun share(screen: Activity, target: Int): Uri {
        screen.findViewById<TextView>(target).performClick()
        // The click must start a chooser whose wrapped intent carries the image under
        // EXTRA_STREAM; the toast is read from the same click.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("分享成功了 ", ShadowToast.getTextOfLatestToast())
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    /** Taps the card's save: the card's picture is added to the gallery. */
    private fun saved(card: Activity) {
        val gallery = shadowOf(card.contentResolver)
        // `insertStatements` keeps every insert since the test began. Skipping the earlier ones
        // isolates this click, and `single` fails if the click made no images insert or more than
        // one.
        val before = gallery.insertStatements.size
        card.findViewById<View>(R.id.tv_save).performClick()
        val added = gallery.insertStatements.drop(before).single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/jpeg", added.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("保存图片成功!", ShadowToast.getTextOfLatestToast())
    }

    /**
     * True only for a BitmapDrawable holding a bitmap; an empty view or any other drawable kind
     * counts as no image.
     */
    private fun ImageView.hasImage() = (drawable as? BitmapDrawable)?.bitmap != null

    @Test
    fun shareAWallpaperPoster() {
        signIn("13800006011")
        install("com.tencent.mm")
        // The poster's QR code address comes with the server's configuration, kept as the app starts.
        SPUtils.getInstance().put("user_protocol", true)
        start(MainNewActivity::class.java, null)
        // The configuration arrives from the server after MainNewActivity starts, so the test
        // polls for the kept share address.
        until("configuration kept") { SPUtils.getInstance().getString("qr_code_url_share").isNotEmpty() }
        val viewer = openViewer("5")
        // The page's image is already saved on disk before share is tapped.
        viewer.loaded()
        viewer.tap(R.id.share_iv)
        val intent = shadowOf(viewer).nextStartedActivity
        // The bean travels as a Serializable extra, so it arrives as another object; the ids are
        // compared instead.
        assertEquals(viewer.shown().id, (intent.getSerializableExtra(WallpaperShareActivity.WALLPAPER_BEAN) as WallpaperBean).id)
        val poster = start(WallpaperShareActivity::class.java, intent)
        // An empty `thumbPath` means the poster is still being built, so the test polls until it
        // is set.
        until("poster built") { poster.thumbPath.isNotEmpty() }
        assertNotNull(poster.mBinding.invisibleQrcodeIv.drawable)
        assertTrue(poster.mBinding.shareIv.hasImage())
        assertTrue(File(poster.path).isFile)
        val card = File(FileUtil.getFilePath("share", "wallpaper"))
        assertTrue(card.isFile && card.length() > 0)
        // The streamed URI ends with the card file's name, showing that the card saved under the
        // share folder is the image shared.
        assertTrue(share(poster, R.id.we_chat_tv).toString().endsWith(card.name))
        // With a null context, `goActivity` returns without starting anything; the test passes if
        // it does not throw.
        WallpaperShareActivity.goActivity(null, poster.path, "", null) // no context: nothing opens
        poster.finish()
        // Drawing the poster image after finish checks that rendering during close does not throw;
        // an 8×8 canvas is enough for that.
        poster.mBinding.shareIv.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))) // drawn while it closes
    }

    @Test
    fun sharingAWallpaperSignedOutAsksToSignIn() {
        val viewer = openViewer("5")
        viewer.loaded()
        viewer.tap(R.id.share_iv)
        assertEquals(LoginActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
        // The login screen is the only start: the null that follows shows no share screen opened
        // as well.
        assertNull(shadowOf(viewer).nextStartedActivity)
    }

    @Test
    fun shareAPost() {
        install("com.tencent.mm")
        val viewer = openViewer("2")
        viewer.tap(R.id.share_iv)
        // The intent the viewer started is replayed to build DynamicShareActivity, whose text must
        // be the post's title.
        val card = start(DynamicShareActivity::class.java, shadowOf(viewer).nextStartedActivity)
        assertEquals(viewer.shown().title, card.findViewById<TextView>(R.id.content_tv).text.toString())
        // Real time passes so the card's image can download and bind.
        idle(1500)
        assertTrue(card.findViewById<ImageView>(R.id.img_share).hasImage())
        // Post and topic cards both hand out a file of this one name.
        assertTrue(share(card, R.id.tv_friend_circle).toString().endsWith("hola_dynamic_pic.jpg"))
        saved(card)
    }

    @Test
    fun shareATopic() {
        install("com.sina.weibo")
        val vm = DynamicViewModel()
        // The first topic from discover page 1, fetched as the topic list screen would before
        // opening its share card.
        val topic = vm.attentionDynamicBean.awaitNext { vm.getDiscover(1, 1) }!!
        val card = open(TopicShareActivity::class.java) { TopicShareActivity.goActivity(it, topic) }
        // The card shows the tag name wrapped in # signs.
        assertEquals("#${topic.tagName}#", card.findViewById<TextView>(R.id.topic_name_tv).text.toString())
        idle(1500)
        assertTrue(card.findViewById<ImageView>(R.id.img_share).hasImage())
        assertTrue(share(card, R.id.tv_sina).toString().endsWith("hola_dynamic_pic.jpg"))
        saved(card)
    }
}
