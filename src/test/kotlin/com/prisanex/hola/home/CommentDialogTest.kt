/*
 * Drives a post's comment dialog in DynamicActivity against the test server. Other users seed the
 * post, comments and likes over HTTP through Others before the signed-in app user opens the dialog
 * from the post's row. openComments waits until the dialog's pager fragments and the first page of
 * comments exist. page reads one of those pager fragments, and send types into the separate input
 * dialog and taps send. The comments helper then reads the server's own numbers so they can be
 * compared with what the dialog shows.
 */
package com.prisanex.hola.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.prisanex.hola.R
import com.prisanex.hola.main.ui.adapter.CommentAdapter
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogFragment
import com.prisanex.hola.main.ui.fragment.AttentionDynamicFragment
import com.prisanex.hola.main.ui.fragment.CommentFragment
import com.prisanex.hola.screen.started
import com.prisanex.hola.signIn
import com.prisanex.hola.texts
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.user.view.adapter.ImageLikeAdapter
import com.prisanex.hola.user.view.fragment.FollowListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommentDialogTest : HomeTest() {

    /**
     * Reads the post's comment data straight from the server, page 1 with up to 50 entries, so
     * assertions check stored state rather than the dialog; the object holds commentCount and
     * dataList.
     */
    private fun comments(post: String) = Others.call("imgComment?id=$post&page=1&pageSize=50").getJSONObject("data")

    /** Opens the comments of the post from its row: the dialog and its comment list. */
    private fun openComments(posts: AttentionDynamicFragment, post: String): Pair<CommentDialogFragment, RecyclerView> {
        val list = posts.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The post is found by id among the loaded adapter data, so it must be on the page
        // openDynamic loaded; its row's comment icon opens the dialog.
        list.at<View>(posts.mAdapter.data.indexOfFirst { it.id == post }, R.id.comment_iv).performClick()
        // The dialog appears under the tag "comment" only after the looper runs, and its three
        // pager fragments are added later still; page() calls single(), so all three must exist
        // before it is used.
        settle { (posts.childFragmentManager.findFragmentByTag("comment") as CommentDialogFragment?)?.childFragmentManager?.fragments?.size == 3 }
        val dialog = posts.childFragmentManager.findFragmentByTag("comment") as CommentDialogFragment
        val rows = dialog.page<CommentFragment>().findViewById<RecyclerView>(R.id.rv_list)
        // The comment list fills after its page is created, so return only once the adapter holds
        // the first page.
        settle { (rows.adapter as CommentAdapter).data.isNotEmpty() }
        return dialog to rows
    }

    /**
     * F is unbounded, so the match is cast to Fragment to reach its view; single() throws when no
     * fragment, or more than one, of type F is attached.
     */
    private inline fun <reified F> CommentDialogFragment.page(): View =
        childFragmentManager.fragments.filterIsInstance<F>().single().let { (it as androidx.fragment.app.Fragment).requireView() }

    private fun send(text: String) {
        // The text field lives in the input dialog, which must be showing before it is looked up,
        // or dialogView returns null and the !! throws.
        settle { dialogView<View>(R.id.send_tv) != null }
        dialogView<EditText>(R.id.comment_et)!!.setText(text)
        tapDialog(R.id.send_tv)
    }

    @Test
    fun theDialogShowsDescriptionCommentsPageByPageAndLikesAndSendsCountedComments() {
        signIn("13900000601")
        val other = Others.user("13900000602")
        val post = Others.publish(other, "评论测试")
        // 21 comments is one more than the first page of 20 the dialog loads below, so reaching
        // the end must fetch a second page holding just 1.
        repeat(21) { Others.call("submitComment", other, mapOf("id" to post, "content" to "第${it}条")) }
        Others.call("like", other, mapOf("imgId" to post, "action" to "like"))
        val (dialog, rows) = openComments(openDynamic(), post)
        val root = dialog.requireView()
        val count = root.findViewById<TextView>(R.id.comment_count_tv)
        // The count shows the server total of 21 even while only 20 rows are loaded.
        assertEquals("21", count.text)
        assertEquals("1", root.findViewById<TextView>(R.id.praise_count_tv).text)
        val comments = rows.adapter as CommentAdapter
        assertEquals(20, comments.data.size)
        // Scrolling to the last row triggers the next page: 20 + 1 = 21 rows once it arrives.
        rows.row(rows.adapter!!.itemCount - 1)
        settle { comments.data.size == 21 }
        root.findViewById<View>(R.id.tab_desc).performClick()
        assertEquals(0, root.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertTrue("评论测试" in root.texts())
        // The likes tab is pager page 2, and its list must hold exactly the one user who liked the
        // post.
        root.findViewById<View>(R.id.tab_praise).performClick()
        assertEquals(2, root.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val likers = dialog.page<FollowListFragment>().findViewById<RecyclerView>(R.id.rv_list)
        settle { (likers.adapter as ImageLikeAdapter).data.map { it.userId } == listOf(other) }
        started()
        likers.at<View>(0, R.id.head_img).performClick()
        assertEquals(OtherActivity::class.java.name, startedClass())
        root.findViewById<View>(R.id.tab_comment).performClick()
        // Tapping the field opens the input dialog that send needs.
        root.findViewById<View>(R.id.comment_et).performClick()
        send(" ")
        assertEquals("评论不能为空哦", ShadowToast.getTextOfLatestToast())
        send("好".repeat(51))
        assertEquals("内容不能超过50字哦", ShadowToast.getTextOfLatestToast())
        send("真好看")
        // Only the third text was stored: 21 seeded + 1 = 22 on screen and on the server, so the
        // blank and the 51-character texts were both refused.
        settle { count.text == "22" && comments.data.any { it.content == "真好看" } }
        assertEquals(22, comments(post).getInt("commentCount"))
    }

    @Test
    fun aCommentIsRepliedToAndOnesOwnIsDeletedByALongPressWithTheCountFollowing() {
        signIn("13900000611")
        val other = Others.user("13900000612")
        val post = Others.publish(other, "回复测试")
        Others.call("submitComment", other, mapOf("id" to post, "content" to "楼主好"))
        val (dialog, rows) = openComments(openDynamic(), post)
        val root = dialog.requireView()
        val comments = rows.adapter as CommentAdapter
        // Tapping a comment sets up a reply to its author, and the input dialog's label names that
        // commenter.
        rows.row(0).performClick()
        settle { dialogView<TextView>(R.id.replay_tv)?.text == "回复 ${comments.data[0].userName}" }
        send("谢谢")
        // The reply is stored as a new comment, so the list and the count both reach 2.
        settle { comments.data.size == 2 && root.findViewById<TextView>(R.id.comment_count_tv).text == "2" }
        val reply = comments(post).getJSONArray("dataList").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.single { it.getString("content") == "谢谢" }
        // The server records on the reply the name of the user it answers.
        assertEquals(comments.data[0].userName, reply.getString("commentUserName"))
        // a press held past the long-press time: it offers deletion and opens no reply
        val own = rows.row(1)
        // DOWN and UP share this down time; between them the main looper runs until the long-press
        // timeout plus a 100 ms margin has passed, so the row sees a hold rather than a tap.
        val down = SystemClock.uptimeMillis()
        own.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        settle { SystemClock.uptimeMillis() - down > ViewConfiguration.getLongPressTimeout() + 100 }
        own.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle { dialogView<View>(R.id.delete_tv) != null }
        // No send button is showing, so the long press did not also open the reply input.
        assertEquals(null, dialogView<View>(R.id.send_tv))
        tapDialog(R.id.delete_tv)
        // Deleting one's own reply brings the list and the count back to 1, and the server count
        // below agrees.
        settle { comments.data.size == 1 && root.findViewById<TextView>(R.id.comment_count_tv).text == "1" }
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, comments(post).getInt("commentCount"))
    }

    @Test
    fun draggingTheDialogStraightDownClosesIt() {
        signIn("13900000621")
        val other = Others.user("13900000622")
        val post = Others.publish(other, "下拉关闭")
        Others.call("submitComment", other, mapOf("id" to post, "content" to "好"))
        val (dialog, _) = openComments(openDynamic(), post)
        val window = dialog.dialog!!
        val root = dialog.requireView()
        // The drag is handled by the touch listener set on the dialog's root, so events are fed to
        // it directly.
        val drag = shadowOf(root).onTouchListener
        // A straight drop of 300 px, from y 100 to y 400 at an unchanged x of 100.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            drag.onTouch(root, MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // Wait until the dialog window stops showing after the release.
        settle { !window.isShowing }
    }
}
