/*
 * Declares the user-account endpoints as a Retrofit interface, where each method maps to exactly
 * one HTTP call. POST methods send a caller-built okhttp3 RequestBody as is, and GET methods send
 * query parameters taken from a @Query argument or a map. Every method returns an RxJava Flowable
 * of BaseResultBean around its parsed payload, so callers choose when to subscribe and on which
 * threads. UserService implements this interface by forwarding each call to a Retrofit proxy of
 * it.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.comm.bean.ListWrapBean
import com.prisanex.hola.dync.model.SettleInConfigBean
import com.prisanex.hola.main.bean.ImgLikeListBean
import com.prisanex.hola.user.model.FeedbackBean
import com.prisanex.hola.user.model.GeneralConfigBean
import com.prisanex.hola.user.model.LablesBean
import com.prisanex.hola.user.model.LevelDescBean
import com.prisanex.hola.user.model.LogListBean
import com.prisanex.hola.user.model.LoginBean
import com.prisanex.hola.user.model.QiniuToken
import com.prisanex.hola.user.model.UserInfoBean

import io.reactivex.Flowable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * None of these paths starts with a slash, so Retrofit appends each one to the base URL of the
 * Retrofit instance that builds the proxy.
 */
interface UserApi {
    /**
     * 发送手机验证码
     */
    @POST("getCaptchaCode")
    fun getPhoneSendMsg(@Body requestBody: RequestBody): Flowable<BaseResultBean<Any>>

    /**
     * Posts the caller's body to checkCaptcha and parses the reply as LoginBean, the same payload
     * type getWechatLogin returns, so both sign-in routes yield one result shape.
     */
    @POST("checkCaptcha")
    fun getLoginByCode(@Body requestBody: RequestBody): Flowable<BaseResultBean<LoginBean>>

    /**
     * 微信登录
     */
    @POST("wechatLogin")
    fun getWechatLogin(@Body requestBody: RequestBody): Flowable<BaseResultBean<LoginBean>>

    /**
     * 获取七牛云token
     */
    @GET("qiniuToken")
    fun getQiniuToken(): Flowable<BaseResultBean<QiniuToken>>

    /**
     * 更改个人信息
     */
    @POST("changeUserInfo")
    fun getChangeUserInfo(@Body requestBody: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 入驻申请
     */
    @POST("settleIn")
    fun getSettleIn(@Body requestBody: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 发布界面
     */
    @POST("userPublish")
    fun getUserPublish(@Body requestBody: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 获取各种标签
     */
    @GET("lables")
    fun getLables(@Query("type")type:Int): Flowable<BaseResultBean<ListWrapBean<LablesBean>>>

    /**
     * 提交反馈信息
     */
    @POST("suggest")
    fun getSuggest(@Body requestBody: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 获取用户信息
     */
    @GET("userInfo")
    fun getUserInfo(@QueryMap hashMap: HashMap<String, String>): Flowable<BaseResultBean<UserInfoBean>>

    /**
     * 获取访问过的列表
     */
    @GET("visitList")
    fun getVisitList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<ImgLikeListBean>>

    /**
     * Each map entry becomes one query parameter, with its value converted to a string by
     * Retrofit, and an empty map sends no query string; WallpaperApi.getLogTime instead calls
     * "/logs" from the host root and parses LogBean, not LogListBean.
     */
    @GET("logs")
    fun getLogs(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<LogListBean>>

    /**
     * 获取对应等级信息列表
     */
    @GET("levelDescription")
    fun getLevelDescription(@Query("levelId")levelId:Int): Flowable<BaseResultBean<LevelDescBean>>

    /**
     * Calls suggestRecord rather than anything named feedback, with the map entries sent as query
     * parameters, and parses the reply as FeedbackBean.
     */
    @GET("suggestRecord")
    fun getFeedbackRecord(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<FeedbackBean>>

    /**
     *入驻配置
     */
    @GET("settleInConfig")
    fun getSettleInConfig(): Flowable<BaseResultBean<SettleInConfigBean>>

    /**
     *通用配置
     */
    @GET("generalConfig")
    fun geGeneralConfig(): Flowable<BaseResultBean<GeneralConfigBean>>

}
