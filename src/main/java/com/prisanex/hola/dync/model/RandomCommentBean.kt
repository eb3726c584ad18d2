/*
 * Immutable value pairing a comment's text content with its numeric id.
 */
package com.prisanex.hola.dync.model

data class RandomCommentBean(
    val content: String,
    val randomCommentId: Long
)
