/*
 * Loads labels and the settle-in configuration, and submits settle-in and publish forms through
 * UserService, publishing each outcome in a LiveData field. Every request chains schedulerHelper,
 * handleResult and subscribeBy, and registers the subscription with addDisposable. On error each
 * request shows the message as a long toast and sets its field to null or false, so observers read
 * that value as failure.
 */
package com.prisanex.hola.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.dync.model.SettleInConfigBean
import com.prisanex.hola.service.UserService
import com.prisanex.hola.user.model.LablesBean

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.RequestBody

import org.json.JSONObject

class ApplyEnterViewModel: BaseViewModel() {


    /**
     * Both requestSettleIn and requestUserPublish write this field: true after a successful
     * submit, false after an error. An observer cannot tell which of the two calls set it.
     */
    val success = MutableLiveData<Boolean>()
    val lablesBeanList = MutableLiveData<List<LablesBean>>()
    val settleInConfigBean = MutableLiveData<SettleInConfigBean>()


    fun requestLables(type : Int) {
        // Only the dataList of the result is kept. On error the list becomes null rather than
        // keeping its previous contents.
        addDisposable(UserService.getLables(type).schedulerHelper().compose(handleResult()).subscribeBy (
                 onError = {
                     ToastUtils.showLong(it.message)
                     lablesBeanList.value = null
                     it.printStackTrace()
                 },
                 onNext = {
                     lablesBeanList.value = it.dataList
                 }
        ))
    }

    /**
     * 获取入驻配置详情
     */
    fun requestSettleInConfig() {
        addDisposable(UserService.getSettleInConfig().schedulerHelper().compose(handleResult()).subscribeBy (
                 onError = {
                     ToastUtils.showLong(it.message)
                     settleInConfigBean.value = null
                     it.printStackTrace()
                 },
                 onNext = {
                     settleInConfigBean.value = it;
                 }
        ))
        
    }

    fun requestSettleIn(hashMap: Map<String, Any>) {
        // The map is turned into a JSON object string. With a null media type, OkHttp sends the
        // body as UTF-8 with no Content-Type header.
        val requestBody = RequestBody.create(null, JSONObject(hashMap).toString())
        addDisposable(UserService.getSettleIn(requestBody).schedulerHelper().compose(handleResult()).subscribeBy (
                onError = {
                    ToastUtils.showLong(it.message)
                    success.value = false
                    it.printStackTrace()
                },
                onNext = {
                    ToastUtils.showLong("入驻申请提交成功")
                    success.value = true
                }
        ))

    }

    /**
     * Unlike requestSettleIn, this takes string values only, but it builds the same kind of JSON
     * body and reports into the same success field.
     */
    fun requestUserPublish(hashMap: java.util.HashMap<String, String>) {

        val requestBody = RequestBody.create(null, JSONObject(hashMap).toString())
        addDisposable(UserService.getUserPublish(requestBody).schedulerHelper().compose(handleResult()).subscribeBy (
                onError = {
                    ToastUtils.showLong(it.message)
                    success.value = false
                    it.printStackTrace()
                },
                onNext = {
                    ToastUtils.showLong("发布成功")
                    success.value = true
                }
        ))
    }


}
