/*
 * Wraps one Boolean flag, hasSuggest, which callers may reassign in place.
 */
package com.prisanex.hola.main.bean

data class UserConfigBean(
    var hasSuggest: Boolean
)
