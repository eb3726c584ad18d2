/*
 * Groups recommended users with an integer location; the list may be empty.
 */
package com.prisanex.hola.dync.model

data class RecommendUserListBean(
    val dataList: List<RecommendUserBean>,
    val location: Int
)
