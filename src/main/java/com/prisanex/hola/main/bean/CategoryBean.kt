/*
 * Holds a single category name as a mutable data class property.
 */
package com.prisanex.hola.main.bean

data class CategoryBean(
    var categoryName: String = ""
)
