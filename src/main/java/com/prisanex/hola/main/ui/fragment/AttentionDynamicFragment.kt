/*
 * Shows a scrolling feed of wallpaper posts in a RecyclerView. The type string in the fragment
 * arguments decides the data source, the header and whether the publish button appears. Each
 * requstData call either reuses the list already held in TigerApplication (on the first pass for
 * non-follow types) or asks the view model for a page, and the registered observers push results
 * back into the adapter. Child-view clicks record mClickPosition, which several observers read
 * later to find the row their response belongs to, so a click must come before the matching
 * response. An RxBus subscription keeps likes, follows and comments in step with events raised
 * elsewhere, and onDestroy removes it.
 */
package com.prisanex.hola.main.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.BaseFragment
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentAttentionDynamicBinding
import com.prisanex.hola.dync.model.RecommendUserBean
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.DynamicActivity
import com.prisanex.hola.dync.view.activity.PublishActivity
import com.prisanex.hola.dync.view.adapter.DynamicAdapter
import com.prisanex.hola.main.bean.Emoji
import com.prisanex.hola.main.bean.EmojiListBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogFragment
import com.prisanex.hola.main.ui.dialogfragment.CommentDialogUtil
import com.prisanex.hola.main.viewmodel.CollectViewModel
import com.prisanex.hola.share.DynamicShareActivity
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.GlideEngine
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.view.dialog.CommonDialog
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

///关注页面
class AttentionDynamicFragment : BaseFragment<FragmentAttentionDynamicBinding, CollectViewModel>() {

    /**
     * Returns a new CollectViewModel on every call.
     */
    override fun getViewModel(): CollectViewModel {
        return CollectViewModel()
    }

    /**
     * Holds the RxBus subscription made in rxBusSubscriptions; onDestroy removes it from
     * RxSubscriptions.
     */
    private var disposable: Disposable? = null

    var location: Int = 0
    /**
     * Index into mAdapter.data of the last child-view click, read by the follow, emoji and
     * delete/hide observers; header views are not counted, so notifications add headerLayoutCount
     * where needed.
     */
    private var mClickPosition = 0
    var recommendUserList: List<RecommendUserBean>? = null

    /**
     * Media picked in the gallery; selectPic clears it before each pick and onActivityResult
     * replaces it with the result.
     */
    private var mediaList: MutableList<LocalMedia> = mutableListOf()

    /**
     * True after pull-to-refresh, false after a load-more or a code 44 page request.
     */
    var isRefresh = true
    /**
     * Created on first access with no data; loadData fills it through setNewData.
     */
    val mAdapter: DynamicAdapter by lazy {
        DynamicAdapter(null)
    }


    /**
     * Page number for the next request: reset to 1 on refresh, incremented by load-more and code
     * 44 events, and taken from the arguments in loadData. Example: argument page 3, then one
     * load-more requests page 4.
     */
    var page = 1


    /**
     * Read from the TYPE argument. "dynamic_attention_type" shows the header and publish button
     * and loads follow data; "dynamic_find_type", "my_praise", "my_works" and any other value load
     * other lists. Null when there are no arguments or no value is stored.
     */
    internal val type: String? by lazy {
        arguments?.getString(
            TYPE
        )
    }

    /**
     * Category id passed to getDiscover; 0 when there are no arguments, and Bundle.getInt also
     * yields 0 when the key is missing.
     */
    private val mTypeID: Int by lazy {
        arguments?.getInt(
            ARG_TYPE_ID
        ) ?: 0
    }

    /**
     * Bundle.getString with a default gives "" when the key is missing or holds null, so this is
     * null only when the fragment has no arguments.
     */
    private val userId: String? by lazy {
        arguments?.getString(
            USER_ID,
            ""
        )
    }


    /**
     * True until loadData has run once; for non-follow types the first requstData call shows the
     * preloaded list instead of asking the view model.
     */
    private var isFirst = true

