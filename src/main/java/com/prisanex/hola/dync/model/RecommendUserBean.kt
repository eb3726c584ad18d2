/*
 * Serializable user record whose followed flag is var, so it can change in place.
 */
package com.prisanex.hola.dync.model

import java.io.Serializable

data class RecommendUserBean(
    var followed: Int,
    val userLevel: Int,
    val userId: Long,
    val userImg: String,
    val userName: String
):Serializable
