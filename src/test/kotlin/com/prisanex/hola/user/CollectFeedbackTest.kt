/*
 * Checks the collected and praised lists, the feedback form and the feedback records against the
 * test server. dropFirstFromTheMenu serves both list tests: it opens CollectActivity with a type
 * extra, waits for exactly the expected ids, removes the first row through its more menu and
 * returns the ids left. Each list test then compares those ids with what the server still lists.
 * The feedback tests send suggestions, either through the form or directly, and read them back in
 * FeedbackRecordActivity, including paging and a reload on pause and resume.
 */
package com.prisanex.hola.user

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.v
import com.prisanex.hola.awaitNext
import com.prisanex.hola.main.ui.adapter.CollectedWallpaperAdapter
import com.prisanex.hola.service.UserService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.signIn
import com.prisanex.hola.texts
import com.prisanex.hola.user.view.FeedbackRecordActivity
import com.prisanex.hola.user.view.activity.CollectActivity
import com.prisanex.hola.user.view.activity.MyFeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectFeedbackTest {

    /** Opens the list, waits for its rows, takes back the first from its more-menu; answers the rest. */
    private fun dropFirstFromTheMenu(type: String, listed: Set<String>, menuText: String): Set<String> {
        // The type extra picks which list the screen loads.
        val screen = Robolectric.buildActivity(CollectActivity::class.java, Intent().putExtra("type", type)).setup().get()
        val list = screen.v<RecyclerView>(R.id.rv_list)
        val rows = list.adapter as CollectedWallpaperAdapter
        // The ids are compared as sets, so row order does not matter; rest is whichever ids remain
        // once the row shown first is removed.
        Ui.waitFor("the list") { rows.data.map { it.id }.toSet() == listed }
        val rest = listed - rows.data[0].id
        Ui.row(list, 0).findViewById<View>(R.id.more_iv).performClick()
        Ui.idle()
        // The menu's action text must name the undo before it is clicked.
        assertEquals(menuText, Ui.text(Ui.dialog().findViewById(R.id.comm_tv)))
        Ui.dialog().findViewById<View>(R.id.comm_tv).performClick()
        Ui.waitFor("the row taken out") { rows.data.map { it.id }.toSet() == rest }
        return rest
    }

    @Test
    fun collectionsAreListedAndUncollectedFromTheMenu() {
        signIn("13900000701")
        // Both images are collected through the service before the screen opens.
        for (id in listOf("w01", "w02")) WallpaperService.postCollectStatus(Ui.body("imgId" to id, "action" to "collection")).blockingFirst()
        val rest = dropFirstFromTheMenu("", setOf("w01", "w02"), "取消收藏")
        val left = WallpaperService.getCollectWallpaperList(hashMapOf("page" to 1, "pageSize" to 20)).blockingFirst().data.dataList
        // The server's list must match what the screen kept.
        assertEquals(rest, left.map { it.id }.toSet())
    }

    @Test
    fun praisedImagesAreListedAndUnpraisedFromTheMenu() {
        val me = signIn("13900000702")
        for (id in listOf("w03", "w04")) WallpaperService.postLikeStatus(Ui.body("imgId" to id, "action" to "like")).blockingFirst()
        val rest = dropFirstFromTheMenu(CollectActivity.PRAISE_TYPE, setOf("w03", "w04"), "取消点赞")
        // getLikeList needs the user id, which signIn returned.
        val left = WallpaperService.getLikeList(hashMapOf("userId" to "$me", "page" to 1, "pageSize" to 20)).blockingFirst().data.dataList
        assertEquals(rest, left.map { it.id }.toSet())
    }

    @Test
    fun feedbackIsSentAndListedWithTheReply() {
        signIn("13900000801")
        val form = Robolectric.buildActivity(MyFeedBackActivity::class.java).setup().get()
        form.v<View>(R.id.submit_tv).performClick()
        // Submitting an empty form only toasts.
        assertEquals("请填写反馈和建议", Ui.toast())
        form.v<EditText>(R.id.suggest_et).setText("希望多一些星空壁纸")
        form.v<EditText>(R.id.contact_et).setText("qq 12345")
        form.v<View>(R.id.submit_tv).performClick()
        // A successful send finishes the form.
        Ui.waitFor("sending") { form.isFinishing }

        // The records screen is built from the intent the form started.
        val records = Robolectric.buildActivity(FeedbackRecordActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        Ui.waitFor("the record") { records.adapter.data.size == 1 }
        val shown = Ui.row(records.v(R.id.recycler_view), 0).texts()
        // The row must show both the suggestion and the reply; shown.toString() is the failure
        // message, listing every text found.
        assertTrue(shown.toString(), "希望多一些星空壁纸" in shown && "感谢您的反馈，我们已收到并会尽快处理。" in shown)
    }

    @Test
    fun comingBackToTheRecordsAfterAnotherPageShowsEachOnce() {
        signIn("13900000802")
        // Eleven suggestions fill a first page of 10 and a second page of 1.
        for (i in 1..11) UserService.getSuggest(Ui.body("suggest" to "建议$i", "contact_info" to "qq")).blockingFirst()
        val controller = Robolectric.buildActivity(FeedbackRecordActivity::class.java).setup()
        val records = controller.get()
        Ui.waitFor("the first page") { records.adapter.data.size == 10 }
        // Reaching row 9, the last of the first page, is what loads the second page.
        Ui.row(records.v(R.id.recycler_view), 9)
        Ui.waitFor("the second page") { records.adapter.data.size == 11 }
        // Pausing and resuming reloads the records, and awaitNext waits for that reload's value.
        records.mViewModel.feedbackBean.awaitNext { controller.pause().resume() }
        // After the reload the list holds the 10 newest, 11 down to 2, each once: the reload
        // replaces the rows rather than appending a second copy.
        assertEquals((11 downTo 2).map { "建议$it" }, records.adapter.data.map { it.suggest })
    }
}