    /**
     * Local list of rows handed to WallpaperNewActivity on item click; loadData seeds it from
     * TigerApplication.wallpaperBeanList.
     */
    var wallpaperBeanList: MutableList<WallpaperBean> = mutableListOf()

    /**
     * Requests emoji only; no feed request is made here, and the emojiListBean observer is what
     * calls requstData after storing the list.
     */
    override fun getData() {
        mViewModel.getEmoji()
    }

    override fun initObserve() {
        super.initObserve()
        // Any error message from the view model is shown in the copy dialog built by
        // showCopyDialog.
        mViewModel.errorBean.observe(this, Observer {
            showCopyDialog(it)
        })

        // Result of a delete/hide action on the row at mClickPosition: status -1 removes the row,
        // and any other status is written onto it so only that row is redrawn, with
        // headerLayoutCount added to turn the data index into an adapter position.
        mViewModel.deleteHiddenImgBean.observe(this, Observer {
            it?.let { bean ->
                if (bean.status == -1) {
                    mAdapter.remove(mClickPosition)
                } else {

                    mAdapter.data.get(mClickPosition).status = it.status
                    mAdapter.notifyItemChanged(mClickPosition + mAdapter.headerLayoutCount)
                }
            }
        })


        // Recommended-user results go to a separate observer class that receives this fragment.
        mViewModel.recommendUserListBean.observe(this, RecommendUserListObserver(this))


        // The publish button exists only in the follow feed; every other type hides it.
        when (type) {
            "dynamic_attention_type" -> {
                TigerApplication.checkInStatus.observe(this, Observer {
                    binding.publishIv.visibility = View.VISIBLE
                    // Check-in status 2 shows the publish icon; null or any other value shows the
                    // apply-to-enter icon, matching the two branches of the click handler in
                    // initListener.
                    if (it == null || it != 2) {
                        binding.publishIv.setImageResource(R.drawable.apply_enter_icon)
                    } else {
                        binding.publishIv.setImageResource(R.drawable.publish_icon)
                    }
                })
            }
            else -> binding.publishIv.visibility = View.GONE
        }

        // Opens the comment input for the row at mClickPosition with the emoji content filled in;
        // nothing happens if that row or its id is missing, and the emoji is assumed non-null.
        mViewModel.emojiBean.observe(this, object : Observer<Emoji> {
            override fun onChanged(emoji: Emoji?) {
                val item = mAdapter.getItem(mClickPosition)
                if (item != null && item.id != null) {
                    CommentDialogUtil(activity as AppCompatActivity, item.id!!)
                        .showCommentInputeDialog(
                            "",
                            "",
                            "",
                            "",
                            emoji!!.content
                        )
                }


            }

        })

        // Stores the emoji list globally, where the three quick-comment chips read entries 0 to 2,
        // and then starts the feed load.
        mViewModel.emojiListBean.observe(this, object : Observer<EmojiListBean> {
            override fun onChanged(emojiListBean: EmojiListBean?) {
                TigerApplication.emojiList = emojiListBean!!.dataList
                KLog.e("emojiListBean")
                requstData()
            }

        })




        // Feed results are handled by AttentionDynamicBeanObserver, which receives this fragment.
        mViewModel.attentionDynamicBean.observe(this, AttentionDynamicBeanObserver(this))
        mViewModel.followBean.observe(this, object : Observer<Boolean> {
            override fun onChanged(followed: Boolean?) {

                // While a header view is present (initAdapter adds one for the follow feed), a
                // follow change removes the header and reloads the current page instead of editing
                // a row.
                if (mAdapter.headerLayoutCount > 0) {
                    mAdapter.removeAllHeaderView()
                    KLog.e("mViewModel.followBean")
                    requstData()
                } else {
                    // Otherwise the followed flag flips on the clicked row, a toast names the
                    // user, and notifyItemChanged runs with payload 2. No header offset is needed
                    // because this branch runs only when headerLayoutCount is 0.
                    val bean = mAdapter.getData().get(mClickPosition)
                    bean?.let {
                        it.userInfo?.followed = if (followed!!) 1 else 0

                    }
                    ToastUtils.showLong((if (followed!!) "已为您关注 " else "已为您取消关注 ") + mAdapter.getData()
                        .get(mClickPosition)?.userInfo?.userName)
                    mAdapter.notifyItemChanged(mClickPosition, 2)
                }
            }
        })
    }

