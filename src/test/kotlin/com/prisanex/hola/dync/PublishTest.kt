/*
 * Robolectric tests for publishing a post and for applying to settle in, run against the stub
 * server. The publish test picks the label with tagId "5", checks the description limits, taps
 * publish twice, and then asks the services for the user's works and for the topic list. The
 * application test registers PickedImages as the "media" provider, so the picked gallery URIs
 * resolve to PNGs that picture wrote into the cache. It then fills the form, sends and enters a
 * code, agrees to the terms, submits, and waits for the status to reach 2 before it opens the My
 * tab. picture and fill are shared with TopicTest.
 */
package com.prisanex.hola.dync

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.PublishActivity
import com.prisanex.hola.dync.view.adapter.ApplyCategoryAdapter
import com.prisanex.hola.service.UserService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.signIn
import com.prisanex.hola.stubserver.StubServer
import com.prisanex.hola.user.MyTabTest
import com.prisanex.hola.user.view.adapter.LevelAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PublishTest {

    @Test
    fun aLabelledPostIsPublishedAndListedInWorksAndTheTopic() {
        val me = signIn("13900003001")
        val publish = Robolectric.buildActivity(PublishActivity::class.java,
                Intent().putExtra("path", picture("post").path).putExtra("tagId", "")).setup().get()
        val labels = publish.v<RecyclerView>(R.id.category_rv)
        // The label list must hold six entries before one is picked.
        Ui.waitFor("the labels") { (labels.adapter as ApplyCategoryAdapter).data.size == 6 }
        // The label is located by its tagId "5", not by its position in the list.
        Ui.row(labels, (labels.adapter as ApplyCategoryAdapter).data.indexOfFirst { it.tagId == "5" }).performClick()
        val text = "街角的咖啡馆，午后的光很温柔"
        // A one-character description is rejected with a toast, and the activity stays open.
        fill(publish, "短")
        publish.v<View>(R.id.sure_tv).performClick()
        assertEquals("请添加该作品的描述（5-70字）", Ui.toast())
        publish.v<EditText>(R.id.desc_et).setText("长".repeat(80))
        // Eighty characters typed leave the counter at 70/70, which shows that the field cuts
        // input off at 70.
        assertEquals("70/70", text(publish.v(R.id.desc_count_tv)))
        publish.v<EditText>(R.id.desc_et).setText(text)

        repeat(2) { publish.v<View>(R.id.sure_tv).performClick() } // a double tap publishes once
        Ui.waitFor("publishing") { publish.isFinishing }
        // Asking for the community list filtered by the user's id must return exactly one work,
        // the one with this title.
        val works = WallpaperService.getCommunity(hashMapOf("userId" to "$me", "page" to 1, "pageSize" to 20)).blockingFirst().data.dataList
        assertEquals(listOf(text), works.map { it.title })
        // The time-ordered list of topic 5 must contain the new work, matched by its id.
        val topic = WallpaperService.getDiscover(hashMapOf("tagId" to 5, "page" to 1, "pageSize" to 20, "order" to "time")).blockingFirst().data.dataList
        assertTrue(topic.any { it.id == works[0].id })
    }

    @Test
    fun theSettleInApplicationIsSentAndTheStatusShowsOnTheMyTab() {
        val me = signIn("13900003010")
        Robolectric.setupContentProvider(PickedImages::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TigerApplication.checkInStatus.value = 0 // as the My tab saw it for this user
        val apply = Robolectric.buildActivity(ApplyEnterActivity::class.java).setup().get()
        val fields = apply.v<RecyclerView>(R.id.category_rv)
        Ui.waitFor("the fields") { (fields.adapter as ApplyCategoryAdapter).data.size == 7 }
        // The service text arrives after the fields, so it needs its own wait.
        Ui.waitFor("the service QQ") { text(apply.v(R.id.apply_kefu_info_tv)) == "如有疑问，请联系客服QQ：800012345" }
        // For each slot, the test writes name.png, taps the slot, waits for the pick intent and
        // returns a URI that ends in the name; for "two", the path …/media/two resolves through
        // PickedImages to cacheDir/two.png.
        for ((slot, name) in listOf(R.id.pic_one to "one", R.id.pic_two to "two")) {
            picture(name)
            apply.v<View>(slot).performClick()
            var pick: Intent? = null
            // The intent is saved inside the condition, because each read of
            // nextStartedActivityForResult removes the entry from the shadow's list.
            Ui.waitFor("the gallery") { shadowOf(apply).nextStartedActivityForResult?.intent?.also { pick = it } != null }
            assertEquals(Intent.ACTION_PICK, pick!!.action)
            shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/$name")))
        }
        Ui.row(fields, 0).performClick()
        apply.v<EditText>(R.id.desc_et).setText("专注城市夜景拍摄五年，作品多次获得平台推荐。")
        apply.v<EditText>(R.id.phone_et).setText("13900003010")
        apply.v<View>(R.id.get_ver_code_tv).performClick()
        // A disabled button is the sign that the code request went out.
        Ui.waitFor("the code sent") { !apply.v<View>(R.id.get_ver_code_tv).isEnabled }
        // The code is read from StubServer for this phone number, as the user would read it from
        // the text message.
        apply.v<EditText>(R.id.ver_code_et).setText(StubServer.lastCode("13900003010"))
        // Submitting before the agreement box is ticked only shows a toast; select_iv ticks the
        // box.
        apply.v<View>(R.id.sure_tv).performClick()
        assertEquals("请勾选我已阅读并同意《Hola用户上传协议》", Ui.toast())
        apply.v<View>(R.id.select_iv).performClick()
        apply.v<View>(R.id.sure_tv).performClick()
        Ui.waitFor("applying") { apply.isFinishing }
        // Right after submitting, the server reports status 1.
        assertEquals(1, UserService.getUserInfo(HashMap()).blockingFirst().data.checkInStatus)

        // The server's status is polled every 500 ms for up to 15 s until it reaches 2; the loop
        // itself never fails, so a review that does not finish shows up in the assertions that
        // follow.
        val reviewed = System.currentTimeMillis() + 15_000
        while (UserService.getUserInfo(HashMap()).blockingFirst().data.checkInStatus != 2 && System.currentTimeMillis() < reviewed) Thread.sleep(500)
        val (_, my) = MyTabTest.myTab()
        val tabs = my.findViewById<ViewPager>(R.id.view_pager)
        // Once the review passes, the tab has three pages, the works title shows 0, and the level
        // list includes the settled photographer level.
        Ui.waitFor("the works tab") { tabs.adapter!!.count == 3 }
        assertEquals("作品 0", tabs.adapter!!.getPageTitle(0))
        assertTrue((my.findViewById<RecyclerView>(R.id.status_rv).adapter as LevelAdapter).data.any { it.levelName == "入驻摄影师" })
        assertEquals(me, UserService.getUserInfo(HashMap()).blockingFirst().data.userId)
    }

    companion object {
        /** A small PNG in the app's cache, as a gallery pick would give. */
        fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** Description, place and shooting date of the publish form; the date through its picker. */
        fun fill(publish: PublishActivity, text: String) {
            publish.v<EditText>(R.id.desc_et).setText(text)
            publish.v<EditText>(R.id.publish_location_et).setText("上海·武康路")
            // The date picker is confirmed through the positive button of the dialog it shows, and
            // idle then lets the chosen date reach the form.
            publish.v<View>(R.id.publish_time_tv).performClick()
            (Ui.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            Ui.idle()
        }
    }
}

/** The gallery's media rows: each picked uri names a PNG in the app's cache. */
class PickedImages : ContentProvider() {
    override fun onCreate() = true
    /**
     * Whatever the projection, selection or order, the cursor has a single DATA column and a
     * single row: the cache path of the URI's last segment with ".png" appended.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(File(context!!.cacheDir, "${uri.lastPathSegment}.png").path)) }

    override fun getType(uri: Uri): String = "image/png"
    /**
     * Writes are ignored: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
