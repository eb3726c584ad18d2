/*
 * Wraps a list of WallpaperBean items in one Serializable data class whose list reference can be
 * reassigned.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class WallpaperListBean(
    var wallpaperListData: List<WallpaperBean>
) : Serializable
