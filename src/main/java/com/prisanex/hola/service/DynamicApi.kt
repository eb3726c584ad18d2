/*
 * Retrofit endpoints for random comment images, followed users' trends, emoji and complaints, each
 * returning a Flowable of BaseResultBean around its payload.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.bean.Emoji
import com.prisanex.hola.main.bean.EmojiListBean

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DynamicApi {

    @GET("randomComment")
    fun getRandomImg(): Flowable<BaseResultBean<Emoji>>

    @GET("myFollowTrend")
    fun getMyFollowTrend(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): Flowable<BaseResultBean<AttentionDynamicBean>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL.
     */
    @POST("/complaint")
    fun postComplaint(
        @Body body: RequestBody
    ): Flowable<BaseResultBean<String>>

    @GET("emoji")
    fun getEmoji():Flowable<BaseResultBean<EmojiListBean>>
}
