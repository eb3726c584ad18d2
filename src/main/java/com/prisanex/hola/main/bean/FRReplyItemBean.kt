/*
 * Serializable reply pair: reply text and reply time, both defaulting to empty.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class FRReplyItemBean(var replyContent: String = "",
                           var replyTime: String = "") : Serializable
