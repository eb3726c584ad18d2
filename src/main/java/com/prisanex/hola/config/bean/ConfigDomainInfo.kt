/*
 * Holds configuration strings for image, share, QR-code and URL settings, each defaulting to
 * empty.
 */
package com.prisanex.hola.config.bean

/**
 * Only dailyImgShare and wallpaperShare are nullable; every other field is a non-null String.
 */
data class ConfigDomainInfo(
        // banner 图片
        var recommendImg : String = "",
        var recommend : String = "",
        var dailyImgShare: String? = "",
        var wallpaperShare: String? = "",
        var host: String = "",
        // Android 下载二维码
        var recommendQRcodeAndroid: String = "",
        // 日签应用分享图
        var shareQRcode : String = "",
        // 首页背景图
        var fake_home_app_img : String = "",

        // 万年历 日签
        var calendarQRcode : String = "",
        var dantaUrl : String = "",
)
