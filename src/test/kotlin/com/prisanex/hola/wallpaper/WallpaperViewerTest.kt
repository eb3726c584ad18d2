/*
 * Tests the wallpaper viewer against the test server: opening at a list position or by image id,
 * paging on, liking, following, dialogs, home and lock screen previews, rebinding pages,
 * downloading and setting a wallpaper. Each test opens WallpaperNewActivity through Viewer, acts
 * by tap or by touch events dispatched to the activity, then polls with `until` or waits with
 * `idle`. It checks the view, the adapter's beans, toasts, popups, started intents and the
 * server's own answer through `imgInfo`. Viewer's setup and teardown reset shared state and close
 * screens, so bus events don't leak between tests.
 */
package com.prisanex.hola.wallpaper

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogFragment
import com.prisanex.hola.signIn
import com.prisanex.hola.user.view.LoginActivity
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.wallpaper.Viewer.hotPage
import com.prisanex.hola.wallpaper.Viewer.idle
import com.prisanex.hola.wallpaper.Viewer.imgInfo
import com.prisanex.hola.wallpaper.Viewer.loaded
import com.prisanex.hola.wallpaper.Viewer.open
import com.prisanex.hola.wallpaper.Viewer.page
import com.prisanex.hola.wallpaper.Viewer.popupText
import com.prisanex.hola.wallpaper.Viewer.shown
import com.prisanex.hola.wallpaper.Viewer.tap
import com.prisanex.hola.wallpaper.Viewer.until
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class WallpaperViewerTest {

    @Before
    fun setUp() = Viewer.setUp()

    @After
    fun tearDown() = Viewer.tearDown()

    /**
     * Opens on `position` within the first hot page of three; type "5" is the default passed to
     * `goActivity`.
     */
    private fun openList(position: Int, type: String = "5"): WallpaperNewActivity {
        val list = hotPage(1, 3)
        return open(WallpaperNewActivity::class.java) { WallpaperNewActivity.goActivity(it, list, position, type) }
    }

    private fun WallpaperNewActivity.doubleTap() {
        val t = SystemClock.uptimeMillis()
        // Two down/up pairs at one point, with the second press 100 ms after the first release,
        // well inside Android's 300 ms double-tap timeout.
        listOf(0L to MotionEvent.ACTION_DOWN, 60L to MotionEvent.ACTION_UP, 160L to MotionEvent.ACTION_DOWN, 220L to MotionEvent.ACTION_UP)
            .forEach { (at, action) -> dispatchTouchEvent(MotionEvent.obtain(t + at, t + at, action, 100f, 100f, 0)) }
    }

    @Test
    fun opensOnTheTappedWallpaperAndSwipingLoadsTheListsNextPage() {
        val first = hotPage(1, 3)
        val viewer = openList(1)
        assertEquals(first[1].id, viewer.shown().id)
        assertEquals(first[1].title, viewer.page().findViewById<TextView>(R.id.home_wallpaper_title).text.toString())

        val asked = mutableListOf<String>()
        // Records the `commString` of each code-44 bus event posted while the viewer scrolls.
        val bus = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe { if (it.code == 44) asked += it.commString }
        viewer.findViewById<RecyclerView>(R.id.wallpaper_rv).smoothScrollToPosition(2)
        until("swiped to the last page") { viewer.currentPosition == 2 }
        // The subscription is disposed before the asserts, so it does not outlive the test.
        bus.dispose()
        assertTrue(asked.contains("5"))
        // The hot-images list answers code 44 "5" with its next page; the viewer appends it.
        val next = hotPage(2, 3)
        // Page 1's three items are followed by page 2's three, in server order, six ids in all.
        assertEquals((first + next).map { it.id }, viewer.wallpaperContentAdapter.data.map { it.id })
    }

    @Test
    fun opensByImageId() {
        val viewer = open(WallpaperNewActivity::class.java) { WallpaperNewActivity.goActivity(it, "w05") }
        // Opening by id starts with no list; the test polls until the adapter holds exactly that
        // one fetched item.
        until("image w05 fetched") { viewer.wallpaperContentAdapter.data.singleOrNull()?.id == "w05" }
        // Lets the fetched page bind its author fields before they are read.
        idle(200)
        assertEquals(imgInfo("w05").userInfo.userName, viewer.page().findViewById<TextView>(R.id.user_name).text.toString())
    }

    @Test
    fun likeByDoubleTapThenUnlikeByTheButton() {
        signIn("13800006001")
        val viewer = openList(0)
        val id = viewer.shown().id
        // The server's count before liking, so both the local and the server counts can be checked
        // as before + 1 and then back to before.
        val before = imgInfo(id).likeCount

        viewer.doubleTap()
        until("liked") { viewer.shown().like == 1 }
        // The animation view is checked only once its composition has loaded, as it is fetched
        // asynchronously.
        until("like animation loaded") { viewer.mBinding.likeLav.composition != null }
        assertEquals(View.VISIBLE, viewer.mBinding.likeLav.visibility)
        assertEquals("${before + 1}", viewer.page().findViewById<TextView>(R.id.like_number_tv).text.toString())
        assertEquals("点赞成功,", popupText())
        assertEquals(before + 1, imgInfo(id).likeCount)

        // The like button undoes a like made by double-tap, restoring the count on the page's bean
        // and on the server.
        viewer.tap(R.id.like_iv)
        until("unliked") { viewer.shown().like == 0 }
        assertEquals(before, viewer.shown().likeCount)
        assertEquals(before, imgInfo(id).likeCount)
    }

    @Test
    fun followTheAuthorOpenTheDialogsAndTheAuthorsPage() {
        signIn("13800006002")
        val viewer = openList(0)
        val author = viewer.shown().userInfo
        viewer.tap(R.id.follow_iv)
        // `author` was captured before the tap, so polling it shows the viewer updates that same
        // bean object in place.
        until("followed") { author.followed == 1 }
        assertEquals("已为您关注 ${author.userName}", ShadowToast.getTextOfLatestToast())
        assertEquals(1, imgInfo(viewer.shown().id).userInfo.followed)

        fun dialogTab(id: Int): Int {
            viewer.tap(id)
            // Runs the fragment transaction now, so the dialog just shown is the last fragment.
            // Its `tabIndex` argument is 1 from the comment button and 2 from the like count.
            viewer.supportFragmentManager.executePendingTransactions()
            val dialog = viewer.supportFragmentManager.fragments.last() as CommentDialogFragment
            dialog.dismiss()
            return dialog.requireArguments().getInt("tabIndex")
        }
        assertEquals(1, dialogTab(R.id.comment_iv))
        assertEquals(2, dialogTab(R.id.like_number_tv))

        viewer.tap(R.id.portrait)
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals(OtherActivity::class.java.name, started.component!!.className)
        // The author's numeric user id is passed as a string extra.
        assertEquals("${author.userId}", started.getStringExtra("userId"))
    }

    @Test
    fun previewOverTheLockAndHomeScreensAndBack() {
        val viewer = openList(0)
        val mock = viewer.mBinding.fakeHomeIv
        fun showing(res: Int) = mock.visibility == View.VISIBLE &&
            mock.drawable.constantState == viewer.getDrawable(res)!!.constantState
        // The first press is a touch on the button: it reaches the button once.
        val see = viewer.page().findViewById<View>(R.id.see_iv)
        var downs = 0
        see.setOnTouchListener { _, e -> if (e.action == MotionEvent.ACTION_DOWN) downs++; false }
        // Window coordinates of the button's centre. Dispatching there to the activity sends the
        // press through the whole view tree, as a finger would.
        val at = IntArray(2).also { see.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + see.width / 2f, at[1] + see.height / 2f, 0))
        idle(100)
        assertEquals(1, downs)
        // Each press moves through the cycle: lock screen mock first, home screen mock next, then
        // hidden.
        assertTrue(showing(R.mipmap.icon_wallpaper_fake_time))
        viewer.tap(R.id.see_iv)
        assertTrue(showing(R.mipmap.icon_wallpaper_fake_home))
        viewer.tap(R.id.see_iv)
        assertEquals(View.GONE, mock.visibility)
    }

    @Test
    fun aPageBoundAnewKeepsItsImageWhenTheEarlierDownloadEnds() {
        val viewer = openList(0)
        val kept = viewer.loaded()
        val adapter = viewer.wallpaperContentAdapter
        // Deleting item 1's file forces a fresh download, and its completion can then be seen.
        val other = File(FileUtil.getJpegName("wallpaper", "wallpaper_new", adapter.data[1].id)).apply { delete() }
        val holder = viewer.findViewById<RecyclerView>(R.id.wallpaper_rv).findViewHolderForAdapterPosition(0) as BaseViewHolder
        adapter.bindViewHolder(holder, 1) // its download starts, then the page is bound to the first again
        // The holder is bound to item 1 and then back to item 0. Item 1's download ends after the
        // rebind and must not replace item 0's image, as the pixel check below shows.
        adapter.bindViewHolder(holder, 0)
        until("the earlier download saved") { other.isFile && other.length() > 0 }
        // Gives any late callback from the finished download time to reach the view before the
        // pixels are read.
        idle(500)
        val shown = (holder.itemView.findViewById<ImageView>(R.id.wallpaper_iv).drawable as BitmapDrawable).bitmap
        assertEquals(BitmapFactory.decodeFile(kept.path).getPixel(0, 0), shown.getPixel(0, 0))
    }

    @Test
    fun downloadAddsTheShownImageToTheGallery() {
        signIn("13800006003")
        val viewer = openList(1)
        val file = viewer.loaded()
        viewer.tap(R.id.download_iv)
        idle(400)
        // Exactly one image insert is made, named after the file the page saved.
        val added = shadowOf(viewer.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(file.name, added.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("下载成功,", popupText())
    }

    @Test
    fun downloadSignedOutAsksToSignInAndAddsNothing() {
        val viewer = openList(1)
        viewer.loaded()
        viewer.tap(R.id.download_iv)
        idle(400)
        assertEquals(LoginActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
        // Signed out, the tap starts the login screen and inserts nothing into the gallery.
        assertTrue(shadowOf(viewer.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun setAsWallpaper() {
        val viewer = openList(2)
        val file = viewer.loaded()
        viewer.tap(R.id.set_wallpaper_iv)
        // The shadow keeps the bitmap set for the system flag; it must match the saved file's
        // size.
        val set = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull(set)
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(saved.width to saved.height, set!!.width to set.height)
        assertEquals("设置成功", popupText())
    }
}
