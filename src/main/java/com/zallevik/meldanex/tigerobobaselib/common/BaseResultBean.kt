package com.zallevik.meldanex.tigerobobaselib.common

/**
 * The server's reply envelope: code 1 is success, anything else a refusal with msg.
 */
data class BaseResultBean<T>(val code: Int, val msg: String, val data: T)
