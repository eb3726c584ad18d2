package com.prisanex.hola.main.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.prisanex.hola.R
import com.prisanex.hola.dync.model.RecommendUserListBean

//用户推荐列表
internal class RecommendUserListObserver(private val er: AttentionDynamicFragment) : Observer<RecommendUserListBean> {

    /**
     * Location and list are stored before the follow request is queued, because the follow-list
     * observer reads both to place the recommendation row.
     */
    override fun onChanged(it: RecommendUserListBean) {
        er.location = it.location
        er.recommendUserList = it.dataList
        //推荐用户就绪后，通过视图消息队列请求关注动态
        er.view!!.findViewById<AppCompatImageView>(R.id.publish_iv).post {
            er.mViewModel.getMyFollowTrend(er.page, 20)
        }
    }
}
