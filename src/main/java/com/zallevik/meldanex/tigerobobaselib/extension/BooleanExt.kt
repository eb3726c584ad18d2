/*
 * Lets a Boolean choose a value as an expression. yes or no wraps the block's result in WithData
 * when the block should run, and gives Otherwise when it should not. otherwise then unwraps the
 * data or runs the fallback.
 */
@file:JvmName("BooleanExtKt")
@file:JvmMultifileClass

package com.zallevik.meldanex.tigerobobaselib.extension

/**

 * 描述：扩展false/true
 */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<T>(val data: T) : BooleanExt<T>()

inline fun <T> Boolean.yes(block: () -> T) =
    when {
        this -> WithData(block())
        else -> Otherwise
    }

inline fun <T> Boolean.no(block: () -> T) =
    when {
        this -> Otherwise
        else -> WithData(block())
    }

inline fun <T> BooleanExt<T>.otherwise(block: () -> T) =
    when (this) {
        is Otherwise -> block()
        is WithData -> this.data
    }
