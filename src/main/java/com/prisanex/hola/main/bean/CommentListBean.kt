/*
 * Pairs a list of comments with a separately stored comment count.
 */
package com.prisanex.hola.main.bean

data class CommentListBean(
    val commentCount: Long,
    val dataList: List<CommentBean>
)
