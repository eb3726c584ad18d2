/*
 * Stores the recommendation position and user list on the fragment, then posts a request for
 * follow-feed page fragment.page with 20 items, so AttentionDynamicBeanObserver finds that data
 * when the result arrives.
 */
package com.prisanex.hola.main.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.prisanex.hola.R
import com.prisanex.hola.dync.model.RecommendUserListBean

//用户推荐列表
internal class RecommendUserListObserver(private val fragment: AttentionDynamicFragment) : Observer<RecommendUserListBean> {

    override fun onChanged(it: RecommendUserListBean) {
        fragment.location = it.location
        fragment.recommendUserList = it.dataList
        //推荐用户就绪后，通过视图消息队列请求关注动态
        fragment.view!!.findViewById<AppCompatImageView>(R.id.publish_iv).post {
            fragment.mViewModel.getMyFollowTrend(fragment.page, 20)
        }
    }
}
