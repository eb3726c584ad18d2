/*
 * Renders each AttentionDynamicBean result into the fragment's list. It stops the refresh spinner,
 * then, for the "dynamic_attention_type" feed only, toggles the no-follows header and a timed tip
 * with the count of new items. On refresh it replaces the adapter data and inserts a
 * recommended-user card. On load-more it appends the data instead. It then turns off paging when
 * the page is short or the total is reached, and sets an empty view when no data remains.
 * RecommendUserListObserver stores location and recommendUserList on the fragment before it
 * requests the feed, so both are set when a refresh result arrives here.
 */
package com.prisanex.hola.main.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.R
import com.prisanex.hola.dync.model.RecommendUserBean
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.bean.ImgTag
import com.prisanex.hola.main.bean.UserInfo
import com.prisanex.hola.main.bean.WallpaperBean

internal class AttentionDynamicBeanObserver(private val fragment: AttentionDynamicFragment) : Observer<AttentionDynamicBean> {

    override fun onChanged(it: AttentionDynamicBean?) {
        // The spinner is cleared before the null check, so a null result still ends the refresh
        // gesture.
        fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        it?.apply {

            if (fragment.type == "dynamic_attention_type") {
                if (myFollowCount == 0) {
                    fragment.mAdapter.followVisible(true)
                    // The headerLayoutCount check keeps repeated refreshes with zero follows from
                    // stacking duplicate empty headers.
                    if (fragment.mAdapter.headerLayoutCount <= 0) {
                        fragment.mAdapter.addHeaderView(
                            LayoutInflater.from(fragment.context).inflate(
                                R.layout.layout_empty_dynamic,
                                fragment.view!!.findViewById<RecyclerView>(R.id.rv_list),
                                false
                            )
                        )
                    }
                } else {
                    // Once the user follows someone, any earlier empty header is removed, and
                    // follow visibility is switched off in both branches.
                    if (fragment.mAdapter.headerLayoutCount > 0) {
                        fragment.mAdapter.removeAllHeaderView()
                        fragment.mAdapter.followVisible(false)
                    } else {
                        fragment.mAdapter.followVisible(false)
                    }
                }
                KLog.e("it.newTrendNum ${newTrendNum}")
                //刷新时展示的
                if (newTrendNum > 0) {
                    val tvRefreshTips = fragment.view!!.findViewById<TextView>(R.id.tv_refresh_tips)
                    tvRefreshTips.text = "为您更新${newTrendNum}动态"
                    tvRefreshTips.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tvRefreshTips, View.VISIBLE)
                    // Alpha and height are reset to full and to 40dp, so each refresh starts the
                    // tip from the same state before fragment.updateAnimation runs 1200 ms later.
                    tvRefreshTips.alpha = 1f
                    tvRefreshTips.layoutParams.height = ConvertUtils.dp2px(40f)
                    tvRefreshTips.postDelayed(
                        {
                           fragment.updateAnimation()
                        }, 1200)
                }
            }


            // On refresh, old footers are removed before new data is set, so the footer added
            // below is not duplicated.
            if (fragment.isRefresh) {
                fragment.wallpaperBeanList.clear()
                fragment.wallpaperBeanList.addAll(dataList)
                fragment.mAdapter.removeAllFooterView()
                fragment.mAdapter.setNewData(dataList)
                //插入推荐用户
                if (fragment.type == "dynamic_attention_type") {
                    // This placeholder bean has blank fields and carries only the recommended
                    // users, and itemType 1 marks it as a separate item type. It goes into the
                    // adapter only, not into wallpaperBeanList.
                    var bean = WallpaperBean( "", "", "", "", "", "", "",
                        "", "", 0, 0, 0, 0, mutableListOf<String>(), "", mutableListOf(),0, "", "",
                        0, UserInfo(0,0,0,"","",0,"",""), mutableListOf<ImgTag>(),
                        fragment.recommendUserList as MutableList<RecommendUserBean>,true,true,true)
                    bean.itemType = 1
                    // The position is clamped to the list end. For example, location 8 with 5
                    // items inserts at index 5.
                    if(fragment.location>=fragment.mAdapter.data.size){
                        fragment.mAdapter.addData(fragment.mAdapter.data.size, bean)
                    }else{
                        fragment.mAdapter.addData(fragment.location, bean)
                    }
                }
            } else {
                fragment.wallpaperBeanList.addAll(dataList)
                fragment.mAdapter.addData(dataList)
                // On load-more, the page is appended both to the backing list and to the adapter,
                // and the adapter's loading state is closed.
                fragment.mAdapter.loadMoreComplete()
            }


            // Pages are requested 20 at a time, so a page of 12 ends paging. Adapter data,
            // including the inserted card, equal to totalRecords also ends it.
            if (dataList.size < 20 || fragment.mAdapter.data.size == totalRecords) {
                fragment.mAdapter.setEnableLoadMore(false)
                //有关注时添加底部视图
                if (fragment.type == "dynamic_attention_type" && myFollowCount > 0) {
                    val footView =
                        LayoutInflater.from(fragment.context).inflate(
                            R.layout.foot_dynamic,
                            fragment.view!!.findViewById<RecyclerView>(R.id.rv_list),
                            false
                        )
                    fragment.mAdapter.addFooterView(
                        footView
                    )
                    footView.setOnClickListener(DiscoverFooterClickListener)
                }
            }

            //空白页
            if (fragment.mAdapter.data.isEmpty()) {
                val emptyView =
                    LayoutInflater.from(fragment.context).inflate(R.layout.layout_empty_comm, fragment.view!!.findViewById<RecyclerView>(R.id.rv_list), false)
                // For "dynamic_my_type", the generic empty layout gets a different text, color and
                // image.
                if (fragment.type == "dynamic_my_type") {
                    val tvEmptyTips = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
                    tvEmptyTips.text = fragment.getString(R.string.empty_other)
                    tvEmptyTips.setTextColor(fragment.resources.getColor(R.color.color_00D1AC))
                    emptyView.findViewById<ImageView>(R.id.img_content).setImageResource(R.drawable.empty_other_icon)
                }
                fragment.mAdapter.setEmptyView(emptyView)
            }
        }
    }
}
