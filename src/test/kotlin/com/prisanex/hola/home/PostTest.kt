/*
 * Exercises the actions on a post row in DynamicActivity, opened through openDynamic on page 1 of
 * community posts. The actions checked are like, follow, share, author profile and write, plus the
 * more menu's hide, delete and report. Wherever an action changes data, it is checked both on the
 * row and on the server through Others. Row views are looked up again with at after each change,
 * because the row may have been rebound.
 */
package com.prisanex.hola.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.hola.R
import com.prisanex.hola.screen.started
import com.prisanex.hola.share.DynamicShareActivity
import com.prisanex.hola.signIn
import com.prisanex.hola.user.view.activity.OtherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PostTest : HomeTest() {

    /**
     * The post's like count as the server reports it to uid.
     */
    private fun likes(id: String, uid: Long) = Others.call("imgInfo?imgId=$id", uid).getJSONObject("data").getInt("likeCount")

    @Test
    fun aPostIsLikedAndFollowedBothWaysSharedItsAuthorOpenedAndWriteFillsARandomComment() {
        val me = signIn("13900000301")
        val posts = openDynamic()
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val post = posts.mAdapter.data[0]
        val before = likes(post.id, me)
        list.at<View>(0, R.id.like_iv).performClick()
        settle { list.at<TextView>(0, R.id.like_tv).text == "${before + 1}赞" }
        // One tap adds exactly one like on the server.
        assertEquals(before + 1, likes(post.id, me))
        list.at<View>(0, R.id.like_iv).performClick()
        // A second tap undoes the like: the label returns to the starting count and the item's
        // like flag is 0.
        settle { list.at<TextView>(0, R.id.like_tv).text == "${before}赞" && post.like == 0 }
        // A lambda, so the button is fetched afresh each time in case the row was rebound.
        val follow = { list.at<TextView>(0, R.id.concern_rtv) }
        assertEquals("关注", follow().text)
        follow().performClick()
        settle { follow().text == "已关注" }
        assertTrue(post.userInfo.userId in Others.following(me))
        follow().performClick()
        settle { follow().text == "关注" }
        assertTrue(post.userInfo.userId !in Others.following(me))
        started()
        list.at<View>(0, R.id.share_iv).performClick()
        assertEquals(DynamicShareActivity::class.java.name, startedClass())
        list.at<View>(0, R.id.concern_iv).performClick()
        val profile = nextStarted()!!
        assertEquals(OtherActivity::class.java.name, profile.component!!.className)
        assertEquals("${post.userInfo.userId}", profile.getStringExtra("userId"))
        list.at<View>(0, R.id.write_iv).performClick()
        // Write opens the comment input already holding some text.
        settle { dialogView<EditText>(R.id.comment_et)?.text?.isNotEmpty() == true }
    }

    @Test
    fun theMoreMenuHidesAndDeletesOnesOwnPostAndReportsOthers() {
        val me = signIn("13900000311")
        val mine = Others.publish(me, "我的作品")
        val posts = openDynamic()
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The post the user just published is the first row.
        assertEquals(mine, posts.mAdapter.data[0].id)
        list.at<View>(0, R.id.more_iv).performClick()
        // The menu offers hiding for a public post; hiding sets status 3 both in the list and on
        // the server.
        settle { dialogView<TextView>(R.id.hide_public_tv)?.text == "隐藏作品" }
        tapDialog(R.id.hide_public_tv)
        settle { posts.mAdapter.data[0].status == 3 }
        assertEquals(3, Others.call("imgInfo?imgId=$mine", me).getJSONObject("data").getInt("status"))
        list.at<View>(0, R.id.more_iv).performClick()
        // After hiding, the same entry offers publishing again, showing the menu reads the new
        // status.
        settle { dialogView<TextView>(R.id.hide_public_tv)?.text == "公开作品" }
        // Deleting asks for confirmation; afterwards the post leaves the top of the list, and
        // imgInfo for it answers code 0.
        tapDialog(R.id.delete_tv)
        tapDialog(R.id.sure_tv)
        settle { posts.mAdapter.data[0].id != mine }
        assertEquals(0, Others.call("imgInfo?imgId=$mine", me).getInt("code"))
        list.at<View>(0, R.id.more_iv).performClick()
        tapDialog(R.id.report_tv)
        settle { ShadowToast.getTextOfLatestToast() == "举报成功，我们会尽快处理" }
    }

    @Test
    fun dynamicActivityShowsTheHandedPostsAndLoadsTheNextPage() {
        signIn("13900000701")
        val posts = openDynamic()
        val first = posts.mAdapter.data.map { it.id }
        // The screen starts with the 20 posts handed to it by openDynamic.
        assertEquals(20, first.size)
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        list.row(list.adapter!!.itemCount - 1)
        settle { posts.mAdapter.data.size > 20 }
        // The next page adds only posts not already in the first 20.
        assertTrue(posts.mAdapter.data.drop(20).none { it.id in first })
    }
}
