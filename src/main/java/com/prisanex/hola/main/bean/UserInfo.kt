/*
 * Serializable user record; only userLevel, followed and tagId can change after construction.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class UserInfo(
    var userLevel: Int,
    var followed: Int,
    val userId: Long,
    val userImg: String,
    val userName: String,
    var tagId: Int,
    val tagName: String,
    val tagImg: String
) : Serializable