    override fun initListener() {
        // Publishing requires login. With check-in status 2 it asks for camera and storage
        // permissions and opens the picker; otherwise it opens ApplyEnterActivity.
        binding.publishIv.setOnClickListener() {
            if (AppUtils.isLogin(context)) {
                if (TigerApplication.checkInStatus.getValue() == 2) {
                    requstPermission()
                } else {
                    context?.let {
                        var intent = Intent()
                        intent.setClass(it, ApplyEnterActivity::class.java)
                    it.startActivity(intent)
                    }
                }
            }
        }


        // Taps on a post row (itemType 0) open the full-screen viewer at that post; other row
        // types ignore the tap.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var item = mAdapter.getItem(position)
            if (item != null && item.itemType == 0) {
                // The index drops by one when a recommend row (itemType 1) sits before the tapped
                // row, so that recommend row is not counted. Example: recommend row at index 2 and
                // a tap at 5 give tempPosition 4, while a tap at 1 stays 1. Only the last
                // recommend row found is considered.
                var tempPosition = position
                var localPosition = -1
                for ((index, data) in mAdapter.data.withIndex()) {
                    if (data.itemType == 1) {
                        localPosition = index
                    }
                }
                if (localPosition != -1) {
                    if (localPosition < position) {
                        tempPosition = position - 1
                    }
                }
                // A clone of wallpaperBeanList is placed in TigerApplication for the viewer. The
                // tag "2" + type is the same value the code 44 RxBus branch checks before loading
                // the next page.
                TigerApplication.wallpaperBeanList = BeanCloneUtil.clone(wallpaperBeanList)
                WallpaperNewActivity.goActivity(
                    context, true, tempPosition, "动态",
                    "2" + type
                )
            }
        }
        // Child-view clicks do anything only for a logged-in user, and the position is recorded in
        // mClickPosition before any branch runs so that later observers can find the row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AppUtils.isLogin(context)) {
                mClickPosition = position
                when (view!!.id) {
                    R.id.like_iv -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.id != null) {
                            // Like state 0 sends the like action and any other value sends the
                            // dislike action; rows without an id are skipped.
                            if (item.like == 0) {
                                mViewModel.postLikeStatus(mViewModel.like_action, item.id!!)
                            } else {
                                mViewModel.postLikeStatus(mViewModel.dislike_action, item.id!!)
                            }

                        }
                    }
                    // The comment icon, the all-comments text and the count open the comment sheet
                    // with mode 1; member_layout opens it with mode 2.
                    R.id.comment_iv , R.id.all_comment_tv, R.id.comment_count_tv -> {
                        //详情
                        val fragment =
                            CommentDialogFragment.newInstance(mAdapter.data[position], 1)
                        fragment.show(childFragmentManager, "comment")
                    }
                    // Opens an empty comment input for the row, skipping rows without an id.
                    R.id.comment_layout -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.id != null) {
                            CommentDialogUtil(activity as AppCompatActivity, item.id!!)
                                .showCommentInputeDialog(
                                    "",
                                    "",
                                    "",
                                    "",
                                    ""
                                )
                        }
                    }
                    // The three quick-comment chips fill the input with emoji list entries 0, 1
                    // and 2, so TigerApplication.emojiList must hold at least three items by the
                    // time they are tapped.
                    R.id.comment_def_one_tv //评论文字
                    -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.id != null) {
                            CommentDialogUtil(activity as AppCompatActivity, item.id!!)
                                .showCommentInputeDialog(
                                    "",
                                    "",
                                    "",
                                    "",
                                    TigerApplication.emojiList.get(0).content
                                )
                        }
                    }
                    R.id.comment_def_two_tv -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.id != null) {
                            CommentDialogUtil(activity as AppCompatActivity, item.id!!)
                                .showCommentInputeDialog(
                                    "",
                                    "",
                                    "",
                                    "",
                                    TigerApplication.emojiList.get(1).content
                                )
                        }
                    }
                    R.id.comment_def_three_tv -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.id != null) {
                            CommentDialogUtil(activity as AppCompatActivity, item.id!!)
                                .showCommentInputeDialog(
                                    "",
                                    "",
                                    "",
                                    "",
                                    TigerApplication.emojiList.get(2).content
                                )
                        }
                    }
                    // The more button offers delete/hide only when the row's author id equals
                    // TigerApplication.userId. Otherwise, including when the row or its user info
                    // is missing, it opens the report dialog with the row id.
                    R.id.more_iv -> {
                        val item = mAdapter.getItem(position)
                        val userId = TigerApplication.userId
                        if (item!= null && item.userInfo != null && userId == item.userInfo?.userId
                        ) {
                            showDeleteHideDialog(item)
                        } else {
                            showReportDialog(item?.id)
                        }
                    }
                    // Opens the author's profile page.
                    R.id.concern_iv -> //用户中心
                        OtherActivity.goActivity(context, "${mAdapter.getItem(position)?.userInfo?.userId}")

                    R.id.member_layout -> {
                        val fragment =
                            CommentDialogFragment.newInstance(mAdapter.data[position], 2)
                        fragment.show(childFragmentManager, "comment")
                    }
                    R.id.write_iv -> mViewModel.getRandomImg()
                    // Removes the recommend block from the adapter only; nothing is sent to the
                    // view model.
                    R.id.recommend_colse_iv -> mAdapter.remove(position)
                    // Follows when the author's followed flag is 0; otherwise, including when user
                    // info is missing, it unfollows. The result comes back through the followBean
                    // observer.
                    R.id.concern_rtv //　关注
                    -> {
                        val item = mAdapter.getItem(position)
                        if (item != null && item.userInfo != null && item.userInfo?.followed == 0) {
                            mViewModel.postFollowStatus(mViewModel.follow, mAdapter.getItem(position)?.userInfo?.userId.toString())
                        } else {
                            mViewModel.postFollowStatus(mViewModel.unfollow, mAdapter.getItem(position)?.userInfo?.userId.toString())
                        }
                    }
                    R.id.share_iv -> DynamicShareActivity.goActivity(
                        context,
                        mAdapter.getItem(position)
                    )
                }
            }
        }
        // Pull-to-refresh restarts at page 1, which for the follow feed means recommended users
        // are fetched first.
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            isRefresh = true
            KLog.e("setOnRefreshListener")
            requstData()
        }


        // Load-more asks for the next page; for non-follow types the first call still goes through
        // loadData while isFirst is true.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page = page + 1
            KLog.e("setOnLoadMoreListener")
            requstData()
        }, binding.rvList)
    }

    override fun init() {
        initAdapter()
        rxBusSubscriptions()
    }

    /**
     * Picks the request from type, page and isFirst.
     */
    private fun requstData() {
        KLog.e("requstData type " + type);
        when (type) {
            "dynamic_attention_type" -> {
                // Page 1 of the follow feed fetches recommended users; later pages fetch posts
                // from followed users, 20 at a time.
                if (page == 1) {
                    mViewModel.getRecommendUsers()
                } else {
                    mViewModel.getMyFollowTrend(page, 20)
                }
            }
            "dynamic_find_type" -> {
                // For non-follow types the first call shows the preloaded list through loadData,
                // and later calls ask the view model for the current page.
                if (isFirst) {
                    loadData()
                } else {
                    mViewModel.getDiscover(page, mTypeID)
                }
            }
            "my_praise" -> {
                if (isFirst) {
                    loadData()
                } else {
                    mViewModel.getLikeList(userId.toString(), page)
                }
            }
            "my_works" -> {
                // my_works makes no request when userId is null.
                if (isFirst) {
                    loadData()
                } else {
                    userId?.let {
                        mViewModel.getCommunity(page, it)
                    }
                }
            }
            else -> {
                // Any other type passes the type string itself as an extra discover parameter, and
                // makes no request if type is null.
                if (isFirst) {
                    loadData()
                } else {
                    type?.let {
                        mViewModel.getDiscover(page, mTypeID, it)
                    }
                }
            }
        }
    }

    /**
     * Shows the list preloaded in TigerApplication.wallpaperBeanList and restores the page and
     * scroll position passed in the arguments.
     */
    private fun loadData() {
        // Null only when there are no arguments; a missing key gives 0, so the list scrolls to the
        // top.
        val position = arguments?.getInt(DynamicActivity.POSITION)
        // Page comes from the arguments, so the next load-more continues after the pages already
        // preloaded.
        page = arguments?.getInt(DynamicActivity.PAGE)!!
        mAdapter!!.followVisible(true)
        mAdapter!!.setNewData(TigerApplication.wallpaperBeanList)
        // wallpaperBeanList is refilled with the same items so later item clicks hand these rows
        // to the viewer.
        wallpaperBeanList.clear()
        wallpaperBeanList.addAll(TigerApplication.wallpaperBeanList)
        isFirst = false
        // The scroll is posted to the view's queue, so it runs on the UI thread after the current
        // call and the new data have been handed over.
        binding.rvList.post {
            if (position != null) {
                binding.rvList.scrollToPosition(position)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_attention_dynamic
    }

    private fun initAdapter() {
        binding.rvList.setLayoutManager(LinearLayoutManager(context))
        // Change animations are switched off below, so the many notifyItemChanged calls redraw
        // rows in place without a cross-fade.
        binding.rvList.setAdapter(mAdapter)
        (binding.rvList.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        // Only the follow feed gets this empty-feed header. Its presence shifts adapter positions
        // by headerLayoutCount and decides which branch the followBean observer takes.
        if ("dynamic_attention_type" == type) {
            mAdapter.addHeaderView(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_empty_dynamic,
                    binding.rvList, false
                )
            )
        }
    }

    /**
     * 删除 隐藏 dialog
     */
    private fun showDeleteHideDialog(wallpaperBean: WallpaperBean) {
        // Bottom dialog for the author's own post; the convert listener receives this fragment and
        // the post.
        var deleteHideDialogFragment = CommonDialog.newInstance().setLayoutId(R.layout.dialog_delete_hide)
            .setConvertListener(DeleteHideDialogConvertListener(this, wallpaperBean))
            .setShowBottom(true).setOutCancel(false)
        deleteHideDialogFragment.show(childFragmentManager)

    }


    /**
     * 复制 dialog
     */

    fun showCopyDialog(msg: String) {
        // Shows msg in the delete-confirm layout through CopyDialogConvertListener.
        var copyDialogFragment =
            CommonDialog.newInstance().setLayoutId(R.layout.dialog_delete_sure)
                .setConvertListener(CopyDialogConvertListener(this, msg))
                .setOutCancel(false)

        copyDialogFragment.show(childFragmentManager)
    }

    /**
     * 删除 dialog
     */

    fun showDeleteDialog(imgId: String) {
        // Delete confirmation for imgId, using the same layout as the copy dialog.
        var deleteDialogFragment =
            CommonDialog.newInstance().setLayoutId(R.layout.dialog_delete_sure)
                .setConvertListener(DeleteDialogConvertListener(this, imgId)).setOutCancel(false)

        deleteDialogFragment.show(childFragmentManager)
    }

    /**
     * 举报 dialog
     */

    fun showReportDialog(imgId: String?) {
        // Bottom report dialog; imgId may be null when the clicked row was missing.
        var deleteReportFragment = CommonDialog.newInstance().setLayoutId(R.layout.dialog_report)
            .setConvertListener(ReportDialogConvertListener(this, imgId))
            .setShowBottom(true).setOutCancel(false)
        deleteReportFragment.show(childFragmentManager)
    }


    /**
     * Acts only on successful results. For the picker request code, each picked media path opens
     * PublishActivity with an empty tagId; selectPic limits the pick to one image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The request code passed to forResult in selectPic.
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    mediaList = PictureSelector.obtainMultipleResult(data)
                    for (media in mediaList) {
                        var intent =
                            Intent()
                        intent.putExtra("path", media.path)
                        intent.putExtra("tagId", "")
                        context?.let {
                            intent.setClass(it, PublishActivity::class.java)
                            it.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        // Asks for camera and storage permissions at runtime. When granted it opens the picker;
        // when denied it shows a toast and logs whether the denial is permanent.
        AndPermission.with(this)
            .runtime()
            .permission(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .rationale(
                PermissionRationale()
            )
            .onGranted(object : Action<List<String?>?> {
                override fun onAction(data: List<String?>?) {
                    KLog.e("onGranted")
                    selectPic()
                }
            })
            .onDenied(object : Action<List<String?>?> {
                override fun onAction(data: List<String?>?) {
                    ToastUtils.showLong("拒绝权限将不能正常使用")
                    if (AndPermission.hasAlwaysDeniedPermission(
                            this@AttentionDynamicFragment,
                            data
                        )
                    ) {
                        KLog.e("hasAlwaysDeniedPermission")
                    } else {
                        KLog.e("onDenied")
                    }
                }
            }).start()
    }

    /**
     * Clears mediaList first so no earlier pick is passed as preselected. Exactly one image may be
     * chosen, the camera is allowed, the image is compressed, and the result returns to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private fun selectPic() {
        mediaList.clear()
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.getInstance())
            .theme(R.style.picture_select_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".png")
            .enableCrop(false)
            .compress(true)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .selectionMedia(mediaList)
            .previewEggs(false)
            .minimumCompressSize(1024)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    /**
     * Fades the refresh tip from fully opaque to transparent over 1800 ms; nothing here restores
     * it.
     */
    fun updateAnimation() {
        val alpha: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.tvRefreshTips,
            "alpha", 1f, 0f
        ).setDuration(1800)
        alpha.start()
    }

    override fun onResume() {
        super.onResume()
        KLog.e("onResume " + mAdapter.getData().size)
    }

    /**
     * Drops the RxBus subscription created in init when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)
    }

    /**
     * 事件订阅
     */
    private fun rxBusSubscriptions() {
        // Every CommRxBusBean posted on RxBus reaches this consumer. The numeric code picks the
        // action, and rows are matched by post id (commString) or by user id.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe(object : Consumer<CommRxBusBean?> {
                @Throws(Exception::class)
                override fun accept(dataBean: CommRxBusBean?) {
                    dataBean?.let {
                        // Code 29: reads the saved avatar, hands it to the adapter and reloads the
                        // current page.
                        if (dataBean.code == 29) {
                            KLog.e("LOGIN_REFRESH_CODE")
                            val url = SPUtils.getInstance().getString("user_avatar")
                            if (mAdapter != null && mViewModel != null) {
                                mAdapter.setUserImgUrl(url)
                                requstData()
                            }
                        } else if (dataBean.code == 35) {
                            // Code 35: changes the like count and flag of the first matching post
                            // by one, copies the liked users and redraws that post. Example:
                            // likeCount 7 and a liked event give 8 with like set to 1.
                            for ((index ,data)in mAdapter.getData().withIndex()) {
                                if (data.id.equals(dataBean.commString) ) {
                                    KLog.e("dataBean.commentContent " + dataBean.commentContent)
                                    if (dataBean.isLiked()) {
                                        data.likeCount = data.likeCount + 1
                                        data.like = 1
                                    } else {
                                        data.likeCount = data.likeCount - 1
                                        data.like = 0
                                    }
                                    data.likedUsers = dataBean.likedUsers
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    break
                                }
                            }
                        } else if (dataBean.code == 30) {
                            // Code 30: updates the follow flag on every post by that user and on
                            // that user inside every recommend block. Recommend rows are redrawn
                            // with payload 5, posts in full.
                            for ((index ,data)in mAdapter.getData().withIndex()) {
                                if (data.itemType == 0) {
                                    if ((data.userInfo?.userId
                                              ).toString() == dataBean.userId
                                    ) {
                                        data.userInfo?.followed = if (dataBean.isFollowed()) 1 else 0
                                        mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    }
                                } else {
                                    val recommendUserBeans =
                                        data.recommendUserListBean
                                    if (recommendUserBeans != null) {
                                        for (mcommendUserBean in recommendUserBeans) {
                                            if (mcommendUserBean.userId.toString() == dataBean.userId) {
                                                mcommendUserBean.followed = if (dataBean.isFollowed()) 1 else 0
                                                mAdapter.notifyItemChanged(
                                                    index + mAdapter.headerLayoutCount,
                                                    5
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (dataBean.code == 39) {
                            KLog.e("CommRxBusCode.COMMEN_DEL")
                            // Code 39: lowers the comment count by one on each post whose id
                            // matches.
                            for ((index, data) in mAdapter.getData().withIndex()) {
                                if (data.id.equals(dataBean.commString)) {
                                    data.commentCount = data.commentCount - 1
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                }
                            }
                        } else if (dataBean.code == 38) {
                            // Code 38: inserts the new comment at the top of the first matching
                            // post and raises its count by one.
                            for ((index, data) in mAdapter.getData().withIndex()) {
                                if (data.id.equals(dataBean.commString)) {
                                    KLog.e("dataBean.commentContent " + dataBean.commentContent)
                                    data.commentList.add(0, dataBean.commentContent)
                                    data.commentCount = data.commentCount + 1
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    break
                                }
                            }
                        } else if (dataBean.code == 44
                            && dataBean.commString.equals("2" + type)
                        ) {
                            // Code 44 carrying this list's tag "2" + type, the tag given to
                            // WallpaperNewActivity, loads the next page as a load-more.
                            KLog.e("REFRESH_WALLPAPER DYNAMIC_LIST")
                            isRefresh = false
                            page++
                            requstData()
                        }
                    }
                }
            })
        // Registered with RxSubscriptions so onDestroy can remove it.
        RxSubscriptions.add(disposable)
    }

    companion object {
        const val TYPE = "type"
        const val ARG_TYPE_ID = "typeId"
        const val USER_ID = "userId"


        /**
         * Null typeId, position and page are left out of the bundle. Position and page are stored
         * under DynamicActivity's keys, which loadData reads back.
         */
        fun newInstance(
            typeId: Int?,
            type: String?,
            position: Int?,
            page: Int?,
            userId: String?
        ): AttentionDynamicFragment {
            var collectFragment = AttentionDynamicFragment()
            val bundle = Bundle()
            typeId?.let { bundle.putInt(ARG_TYPE_ID, it) }
            bundle.putString(TYPE, type)
            position?.let { bundle.putInt(DynamicActivity.POSITION, it) }
            page?.let { bundle.putInt(DynamicActivity.PAGE, it) }
            bundle.putString(USER_ID, userId)
            collectFragment.arguments = bundle
            return collectFragment
        }

        /**
         * Stores only the type, so loadData finds no position or page and falls back to 0.
         */
        fun newInstance(type: String): AttentionDynamicFragment {
            var collectFragment = AttentionDynamicFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            collectFragment.arguments = bundle
            return collectFragment
        }

        /**
         * Stores the type and the user id that my_praise and my_works requests use.
         */
        fun newInstance(type: String, userId: String): AttentionDynamicFragment {
            var collectFragment = AttentionDynamicFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            bundle.putString(USER_ID, userId)
            collectFragment.arguments = bundle
            return collectFragment
        }
    }
}
