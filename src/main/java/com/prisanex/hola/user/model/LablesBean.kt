/*
 * Label with content and tagId; select is mutable, starts false and counts in equals and hashCode.
 */
package com.prisanex.hola.user.model

data class LablesBean (
        val content: String,
        val tagId: String,
        var select: Boolean = false
)
