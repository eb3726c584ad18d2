/*
 * Generic serializable page result holding one page of items plus the total record count.
 */
package com.prisanex.hola.search.model

import java.io.Serializable

data class SearchWordBean<T>(var dataList: List<T> = emptyList(), var totalRecords: Int = 0) : Serializable
