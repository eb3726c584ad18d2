/*
 * Level info: a LevelDetail plus a serviceQQ string, both required and non-null.
 */
package com.prisanex.hola.user.model

data class LevelDescBean (
        val levelDetail: LevelDetail,
        val serviceQQ: String
)
