/*
 * Only the like flag is mutable; the user list and count stay fixed after construction.
 */
package com.prisanex.hola.main.bean

data class LikeBean(
    val likedUsers: List<String>,
    val userLikeCount: Int,
    var like: Boolean
)
