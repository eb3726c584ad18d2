/*
 * Holds one day's calendar fields; no parameter has a default, so callers must supply all twelve,
 * none null.
 */
package com.prisanex.hola.main.bean

data class Calendar(
    var chineseDay: String,
    var monthAbbrevation: String,
    var chineseMonth: String,
    var day: Int,
    var festival: String,
    var ganzhi: String,
    var ji: String,
    var jieqi: String,
    var month: Int,
    var week: String,
    var year: Int,
    var yi: String
)
