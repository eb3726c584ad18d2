/*
 * Immutable tag value: an integer id and its display name.
 */
package com.prisanex.hola.main.bean

data class FindTagsBean(
        val tagId: Int,
        val tagName: String
)
