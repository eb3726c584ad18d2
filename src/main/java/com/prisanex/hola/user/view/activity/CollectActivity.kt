/*
 * Shows a paged wallpaper list in one of two modes picked by the "type" extra: collected
 * wallpapers, or praised ones when the extra equals PRAISE_TYPE. init sets the titles and adapter
 * mode, and initObserve sends the first request before attaching the LiveData observers that feed
 * showPage. The isRefresh flag and the view model's mPage decide whether showPage replaces or
 * appends rows. Swipe-to-refresh resets both, and load-more advances them. A row's child click
 * opens a bottom dialog that posts an uncollect or dislike, and the result observers then remove
 * the row at mClickPosition.
 */
package com.prisanex.hola.user.view.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.zallevik.meldanex.tigerobobaselib.component.activity.BaseActivity
import com.prisanex.hola.R
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.databinding.ActivityCommBinding
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.ui.adapter.CollectedWallpaperAdapter
import com.prisanex.hola.main.viewmodel.CollectViewModel
import com.prisanex.hola.view.dialog.BaseDialog
import com.prisanex.hola.view.dialog.CommonDialog
import com.prisanex.hola.wallpaper.view.WallpaperNewActivity

import kotlinx.android.synthetic.main.activity_comm.*

class CollectActivity : BaseActivity<ActivityCommBinding, CollectViewModel>() {

    // Read lazily from the launching intent; any value other than PRAISE_TYPE, including null,
    // selects collect mode.
    private val type by lazy { intent.getStringExtra("type") }

    // Index of the last tapped row; both removal observers delete this index, so it must be set
    // before the dialog action is posted.
    private var mClickPosition = 0
    // True makes the next page replace the list and false makes it append; it starts true so the
    // first response fills an empty list.
    private var isRefresh = true

    override fun getViewModel(): CollectViewModel {
        return CollectViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comm
    }

    private val mAdapter: CollectedWallpaperAdapter by lazy {
        CollectedWallpaperAdapter(
            R.layout.item_wallpaper_feed,
            mutableListOf()
        )
    }

    override fun init() {
        if (type == PRAISE_TYPE) {
            tv_title.text = getString(R.string.praise_count)
            // In praise mode the menu text labels the jump to the collect list that the menu click
            // in initListener opens.
            menu_tv.text = getString(R.string.collect)
            mAdapter.setPraise(true)
        } else {
            tv_title.text = getString(R.string.collect)
            mAdapter.setPraise(false)
        }
        initAdapter()
    }

    fun requestData() {
        // The collect list, or for PRAISE_TYPE the signed-in user's praised images.
        if (type != PRAISE_TYPE)
            mViewModel.getCollectWallpapersList()
        else
            mViewModel.getLikeList(TigerApplication.userId.toString(), mViewModel.mPage)
    }

    override fun initObserve() {
        super.initObserve()
        // The request goes out before the observers attach; LiveData hands its latest value to an
        // observer once it becomes active, so an early result still reaches showPage.
        requestData()
        mViewModel.mWallpaperList.observe(this, Observer {
            // The spinner is stopped on every emission, and a null payload leaves the list as it
            // was.
            swipe_refresh_layout.isRefreshing = false
            it?.let { showPage(it.dataList, it.totalRecords) }
        })
        // The praised list arrives here.
        mViewModel.attentionDynamicBean.observe(this, Observer {
            swipe_refresh_layout.isRefreshing = false
            it?.let { showPage(it.dataList, it.totalRecords) }
        })
        // Any emission removes the row at mClickPosition, whatever the payload holds.
        mViewModel.likeBean.observe(this, {
            mAdapter.remove(mClickPosition)
        })
        mViewModel.wallpaperCollect.observe(this, {
            mAdapter.remove(mClickPosition)
        })
    }

    // Example: a refresh returns 20 of 45 records and replaces the list, page 2 appends 20 more
    // for 40, and page 3 returns 5, which ends loading.
    private fun showPage(dataList: List<WallpaperBean>, totalRecords: Int) {
        if (isRefresh) {
            mAdapter.setNewData(dataList)
        } else {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }
        // Paging ends on a short page or when the adapter holds every record, so a full page that
        // reaches totalRecords, such as 40 of 40, also ends it.
        if (dataList.size < 20 || mAdapter.data.size == totalRecords) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun initListener() {
        menu_tv.setOnClickListener {
            // Opens another CollectActivity in collect mode on top of this one, from either mode.
            goActivity(this, COLLECT_TYPE)
        }
        img_back.setOnClickListener { finish() }
        mAdapter.setOnItemClickListener { _, _, position ->
            mClickPosition = position
            WallpaperNewActivity.goActivity(
                this,
                mAdapter.data,
                position,
                "收藏"
            )
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mClickPosition = position
            showMoreDialog(mAdapter.data[position].id)//显示取消收藏或取消点赞的dialog
        }
        swipe_refresh_layout.setOnRefreshListener {
            isRefresh = true
            mViewModel.mPage = 1
            requestData()
        }
        // Load-more fires when the list scrolls to within 3 items of its end.
        mAdapter.setPreLoadNumber(3)
        mAdapter.setOnLoadMoreListener({
            // The append flag is set before the page number rises so that showPage adds the next
            // page instead of replacing the list.
            isRefresh = false
            mViewModel.mPage++
            requestData()
        }, rv_list)
    }

    private fun initAdapter() {
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.setHasFixedSize(true)
        rv_list.adapter = mAdapter
        // Shown while the adapter holds no rows, for example after the last row is removed.
        mAdapter.setEmptyView(R.layout.layout_empty_comm, rv_list)
    }

    //弹出底部dialog
    fun showMoreDialog(imgId: String) {
        // With setOutCancel(false), a tap outside does not close the dialog, so only the action
        // and cancel buttons dismiss it.
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_comm_bottom)
            .setConvertListener(object : BaseDialog.ViewConvertListener {
                override fun convertView(holder: BaseDialog.ViewHolder, dialog: BaseDialog) {
                    holder.setText(R.id.comm_tv,
                        if (type == PRAISE_TYPE) getString(R.string.praise_cancel) else getString(
                            R.string.collect_cancel
                        )
                    )
                    holder.setOnClickListener(R.id.comm_tv, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (type == PRAISE_TYPE) {
                                // A result on likeBean or wallpaperCollect then removes the row
                                // stored in mClickPosition.
                                mViewModel.postLikeStatus(mViewModel.dislike_action, imgId)
                            } else {
                                mViewModel.postCollectWallpapersList(
                                    mViewModel.uncollection_action,
                                    imgId
                                )
                            }
                            dialog.dismiss()
                        }
                    })
                    holder.setOnClickListener(R.id.cancel_tv) { dialog.dismiss() }
                }
            })
            .setShowBottom(true)
            .setOutCancel(false)
            .show(supportFragmentManager)
    }

    // The two values that the "type" extra is compared against; goActivity stores the chosen one
    // under the key "type".
    companion object {
        val COLLECT_TYPE = "CollectType"
        val PRAISE_TYPE = "PraiseType"
        fun goActivity(context: Context?, type: String) {
            val intent = Intent(context, CollectActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
