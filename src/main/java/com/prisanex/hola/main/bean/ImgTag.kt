/*
 * Mutable serializable tag; changing fields changes its equals and hashCode result.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

data class ImgTag(var tagName: String, var tagId: Int) : Serializable
