/*
 * Makes flag { ... } act like flag.yes { ... }, for chaining with otherwise.
 */
@file:JvmName("BooleanExtKt")
@file:JvmMultifileClass

package com.zallevik.meldanex.tigerobobaselib.extension

/**
 * *描述：true和false的简化
 */
operator fun <T> Boolean.invoke(block: () -> T) = when {
    this -> WithData(block())
    else -> Otherwise
}
