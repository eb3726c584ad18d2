package com.prisanex.hola.user.model

import java.io.Serializable

/** The signed-in user that checkCaptcha and wechatLogin return. */
data class LoginBean(val userId: Long, val userName: String, val userImg: String) : Serializable
