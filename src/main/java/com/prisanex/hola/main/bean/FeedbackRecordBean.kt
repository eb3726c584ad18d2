/*
 * Generic serializable page: items of type T plus an integer lastTime, default 0.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

/**
 * Serializing succeeds only if the list and every T element are Serializable.
 */
data class FeedbackRecordBean<T>(var dataList: List<T> = listOf(),
                                 var lastTime: Int = 0) :
        Serializable
