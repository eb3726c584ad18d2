/*
 * Immutable pair of a url string and an integer version.
 */
package com.prisanex.hola.user.model

data class Areas(
    val url: String,
    val version: Int
)
