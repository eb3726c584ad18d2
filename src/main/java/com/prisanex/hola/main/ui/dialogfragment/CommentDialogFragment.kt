/*
 * A full-screen dialog shows a wallpaper's description, comments and likes as three pager pages,
 * with a tab row that picks the page and marks the picked tab. newInstance packs the wallpaper and
 * the starting tab into the arguments, and onCreate reads the wallpaper back. onCreateView then
 * subscribes to the bus, builds the pages in initView, wires the tabs in initListener and shows
 * the starting tab. Bus events with codes 38 and 39 rewrite the comment count text from the held
 * wallpaper. onDestroy removes that subscription and dismisses the popup window.
 */
package com.prisanex.hola.main.ui.dialogfragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.adapter.MainViewPagerAdapter
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.DialogCommentNewBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.fragment.CommentFragment
import com.prisanex.hola.main.ui.fragment.ImageDescFragment
import com.prisanex.hola.user.view.activity.ImageLikeListActivity
import com.prisanex.hola.user.view.fragment.FollowListFragment
import com.prisanex.hola.utils.FontUtils
import com.prisanex.hola.utils.MoveUtil
import com.prisanex.hola.view.CustomWallpaperPopupWindow

import io.reactivex.disposables.Disposable

/**
 *@Describe 评论
 */
class CommentDialogFragment :DialogFragment(){
       private var wallpaperBean: WallpaperBean? = null
       private var binding: DialogCommentNewBinding?=null
       /**
        * If arguments is null this is null and no starting tab is applied; if the key is absent it
        * falls back to 0, the description page.
        */
       private val index:Int? by lazy {
              arguments?.getInt("tabIndex",0)
       }

       /**
        * Kept so that onDestroy can hand the same subscription to RxSubscriptions.remove.
        */
       private var disposable:Disposable?=null

