/*
 * Wraps a list as one Serializable value, with dataList defaulting to an empty ArrayList.
 */
package com.prisanex.hola.comm.bean

import java.io.Serializable

data class ListWrapBean<T>(
    var dataList: List<T> = ArrayList()
) : Serializable
