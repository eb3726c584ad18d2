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

internal class AttentionDynamicBeanObserver(private val er: AttentionDynamicFragment) : Observer<AttentionDynamicBean> {

    override fun onChanged(it: AttentionDynamicBean?) {
        // The spinner stops on every emission, including null ones, so a failed load never leaves
        // it spinning.
        er.view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        it?.apply {

            if (er.type == "dynamic_attention_type") {
                if (myFollowCount == 0) {
                    er.mAdapter.followVisible(true)
                    // This guard keeps repeated emissions from stacking a second empty-follow
                    // header.
                    if (er.mAdapter.headerLayoutCount <= 0) {
                        er.mAdapter.addHeaderView(
                            LayoutInflater.from(er.context).inflate(
                                R.layout.layout_empty_dynamic,
                                er.view!!.findViewById<RecyclerView>(R.id.rv_list),
                                false
                            )
                        )
                    }
                } else {
                    // Once the user follows anyone, the empty-follow header is removed and the
                    // follow prompt is hidden.
                    if (er.mAdapter.headerLayoutCount > 0) {
                        er.mAdapter.removeAllHeaderView()
                        er.mAdapter.followVisible(false)
                    } else {
                        er.mAdapter.followVisible(false)
                    }
                }
                KLog.e("it.newTrendNum ${newTrendNum}")
                //刷新时展示的
                if (newTrendNum > 0) {
                    val tvRefreshTips = er.view!!.findViewById<TextView>(R.id.tv_refresh_tips)
                    tvRefreshTips.text = "为您更新${newTrendNum}动态"
                    tvRefreshTips.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(tvRefreshTips, View.VISIBLE)
                    tvRefreshTips.alpha = 1f
                    // The tip opens to 40dp at full opacity, and updateAnimation runs 1200 ms
                    // later.
                    tvRefreshTips.layoutParams.height = ConvertUtils.dp2px(40f)
                    tvRefreshTips.postDelayed(
                        {
                           er.updateAnimation()
                        }, 1200)
                }
            }


            // A refresh replaces both lists and drops the old footer, and a load-more only
            // appends.
            if (er.isRefresh) {
                er.wallpaperBeanList.clear()
                er.wallpaperBeanList.addAll(dataList)
                er.mAdapter.removeAllFooterView()
                er.mAdapter.setNewData(dataList)
                //插入推荐用户
                if (er.type == "dynamic_attention_type") {
                    // This placeholder row only carries the recommended users, and itemType 1
                    // marks it as that row.
                    var bean = WallpaperBean( "", "", "", "", "", "", "",
                        "", "", 0, 0, 0, 0, mutableListOf<String>(), "", mutableListOf(),0, "", "",
                        0, UserInfo(0,0,0,"","",0,"",""), mutableListOf<ImgTag>(),
                        er.recommendUserList as MutableList<RecommendUserBean>,true,true,true)
                    bean.itemType = 1
                    // A location past the end becomes an append. For example, location 25 with 20
                    // items inserts at index 20.
                    if(er.location>=er.mAdapter.data.size){
                        er.mAdapter.addData(er.mAdapter.data.size, bean)
                    }else{
                        er.mAdapter.addData(er.location, bean)
                    }
                }
            } else {
                er.wallpaperBeanList.addAll(dataList)
                er.mAdapter.addData(dataList)
                er.mAdapter.loadMoreComplete()
            }


            // The page size of 20 matches the request size. A short page, or reaching
            // totalRecords, ends paging.
            if (dataList.size < 20 || er.mAdapter.data.size == totalRecords) {
                er.mAdapter.setEnableLoadMore(false)
                //有关注时添加底部视图
                if (er.type == "dynamic_attention_type" && myFollowCount > 0) {
                    val footView =
                        LayoutInflater.from(er.context).inflate(
                            R.layout.foot_dynamic,
                            er.view!!.findViewById<RecyclerView>(R.id.rv_list),
                            false
                        )
                    er.mAdapter.addFooterView(
                        footView
                    )
                    footView.setOnClickListener(AttentionDynamicFragmentInitObserve7Click)
                }
            }

            //空白页
            if (er.mAdapter.data.isEmpty()) {
                val emptyView =
                    LayoutInflater.from(er.context).inflate(R.layout.layout_empty_comm, er.view!!.findViewById<RecyclerView>(R.id.rv_list), false)
                // Only the personal list swaps in its own text, color and image. Other types keep
                // the layout defaults.
                if (er.type == "dynamic_my_type") {
                    val tvEmptyTips = emptyView.findViewById<TextView>(R.id.tv_empty_tips)
                    tvEmptyTips.text = er.getString(R.string.empty_other)
                    tvEmptyTips.setTextColor(er.resources.getColor(R.color.color_00D1AC))
                    emptyView.findViewById<ImageView>(R.id.img_content).setImageResource(R.drawable.empty_other_icon)
                }
                er.mAdapter.setEmptyView(emptyView)
            }
        }
    }
}
