/*
 * One log entry: a date string paired with its logContent text.
 */
package com.prisanex.hola.user.model

data class LogBean (
    val date: String,
    val logContent: String
)
