/*
 * Shows the comments for one image as bottom-sheet dialogs: a scrollable list, a box for writing a
 * comment or reply, and a confirmation for deleting one's own comment. Each dialog creates its own
 * DynamicViewModel, starts requests on it and observes the results with the dialog as lifecycle
 * owner. The three dialogs share one adapter, one running comment count and the list and counter
 * views. The list dialog stores those views, and the input and delete dialogs can only update them
 * after it has been shown. Paging state (page number and whether the next result replaces or
 * appends) lives in fields that the refresh and load-more callbacks set before each request.
 */
package com.prisanex.hola.main.ui.dialogfragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.view.adapter.EmojiAdapter
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.ui.adapter.CommentAdapter
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.KeyBoardUtils
import com.prisanex.hola.view.dialog.BaseDialog
import com.prisanex.hola.view.dialog.BaseDialog.ViewConvertListener
import com.prisanex.hola.view.dialog.BaseDialog.ViewHolder
import com.prisanex.hola.view.dialog.CommonDialog

/**
 * Holds the host activity, which provides the fragment manager, strings and colours, plus the
 * image id that every comment request and submission is tied to.
 */
class CommentDialogUtil(var context: AppCompatActivity,var imgId:String) {
    /**
     * Starts from the server's total in each list result, then gains 1 per posted comment and
     * loses 1 per deletion, so the header stays current without a reload.
     */
    var commentCount:Long = 0L
    /**
     * Tells the list observer whether the next result replaces the adapter data (true) or is
     * appended (false).
     */
    var isRefresh:Boolean = true
    /**
     * One adapter per instance, so the input and delete dialogs change the same rows the list
     * dialog shows.
     */
    internal val mAdapter: CommentAdapter by lazy { CommentAdapter() }
    /**
     * 1-based page number, sent as a string; refresh resets it to 1 and each load-more adds 1.
     */
    var page = 1
    /**
     * Both views stay null until the list dialog's view is converted, and the other dialogs check
     * them before touching the list or header.
     */
    var commentRv:RecyclerView?=null
    var commentCountTv:TextView?=null

