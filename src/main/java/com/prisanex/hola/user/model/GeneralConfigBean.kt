/*
 * Immutable record of a share link, an Areas value, serverQQ and trades.
 */
package com.prisanex.hola.user.model

data class GeneralConfigBean(
    val appShareLink: String,
    val areas: Areas,
    val serverQQ: String,
    val trades: List<String>
)
