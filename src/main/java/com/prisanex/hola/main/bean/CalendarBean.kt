/*
 * Pairs a Calendar with a WallpaperBean; beforeDay and nextDay default to empty strings.
 */
package com.prisanex.hola.main.bean

data class CalendarBean(var beforeDay: String = "", var calendar: Calendar, var calendar_img: WallpaperBean, var nextDay: String = "")
