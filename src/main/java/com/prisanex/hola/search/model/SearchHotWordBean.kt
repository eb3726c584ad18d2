/*
 * Serializable record of one hot search word; every property has a default value.
 */
package com.prisanex.hola.search.model

import java.io.Serializable

data class SearchHotWordBean(
    var word: String = "",
    var fire: Int = 0,
    var type: String = "",
    var url: String = ""
) : Serializable{

}
