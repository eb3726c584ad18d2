/*
 * Shows recommended wallpapers in a two-column staggered grid, with a paged header of tags above
 * it. getData asks the view model for the tags and for an image page, and the observers set up in
 * initObserve turn the results into a header and into a list that is either replaced or extended.
 * The isRefresh flag decides which: swipe-to-refresh, load-more and bus events each set it before
 * calling requstData. The publish button reads the shared check-in status and either asks for
 * permissions and then opens a one-image picker, whose result opens the publish screen, or opens
 * the apply screen. An RxBus subscription patches like, follow and comment state of loaded items
 * in place and is removed again in onDestroy.
 */
package com.prisanex.hola.main.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.fragment.LazyFragment
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentCommRvBinding
import com.prisanex.hola.dync.model.RecommentTagBean
import com.prisanex.hola.dync.model.RecommentTagListBean
import com.prisanex.hola.dync.view.activity.ApplyEnterActivity
import com.prisanex.hola.dync.view.activity.PublishActivity
import com.prisanex.hola.dync.view.adapter.RecommentAdapter
import com.prisanex.hola.dync.view.adapter.RecommentViewPager2Adapter
import com.prisanex.hola.dync.viewmodel.RecommentViewModel
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.GlideEngine
import com.prisanex.hola.utils.BeanCloneUtil
import com.prisanex.hola.user.view.activity.OtherActivity
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.prisanex.hola.R

class RecommentFragment : LazyFragment<FragmentCommRvBinding, RecommentViewModel>() {
    companion object {
        fun newInstance(): RecommentFragment {
            return RecommentFragment()
        }
    }

