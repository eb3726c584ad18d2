/*
 * Shows wallpapers as full-screen vertical pages in a RecyclerView and keeps their like, comment
 * and follow state current. init fills the adapter from one of three sources chosen by intent
 * extras. After that, view model LiveData and RxBus events patch single items and refresh them
 * with notifyItemChanged payloads. Child taps from the adapter go to
 * WallpaperItemChildClickListener, which calls back into the internal members here, and a
 * GestureDetector fed every dispatched touch turns double taps into likes. When a selected page is
 * within three of the end, an RxBus request asks for more items, and later TigerApplication list
 * updates are appended.
 */
package com.prisanex.hola.wallpaper.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivityWallpaperNewBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.share.DynamicShareActivity
import com.prisanex.hola.sketch.widget.DownSketchView
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.viewpage.OnViewPagerListener
import com.prisanex.hola.utils.viewpage.ViewPagerLayoutManager
import com.prisanex.hola.view.CustomWallpaperPopupWindow
import com.prisanex.hola.view.WeakHandler
import com.prisanex.hola.wallpaper.adapter.WallpaperContentAdapter
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import com.prisanex.hola.track.TrackConstants

import io.reactivex.disposables.Disposable

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_wallpaper_new.*

/**
 * 壁纸详情界面
 */
class WallpaperNewActivity : BaseActivity<ActivityWallpaperNewBinding, WallpaperViewModel>() {
    private val PERMISSIONS_STORAGE: Array<String> =
        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    // This code is matched in onRequestPermissionsResult. Any other request code that reaches that
    // method finishes the activity.
    private val REQUEST_PERMISSION_CODE = 101


    /**
     * 权限标记
     */
    private var isAllowPermission: Boolean = false

    /**
     * 双击
     */
    private var gestureDetector: GestureDetector? = null


    /**
     * 是否隐藏了上下菜单栏
     */
    internal var isHideTopAndBottomBar = true

    /**
     * 当前页面
     */
    internal var currentPosition = 0
    // This stays false until onPageSelected posts a load-more request. Until then, emissions of
    // TigerApplication.wallpaperListLiveData are logged but not appended.
    private var loadData = false


    override fun getViewModel(): WallpaperViewModel {
        return WallpaperViewModel()
    }

    // This holds the RxBus subscription so that onDestroy can remove it from RxSubscriptions.
    private var disposable: Disposable? = null


    override fun init() {
        // The subscription is made before any data is loaded, so like, comment and follow events
        // that arrive during setup still find the adapter.
        rxBusSubscriptions()
        setBlackStatusBarTextColor(false)  //状态栏文字不使用黑色
        APP_AUTHORITY = packageName + ".fileProvider"
        //全屏
        StatusBarUtil.setTranslucentStatus(this)
        // The immersive and hide-navigation flags are combined so the navigation bar stays hidden
        // over the full-screen pages.
        window.attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        requestPermission()

        wallpaper_rv.layoutManager = myLayoutManager
        wallpaper_rv.adapter = wallpaperContentAdapter
        //解决局部刷新的时候，会闪屏的问题关键代码 避免闪动
        (wallpaper_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        when (type) {
            "1",
            "3",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10" -> {
                // The flag is preset to the opposite of the wanted mode, because each toggle's
                // click listener acts only from the other state. With the flag true, the posted
                // wallpaper_sv click switches to wallpaper mode and sets it false. In the else
                // branch, the origin_sv click switches it to true. post runs the click after this
                // method returns.
                originWallpaperFlag = true
                wallpaper_sv.post { wallpaper_sv.performClick() }
            }
            else -> {
                originWallpaperFlag = false
                origin_sv.post { origin_sv.performClick() }
            }
        }


        val dataList = intent?.getSerializableExtra("dataList")
        // There are three data sources. The shared TigerApplication.wallpaperBeanList is used when
        // is_comm_save is set. Otherwise the serialized dataList extra is used, or, when that is
        // absent, a single fetch by imageId. In each list case the view scrolls to the position
        // extra, which defaults to 0.
        if (isCommSave) {
            wallpaperContentAdapter.setNewData(TigerApplication.wallpaperBeanList)
            currentPosition = mPosition
            wallpaper_rv.scrollToPosition(currentPosition)
            wallpaperContentAdapter.notifyItemChanged(currentPosition, 3)
        } else {

            if (dataList != null) {
                val wallpaperList = dataList as MutableList<WallpaperBean>
                // A one-item list is not shown directly. Its id is fetched again, and the imgInfo
                // observer replaces the adapter data with the result. An empty list falls through
                // to the else branch and sets empty data.
                if (wallpaperList.isNotEmpty() && wallpaperList.size == 1) {
                    mViewModel.postImgInfo(wallpaperList[0].id)
                } else {
                    wallpaperContentAdapter.setNewData(wallpaperList)
                    currentPosition = mPosition
                    wallpaper_rv.scrollToPosition(currentPosition)
                    wallpaperContentAdapter.notifyItemChanged(currentPosition, 3)
                }


            } else {
                mViewModel.postImgInfo(imageId)
            }
        }
        //吊起引导的文案
        if (wallpaperContentAdapter.getData().size > 1) { //如果是多个卡片壁纸的时候
            val guide = SPUtils.getInstance().getBoolean("guide_detail", false)
            if (!guide) {
                guide_layout.visibility = View.VISIBLE
                SPUtils.getInstance().put("guide_detail", true)
            } else {
                guide_layout.visibility = View.GONE
            }
        }


    }

