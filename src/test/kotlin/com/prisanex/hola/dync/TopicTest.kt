/*
 * Robolectric tests for topic screens. topic opens TopicActivity for a tagId and returns once the
 * title has loaded, and followedTopics reads the user's followed tag ids from the service. The
 * first test compares the header and both lists with the server's data, follows and then unfollows
 * the topic, and checks that each button starts the expected screen. The second test signs in as a
 * settled user, goes from the picker to the publish form that carries the topic, then publishes as
 * a new user and finds the post in the topic. The last test checks the description screen's
 * extras.
 */
package com.prisanex.hola.dync

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.prisanex.hola.R
import com.prisanex.hola.Ui
import com.prisanex.hola.Ui.text
import com.prisanex.hola.Ui.v
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.PublishActivity
import com.prisanex.hola.dync.view.activity.TopicActivity
import com.prisanex.hola.dync.view.activity.TopicDescActivity
import com.prisanex.hola.main.ui.adapter.WallpaperAdapter
import com.prisanex.hola.main.ui.fragment.FindSubFragment
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.share.TopicShareActivity
import com.prisanex.hola.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicTest {

    private fun topic(tagId: Int): TopicActivity {
        // A non-empty title is taken as the sign that the header data has arrived.
        val topic = Robolectric.buildActivity(TopicActivity::class.java, Intent().putExtra("tagId", tagId)).setup().get()
        Ui.waitFor("the header") { text(topic.v(R.id.title_tv)).isNotEmpty() }
        return topic
    }

    /**
     * Only the first page of 20 followed tags is read, which is enough for these checks.
     */
    private fun followedTopics() = WallpaperService.getMyFollowList(hashMapOf("type" to "tag", "page" to 1, "pageSize" to 20))
            .blockingFirst().data.dataList.map { it.tagId }

    @Test
    fun aTopicShowsItsHeaderAndListsAndIsFollowedAndShared() {
        signIn("13900003101")
        // The server's first page of topic 4, ordered by time, is fetched directly for the
        // comparisons below.
        val server = WallpaperService.getDiscover(hashMapOf("tagId" to 4, "page" to 1, "pageSize" to 20, "order" to "time")).blockingFirst().data
        val topic = topic(4)
        assertEquals("治愈系天空", text(topic.v(R.id.title_tv)))
        assertEquals("${server.totalRecords}条动态", text(topic.v(R.id.count_tv)))
        assertEquals(server.tagDescription, text(topic.v(R.id.content_tv)))
        val pager = topic.v<ViewPager>(R.id.view_pager)
        // The sub-lists come in fragment manager order: index 0 is treated as the hot list and
        // index 1 as the newest.
        val lists = topic.supportFragmentManager.fragments.filterIsInstance<FindSubFragment>()
        fun shown(i: Int) = (lists[i].requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as WallpaperAdapter).data.map { it.id }
        // The hot list is compared by size alone, while the newest list must equal the server's
        // time-ordered ids in the same order.
        Ui.waitFor("the hot list") { shown(0).size == server.dataList.size }
        // The pager moves to page 1 before the newest list is waited on.
        pager.currentItem = 1
        Ui.waitFor("the newest list") { shown(1) == server.dataList.map { it.id } }

        // The follow button toggles: the first tap follows and the followed list becomes [4], and
        // the second tap unfollows and leaves it empty.
        topic.v<View>(R.id.follow_iv).performClick()
        Ui.waitFor("following") { Ui.toast() == "已为您关注 治愈系天空" }
        assertEquals(listOf(4), followedTopics())
        topic.v<View>(R.id.follow_iv).performClick()
        Ui.waitFor("unfollowing") { Ui.toast() == "已为您取消关注 治愈系天空" }
        assertEquals(emptyList<Int>(), followedTopics())

        topic.v<View>(R.id.content_tv).performClick()
        val desc = shadowOf(topic).nextStartedActivity
        assertEquals(TopicDescActivity::class.java.name, desc.component!!.className)
        // The description screen receives the topic's description and its title.
        assertEquals(listOf(server.tagDescription, "治愈系天空"), listOf(desc.getStringExtra("desc"), desc.getStringExtra("title")))
        topic.v<View>(R.id.share_tv).performClick()
        assertEquals(TopicShareActivity::class.java.name, shadowOf(topic).nextStartedActivity.component!!.className)
        topic.v<View>(R.id.apply_iv).performClick() // not settled in: the settle-in application
        assertEquals(ApplyEnterActivity::class.java.name, shadowOf(topic).nextStartedActivity.component!!.className)
    }

    @Test
    fun joiningATopicPublishesIntoIt() {
        signIn("13800000001") // settled in: the topic offers publishing
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val topic = topic(5)
        // The apply button's action depends on the status, so the test waits for status 2 before
        // tapping.
        Ui.waitFor("the status") { TigerApplication.checkInStatus.value == 2 }
        topic.v<View>(R.id.apply_iv).performClick()
        var pick: Intent? = null
        // The intent is saved inside the condition, because reading nextStartedActivityForResult
        // removes it.
        Ui.waitFor("the picker") { shadowOf(topic).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        assertEquals(PictureSelectorActivity::class.java.name, pick!!.component!!.className)
        val media = LocalMedia().apply { path = PublishTest.picture("join").path }
        // The picker's result holds one LocalMedia that points at join.png, and it is built with
        // PictureSelector's own helper.
        shadowOf(topic).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // Receiving the picked image makes the topic start the publish form with tagId "5" and the
        // topic's name.
        val form = shadowOf(topic).nextStartedActivity
        assertEquals(listOf("5", "街头随拍"), listOf(form.getStringExtra("tagId"), form.getStringExtra("name")))

        val me = signIn("13900003102") // a new poster, so the seeded users keep their works
        val publish = Robolectric.buildActivity(PublishActivity::class.java, form).setup().get()
        assertEquals("#街头随拍", text(publish.v(R.id.topic_name_tv)))
        // Because the form already carries a topic, its label list is hidden.
        assertEquals(View.GONE, publish.v<View>(R.id.category_rv).visibility)
        PublishTest.fill(publish, "巷子里的旧书店")
        publish.v<View>(R.id.sure_tv).performClick()
        Ui.waitFor("publishing") { publish.isFinishing }
        val listed = WallpaperService.getDiscover(hashMapOf("tagId" to 5, "page" to 1, "pageSize" to 20, "order" to "time")).blockingFirst().data.dataList
        // The post must appear in topic 5 under this title and this user's id.
        assertTrue(listed.any { it.title == "巷子里的旧书店" && it.userInfo.userId == me })
    }

    @Test
    fun theDescriptionScreenShowsWhatItIsGiven() {
        val desc = Robolectric.buildActivity(TopicDescActivity::class.java,
                Intent().putExtra("desc", "收集你见过的每一次日落").putExtra("title", "日落收集计划")).setup().get()
        assertEquals("日落收集计划", text(desc.v(R.id.title_tv)))
        assertEquals("收集你见过的每一次日落", text(desc.v(R.id.desc_tv)))
        TopicDescActivity.goActivity(null, "收集你见过的每一次日落", "日落收集计划") // no context: nothing opens
    }
}
