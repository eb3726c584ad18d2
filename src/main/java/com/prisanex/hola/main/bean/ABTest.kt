/*
 * Holds an A/B test group value together with a follow count.
 */
package com.prisanex.hola.main.bean

data class ABTest(
    val ABTest: Int,
    val followCount: Int
)
