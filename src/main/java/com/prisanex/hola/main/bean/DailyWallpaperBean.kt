/*
 * Describes one daily wallpaper with its date split into year, month and day; being Serializable,
 * its WallpaperBean must also be serializable.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class DailyWallpaperBean(
    var imgModel: WallpaperBean,
    var year: Int,
    var month: String,
    var day: Int,
    var imgUrl: String,
    var content: String,
    var author: String,
    var qrCode: String
) : Serializable
