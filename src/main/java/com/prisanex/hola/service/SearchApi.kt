/*
 * Retrofit endpoints for the search screen. Hot words and paged hot images are fetched by GET,
 * while search and urge requests are POSTs that take a body the caller builds.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.search.model.SearchHotWordBean
import com.prisanex.hola.search.model.SearchWordBean

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("hotSearchWords")
    fun getHotSearchWords(): Flowable<BaseResultBean<SearchWordBean<SearchHotWordBean>>>

    @GET("hotImg")
    fun getHotImgList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * The caller builds the body, as SearchViewModel.search does, so field names and value types
     * are set there.
     */
    @POST("search")
    fun search(@Body requestBody: RequestBody): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * SearchViewModel.urgeImg does nothing with the String payload.
     */
    @POST("urgeImg")
    fun urgeImg(@Body requestBody: RequestBody): Flowable<BaseResultBean<String>>
}
