/*
 * Mutable list of feedback items with lastTime defaulting to zero.
 */
package com.prisanex.hola.user.model

data class FeedbackBean(
        var dataList: MutableList<FeedbackItemBean>,
        var lastTime:Int=0
)
