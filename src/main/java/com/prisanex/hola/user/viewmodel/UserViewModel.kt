/*
 * Loads and updates user data through UserService and publishes each result in a LiveData field
 * for observers. Every request method builds its parameters, either as a query map or as a JSON
 * request body, and chains schedulerHelper and handleResult onto the service call. It then
 * subscribes and hands the subscription to addDisposable from BaseViewModel. A successful emission
 * is written into the matching field, and most error paths write null so observers get an explicit
 * empty result. The methods do not depend on each other, but requestSuggestNetWork and
 * requestChangeUserInfo share the success flag.
 */
package com.prisanex.hola.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.main.bean.ImgLikeListBean
import com.prisanex.hola.service.UserService
import com.prisanex.hola.user.model.FeedbackBean
import com.prisanex.hola.user.model.GeneralConfigBean
import com.prisanex.hola.user.model.LevelDescBean
import com.prisanex.hola.user.model.LogListBean
import com.prisanex.hola.user.model.QiniuToken
import com.prisanex.hola.user.model.UserInfoBean

import io.reactivex.rxkotlin.subscribeBy

import java.util.HashMap

import okhttp3.RequestBody

import org.json.JSONObject

open class UserViewModel : BaseViewModel() {

    /**
     * Shared by requestSuggestNetWork and requestChangeUserInfo, so an observer cannot tell which
     * call produced a value; only requestChangeUserInfo ever sets it to false.
     */
    val success = MutableLiveData<Boolean>()
    val feedbackBean = MutableLiveData<FeedbackBean>()
    val userInfoBean = MutableLiveData<UserInfoBean>()
    val qiniuTokeBean = MutableLiveData<QiniuToken>()
    val logListBean = MutableLiveData<LogListBean>()
    val levelDescBean = MutableLiveData<LevelDescBean>()
    val generalConfigBean = MutableLiveData<GeneralConfigBean>()
    val imgLikeListBean = MutableLiveData<ImgLikeListBean>()


    /**
     * Sends page and pageSize as numbers; for example, getVisitList("u1", 2) sends page 2,
     * pageSize 20 from the default, and userId "u1".
     */
    fun getVisitList(userId: String, page: Int, pageSize: Int = 20) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["userId"] = userId

        val observable = UserService.getVisitList(map)
                .schedulerHelper()
                .compose(handleResult())

        // MutableLiveData.value may only be set on the main thread, so emissions must reach these
        // callbacks there; on error the field is cleared to null instead of keeping stale data.
        addDisposable(observable.subscribeBy(
                onNext = {
                    imgLikeListBean.value = it
                },
                onError = {
                    imgLikeListBean.value = null
                    it.printStackTrace()
                }))

    }


    fun getGeneralConfig() {

        val observable = UserService.geGeneralConfig()
                .schedulerHelper()
                .compose(handleResult())

        addDisposable(observable.subscribeBy(
                onNext = {
                    generalConfigBean.value = it
                },
                onError = {
                    generalConfigBean.value = null
                    it.printStackTrace()
                }))

    }

    /**
     * levelId is passed to the service unchanged; the result goes to levelDescBean, or null on
     * failure.
     */
    fun getLevelDescription(levelId:Int) {
        val observable = UserService.getLevelDescription(levelId)
                .schedulerHelper()
                .compose(handleResult())

        addDisposable(observable.subscribeBy(
                onNext = {
                    levelDescBean.value = it
                },
                onError = {
                    levelDescBean.value = null
                    it.printStackTrace()
                }))

    }


    fun getLogs(page: Int) {
        val map = HashMap<String, Any>()
        // page is sent in its string form while pageSize stays a number, so getLogs(3) sends "3"
        // and 20; callers cannot change the page size.
        map["page"] = page.toString()
        map["pageSize"] = 20

        val observable = UserService.getLogs(map)
                .schedulerHelper()
                .compose(handleResult())

        addDisposable(observable.subscribeBy(
                onNext = {
                    logListBean.value = it
                },
                onError = {
                    logListBean.value = null
                    it.printStackTrace()
                }))

    }


    fun requestSuggestNetWork(userId: String, contactInfo: String, suggest: String) {
        val map = HashMap<String, String>()
        map["userId"] = userId
        map["suggest"] = suggest
        map["contact_info"] = contactInfo
        // The map is serialized with JSONObject and sent with no media type; the contact key is
        // written as contact_info, unlike the camel-case keys used elsewhere.
        val requestBody = RequestBody.create(null, JSONObject(map).toString())

        // On failure success is left unchanged, and the error shows only as a toast and a log
        // entry, so observers of success receive nothing.
        addDisposable(UserService.getSuggest(requestBody)
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    ToastUtils.showLong(it.message)
                    KLog.e(it)
                    it.printStackTrace()
                }, onNext = {
                    success.value = true
                }))


    }


    fun requestFeedbackRecords(page: Int, pageSize: Int) {

        val map = HashMap<String, Any>()
        // Both values are sent as strings, so page 1 with pageSize 10 goes out as "1" and "10".
        map["page"] = page.toString()
        map["pageSize"] = pageSize.toString()

        addDisposable(UserService.getFeedbackRecord(map)
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(
                        onNext = {
                            feedbackBean.value = it
                        },
                        onError = {
                            feedbackBean.value = null
                            it.printStackTrace()
                        }))

    }


    fun requestUserInfo(userId: String) {

        val map = HashMap<String, String>()
        // With an empty userId the key is left out entirely, and the request is sent with an empty
        // map.
        if (userId.isNotEmpty()) {
            map["userId"] = userId
        }
        // Unlike the other loaders, the error path does not reset userInfoBean, so observers keep
        // whatever user info was last published.
        addDisposable(
                UserService.getUserInfo(map)
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(
                                onNext = {
                                    KLog.e("it ")
                                    userInfoBean.value = it
                                    KLog.e("it end")
                                },
                                onError = {
                                    it.printStackTrace()
                                }
                        )
        )
    }


    /**
     * The token lands in qiniuTokeBean, which is set to null when the request fails.
     */
    fun requestQiniuToken() {
        addDisposable(
                UserService.getQiniuToken()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(
                                onNext = {
                                    qiniuTokeBean.value = it
                                },
                                onError = {
                                    qiniuTokeBean.value = null
                                    it.printStackTrace()
                                }
                        )
        )
    }


    fun requestChangeUserInfo(hashMap: HashMap<String, Any>) {

        // The caller's map is serialized as it stands, so its keys and values decide the whole
        // JSON body; no media type is attached.
        val requestBody = RequestBody.create(null, JSONObject(hashMap).toString())

        // success becomes true on success and false on error, after a toast of the error message.
        addDisposable(
                UserService.getChangeUserInfo(requestBody)
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(
                                onNext = {
                                    success.value = true
                                },
                                onError = {
                                    ToastUtils.showLong(it.message)
                                    success.value = false
                                    it.printStackTrace()
                                }
                        )
        )
    }
}
