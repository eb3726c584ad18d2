/*
 * Holds a list of UserInfo entries and a separate totalRecords count.
 */
package com.prisanex.hola.main.bean

data class ImgLikeListBean(val dataList: List<UserInfo>, val totalRecords: Int)
