/*
 * Pairs an image id string with an integer status code.
 */
package com.prisanex.hola.main.bean

data class DeleteHiddenImgBean(
    val imgId: String,
    val status: Int
)