    fun showCommentListDialog() {
        // A fresh model per dialog, so its LiveData carries only this dialog's results.
        var model =  DynamicViewModel()
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_comment)
                .setConvertListener(object :ViewConvertListener{
                    override fun convertView(holder: ViewHolder?, dialog: BaseDialog) {
                        holder?.getView<TextView>(R.id.close_tv)?.setOnClickListener {
                            dialog.dismiss()
                        }
                        val swipeRefreshLayout = holder?.getView<SwipeRefreshLayout>(R.id.refresh)
                        commentRv  = holder?.getView(R.id.comment_rv)
                        commentCountTv= holder?.getView(R.id.comment_count_tv)
                        commentRv?.layoutManager = LinearLayoutManager(context)
                        commentRv?.adapter = mAdapter
                        mAdapter.setEmptyView(R.layout.layout_empty_comment,commentRv)
                        // Observers use the dialog as lifecycle owner, so each one is removed
                        // when the dialog is dismissed.
                        model.commentListBean.observe(dialog,Observer{ bean->
                            swipeRefreshLayout?.isRefreshing = false
                            // The server total overwrites any local +1/−1 changes made since the
                            // last load.
                            commentCount = bean.commentCount
                            commentCountTv?.let {
                                it.text = String.format(context.getString(R.string.comment_count),commentCount)
                            }
                            // With no comments yet, the input dialog opens at once by simulating a
                            // tap on the input bar; this happens on every zero-count result.
                            if (commentCount == 0L){
                                holder?.getView<TextView>(R.id.comment_et)?.performClick()
                            }
                            bean?.let {
                                mAdapter.loadMoreComplete()
                                if(isRefresh){
                                    mAdapter.setNewData(bean.dataList)
                                }else{
                                    mAdapter.addData(bean.dataList)
                                }
                                // a short page or everything loaded means there is nothing more to fetch
                                if (bean.dataList.size < 20 || mAdapter.data.size.toLong() == bean.commentCount){
                                    mAdapter.loadMoreEnd()
                                    mAdapter.setEnableLoadMore(false)
                                }
                            }
                        })
                        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
                            override fun onRefresh() {
                                // Both fields are set before the request, because the observer
                                // reads isRefresh only when the result arrives.
                                isRefresh = true
                                page = 1
                                model.getImgComment(imgId,page.toString())
                            }
                        })
                        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
                            override fun onLoadMoreRequested() {
                                isRefresh = false
                                page+=1
                                model.getImgComment(imgId,page.toString())
                            }
                        },commentRv)
                        holder?.getView<TextView>(R.id.comment_et)?.setOnClickListener {
                            // Empty arguments make a top-level comment: no parent, no reply
                            // target, reply label hidden.
                            showCommentInputeDialog("","","","","")
                        }
                        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                                // Tapping a row replies to that comment, with its id as parent and
                                // the author's name used both as the visible label and as the
                                // reply target.
                                showCommentInputeDialog(mAdapter.data[i].commentId.toString(), mAdapter.data[i].userName,mAdapter.data[i].userId.toString(),mAdapter.data[i].userName,"")
                            }
                        })
                        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
                            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                                // Child clicks inside a row open the commenter's profile,
                                // whichever child view was tapped.
                                OtherActivity.goActivity(context,mAdapter.data[i]?.userId.toString())
                            }
                        })
                        mAdapter.setOnItemLongClickListener(object : BaseQuickAdapter.OnItemLongClickListener{
                            override fun onItemLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int): Boolean {
                              // Only a logged-in user's own comments offer deletion. That long click
                              // is consumed; any other is left unconsumed.
                              if (AppUtils.isLogin(context) && mAdapter.data[i].userId == TigerApplication.userId){
                                  // The row index is captured now, and the delete dialog later
                                  // removes by this same index.
                                  showDeleteDialog(mAdapter.data[i].commentId.toString(),i)
                                  return true
                              }
                                return false
                            }
                        })
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .show(context.supportFragmentManager)
        // Runs after show() is called; LiveData hands the newest value to an observer that
        // subscribes later, so a result that arrives before the view is converted still reaches
        // it.
        model.getImgComment(imgId,page.toString())
    }

    /**
     * Opens the comment input; parentId, commentUserId and commentUserName are passed unchanged to
     * the submission, name controls the reply label, and content prefills the text box.
     */
    fun showCommentInputeDialog(parentId:String,name:String?,commentUserId:String,commentUserName:String,content:String){
        var model =  DynamicViewModel()
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_comment_inpute)
                .setConvertListener(object :ViewConvertListener {
                    override fun convertView(holder: ViewHolder?, dialog: BaseDialog) {
                        holder?.setOnClickListener(R.id.write_iv, View.OnClickListener {
                            // Replaces the typed text with whatever value emojiBean delivers (see
                            // its observer below).
                            model.getRandomImg()
                        })
                        val commentEt= holder?.getView<EditText>(R.id.comment_et)
                        val sendTv = holder?.getView<TextView>(R.id.send_tv)
                        // Delayed by 200 ms so the keyboard is requested once the dialog's view is
                        // on screen rather than during conversion.
                        commentEt?.postDelayed(Runnable {
                           KeyBoardUtils.openInputMethod(holder!!.getView(R.id.comment_et))
                        }, 200)
                        val emojiRv = holder?.getView<RecyclerView>(R.id.emoji_rv)
                        emojiRv?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                        var emojiAdapter= EmojiAdapter()
                        emojiRv?.adapter = emojiAdapter
                        emojiAdapter.setNewData(TigerApplication.emojiList)
                        emojiAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                                // Unlike the emojiBean result, tapping an emoji appends its
                                // content to the current text and moves the cursor to the end.
                                var result = commentEt?.text.toString()+emojiAdapter.data[i].content
                                commentEt?.setText(result)
                                commentEt?.setSelection(result.length)
                            }
                        })
                        commentEt?.addTextChangedListener(object : TextWatcher{
                            override fun afterTextChanged(s: Editable?) {
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                // Only the send button's colour reacts to length; the real
                                // validation happens on send.
                                if (commentEt?.text.toString().length > 0){
                                    sendTv?.setTextColor(context.resources.getColor(R.color.color_00D1AC))
                                }else{
                                    sendTv?.setTextColor(context.resources.getColor(R.color.color_A8A8A8))
                                }
                            }
                        })
                        // This runs after the watcher is attached, so prefilled content colours
                        // the send button straight away.
                        commentEt?.setText(content)
                        commentEt?.setSelection(content.length)
                        var replayTv = holder?.getView<TextView>(R.id.replay_tv)
                        // Example: replying to a comment by "Ana" fills the format string with
                        // "Ana"; an empty or null name hides the label.
                        if(TextUtils.isEmpty(name)){
                            replayTv?.visibility = View.GONE
                        }else{
                            var string = context.getString(R.string.comment_replay)
                            string = String.format(string,name)
                            replayTv?.text = string
                        }
                        holder?.setOnClickListener(R.id.send_tv, View.OnClickListener {
                            var input = commentEt?.text.toString()

                            // Checks run in order: empty or whitespace-only text is rejected, then
                            // anything over 50 characters (a 51-character text is refused), and
                            // only then is login checked; a logged-out user's tap does nothing.
                            if (TextUtils.isEmpty(input) || input.isBlank()){
                                ToastUtils.showShort("评论不能为空哦")
                                return@OnClickListener
                            }else if (input.length > 50){
                                ToastUtils.showShort("内容不能超过50字哦")
                                return@OnClickListener
                            }else if (AppUtils.isLogin(context)){
                                model.postSubmitComment(input,imgId,parentId,commentUserId,commentUserName)
                            }
                        })
                        // Fires when the submitted comment comes back. It closes the input and
                        // puts the new comment at the top of the shared list.
                        model.commentBean.observe(dialog,Observer {comment->
                            dialog.dismiss()
                            if (mAdapter != null && commentRv != null){
                                mAdapter.addData(0,comment)
                                commentRv?.let {
                                    // The scroll is posted so it runs after the inserted row has
                                    // been laid out.
                                    it.post(Runnable {
                                        commentRv?.scrollToPosition(0)
                                    })
                                }
                            }
                            commentCountTv?.let {
                                // The count changes only when the list header exists, keeping
                                // number and header in step.
                                commentCount+=1
                                it.text = String.format(context.getString(R.string.comment_count),commentCount)
                            }
                            ToastUtils.showLong("评论成功")
                        })
                        model.emojiBean.observe(dialog,Observer {emoji->
                            val append = emoji.content
                            // Overwrites the whole text, discarding what was typed.
                            commentEt?.setText(append)
                            commentEt?.setSelection(append.length)
                        })
                    }
                })
                .setOutCancel(true)
                .setShowBottom(true)
                .show(context.supportFragmentManager)
    }

    /**
     * Asks for confirmation before deleting the comment at the given adapter position; the server
     * call needs both the comment id and the image id.
     */
    fun showDeleteDialog(commentId:String, position: Int){
        var model =  DynamicViewModel()
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_comment_delete)
                .setConvertListener(object :ViewConvertListener {
                    override fun convertView(holder: ViewHolder?, dialog: BaseDialog) {
                        holder?.setOnClickListener(R.id.delete_tv, View.OnClickListener {
                            // A tap while logged out does nothing and leaves the dialog open.
                            if (AppUtils.isLogin(context)){
                                model.postDeleteComment(commentId = commentId,imgId = imgId)
                            }
                        })
                        holder?.setOnClickListener(R.id.cancel_tv, View.OnClickListener {
                            dialog.dismiss()
                        })
                        // Runs only after the server confirms the deletion, so the row stays
                        // visible if the request fails.
                        model.deleteComment.observe(dialog,Observer {
                            dialog.dismiss()
                            if (mAdapter != null && commentRv != null){
                                // Removes by the index captured at long-click time, not by comment
                                // id.
                                mAdapter.remove(position)
                            }
                            commentCountTv?.let {
                                // Example: a header showing 12 shows 11 after one successful
                                // deletion, until the next list load resets it to the server
                                // total.
                                commentCount-=1
                                it.text = String.format(context.getString(R.string.comment_count),commentCount)
                            }
                            ToastUtils.showLong("删除评论成功")
                        })
                    }
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(context.supportFragmentManager)
    }
}
