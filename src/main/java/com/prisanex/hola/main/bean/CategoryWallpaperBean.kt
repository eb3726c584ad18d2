/*
 * Groups a mutable list of wallpapers with their category name and a record total.
 */
package com.prisanex.hola.main.bean

data class CategoryWallpaperBean(
    var categoryData: MutableList<WallpaperBean>,
    var categoryName: String = "",
    var totalRecords: Int = 0
)
