/*
 * Shows a horizontally paged history of daily wallpapers, loaded through SplashViewModel, and lets
 * the user open the full viewer, save the current card as an image, or share it. The observer
 * registered in initListener appends the loaded items to dailyList, which the adapter also holds.
 * The scroll listener keeps currentIndex on the fully visible page. Save and share use that index
 * to choose a card; getBitmap draws the card to a file and stores its path in dailyPath. Events
 * from the bus update like, comment and follow fields of loaded items.
 */
package com.prisanex.hola.main.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.zallevik.meldanex.tigerobobaselib.utils.statusbar.StatusBarUtil
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.ActivityDailyHistoryBinding
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.main.ui.adapter.DailyHistoryAdapter
import com.prisanex.hola.main.viewmodel.SplashViewModel
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.utils.FileUtil
import com.prisanex.hola.utils.PicScanUtils
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DailyHistoryActivity : BaseActivity<ActivityDailyHistoryBinding, SplashViewModel>() {
    /**
     * Set to the item at currentIndex just before getBitmap runs, so the file name and share
     * screen use that day's date and data.
     */
    var dailyBean: DailyWallpaperBean?=null
    private var disposable: Disposable? = null
    /**
     * Holds the most recent rendered card; recycled in onDestroy if not already recycled.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Path of the last file written by getBitmap; it stays empty until the first render, and the
     * share button checks it before opening the share screen.
     */
    var dailyPath = ""
    private val REQUEST_PERMISSION_CODE = 101
    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Shared with the adapter by reference, so appending here and calling setNewData with the same
     * list shows the new items.
     */
    var dailyList = mutableListOf<DailyWallpaperBean>()

    val mAdapter by lazy {
        DailyHistoryAdapter(dailyList)
    }
    /**
     * Page index used by save and share; it changes only when scrolling settles on a fully visible
     * page.
     */
    var currentIndex = 0

    /**
     * The third argument reverses the layout, so position 0 sits at the right-hand end and later
     * positions extend to the left.
     */
    val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
    }

    override fun getViewModel(): SplashViewModel {
        return SplashViewModel()
    }

    override fun init() {
        rxBusSubscriptions()
        StatusBarUtil.setTranslucentStatus(this)
        initAdapter()
        mViewModel.getDailyList()
    }

    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }

        mViewModel.dailyList.observe(this, Observer<WallpaperWrapBean<DailyWallpaperBean>> {
            // Each emission is reversed, then appended to what is already loaded, so a second
            // emission adds its items after the first batch instead of replacing them.
            this@DailyHistoryActivity.dailyList.addAll(it.dataList.reversed())
            mAdapter?.setNewData(dailyList)
        })
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Converts every adapter item to its WallpaperBean so the viewer receives the
                // whole history and opens at the tapped position.
                val list = mutableListOf<WallpaperBean>()
                for (bean in mAdapter.data) {
                    list.add(bean.imgModel)
                }
                WallpaperNewActivity.goActivity(this@DailyHistoryActivity, list, position, "9")
            }

        })
        mBinding.downloadTv.setOnClickListener {
            // Guards against tapping before the list loads, when currentIndex 0 would be out of
            // range on an empty list.
            if (currentIndex < dailyList.size) {
                dailyBean = dailyList.get(currentIndex)
                // If permission is missing, requestPermission opens the system prompt and returns
                // false, so the user must tap again after granting it.
                if (requestPermission() && AppUtils.isLogin(this)) {
                    getBitmap(linearLayoutManager.findViewByPosition(currentIndex) as View)
                    PicScanUtils.addToAlbum(dailyPath, this@DailyHistoryActivity)
                    ToastUtils.showShort("保存成功")
                }
            }
        }
        mBinding.shareTv.setOnClickListener {
            if (currentIndex < dailyList.size) {
                dailyBean = dailyList.get(currentIndex)
                if (requestPermission()) {
                    // Share renders the card even when the user is not logged in; the login check
                    // below only decides whether the share screen opens.
                    getBitmap(linearLayoutManager.findViewByPosition(currentIndex) as View)
                    if (AppUtils.isLogin(this) && dailyPath.isNotEmpty()) {
                        DailyShareActivity.goActivity(this@DailyHistoryActivity, dailyPath, dailyBean)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        mBinding.rvList.layoutManager = linearLayoutManager
        mBinding.rvList.setHasFixedSize(true)
        mBinding.rvList.adapter = mAdapter
        // Snaps each fling to exactly one card, so after a scroll settles one item is fully
        // visible.
        PagerSnapHelper().attachToRecyclerView(mBinding.rvList)
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no item is completely visible, which the check below ignores
                    // so currentIndex keeps its last value.
                    val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position>=0){
                        currentIndex = position
                    }
                }
            }
        })
    }



    /**
     * Temporarily shows the QR code and title overlays so they are captured, draws the card into
     * an ARGB_8888 bitmap of the same size and saves it, then sets the overlays back to INVISIBLE.
     * If the card view or its daily_layout is missing, nothing is drawn and dailyPath keeps its
     * previous value.
     */
    private fun getBitmap(containerView: View?) {
        val qrLayout = containerView?.findViewById<LinearLayout>(R.id.qr_layout)
        val bg = containerView?.findViewById<RelativeLayout>(R.id.daily_layout)
        val tbg = containerView?.findViewById<RelativeLayout>(R.id.till_bg)
        qrLayout?.visibility = View.VISIBLE
        tbg?.visibility = View.VISIBLE
        if (bg != null) {
            shareBitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
            bg.draw(Canvas(shareBitmap!!))
            // For year 2020, month 5 and day 3 the name becomes daily_2020_5_3; a null dailyBean
            // puts the text null in each part.
            dailyPath = FileUtil.getFilePath("daily", "daily_" + dailyBean?.year + "_" + dailyBean?.month + "_" + dailyBean?.day)
            FileUtil.saveBitmapToSD(shareBitmap, dailyPath, this@DailyHistoryActivity)
            qrLayout?.visibility = View.INVISIBLE
            tbg?.visibility = View.INVISIBLE
        }

    }


    /**
     * 检查存储读写权限,根据是否获取到进行不同操作
     */
    fun requestPermission(): Boolean {
        //版本判断。当手机系统大于 21 时，才去判断权限是否获取
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Only write permission is checked, though both read and write are requested together.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE)
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Runs for every result with this request code, whether or not access was granted.
            FileUtil.initRoot()
            // The hint shows only when every requested permission was denied; a partial grant
            // shows nothing.
            if (grantResults.all { it == PackageManager.PERMISSION_DENIED }) {
                ToastUtils.showShort("请在“设置/应用管理/Hola壁纸/权限管理”中打开“读写手机存储权限”")
            }
        }

    }
    private fun rxBusSubscriptions() {
        // Bus events match items by wallpaper id in commString, or by user id for follow changes;
        // loops do not stop at the first match, so duplicate entries are all updated.
        disposable= RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe(object : Consumer<CommRxBusBean?> {
                @Throws(Exception::class)
                override fun accept(busBean: CommRxBusBean?) {
                    busBean?.let {
                        // 35: 点赞状态变化
                        if (it.code == 35) {
                            //dataList  只更新点赞数和点赞态
                            // Only the model objects are changed. The adapter is not notified, so
                            // rows already on screen refresh only when rebound.
                            for (bean in mAdapter.data) {
                                if (bean.imgModel.id == it.commString) {
                                    KLog.e("dataBean.commentContent " + it.commentContent)
                                    //1 喜欢
                                    if (it.isLiked) {
                                        // Adjusts the count locally by one instead of reloading
                                        // it, so it stays consistent only if each like or unlike
                                        // event arrives once.
                                        bean.imgModel.likeCount = bean.imgModel.likeCount + 1
                                        bean.imgModel.like = 1
                                    } else {
                                        bean.imgModel.likeCount = bean.imgModel.likeCount - 1
                                        bean.imgModel.like = 0
                                    }
                                    bean.imgModel.likedUsers = it.likedUsers
                                }
                            }
                        } else if (it.code == 38) {
                            //添加评论
                            KLog.e("CommRxBusCode.COMMEN_ADD")
                            for (dataBean in mAdapter.data) {
                                if (dataBean.imgModel.id == it.commString) {
                                    KLog.e("dataBean.commentContent " + it.commentContent)
                                    // Inserts the new comment at the front so the newest appears
                                    // first, and raises the count to match.
                                    dataBean.imgModel.commentList.add(0, it.commentContent)
                                    dataBean.imgModel.commentCount = dataBean.imgModel.commentCount + 1
                                }
                            }
                        } else if (it.code == 30) {
                            // 30: 关注状态变化
                            KLog.e("FOLLOW_CODE")
                            for (dataBean in mAdapter.data) {
                                // The user id is turned into a string before comparing; a missing
                                // userInfo yields the text null, which matches only an event with
                                // that same text.
                                if (dataBean.imgModel?.userInfo?.userId.toString() == it.userId) {
                                    dataBean.imgModel.userInfo.followed=if (it.isFollowed) 1 else 0
                                }
                            }
                        } else if (it.code == 39) {
                            // 39: 删除评论
                            KLog.e("CommRxBusCode.COMMEN_DEL")
                            for (dataBean in mAdapter.data) {
                                if (dataBean.imgModel.id == it.commString) {
                                    KLog.e("dataBean.commentContent " + it.commentContent)
                                    // Only the count is lowered; the comment list itself is left
                                    // unchanged.
                                    dataBean.imgModel.commentCount = dataBean.imgModel.commentCount - 1
                                }
                            }
                        }

                    }
                }
            })
        // Registered centrally so onDestroy can remove it and stop updates after the screen
        // closes.
        RxSubscriptions.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRecycled check avoids recycling the same bitmap twice.
        if (shareBitmap != null && shareBitmap?.isRecycled == false) {
            shareBitmap?.recycle()
        }
        RxSubscriptions.remove(disposable)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_history
    }
    companion object{
        /**
         * A null context starts nothing, because the safe call skips startActivity.
         */
        fun goActivity(context: Context?){
            val intent = Intent(context, DailyHistoryActivity::class.java)
            context?.startActivity(intent)
        }

    }
}
