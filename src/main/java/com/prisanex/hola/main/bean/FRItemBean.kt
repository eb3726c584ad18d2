/*
 * Serializable record holding a creation time, suggestion text and one reply.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

/**
 * reply has no default, so it must be passed; it is Serializable too.
 */
data class FRItemBean(var createTime: String = "",
                      var suggest: String = "",
                      var reply: FRReplyItemBean) : Serializable