    /**
     * Holds the RxBus subscription made in rxBusSubscriptions; it is also registered with
     * RxSubscriptions so onDestroy can remove it.
     */
    private var disposable: Disposable? = null
    private val mAdapter: RecommentAdapter by lazy { RecommentAdapter() }
    /**
     * True makes the next mWallpaperList result replace the adapter data; false appends it and
     * closes the load-more state. getData does not set it, so it keeps whatever value the last
     * caller left.
     */
    private var isRefresh: Boolean = true
    /**
     * Cleared before the picker opens and passed as its preselection, then replaced by the picker
     * result in onActivityResult.
     */
    private var mMediaList: MutableList<LocalMedia> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_comm_rv
    }

    /**
     * Builds a new view model instance on every call.
     */
    override fun getViewModel(): RecommentViewModel {
        return RecommentViewModel()
    }

    /**
     * Both requests answer through the LiveData observed in initObserve: tags feed the header,
     * images feed the list.
     */
    override fun getData() {
        mViewModel.getRecommentTag()
        requstData()
    }


    /**
     * Whether the page replaces or extends the list is decided by isRefresh when the result
     * arrives, so callers set the flag before calling this.
     */
    fun requstData(){
        mViewModel.getRecommentImg()
    }

    override fun initObserve() {
        super.initObserve()
        // Any emitted value, null included, makes the button visible. Only status 2 shows the
        // publish icon, which matches the click handler, which also tests for 2 before asking for
        // permissions.
        TigerApplication.checkInStatus.observe(this, Observer {
            view!!.findViewById<AppCompatImageView>(R.id.publish_iv).visibility = View.VISIBLE
            // status 2: checked in, may publish
            if (it != null && it == 2){
                view!!.findViewById<AppCompatImageView>(R.id.publish_iv).setImageResource(R.drawable.publish_icon)
            }else{
                view!!.findViewById<AppCompatImageView>(R.id.publish_iv).setImageResource(R.drawable.apply_enter_icon)
            }

        })

        // Each tag result rebuilds the header from scratch, because initHearder removes existing
        // headers first.
        mViewModel.recommentTagListBean.observe(this, Observer {
            initHearder(it)

        })

        mViewModel.mWallpaperList.observe(this, Observer {
            // The spinner is stopped for both success and failure, so a failed refresh does not
            // leave it spinning.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            if (it != null) {
                if (isRefresh) {
                    mAdapter.setNewData(it.dataList)
                } else {
                    mAdapter.addData(it.dataList)
                    mAdapter.loadMoreComplete()
                }
                // The empty view is attached only when nothing is loaded after this result, for
                // example when a refresh returns zero items.
                if (mAdapter.data.isEmpty()) {
                    val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_comm, view!!.findViewById<RecyclerView>(R.id.rv_list), false)
                    mAdapter.setEmptyView(emptyView)
                }
            } else {
                // A failed load more ends, so scrolling to the end asks again.
                mAdapter.loadMoreComplete()
            }
        })
    }

    /**
     * Subscribes to the bus before the adapter is attached to the list.
     */
    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    override fun initListener() {
        // Nothing happens here unless isLogin is true. With status 2 the permission and picker
        // flow starts; any other status, null included, opens ApplyEnterActivity.
        view!!.findViewById<AppCompatImageView>(R.id.publish_iv).setOnClickListener {
            if (AppUtils.isLogin(context)) {
                if (TigerApplication.checkInStatus.value == 2) {
                    requstPermission()

                } else {
                    context?.let { con ->
                        val intent = Intent()
                        intent.setClass(con, ApplyEnterActivity::class.java)
                        con.startActivity(intent)
                    }

                }

            }

        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            isRefresh = true
            requstData()

        }
        // Bound to rv_list. Setting isRefresh to false makes the observer append the page and call
        // loadMoreComplete.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            requstData()

        }, view!!.findViewById<RecyclerView>(R.id.rv_list))

        // Only items of type 0 open the viewer. The whole adapter list is cloned into
        // TigerApplication.wallpaperBeanList so the viewer pages through a copy, starting at the
        // clicked position. The "4" passed here is the same value the code-44 bus handler checks.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            KLog.e("setOnItemClickListener")
            val dataBean: WallpaperBean? = mAdapter.getItem(position)
            if (dataBean?.itemType==0) {
                TigerApplication.wallpaperBeanList =   BeanCloneUtil.clone(mAdapter.data)
                WallpaperNewActivity.goActivity(context, true, position,"推荐","4")
            }


        }
        // Child clicks are ignored unless isLogin is true.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            KLog.e("setOnItemChildClickListener")
            if (AppUtils.isLogin(context)) {

                when (view.id) {
                    R.id.like_iv -> {
                        val dataBean: WallpaperBean? = mAdapter.getItem(position)
                        dataBean?.let {
                            dataBean.id?.let {
                                // like 0 sends like_action and any other value sends
                                // dislike_action. This handler leaves the item unchanged; its
                                // count and flag change only when a code-35 bus event arrives.
                                if (mAdapter.getItem(position)?.like == 0) {
                                    mViewModel.postLikeStatus(mViewModel.like_action, it)
                                } else {
                                    mViewModel.postLikeStatus(mViewModel.dislike_action, it)
                                }
                            }
                        }
                    }
                    R.id.user_avatar -> {
                        OtherActivity.goActivity(
                            context,
                            mAdapter.getItem(position)?.userInfo?.userId.toString()
                        )
                    }
                }
            }

        }
    }

    /**
     * Removing all headers first keeps repeated calls from stacking headers. An empty tag list
     * leaves the grid with no header.
     */
    private fun initHearder(recommentTagListBean: RecommentTagListBean) {
        mAdapter.removeAllHeaderView()
        if (recommentTagListBean.dataList.isNotEmpty()) {
            val headerView: View = LayoutInflater.from(context).inflate(R.layout.header_recomment, view!!.findViewById<RecyclerView>(R.id.rv_list), false)
            val viewPager = headerView.findViewById<ViewPager2>(R.id.view_pager)
            val llIndicatorContainer = headerView.findViewById<LinearLayout>(R.id.ll_indicator_container)
            viewPager.adapter = recommentViewPager2Adapter
            // split the tags into pages of four
            val dataList: MutableList<MutableList<RecommentTagBean>> = ArrayList()
            var itemList: MutableList<RecommentTagBean> = ArrayList()
            recommentTagListBean.dataList.forEachIndexed { index, recommentTagBean ->
                itemList.add(recommentTagBean)
                // The last-index check runs before the modulo check. With 10 tags, indices 3 and 7
                // close pages and index 9 closes a final page of 2, giving pages of 4, 4 and 2.
                // With 8 tags, index 7 takes the first branch, so no empty trailing page is added.
                if (index == recommentTagListBean.dataList.size - 1) {
                    dataList.add(itemList)
                } else {
                    if (index % 4 == 3) {
                        dataList.add(itemList)
                        itemList = ArrayList()
                    }
                }
            }
            // one indicator dot per page
            dataList.forEachIndexed { index, tagList ->
                val shapeView = context?.let { ShapeView(it) }
                shapeView?.sv_mShapeMode = 1
                // The tag lets the page callback find each dot again by index.
                shapeView?.tag = "shapeView_$index"
                // The first dot starts highlighted because the pager opens on page 0.
                if (index == 0) {
                    shapeView?.sv_fillColor = resources.getColor(R.color.color_00D1AC)
                } else {
                    shapeView?.sv_fillColor = resources.getColor(R.color.color_4E586E)
                }
                // Each dot is a 5dp square with a 6dp left gap.
                val lp = LinearLayout.LayoutParams(
                    ScreenUtils.dip2px(5f).toInt(),
                    ScreenUtils.dip2px(5f).toInt()
                )
                lp.leftMargin = ScreenUtils.dip2px(6f).toInt()
                llIndicatorContainer.addView(shapeView, lp)
            }
            // The shared pager adapter gets the new page list, and the header is then put into the
            // grid adapter.
            recommentViewPager2Adapter.setNewData(dataList)
            mAdapter.addHeaderView(headerView)
            // On each page change, the dot whose index matches the page gets the highlight colour
            // and every other dot gets the grey one, found through the tags set above. Each
            // rebuild creates a new header view, so each new pager gets its own callback.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    dataList.forEachIndexed { index, tagList ->
                        val shapeView: ShapeView? = llIndicatorContainer.findViewWithTag<View>("shapeView_$index") as ShapeView
                        if (index == position) {
                            shapeView?.sv_fillColor = resources.getColor(R.color.color_00D1AC)
                        } else {
                            shapeView?.sv_fillColor = resources.getColor(R.color.color_4E586E)
                        }
                    }

                }
            })
        }

    }

    private fun initAdapter() {
        // Two vertical columns, with 7dp of horizontal padding around the grid.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_list).setPadding(ScreenUtils.dip2px(7f).toInt(), 0, ScreenUtils.dip2px(7f).toInt(), 0);
        view!!.findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        (view!!.findViewById<RecyclerView>(R.id.rv_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Created once on first use and reused across header rebuilds; setNewData replaces its pages
     * each time.
     */
    private val recommentViewPager2Adapter: RecommentViewPager2Adapter by lazy { RecommentViewPager2Adapter() }

    /**
     * Only a successful picker result is handled. Each selected image opens PublishActivity with
     * its path and an empty tagId; since the picker allows one image, that is normally one launch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    //图片选择回调
                    mMediaList = PictureSelector.obtainMultipleResult(data)
                    if (mMediaList.isNotEmpty()) {
                        for (localMedia in mMediaList) {
                            val intent = Intent()
                            intent.putExtra("path", localMedia.path)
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

    }


    /**
     * Asks for camera and storage access. The rationale callback continues at once without showing
     * anything. On grant the picker opens; on denial a long toast is shown and the log records
     * whether the denial is permanent.
     */
    @SuppressLint("WrongConstant")
    private fun requstPermission() {
        AndPermission.with(this).runtime().permission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).rationale { context, permissions, executor -> executor.execute() }.onGranted(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                KLog.e("onGranted")
                selectPic()
            }
        }).onDenied(object : Action<List<String>> {
            override fun onAction(permissions: List<String>) {
                ToastUtils.showLong("拒绝权限将不能正常使用")
                if (AndPermission.hasAlwaysDeniedPermission(this@RecommentFragment, permissions)) {
                    KLog.e("hasAlwaysDeniedPermission")
                } else {
                    KLog.e("onDenied")
                }

            }
        }).start()
    }

    /**
     * Opens a gallery limited to exactly one image, with a camera entry, compression on and
     * cropping turned off. The chosen image comes back through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private fun selectPic() {
        mMediaList.clear()
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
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
            .selectionMedia(mMediaList)
            .previewEggs(false)
            .minimumCompressSize(1024)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }


    /**
     * Removes the bus subscription when the fragment is destroyed; the LiveData observers are tied
     * to the fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxSubscriptions.remove(disposable)

    }


    /**
     * Adapter positions count header views first, so each notify adds headerLayoutCount. For
     * example, with the tag header present, data index 0 is adapter position 1.
     */
    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe(object : Consumer<CommRxBusBean?> {
                override fun accept(dataRxBusBean: CommRxBusBean?) {
                    dataRxBusBean?.let {
                        // 35: like status changed
                        if (it.code == 35){
                            // The return inside this inline forEachIndexed leaves accept, so only
                            // the first item with a matching id is updated.
                            mAdapter.data.forEachIndexed { index, dataBean ->
                                if (dataBean.id == dataRxBusBean.commString) {
                                    KLog.e("dataBean.commentContent " + dataRxBusBean.commentContent)
                                    if (dataRxBusBean.isLiked) {
                                        // A like event adds 1 and sets like to 1; an unlike
                                        // subtracts 1 and sets it to 0. likedUsers is taken from
                                        // the event in both cases.
                                        dataBean.likeCount++
                                        dataBean.like = 1
                                    } else {
                                        dataBean.likeCount--
                                        dataBean.like = 0
                                    }
                                    dataBean.likedUsers = dataRxBusBean.likedUsers
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    return
                                }
                            }
                        // 30: follow status changed
                        }else if(dataRxBusBean.code == 30){
                            // There is no early return, so every item by the same user is updated.
                            // Type-0 items are matched on their author's id, and other items are
                            // matched on each user in their recommended-user list.
                            mAdapter.data.forEachIndexed { index, dataBean ->
                                if( dataBean.itemType==0){
                                    if (dataBean.userInfo?.userId.toString()==dataRxBusBean.userId){
                                        dataBean.userInfo!!.followed = if (dataRxBusBean.isFollowed) 1 else 0
                                        mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    }
                                }else{
                                    val recommendUserListBean = dataBean.recommendUserListBean
                                    recommendUserListBean?.let {
                                        recommendUserListBean.forEachIndexed { _, it ->
                                            if (it.userId.toString()==dataRxBusBean.userId){
                                                it.followed = if (dataRxBusBean.isFollowed) 1 else 0
                                                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                            }
                                        }

                                    }
                                }

                            }

                        // 39: comment deleted
                        }else if(it.code == 39){
                            KLog.e("CommRxBusCode.COMMEN_DEL")
                            // Every item with a matching id loses one comment, since there is no
                            // return here, unlike the comment-added branch.
                            mAdapter.data.forEachIndexed { index, dataBean ->
                                if (dataBean.id == dataRxBusBean.commString) {
                                    dataBean.commentCount = dataBean.commentCount -1
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                }

                            }
                        // 38: comment added
                        }else if(it.code == 38){
                            mAdapter.data.forEachIndexed { index, dataBean ->
                                if (dataBean.id == dataRxBusBean.commString) {
                                    KLog.e("dataBean.commentContent " + dataRxBusBean.commentContent)
                                    // The new comment goes to the front of the item's comment list
                                    // and the count rises by 1; only the first matching item is
                                    // changed.
                                    dataBean.commentList.add(0, dataRxBusBean.commentContent)
                                    dataBean.commentCount = dataBean.commentCount +1
                                    mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                                    return

                                }

                            }
                        // 44: wallpaper list refresh request
                        }else if (it.code == 44) {
                            KLog.e("REFRESH_WALLPAPER")
                            // Only the "4" value reacts. The flag is set to false, so the fetched
                            // page is appended rather than replacing the list.
                            if (it.commString=="4") {
                                isRefresh = false
                                requstData()

                            }
                        }
                    }
                }
            })
        // Registering with RxSubscriptions is what lets onDestroy remove this subscription.
        RxSubscriptions.add(disposable)
    }
}
