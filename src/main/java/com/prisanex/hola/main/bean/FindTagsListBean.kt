/*
 * Read-only wrapper holding a list of FindTagsBean tags.
 */
package com.prisanex.hola.main.bean

data class FindTagsListBean(val dataList: List<FindTagsBean>)
