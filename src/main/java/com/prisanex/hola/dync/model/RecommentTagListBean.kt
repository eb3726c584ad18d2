/*
 * Wraps a list of RecommentTagBean entries as one data value.
 */
package com.prisanex.hola.dync.model

data class RecommentTagListBean(
    val dataList: List<RecommentTagBean>
)
