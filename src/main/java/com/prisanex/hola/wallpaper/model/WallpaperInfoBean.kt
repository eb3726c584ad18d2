/*
 * Wraps one WallpaperBean as the image info of a wallpaper.
 */
package com.prisanex.hola.wallpaper.model

import com.prisanex.hola.main.bean.WallpaperBean

data class WallpaperInfoBean(
    var imgInfo: WallpaperBean
)
