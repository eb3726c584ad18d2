/*
 * Provides one shared UserApi instance, backed by the Retrofit proxy that HttpHelp.retrofit
 * creates. The proxy is built once, when the object is first accessed, and every override passes
 * its arguments straight through to it. The Flowable comes back from the delegate unchanged, so
 * subscription, threading and error handling stay with the caller. Because the object implements
 * UserApi directly, any method added to that interface needs a matching override here, or this
 * file will not compile.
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
import com.prisanex.hola.utils.HttpHelp

import io.reactivex.Flowable

import java.util.HashMap

import okhttp3.RequestBody

/**
 * Callers use this singleton as a UserApi, so they do not need to create the Retrofit proxy
 * themselves.
 */
object UserService : UserApi {
    /**
     * Runs during the object's initialization, on first access, which means HttpHelp.retrofit must
     * be usable by then; if it throws, the first use of UserService fails with an initialization
     * error.
     */
    private val delegate: UserApi = HttpHelp.retrofit.create(UserApi::class.java)
    /**
     * Passes the body through untouched, and the Any payload type means the reply's data is not
     * parsed into a bean.
     */
    override fun getPhoneSendMsg(requestBody: RequestBody): Flowable<BaseResultBean<Any>> {
        return delegate.getPhoneSendMsg(requestBody)
    }

    override fun getLoginByCode(requestBody: RequestBody): Flowable<BaseResultBean<LoginBean>> {
        return delegate.getLoginByCode(requestBody)
    }

    override fun getWechatLogin(requestBody: RequestBody): Flowable<BaseResultBean<LoginBean>> {
        return delegate.getWechatLogin(requestBody)
    }

    override fun getQiniuToken(): Flowable<BaseResultBean<QiniuToken>> {
        return delegate.getQiniuToken()
    }

    override fun getChangeUserInfo(requestBody: RequestBody): Flowable<BaseResultBean<String>> {
        return delegate.getChangeUserInfo(requestBody)
    }

    override fun getSettleIn(requestBody: RequestBody): Flowable<BaseResultBean<String>> {
        return delegate.getSettleIn(requestBody)
    }

    override fun getUserPublish(requestBody: RequestBody): Flowable<BaseResultBean<String>> {
        return delegate.getUserPublish(requestBody)
    }

    /**
     * The type value is sent as the "type" query parameter, and the result is a list wrapper of
     * LablesBean.
     */
    override fun getLables(type:Int): Flowable<BaseResultBean<ListWrapBean<LablesBean>>> {
        return delegate.getLables(type)
    }

    override fun getSuggest(requestBody: RequestBody): Flowable<BaseResultBean<String>> {
        return delegate.getSuggest(requestBody)
    }

    /**
     * Unlike the other map-based calls, this one takes String values only, and each entry is still
     * sent as a query parameter.
     */
    override fun getUserInfo(hashMap: HashMap<String, String>): Flowable<BaseResultBean<UserInfoBean>> {
        return delegate.getUserInfo(hashMap)
    }

    override fun getVisitList(map: HashMap<String, Any>): Flowable<BaseResultBean<ImgLikeListBean>> {
        return delegate.getVisitList(map)
    }

    override fun getLogs(map: HashMap<String, Any>): Flowable<BaseResultBean<LogListBean>> {
        return delegate.getLogs(map)
    }

    /**
     * levelId goes out as the "levelId" query parameter.
     */
    override fun getLevelDescription(levelId: Int): Flowable<BaseResultBean<LevelDescBean>> {
        return delegate.getLevelDescription(levelId)
    }

    override fun getFeedbackRecord(map: HashMap<String, Any>): Flowable<BaseResultBean<FeedbackBean>> {
        return delegate.getFeedbackRecord(map)
    }

    override fun getSettleInConfig(): Flowable<BaseResultBean<SettleInConfigBean>> {
        return delegate.getSettleInConfig()
    }

    /**
     * The name is kept exactly as UserApi declares it, since the override must match.
     */
    override fun geGeneralConfig(): Flowable<BaseResultBean<GeneralConfigBean>> {
        return delegate.geGeneralConfig()
    }



}
