/*
 * Reply content and time, both mutable with defaults, so a no-argument constructor exists.
 */
package com.prisanex.hola.user.model

data class ReplyItemBean(var replyContent: String = "",
                         var replyTime: String = "")
