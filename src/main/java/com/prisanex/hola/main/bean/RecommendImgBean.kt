/*
 * Groups four read-only strings; as a data class, equality compares all four.
 */
package com.prisanex.hola.main.bean

data class RecommendImgBean(
    val host: String,
    val recommendImg: String,
    val recommendQRcode: String,
    val recommendText: String
)
