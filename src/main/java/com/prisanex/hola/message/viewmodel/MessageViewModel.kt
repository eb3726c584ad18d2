/*
 * Loads paged message lists from MessageService and publishes each successful page to
 * commentMessageListBean. Both loaders request 20 items per page and write to that same LiveData,
 * so an observer cannot tell which loader produced a value; each subscription is registered with
 * addDisposable.
 */
package com.prisanex.hola.message.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.message.model.MessageListBean
import com.prisanex.hola.service.MessageService

import io.reactivex.rxkotlin.subscribeBy

class MessageViewModel : BaseViewModel() {
    var commentMessageListBean = MutableLiveData<MessageListBean>()

    fun getCommentMessage(page: Int) {
        // Errors are only printed and leave the LiveData unchanged; assigning value directly
        // requires onNext to run on the main thread.
        addDisposable(
                MessageService.getCommentMessage(page, 20)
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            commentMessageListBean.value = it
                        })
        )
    }

    fun getSystemMessage(page: Int) {
        addDisposable(
                MessageService.getSystemMessage(page, 20)
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            KLog.e("getSystemMessage")
                            commentMessageListBean.value = it
                        })
        )
    }
}
