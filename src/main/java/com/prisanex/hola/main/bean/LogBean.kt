/*
 * Holds one mutable Long, lastTime, which callers can reassign in place.
 */
package com.prisanex.hola.main.bean

data class LogBean(
    var lastTime: Long
)
