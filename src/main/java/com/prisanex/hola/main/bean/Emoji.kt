/*
 * Immutable value pairing an emoji's text content with its integer id; equality compares both.
 */
package com.prisanex.hola.main.bean

data class Emoji(val content: String, val emojiId: Int)
