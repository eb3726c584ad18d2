/*
 * Carries one comment's text, time, id fields and two user id and name pairs, one with an image.
 */
package com.prisanex.hola.main.bean

data class CommentBean(
    val commentId: Long,
    val commentUserId: Long,
    val commentUserName: String,
    val content: String,
    val id: String,
    val time: Long,
    val userId: Long,
    val userImg: String,
    val userName: String
)