    // A missing type extra becomes an empty string, which takes the else branch of the when in
    // init and is also the value sent with load-more requests.
    private val type by lazy { intent.getStringExtra("type") ?: "" }


    private var APP_AUTHORITY: String = ""


    /**
     * 是否为原图
     */
    private var originWallpaperFlag = false

    override fun initObserve() {
        super.initObserve()

        TigerApplication.wallpaperListLiveData.observe(this, {
            KLog.e("wallpaperListLiveData")
            if (loadData) {
                KLog.e("wallpaperListLiveData 加载数据")
                wallpaperContentAdapter.addData(it)
            }

        })

        mViewModel.imgInfo.observe(this, {
            val beanList = ArrayList<WallpaperBean>()
            // The !! throws if the fetch emits null. A non-null result replaces all adapter data
            // with this single bean.
            beanList.add(it!!)
            wallpaperContentAdapter.setNewData(beanList)
            wallpaperContentAdapter.notifyItemChanged(currentPosition, 3)
        })

        mViewModel.followBean.observe(this, {
            // The result is applied to the page at currentPosition, which the item click listener
            // set when follow was tapped. The bean gets followed set to 1 or 0, a toast names the
            // user, and the page is refreshed with payload 2.
            val wallpaperBean = wallpaperContentAdapter.data[currentPosition]
            wallpaperBean?.userInfo?.followed = if (it) 1 else 0
            ToastUtils.showLong((if (it) "已为您关注 " else "已为您取消关注 ") + wallpaperContentAdapter.data[currentPosition]?.userInfo?.userName)
            wallpaperContentAdapter.notifyItemChanged(currentPosition, 2)

        })
    }

    /**
     * 选中壁纸
     */
    private val imageId by lazy { intent.getStringExtra("imageId") }
    private val mPosition by lazy { intent.getIntExtra("position", 0) }

    internal val wallpaperContentAdapter by lazy { WallpaperContentAdapter() }

