/*
 * Immutable pair of an image string and accompanying text.
 */
package com.prisanex.hola.main.bean

data class InviteShareBean(val img: String, val text: String)
