/*
 * Retrofit GET endpoints for comment and system messages. Both take page and pageSize as query
 * parameters and return a MessageListBean inside BaseResultBean.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.message.model.MessageListBean

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface MessageApi {
    @GET("commentMessage")
    fun getCommentMessage(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResultBean<MessageListBean>>

    @GET("systemMessage")
    fun getSystemMessage(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResultBean<MessageListBean>>

}
