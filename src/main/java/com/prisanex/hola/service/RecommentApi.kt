/*
 * Retrofit GET endpoints with no parameters, returning recommended tags and recommended images in
 * the same WallpaperWrapBean shape that search returns.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.dync.model.RecommentTagListBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean

import io.reactivex.Flowable

import retrofit2.http.GET

interface RecommentApi {

    @GET("recommentTag")
    fun getRecommentTag(): Flowable<BaseResultBean<RecommentTagListBean>>

    @GET("recommentImg")
    fun getRecommentImg(): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

}
