/*
 * Holds two configuration strings, serviceQQ and settleInProtocol, as an immutable value.
 */
package com.prisanex.hola.dync.model

data class SettleInConfigBean(
    val serviceQQ: String,
    val settleInProtocol: String
)
