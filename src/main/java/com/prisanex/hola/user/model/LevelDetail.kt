/*
 * Describes one level by numeric levelId, levelName, logo string and description text.
 */
package com.prisanex.hola.user.model

data class LevelDetail (
        val descriprtion: String,
        val levelId: Int,
        val levelName: String,
        val logo: String
)
