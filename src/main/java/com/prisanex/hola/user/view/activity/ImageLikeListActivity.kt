/*
 * Shows a paged list of users in one of four modes picked by the "type" extra: likers of an image,
 * visitors, followers of a user, or users a user follows. init subscribes to the event bus and
 * sets up the RecyclerView, and initObserve fires the first request and observes list and follow
 * results. Swipe refresh resets page to 1 with isRefresh true, and load-more bumps page with
 * isRefresh false, so the list observer knows whether to replace rows or append them.
 * mClickPosition links a follow tap to the row its result updates.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.R
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.databinding.FragmentCollectBinding
import com.prisanex.hola.user.view.adapter.ImageLikeAdapter
import com.prisanex.hola.utils.AppUtils
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ImageLikeListActivity : BaseActivity<FragmentCollectBinding, WallpaperViewModel>() {

    private var disposable: Disposable? = null
    /**
     * Written by the item click listener and read by the followBean observer, so a follow result
     * is applied to whichever row was tapped last.
     */
    private var mClickPosition = 0
    /**
     * True makes the next list result replace the adapter data, false makes it append.
     */
    private var isRefresh = true
    private val mAdapter by lazy { ImageLikeAdapter() }
    /**
     * Page number sent with each request; it starts at 1 and refresh sets it back to 1.
     */
    private var page = 1
    /**
     * imageId is only filled by goActivity and userId only by goActivityUser, so in any one launch
     * the other extra reads as null.
     */
    private val imageId by lazy { intent.getStringExtra(IMAGE_ID) }
    private val type by lazy { intent.getStringExtra("type") }
    private val userId by lazy { intent.getStringExtra("userId") }

    companion object {
        val IMAGE_ID = "imageId"
        val IMAGE_LIKE_TYPE = "ImageLikeType"
        val FOLLOW_ME_TYPE = "FollowMeType"
        val MY_FOLLOW_TYPE = "MyFollowType"
        val VISITOR_TYPE = "VisitorType"

        fun goActivity(context: Context?, imageId: String, type: String) {
            val intent = Intent(context, ImageLikeListActivity::class.java);
            intent.putExtra(IMAGE_ID, imageId)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }

        fun goActivityUser(context: Context?, type: String, userId: String) {
            val intent = Intent(context, ImageLikeListActivity::class.java);
            intent.putExtra("type", type)
            intent.putExtra("userId", userId)
            context?.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_comm
    }

    override fun getViewModel(): WallpaperViewModel {
        return WallpaperViewModel()
    }

    override fun init() {
        rxBusSubscriptions()
        initAdapter()
    }

    /**
     * A type matching none of the four branches issues no request. Titles are set on every call,
     * including load-more pages.
     */
    private fun requestData() {
        when (type) {
            VISITOR_TYPE -> {
                // Visitor mode clears the title text.
                findViewById<TextView>(R.id.tv_title).text = ""
                mAdapter.followVisible(true)
                mViewModel.getVisitList(userId, page)
            }

            IMAGE_LIKE_TYPE -> {
                mViewModel.getImgLikeList(imageId, page.toString())
            }

            FOLLOW_ME_TYPE -> {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.my_followed)
                mAdapter.followVisible(true)
                mViewModel.getFollowMeList(page.toString(), userId)
            }

            MY_FOLLOW_TYPE -> {
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.attention)
                mAdapter.followVisible(true)
                mViewModel.getMyFollowList(page.toString(), "users", userId)
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
        // The request goes out before the observers are attached, and LiveData hands its latest
        // value to an observer when it is added, so an early result is not lost.
        requestData()
        mViewModel.imgLikeListBean.observe(this, Observer {
            // The spinner stops on any emission, null included.
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            it?.run {
                if (isRefresh) {
                    mAdapter.setNewData(dataList)
                } else {
                    mAdapter.addData(dataList)
                    mAdapter.loadMoreComplete()
                }
                // Paging ends when a page holds fewer than 20 rows or the adapter holds all
                // records. For example, with totalRecords 45 the pages bring 20, 20 and 5 rows,
                // and the short third page ends it.
                if (dataList.size < 20 || mAdapter.data.size == totalRecords) {
                    mAdapter.loadMoreEnd()
                }
                // The empty layout is attached only when no rows are loaded at all.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.layout_empty_comm, findViewById(R.id.rv_list))
                }
            }

        })

        mViewModel.followBean.observe(this, Observer {
            // A true result stores followed as 1 and false stores 0, then the toast and the row
            // redraw use the same position.
            mAdapter.data[mClickPosition]?.followed = if (it) 1 else 0
            ToastUtils.showLong(if (it) "已为您关注 ${mAdapter.data[mClickPosition]?.userName}" else "已为您取消关注 ${mAdapter.data[mClickPosition]?.userName}")
            mAdapter.notifyItemChanged(mClickPosition)
        })
    }

    override fun initListener() {
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            isRefresh = true
            page = 1
            requestData()
        }

        // page is incremented before the request, so the first load-more asks for page 2.
        mAdapter.setOnLoadMoreListener({
            isRefresh = false
            page++
            requestData()
        }, findViewById(R.id.rv_list))


        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AppUtils.isLogin(this)) {
                mClickPosition = position
                when (view.id) {
                    R.id.attent_fl -> {
                        // Only followed == 0 sends a follow. Any other value, or a null item,
                        // sends an unfollow.
                        if (mAdapter.getItem(position)?.followed == 0) {
                            mViewModel.postFollowStatus(
                                mViewModel.follow,
                                mAdapter.getItem(position)?.userId.toString()
                            )
                        } else {
                            mViewModel.postFollowStatus(
                                mViewModel.unfollow,
                                mAdapter.getItem(position)?.userId.toString()
                            )
                        }
                    }

                    R.id.user_name_tv,
                    R.id.head_img -> {
                        OtherActivity.goActivity(this, mAdapter.getItem(position)?.userId.toString())
                    }
                }
            }
        }

    }

    private fun initAdapter() {
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@ImageLikeListActivity)
            adapter = mAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the bus subscription stops code-30 events from touching the adapter after the
        // screen is gone.
        RxSubscriptions.remove(disposable)
    }

    /**
     * 监听RxBus事件
     */
    private fun rxBusSubscriptions() {
        // The disposable is kept in a field so onDestroy can remove the same subscription that was
        // added.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean::class.java)
            .subscribe(object : Consumer<CommRxBusBean> {
                @Throws(Exception::class)
                override fun accept(t: CommRxBusBean?) {
                    t?.run {
                        when (t.code) {
                            // Every row whose userId, as a string, equals the event's userId gets
                            // the new follow state, so duplicate users all update.
                            30 -> { //关注取消关注。
                                mAdapter.data.forEachIndexed { index, userInfo ->
                                    if (userInfo?.userId.toString() == t.userId) {
                                        userInfo.followed = if (t.isFollowed) 1 else 0
                                        mAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        //将订阅者加入管理站
        RxSubscriptions.add(disposable)
    }

}
