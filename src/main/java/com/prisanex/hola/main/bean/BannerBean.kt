/*
 * Holds one banner entry's fields as mutable properties for data-class copying and equality.
 */
package com.prisanex.hola.main.bean

/**
 * Every parameter has a default, so it builds with no arguments; only type and skipToTink accept
 * null.
 */
data class BannerBean(
    var bannerImg: String = "",
    var categoryName: String = "",
    var type: String? = "",
    var skipToTink: String? = "",
    var bannerId: String = "",
    var tagId: Int = 0,
    var needLogin: Int = 0,
    var titleImg: String = "",
    var url: String = ""
)