    // This is the preview overlay step, read and advanced by the see_iv branch of
    // WallpaperItemChildClickListener. Its values are 0, 1 and 2.
    var status = 0
    override fun initListener() {
        super.initListener()
        origin_sv.setOnClickListener {
            // The toggle does nothing when origin mode is already on. Otherwise it restyles all
            // three buttons, sets the flag, copies it to the adapter, and rebinds every page.
            if (originWallpaperFlag) {

            } else {
                change_bg_sv.sv_strokeColor = resources.getColor(R.color.white_25)
                change_bg_sv.sv_fillColor = resources.getColor(R.color.translucent)


                origin_sv.sv_fillColor = resources.getColor(R.color.white_67)
                origin_sv.setTextColor(resources.getColor(R.color.color_272B33))

                wallpaper_sv.sv_fillColor = resources.getColor(R.color.translucent)
                wallpaper_sv.setTextColor(resources.getColor(R.color.white))
                originWallpaperFlag = true

                wallpaperContentAdapter.originWallpaperFlag = originWallpaperFlag
                wallpaperContentAdapter.notifyDataSetChanged()
            }
        }
        wallpaper_sv.setOnClickListener {
            // This mirrors origin_sv: it acts only when the flag is true, switches to wallpaper
            // mode, and rebinds every page.
            if (originWallpaperFlag) {
                change_bg_sv.sv_fillColor = resources.getColor(R.color.color_25_1C1C1C)
                change_bg_sv.sv_strokeColor = resources.getColor(R.color.white_25)
                wallpaper_sv.sv_fillColor = resources.getColor(R.color.white_67)
                wallpaper_sv.setTextColor(resources.getColor(R.color.color_272B33))

                origin_sv.sv_fillColor = resources.getColor(R.color.translucent)
                origin_sv.setTextColor(resources.getColor(R.color.white))
                originWallpaperFlag = false

                wallpaperContentAdapter.originWallpaperFlag = originWallpaperFlag
                wallpaperContentAdapter.notifyDataSetChanged()
            }

        }
        // This detector sees touches through dispatchTouchEvent, so a double tap anywhere on the
        // screen calls likeClick.
        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                KLog.e("onDoubleTap 111")
                likeClick()
                return true
            }
        })
        guide_layout.setOnClickListener {
            guide_layout?.visibility = View.GONE
        }
        // One listener instance handles all child taps from the adapter and reaches back into this
        // activity.
        wallpaperContentAdapter.setOnItemChildClickListener(WallpaperItemChildClickListener(this))

        mBinding.backIv.setOnClickListener { finish() }


        myLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {

            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                currentPosition = position
                //剩余不足三个时，通知加载更多数据
                if (wallpaperContentAdapter.data.size > currentPosition) {
                    // The load-more condition is fewer than three items after the selected one.
                    // For example, with 10 items, selecting position 8 gives 10 − 8 = 2 < 3, so
                    // event 44 is posted with the type and loadData is enabled. Position 7 gives 3
                    // and posts nothing.
                    if (wallpaperContentAdapter.data.size - position < 3) {
                        KLog.e("RxBus.getDefault().post")
                        RxBus.getDefault().post(CommRxBusBean(44, type))
                        loadData = true
                    }
                }
                KLog.e("onPageSelected position $position total ${wallpaperContentAdapter.data.size}")
            }

            override fun scrollVerticallyBy(dy: Int) {

            }

        })
    }


    // This handler is shared with the item click listener for the delayed download. onDestroy
    // clears its pending callbacks.
    var weakHandler: WeakHandler = WeakHandler()
    // The popup shown after a download, a wallpaper set or a like calls back here to start sharing
    // the current page.
    var acitonCustomPopListener: CustomWallpaperPopupWindow.ActionWallpaperPopListener =
        object : CustomWallpaperPopupWindow.ActionWallpaperPopListener {
            override fun goShare() {
                shareClick()
            }
        }

    /**
     * 分享
     */
    internal fun shareClick() {
        // In origin mode the bean itself is passed to DynamicShareActivity. Otherwise the current
        // page is snapshotted to a file first, and the share screen opens only if the user is
        // logged in and the returned path is non-empty. The snapshot is taken before the login
        // check.
        if (originWallpaperFlag) {
            DynamicShareActivity.goActivity(this, wallpaperContentAdapter.data[currentPosition])

        } else {
            val childAt = myLayoutManager.findViewByPosition(currentPosition)
            val currentWallPaperPath = getCurrentWallPaperPath("${wallpaperContentAdapter.data[currentPosition]?.id}", childAt)
            if (AppUtils.isLogin(this)) {
                if (currentWallPaperPath.isNotEmpty()) {
                    WallpaperShareActivity.goActivity(
                        this,
                        currentWallPaperPath,
                        "${wallpaperContentAdapter.data[currentPosition]?.smallImg}",
                        wallpaperContentAdapter.data[currentPosition]
                    )
                }
            }
        }

    }

    /**
     * 将当前壁纸绘制成图片并保存，返回保存路径
     */
    private fun getCurrentWallPaperPath(id: String?, childAt: View?): String {
        // childAt is the page's item view from the layout manager. If it is null, nothing is
        // drawn, and a blank screen-sized bitmap is still saved and its name returned.
        val imageView = childAt?.findViewById<DownSketchView>(R.id.wallpaper_iv)
        val bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), AppUtils.getAllScreenHeight(this), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        imageView?.draw(canvas)
        // The image is saved and the path returned under the same getWallpaperName result, so the
        // caller gets the path of the file just written.
        FileUtil.saveBitmapToSD(bitmap, FileUtil.getWallpaperName("wallpaper", id))
        if (null != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        return FileUtil.getWallpaperName("wallpaper", id)

    }


    private fun requestPermission(): Boolean {
        // The runtime check runs only when SDK_INT is above 21. Devices at or below 21 return true
        // without asking. The check uses WRITE_EXTERNAL_STORAGE, but both storage permissions are
        // requested.
        return if (Build.VERSION.SDK_INT > 21) {
            //判断是否已经赋予权限
            return if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE)
                false
            } else {
                //已经拥有该权限
                true
            }
        } else {
            //系统版本较低，不需要动态申请权限
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            //这个requestCode是我自己定义的权限请求码
            FileUtil.initRoot()
            // One result that is not DENIED is enough. For example, [GRANTED, DENIED] sets
            // isAllowPermission to true and skips the toast.
            for (gr in grantResults) {
                if (gr != PackageManager.PERMISSION_DENIED) {
                    isAllowPermission = true
                    break
                }
            }
            if (!isAllowPermission) {
                ToastUtils.showShort("请允许相关的权限以使用壁纸功能")
            }
        } else {
            finish()
        }
    }


    internal fun likeClick() {
        if (AppUtils.isLogin(this) && AppUtils.isLogin(this)) { //用户点击赞
            // The bounds check covers an empty adapter or a currentPosition left beyond the data.
            // A like value of 1 sends a dislike request. Any other value records a like event and
            // sends a like request.
            if (currentPosition < wallpaperContentAdapter.data.size) {
                if (wallpaperContentAdapter.data[currentPosition].like == 1) {
                    mViewModel.postLikeStatus(mViewModel.dislike_action, "${wallpaperContentAdapter.data[currentPosition]?.id}")
                } else {
                    val hashMap = HashMap<String, String?>()
                    hashMap[TrackConstants.CATEGORY_VAR] = "${wallpaperContentAdapter.data[currentPosition]?.category}"
                    hashMap[TrackConstants.WALLPAPER_ID_VAR] = "${wallpaperContentAdapter.data[currentPosition]?.id}"
                    TrackerUtil.trackEvent(this, TrackConstants.WALLPAPER_LIKE, hashMap)
                    mViewModel.postLikeStatus(mViewModel.like_action, "${wallpaperContentAdapter.data[currentPosition]?.id}")

                }
            }

        }
    }

    private fun startLikeLAV() {
        // The animation is cancelled and cleared before being set again, so a repeated like
        // restarts it from the beginning. Its images are loaded from the images/ assets folder.
        mBinding.likeLav.visibility = View.VISIBLE
        //动画加载文件夹地址，需要配置到资源目录
        mBinding.likeLav.imageAssetsFolder = "images/"
        mBinding.likeLav.cancelAnimation()
        mBinding.likeLav.clearAnimation()
        mBinding.likeLav.setAnimation("hola_like.json")
        mBinding.likeLav.playAnimation()

    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The detector sees each event before normal dispatch, and the super result is returned
        // unchanged, so child views still receive the taps.
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 分页滑动的布局管理
     */
    private val myLayoutManager by lazy { ViewPagerLayoutManager(this, RecyclerView.VERTICAL, false) }

    private fun rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java).subscribe({ bean ->
            if (bean != null) {
                // For code 35, every item whose id matches is updated. The count changes only when
                // the local like state differs from the event's, so a repeated event does not
                // count twice. Only a new like plays the animation and shows the popup. The
                // likedUsers list is copied in either case, and the item is refreshed with payload
                // 1.
                if (bean.code == 35) {
                    KLog.e("CommRxBusCode.LIKE_CODE")
                    val data = wallpaperContentAdapter.data
                    for (index in data.indices) {
                        val wallpaperBean = data[index]
                        if (wallpaperBean.id == bean.getCommString()) {
                            KLog.e("index ${index}dataBean.isLiked ${bean.isLiked} wallpaperBean.like ${wallpaperBean.like}")
                            if (bean.isLiked && wallpaperBean.like == 0) {
                                wallpaperBean.likeCount = wallpaperBean.likeCount + 1
                                wallpaperBean.like = 1
                                startLikeLAV()
                                CustomWallpaperPopupWindow.show(this, mBinding.invisibleLacation, "点赞成功", true, acitonCustomPopListener)
                            } else if (!bean.isLiked && wallpaperBean.like == 1) {
                                wallpaperBean.likeCount = wallpaperBean.likeCount - 1
                                wallpaperBean.like = 0
                            }
                            //赋值当前点赞的用户头像集合
                            wallpaperBean.likedUsers = bean.likedUsers
                            wallpaperContentAdapter.notifyItemChanged(index, 1)
                        }
                    }
                } else if (bean.code == 38) {
                    KLog.e("CommRxBusCode.COMMEN_ADD")
                    val data = wallpaperContentAdapter.data
                    for (index in data.indices) {
                        val wallpaperBean = data[index]
                        if (wallpaperBean?.id == bean.getCommString()) {
                            KLog.e("dataBean.commentContent ${bean.commentContent}")
                            wallpaperBean?.commentList?.add(0, bean.commentContent)
                            wallpaperBean?.commentCount = (wallpaperBean?.commentCount ?: 0) + 1
                            wallpaperContentAdapter.notifyItemChanged(index, 3)
                            return@subscribe
                        }
                    }
                } else if (bean.code == 30) {
                    val data = wallpaperContentAdapter.data
                    //调整数据的跟随状态
                    for (index in data.indices) {
                        val wallpaperBean = data[index]
                        if ("${wallpaperBean?.userInfo?.userId}" == bean.getUserId()) {
                            wallpaperBean?.userInfo?.followed = if (bean.isFollowed) 1 else 0
                            wallpaperContentAdapter.notifyItemChanged(index)
                        }
                    }
                } else if (bean.code == 39) {   //删除评论
                    KLog.e("CommRxBusCode.COMMEN_DEL ${bean.commString}")
                    val data = wallpaperContentAdapter.data
                    for (index in data.indices) {
                        val wallpaperBean = data[index]
                        // For code 39, only the count is lowered, on the first matching item. The
                        // comment list is left unchanged, and a null count is treated as 0, giving
                        // −1.
                        if (wallpaperBean?.id == bean.getCommString()) {
                            KLog.e("CommRxBusCode.COMMEN_DEL ${wallpaperBean?.id}")
                            wallpaperBean?.commentCount = (wallpaperBean?.commentCount ?: 0) - 1
                            wallpaperContentAdapter.notifyItemChanged(index, 3)
                            return@subscribe
                        }
                    }
                }
            }

        })
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler stops a pending delayed download from running after the activity is
        // gone. The shared popup is also dismissed and the RxBus subscription removed.
        weakHandler.removeCallbacksAndMessages(null)
        CustomWallpaperPopupWindow.dismiss()
        RxSubscriptions.remove(disposable)
    }

    private val isCommSave by lazy { intent.getBooleanExtra("is_comm_save", false) }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper_new
    }


    companion object {
        /**
         * This opens the activity by id alone. init then fetches the item through postImgInfo.
         */
        fun goActivity(context: Context?, imageId: String?) {
            val intent = Intent(context, WallpaperNewActivity::class.java)
            intent.putExtra("imageId", imageId)
            context?.startActivity(intent)
        }

        fun goActivity(context: Context?, wallpaperBeanList: MutableList<WallpaperBean>, position: Int, type: String) {
            // The detail-view event is recorded only when position indexes the list. The activity
            // starts either way.
            if (wallpaperBeanList.isNotEmpty() && wallpaperBeanList.size > position) {
                val hashMap = HashMap<String, String?>()
                hashMap[TrackConstants.CATEGORY_VAR] = wallpaperBeanList[position]?.category
                hashMap[TrackConstants.WALLPAPER_ID_VAR] = wallpaperBeanList[position]?.id
                hashMap[TrackConstants.MODULE_VAR] = type
                TrackerUtil.trackEvent(context, TrackConstants.WALLPAPER_DETAIL_VIEW, hashMap)
            }
            val intent = Intent(context, WallpaperNewActivity::class.java)
            // The list is passed as a Serializable extra and read back in init as dataList.
            intent.putExtra("dataList", wallpaperBeanList as Serializable)
            intent.putExtra("position", position)
            intent.putExtra("type", type)
            context?.startActivity(intent)

        }

        /**
         * This path sends no list. With isCategory true, init reads
         * TigerApplication.wallpaperBeanList, so the caller must fill that list first. With
         * isCategory false and no imageId, postImgInfo is called with null.
         */
        fun goActivity(context: Context?, isCategory: Boolean, clickPosition: Int, fromType: String, type: String) {
            val intent = Intent(context, WallpaperNewActivity::class.java)
            intent.putExtra("is_comm_save", isCategory)
            intent.putExtra("position", clickPosition)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }


    }


}
