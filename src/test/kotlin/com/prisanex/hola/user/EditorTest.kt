/*
 * Drives the user-info editor against the test server and checks that each field edited on screen
 * reaches the server and comes back. Each test signs in a fresh phone number and opens the editor
 * through editor(), which waits until the nickname box holds the server's name so that edits are
 * made after the load. It then changes fields through the real views and dialogs, and save() taps
 * the confirm icon and waits for the activity to finish. Results are read back through me(), a
 * blocking fetch of the signed-in user's info. The area tests share picker(), areas() and choose()
 * to walk the location picker.
 */
package com.prisanex.hola.user

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.service.UserService
import com.prisanex.hola.signIn
import com.prisanex.hola.user.model.UserInfoBean
import com.prisanex.hola.user.view.activity.LocationActivity
import com.prisanex.hola.user.view.activity.UserInfoEditorActivity
import com.prisanex.hola.user.view.adapter.LocationAdapter
import com.prisanex.hola.user.view.fragment.LocationListFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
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
class EditorTest {

    /**
     * Blocking read of the signed-in user's info; an empty map asks for the current user, where
     * other tests pass a userId to ask for someone else.
     */
    private fun me(): UserInfoBean = UserService.getUserInfo(HashMap()).blockingFirst().data

    private fun editor(): UserInfoEditorActivity {
        val name = me().userName
        val editor = Robolectric.buildActivity(UserInfoEditorActivity::class.java).setup().get()
        Ui.waitFor("the user's info") { text(editor.v(R.id.nickname_et)) == name }
        return editor
    }

    private fun save(editor: UserInfoEditorActivity) {
        editor.v<View>(R.id.sure_iv).performClick()
        // Saving is complete once the editor finishes itself, and the tests read the server
        // straight after, so this wait must come before any me() call.
        Ui.waitFor("saving") { editor.isFinishing }
    }

    @Test
    fun nameAndSignatureAreSavedAndTheMyTabShowsThem() {
        signIn("13900002001")
        var editor = editor()
        // An empty nickname is saved as 用户 plus the last four digits of the phone: 13900002001
        // gives 用户2001, as asserted below.
        editor.v<EditText>(R.id.nickname_et).setText("")
        editor.v<EditText>(R.id.desc_et).setText("喜欢拍晚霞")
        save(editor)
        assertEquals("用户2001", me().userName)
        assertEquals("喜欢拍晚霞", me().signature)

        // A fresh editor must show the saved signature, which proves it was read back from the
        // server and not kept by the previous screen.
        editor = editor()
        assertEquals("喜欢拍晚霞", text(editor.v(R.id.desc_et)))
        editor.v<EditText>(R.id.nickname_et).setText("晚霞收集者")
        save(editor)
        val (_, my) = MyTabTest.myTab()
        // The My tab loads asynchronously, so the test waits for the new name before checking the
        // signature.
        Ui.waitFor("the My tab") { text(my.findViewById(R.id.user_name_tv)) == "晚霞收集者" }
        assertEquals("喜欢拍晚霞", text(my.findViewById(R.id.desc_tv)))
    }

    @Test
    fun aPickedAvatarIsUploadedAndSaved() {
        val id = signIn("13900002002")
        // The avatar flow is driven with camera and storage permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val editor = editor()
        editor.v<View>(R.id.photo_iv).performClick()
        Ui.waitFor("the photo dialog") { Ui.dialog().findViewById<View>(R.id.photo_album_tv) != null }
        Ui.dialog().findViewById<View>(R.id.photo_album_tv).performClick()
        // The album option starts the picture selector for a result; the test plays the selector's
        // part itself below.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, pick.intent.component!!.className)

        val png = File(editor.cacheDir, "avatar.png")
        // An 8x8 PNG in the cache is the picked image; its bytes are compared later with what the
        // server serves.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = png.path }
        // The editor receives the pick as the selector's result, in the form PictureSelector
        // itself builds.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        save(editor)

        val avatar = me().userImg
        // The stored URL must contain /file/android_<id>_ for this user's id; the assertion
        // message shows the URL.
        assertTrue(avatar, avatar.contains("/file/android_${id}_"))
        // Downloading the URL must return exactly the PNG's bytes, so the upload was stored
        // unchanged.
        val served = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().body()!!.bytes()
        assertArrayEquals(png.readBytes(), served)
    }

