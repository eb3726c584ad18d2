/*
 * Robolectric tests for the daily wallpaper features: the past-days list, the daily dialog on the
 * main screen, the random-wallpaper dialog, the share screen and the calendar dialog. Before each
 * test, setUp routes service calls to TestServer, mounts external storage and grants both storage
 * permissions. Saves are checked in two ways: the file written must be non-empty, and galleryAdds
 * must rise by exactly one. A screen opened by a click is checked through its intent extras, read
 * with started and startedOne around that click. Each signed-in test uses its own phone number.
 */
package com.prisanex.hola.daily

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.prisanex.hola.R
import com.prisanex.hola.TestServer
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.activity.DailyHistoryActivity
import com.prisanex.hola.main.ui.activity.DailyShareActivity
import com.prisanex.hola.main.ui.adapter.DailyHistoryAdapter
import com.prisanex.hola.databinding.DialogFragmentCalendarBinding
import com.prisanex.hola.main.ui.dialogfragment.CalendarDialogFragment
import com.prisanex.hola.main.ui.dialogfragment.DailyDialogFragment
import com.prisanex.hola.main.ui.dialogfragment.RandomDialogFragment
import com.prisanex.hola.screen.idle
import com.prisanex.hola.screen.install
import com.prisanex.hola.screen.mainScreen
import com.prisanex.hola.signIn
import com.prisanex.hola.screen.started
import com.prisanex.hola.screen.startedOne
import com.prisanex.hola.waitUntil
import com.prisanex.hola.search.ui.activity.SearchActivity
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DailyTest {

    /**
     * The one Robolectric application that setUp, galleryAdds, the intents and the permission
     * changes all act on.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServer.use()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Counts the inserts into the external images table that the shadow content resolver has
     * recorded. The tests read this count just before a save, so a single new gallery row moves it
     * from n to n + 1.
     */
    private fun galleryAdds() = shadowOf(app.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pastDaysSaveAndShare() {
        signIn("13978780201")
        val screen = Robolectric.buildActivity(DailyHistoryActivity::class.java).setup().get()
        val cards = screen.mBinding.rvList
        val adapter = cards.adapter as DailyHistoryAdapter
        // Thirty cards make up the past-days list; the wait checks only the adapter data, so the
        // card views are read after idle().
        waitUntil("the past days") { adapter.data.size == 30 }
        idle()
        // the first card, in view at the start, is today's
        val today = WallpaperService.getDailyImg().blockingFirst().data
        val card = cards.layoutManager!!.findViewByPosition(0)!!
        assertEquals(today.content, card.findViewById<TextView>(R.id.name_tv).text)
        assertEquals(today.day.toString(), card.findViewById<TextView>(R.id.day_tv).text)
        // the wallpaper fills the card above the date and quote
        val image = card.findViewById<View>(R.id.daily_iv)
        assertTrue(image.height > 0)
        // The image's bottom edge touching the top of info_layout shows that nothing sits between
        // the picture and the date and quote.
        assertEquals(image.bottom, card.findViewById<View>(R.id.info_layout).top)
        assertNotNull(card.findViewById<ImageView>(R.id.code_iv).drawable)

        // The count is taken right before the click, so the later +1 can only come from this save.
        val before = galleryAdds()
        screen.mBinding.downloadTv.performClick()
        // dailyPath is read after the click and must point to a non-empty file whose name is built
        // from today's year, month and day.
        val file = File(screen.dailyPath)
        assertTrue(file.isFile && file.length() > 0)
        assertEquals("daily_${today.year}_${today.month}_${today.day}.jpg", file.name)
        assertEquals(before + 1, galleryAdds())
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        started()
        // The share screen must receive the path of the file just saved and a bean with today's
        // quote.
        screen.mBinding.shareTv.performClick()
        val share = startedOne(DailyShareActivity::class.java)
        assertEquals(file.path, share.getStringExtra("daily_wallpaper_path"))
        assertEquals(today.content, (share.getSerializableExtra("daily_wallpaper_bean") as DailyWallpaperBean).content)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun dailyDialogAndItsShareScreen() {
        signIn("13978780202")
        val main = mainScreen(R.id.home_iv)
        // The dialog appears after the main screen has loaded, so the wait is for a fragment
        // tagged "daily" whose view already exists, not merely for the fragment.
        waitUntil("the daily dialog") { (main.supportFragmentManager.findFragmentByTag("daily") as? DailyDialogFragment)?.view != null }
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("daily") as DailyDialogFragment
        val view = dialog.requireView()
        val bean = dialog.dailyBean!!
        assertEquals(bean.content, view.findViewById<TextView>(R.id.desc_tv).text)

        started()
        view.findViewById<View>(R.id.see_origin_sv).performClick()
        val origin = startedOne(WallpaperNewActivity::class.java)
        // "See origin" opens the viewer with a one-item list that holds the daily image's model
        // id, and with type "8".
        assertEquals(listOf(bean.imgModel.id), (origin.getSerializableExtra("dataList") as List<WallpaperBean>).map { it.id })
        assertEquals("8", origin.getStringExtra("type"))

        view.findViewById<View>(R.id.share_sv).performClick()
        // Sharing from the dialog first writes a picture, and its path travels in the intent.
        val open = startedOne(DailyShareActivity::class.java)
        val path = open.getStringExtra("daily_wallpaper_path")!!
        assertTrue(File(path).length() > 0)

        // The share screen is built from the very intent the dialog started, so it loads the same
        // file.
        val share = Robolectric.buildActivity(DailyShareActivity::class.java, open).setup().get()
        assertNotNull(share.findViewById<ImageView>(R.id.img_share).drawable)
        // With the two packages installed, each of the three targets must start exactly one
        // chooser that wraps an image intent; single() fails if a click starts none or several.
        install("com.tencent.mm", "com.sina.weibo")
        for (target in listOf(R.id.tv_we_chat, R.id.tv_friend_circle, R.id.tv_sina)) {
            share.findViewById<View>(target).performClick()
            val sheet = started().single()
            assertEquals(Intent.ACTION_CHOOSER, sheet.action)
            assertEquals("image/*", sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        }
        val before = galleryAdds()
        // Saving from the share screen must add one gallery row, just as the past-days save does.
        share.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(before + 1, galleryAdds())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun randomWallpaperWhileChancesLast() {
        signIn("13978780203")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.random_ai_count_tv).performClick()
        idle()
        val dialog = search.supportFragmentManager.findFragmentByTag("Ai猜你喜欢") as RandomDialogFragment
        val view = dialog.requireView()
        val left = view.findViewById<TextView>(R.id.random_count_tv)
        // After the first image, the label reads four chances; the loop then clicks with n = 3, 2,
        // 1, 0 and waits for each new count, which makes four more images and ends at zero.
        waitUntil("a random image") { left.text.toString() == "(今天还有4次机会)" }
        for (n in 3 downTo 0) {
            view.findViewById<View>(R.id.random_tv).performClick()
            waitUntil("another image") { left.text.toString() == "(今天还有${n}次机会)" }
        }
        started()
        // Tapping the image opens the viewer with a one-item list holding the dialog's current
        // wallpaper, and with type "7".
        view.findViewById<View>(R.id.random_iv).performClick()
        val viewer = startedOne(WallpaperNewActivity::class.java)
        assertEquals(listOf(dialog.wallpaperBean!!.id), (viewer.getSerializableExtra("dataList") as List<WallpaperBean>).map { it.id })
        assertEquals("7", viewer.getStringExtra("type"))
        dialog.dismiss()
        idle()
        // After dismissal the search screen's own count label must show zero chances left.
        assertEquals("今日剩余随机次数：0次", search.findViewById<TextView>(R.id.random_ai_count_tv).text.toString())
    }

    @Test
    fun aShareScreenWithNoPictureClosesQuietly() {
        // none.jpg is never created in the cache, so the share screen has no picture and must
        // already be finishing when setup returns.
        val open = Intent(app, DailyShareActivity::class.java).putExtra("daily_wallpaper_path", File(app.cacheDir, "none.jpg").path)
        assertTrue(Robolectric.buildActivity(DailyShareActivity::class.java, open).setup().get().isFinishing)
    }

    @Test
    fun theCalendarAnswersADeniedPromptAndSharesTheDayShown() {
        // A bare FragmentActivity hosts the dialog, so no app screen or sign-in is needed.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CalendarDialogFragment.newInstance().show(host.supportFragmentManager, "calendar")
        idle()
        val view = (host.supportFragmentManager.findFragmentByTag("calendar") as CalendarDialogFragment).requireView()
        val binding = DataBindingUtil.getBinding<DialogFragmentCalendarBinding>(view)!!
        // The share area must be measured as well as the bean being loaded, because saving and
        // sharing draw that area into a file.
        waitUntil("the day") { binding.bean != null && binding.clCalendarShare.width > 0 }
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Both storage permissions are denied; the save click then asks for them, and the test
        // answers with two denials, one for each permission, which must produce the settings
        // toast.
        shadowOf(app).denyPermissions(*storage)
        binding.tvSave.performClick()
        val asked = shadowOf(host).lastRequestedPermission
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        assertEquals("请在“设置/应用管理/Hola壁纸/权限管理”中打开“读写手机存储权限”", ShadowToast.getTextOfLatestToast())

        // Once the permissions are granted, the same click writes the calendar file at the path
        // FileUtil builds for "calendar".
        shadowOf(app).grantPermissions(*storage)
        binding.tvSave.performClick()
        val file = File(FileUtil.getFilePath("calendar", "calendar"))
        assertTrue(file.isFile && file.length() > 0)
        // Deleting the file means the share check below can pass only if share writes the picture
        // again.
        file.delete()
        val day = binding.bean
        binding.imgNextDay.performClick()
        // The check uses reference inequality, so any new bean object counts as the next day, even
        // one equal in content.
        waitUntil("the next day") { binding.bean !== day }
        binding.tvShare.performClick()
        assertTrue(file.isFile && file.length() > 0)
    }
}
