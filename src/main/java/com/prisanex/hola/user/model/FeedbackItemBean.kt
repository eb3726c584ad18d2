/*
 * Mutable record joining a creation-time string and suggestion text with a reply.
 */
package com.prisanex.hola.user.model

data class FeedbackItemBean (
    var createTime: String
,
    var reply: ReplyItemBean//回复内容
,
    var suggest: String//反馈内容
)
