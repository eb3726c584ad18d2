/*
 * Immutable holder for one boolean result, compared by value.
 */
package com.prisanex.hola.user.model

data class CloseAccountBean (
    val result: Boolean
        )
