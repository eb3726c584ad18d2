/*
 * Holds a list of LogBean entries with lastTime, totalRecords, serviceQQ and userAgreement.
 */
package com.prisanex.hola.user.model

data class LogListBean (
    val dataList: List<LogBean>,
    val lastTime: Int,
    val serviceQQ: String,
    val userAgreement: String,
    val totalRecords: Int
)