      public override fun onCreate(savedInstanceState: Bundle?) {
             super.onCreate(savedInstanceState)
             // The style must be set here, before the dialog is created, for the full-screen theme
             // to apply.
             setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
             // The non-null cast throws if the arguments or the key are missing, so the fragment
             // has to be created through newInstance.
             wallpaperBean=arguments?.getSerializable("wallpaper_bean") as WallpaperBean
       }
      public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
             rxBusSubscriptions()
             // The dialog window is set up before the content view is returned: no title bar, a
             // transparent background, and dismissal by back press or an outside touch.
             dialog?.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
             }
             val rootView = inflater.inflate(R.layout.dialog_comment_new, null)
             binding= DataBindingUtil.bind(rootView)

             // Receives both the root view and the dialog, so it runs after inflation and only
             // once the dialog exists.
             MoveUtil().moveTouch(rootView,dialog)
             initView(binding)
             initListener(binding)
             // Runs after initView, so the pager already has its adapter when updateTab sets
             // currentItem.
             index?.let {
                    updateTab(binding,it)
             }
             return rootView
      }

       private fun initListener(binding: DialogCommentNewBinding?) {
              binding?.apply {
                     closeTv.setOnClickListener {
                            dismiss()
                     }

                     tabDesc.setOnClickListener {
                            updateTab(binding,0)
                     }

                     tabComment.setOnClickListener {
                            updateTab(binding,1)
                     }

                     tabPraise.setOnClickListener {
                            updateTab(binding,2)
                     }
                     //写评论
                     commentEt.setOnClickListener {
                            // Opens the comment input for this wallpaper's id, passing empty
                            // strings for the other five arguments.
                            CommentDialogUtil(activity as AppCompatActivity,wallpaperBean?.id.toString()).showCommentInputeDialog("","","","","")
                     }

              }

       }

       private fun initView(binding: DialogCommentNewBinding?) {

              wallpaperBean?.let {
                     // The order here defines the page indices that updateTab and the tab
                     // listeners use: 0 is the description, 1 the comments and 2 the likes.
                     val fragmentList= arrayListOf<Fragment>()
                     fragmentList.apply {
                            add(ImageDescFragment.newInstance(it.title))
                            add(CommentFragment.newInstance(it.id))
                            add(FollowListFragment.newInstance(ImageLikeListActivity.IMAGE_LIKE_TYPE,it.id))

                     }
                     val adapter= MainViewPagerAdapter(childFragmentManager,fragmentList)
                     binding?.apply {
                            viewPager.adapter=adapter
                            // A limit of 3 is at least the page count minus one, so all three
                            // child fragments stay alive while the user switches tabs.
                            viewPager.offscreenPageLimit=3
                            viewPager.setScrollable(false)
                            val typeface=FontUtils.getSemibold()
                            // The counts are written once from the bean at setup; later changes
                            // only come through the bus handler.
                            commentCountTv.text=it.commentCount.toString()
                            praiseCountTv.text=it.likeCount.toString()
                            commentCountTv.typeface=typeface
                            praiseCountTv.typeface=typeface
                     }


              }
       }
        /**
         * Moves the pager to the index and makes only that tab's indicator visible. For example,
         * index 1 shows tabCommentView and hides the other two. An index outside 0..2 still sets
         * currentItem but leaves the indicators as they were.
         */
        private fun updateTab(binding: DialogCommentNewBinding?,index:Int){
               binding?.apply {
                      viewPager.currentItem=index
                      when(index){
                             0->{
                                    tabDescView.visibility=View.VISIBLE
                                    tabCommentView.visibility=View.INVISIBLE
                                    tabPraiseView.visibility=View.INVISIBLE
                             }
                             1->{
                                    tabDescView.visibility=View.INVISIBLE
                                    tabCommentView.visibility=View.VISIBLE
                                    tabPraiseView.visibility=View.INVISIBLE
                             }
                             2->{
                                    tabDescView.visibility=View.INVISIBLE
                                    tabCommentView.visibility=View.INVISIBLE
                                    tabPraiseView.visibility=View.VISIBLE
                             }
                      }
               }


        }

       companion object {
              /**
               * The only place the "tabIndex" and "wallpaper_bean" keys are written; onCreate and
               * the lazy index read them back.
               */
              fun newInstance(wallpaperBean: WallpaperBean,tabIndex:Int): CommentDialogFragment {
                     val args = Bundle()
                     val fragment = CommentDialogFragment()
                     args.putInt("tabIndex",tabIndex)
                     args.putSerializable("wallpaper_bean", wallpaperBean)
                     fragment.arguments = args
                     return fragment
              }


       }

       /**
        * Listens for CommRxBusBean events and reacts only to codes 38 and 39. Both branches copy
        * the held wallpaper's current commentCount into the count text, and any other code is
        * ignored.
        */
       private fun rxBusSubscriptions(){
              disposable = RxBus.getDefault()
                      .toObservable(CommRxBusBean::class.java)
                      .subscribe {
                             when (it?.code) {
                                    38 -> {
                                           //增加评论
                                           KLog.e("CommRxBusCode.COMMEN_ADD")
                                           wallpaperBean?.let { wallpaperBean ->
                                                  KLog.e("commentCount ${wallpaperBean.commentCount}")
                                                  // The safe calls skip the update when the binding is
                                                  // not set.
                                                  binding?.commentCountTv?.text=wallpaperBean.commentCount.toString()
                                           }
                                    }
                                    39 -> {
                                           //删除评论
                                           KLog.e("CommRxBusCode.COMMEN_DEL")
                                           wallpaperBean?.let { wallpaperBean ->
                                                  binding?.commentCountTv?.text=wallpaperBean.commentCount.toString()
                                           }
                                    }

                             }
                      }

              // Registered centrally so that onDestroy can drop it by reference.
              RxSubscriptions.add(disposable)
       }

       override fun onDestroy() {
              super.onDestroy()
              CustomWallpaperPopupWindow.dismiss()
              // Removing the disposable stops bus events from reaching this fragment after it is
              // destroyed.
              RxSubscriptions.remove(disposable)
       }
}