    @Test
    fun sexBirthdayAndTradeComeFromThePickers() {
        signIn("13900002003")
        // The birthday is set on the server first, so the date picker opens on 1999.03.10 and only
        // the day needs changing.
        UserService.getChangeUserInfo(Ui.body("birthday" to "1999.03.10")).blockingFirst()
        val editor = editor()
        editor.v<View>(R.id.sex_select_tv).performClick()
        Ui.idle()
        // The sex dialog reuses the photo dialog's layout; its photo_album_tv row picks 女, which
        // is saved as sex 2 below.
        Ui.dialog().findViewById<View>(R.id.photo_album_tv).performClick()
        assertEquals("女", text(editor.v(R.id.sex_select_tv)))

        editor.v<View>(R.id.birthday_select_tv).performClick()
        val date = Ui.dialog() as AlertDialog
        // Moving the day from 10 to 25 changes the sign: 10 March falls in 双鱼座 and 25 March in
        // 白羊座, which the constellation field must follow.
        date.window!!.decorView.findViewWithTag<NumberPicker>("day").value = 25
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Ui.idle()
        assertEquals("1999年03月25日", text(editor.v(R.id.birthday_select_tv)))
        assertEquals("白羊座", text(editor.v(R.id.constellation_tv)))

        // Trades load asynchronously and until then the tap leaves the date dialog as the current
        // one, so the tap is repeated until another dialog shows.
        Ui.waitFor("the trades") { editor.v<View>(R.id.industry_select_tv).performClick(); Ui.dialog() !== date }
        val trade = Ui.dialog() as AlertDialog
        val wheel = trade.window!!.decorView.findViewWithTag<NumberPicker>("options1")
        // The wheel is set by the index of 摄影 among its displayed values, so the test does not
        // depend on the list's order.
        wheel.value = wheel.displayedValues.indexOf("摄影")
        trade.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Ui.idle()
        assertEquals("摄影", text(editor.v(R.id.industry_select_tv)))

        save(editor)
        // Sex, birthday in the server's dotted form and trade must all be saved by the one tap.
        assertEquals(listOf(2, "1999.03.25", "摄影"), me().let { listOf(it.sex, it.birthday, it.trade) })
    }

    /** The area picker opened from the editor, with its top list loaded. */
    private fun picker(editor: UserInfoEditorActivity): Pair<LocationActivity, Intent> {
        // Location permissions are granted so the picker can resolve the current location that
        // theCurrentLocationCanBeChosen taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        editor.v<View>(R.id.district_select_tv).performClick()
        val open = shadowOf(editor).nextStartedActivityForResult.intent
        // The editor's start intent is replayed into a real LocationActivity; that intent is
        // returned so the picker's result can later be delivered against it.
        val picker = Robolectric.buildActivity(LocationActivity::class.java, open).setup().get()
        Ui.waitFor("the areas") { areas(picker).data.isNotEmpty() }
        return picker to open
    }

    /**
     * The adapter's data is replaced as choose() goes down a level, so this always reads the list
     * now shown.
     */
    private fun areas(picker: LocationActivity) = picker.v<RecyclerView>(R.id.location_recycler_view).adapter as LocationAdapter

    private fun choose(picker: LocationActivity, label: String) {
        // The label must be in the current list, since indexOfFirst gives -1 when it is not.
        val index = areas(picker).data.indexOfFirst { it.label == label }
        Ui.row(picker.v(R.id.location_recycler_view), index).performClick()
        Ui.idle()
    }

    @Test
    fun theAreaPickerGoesDownToADistrictAndTheLabelIsSaved() {
        signIn("13900002004")
        val editor = editor()
        val (picker, open) = picker(editor)
        // Top-level areas come in the server's order.
        assertEquals(listOf("北京市", "广东省", "江苏省", "上海市", "四川省", "浙江省"), areas(picker).data.map { it.label })
        val words = picker.v<View>(R.id.words)
        // Treating the index bar as 27 equal slots, height × 25.5/27 is the middle of slot 25
        // (counting from zero), which must select Z.
        words.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, words.height * (25.5f / 27), 0))
        assertEquals("Z", text(picker.v(R.id.select_txt)))

        choose(picker, "广东省")
        choose(picker, "广州市")
        choose(picker, "天河区")
        // Choosing a district, the third level, finishes the picker with its result.
        assertTrue(picker.isFinishing)
        // The picker's result is handed to the editor by hand, matched to the intent it was
        // started with.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("广东省-广州市-天河区", text(editor.v(R.id.district_select_tv)))
        save(editor)
        // The area is saved as the three labels joined by hyphens.
        assertEquals("广东省-广州市-天河区", me().city)
    }

    @Test
    fun backFromASubListForgetsThatChoice() {
        signIn("13900002005")
        val (picker, _) = picker(editor())
        choose(picker, "广东省")
        // Back from the city list returns to the provinces and drops 广东省 from the path, so the
        // result holds only the later choices.
        picker.onBackPressed()
        Ui.idle()
        choose(picker, "浙江省")
        choose(picker, "杭州市")
        choose(picker, "西湖区")
        // The result carries the chosen labels as a string list under key_list_location.
        assertEquals(listOf("浙江省", "杭州市", "西湖区"), shadowOf(picker).resultIntent.getStringArrayListExtra("key_list_location"))
    }

    @Test
    fun theCurrentLocationCanBeChosen() {
        signIn("13900002006")
        val (picker, _) = picker(editor())
        // single() fails unless exactly one LocationListFragment is attached, so this is the top
        // list.
        val top = picker.supportFragmentManager.fragments.filterIsInstance<LocationListFragment>().single()
        Ui.waitFor("the current location") { text(top.requireView().findViewById(R.id.location_txt)) == "中国-上海市-浦东新区" }
        // Tapping the resolved current location returns its three parts, country first, as the
        // result.
        top.requireView().findViewById<View>(R.id.location_txt).performClick()
        assertEquals(listOf("中国", "上海市", "浦东新区"), shadowOf(picker).resultIntent.getStringArrayListExtra("key_list_location"))
    }
}
