/*
 * Gives view models one CompositeDisposable that collects Rx subscriptions through either
 * addDisposable form and clears them in onCleared, plus an error LiveData for observers.
 */
package com.zallevik.meldanex.tigerobobaselib.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**

 * 描述：viewModel 基类
 */
open class BaseViewModel : ViewModel() {

    private val mDisposable = CompositeDisposable()
    val mError: MutableLiveData<Throwable> = MutableLiveData()
    /***
     * 取消所有请求
     */
    override fun onCleared() {
        if (!mDisposable.isDisposed) {
            // clear, not dispose, leaves the container open for later additions.
            mDisposable.clear()
        }
        super.onCleared()
    }

    /**
     * 添加请求
     */
    @JvmName("addDisposableExt")
    protected fun Disposable.addDisposable() {
        mDisposable.add(this)
    }

    protected fun addDisposable(disposable: Disposable) {
        mDisposable.add(disposable)
    }
}
