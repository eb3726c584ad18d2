/*
 * Four string fields describing one tag: title, subtitle, image, and url.
 */
package com.prisanex.hola.dync.model

data class RecommentTagBean(
    val subtitle: String,
    val tagImg: String,
    val title: String,
    val url: String
)
