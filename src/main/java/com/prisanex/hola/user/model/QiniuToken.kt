/*
 * Pairs a host string with a token string; both are required and non-null.
 */
package com.prisanex.hola.user.model

data class QiniuToken(val host: String, val token: String)
