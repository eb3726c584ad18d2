/*
 * Read-only wrapper holding a list of Emoji values under dataList.
 */
package com.prisanex.hola.main.bean

data class EmojiListBean(val dataList: List<Emoji>)
