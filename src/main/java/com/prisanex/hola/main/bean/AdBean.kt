/*
 * Pairs an advertising link with its image, both mutable strings.
 */
package com.prisanex.hola.main.bean

data class AdBean(
var advertisingLink:String,
var advertisingImg:String

)
