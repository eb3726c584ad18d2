/*
 * Generic Serializable holder of a list of T items, logo strings and integer counters; every field
 * defaults to an empty list or zero.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class WallpaperWrapBean<T>(
    var logoList: List<String> = emptyList(),
    var dataList: List<T> = emptyList(),
    var totalRecords: Int = 0,
    var newAddImg: Int = 0,// 新增图片数量
    var save: Int = 0,
    var remainRandom: Int = 0,
) : Serializable
