/*
 * Fetches splash-time data from the wallpaper backend and hands it to the UI. Each public method
 * starts one independent request, registers its subscription through addDisposable, and on success
 * either sets one of the LiveData fields or writes into SPUtils preferences. No method reads
 * another's result, so callers may invoke them in any order or skip some. A field stays without a
 * value until its request succeeds, and failures are only printed, leaving fields and preferences
 * unchanged.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.prisanex.hola.main.bean.AdBean
import com.prisanex.hola.main.bean.CategoryBean
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.main.bean.LogBean
import com.prisanex.hola.main.bean.UserConfigBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.service.ApiService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.utils.HttpHelp
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class SplashViewModel : BaseViewModel() {
    /**
     * Holds only the dataList of the tag response, not the wrapper, so observers get the category
     * list directly.
     */
    val mTagList = MutableLiveData<List<CategoryBean>>()
    val adInfo = MutableLiveData<AdBean>()
    /**
     * The four fields from here down are var, so reassigning one would leave observers still
     * attached to the old LiveData instance, which then stops receiving updates.
     */
    var logTime = MutableLiveData<Long>()
    var dailyBean = MutableLiveData<DailyWallpaperBean>()
    var dailyList = MutableLiveData<WallpaperWrapBean<DailyWallpaperBean>>()
    var randomBean = MutableLiveData<WallpaperWrapBean<WallpaperBean>>()
    /**
     * Results are assigned with value rather than postValue, so onNext has to run on the main
     * thread for the assignment to be legal.
     */
    fun getRandomImg() {
        addDisposable(
                WallpaperService.getRandomImg()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            randomBean.value = it
                        })
        )
    }

    /**
     * Keeps a single daily wallpaper. getDailyList fills dailyList separately with its own
     * request, so the two can arrive in either order.
     */
    fun getDailyImg() {
        addDisposable(
                WallpaperService.getDailyImg()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            dailyBean.value = it
                        })
        )
    }

    fun getDailyList() {
        addDisposable(
                WallpaperService.getDailyList()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            dailyList.value = it
                        })
        )
    }

    /**
     * A repeated call replaces the published list rather than appending to it.
     */
    fun getTag() {
        addDisposable(
                WallpaperService.getTag()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            mTagList.value = it.dataList
                        })
        )
    }

    fun getAdInfo() {
        addDisposable(
                WallpaperService.getAdInfo()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            adInfo.value = it
                        })
        )
    }

    /**
     * Publishes nothing to LiveData. The hasSuggest flag is persisted under "has_suggest", so
     * later reads see the value from the last successful call, even across restarts.
     */
    fun getUserConfig() {
        addDisposable(
                WallpaperService.getUserConfig()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            SPUtils.getInstance().put("has_suggest", it.hasSuggest)
                        })
        )
    }

    /**
     * Keeps only lastTime from the log response and drops the rest of it.
     */
    fun getLogTime() {
        addDisposable(
                WallpaperService.getLogTime()
                        .schedulerHelper()
                        .compose(handleResult())
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            logTime.value = it.lastTime
                        })
        )
    }


    /**
     * The addresses the server configures, kept under the preference keys the share, calendar and
     * settings screens read.
     */
    fun getConfigDomain() {
        // Unlike the other requests, this one does not pass through handleResult. The response's
        // data field is read directly, and all three preference keys are written in the same
        // onNext, so one successful response updates all of them.
        addDisposable(
                HttpHelp.retrofit.create(ApiService::class.java).getConfigDomain()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .schedulerHelper()
                        .subscribeBy(onError = {
                            it.printStackTrace()
                        }, onNext = {
                            SPUtils.getInstance().put("qr_code_url_share", it.data.shareQRcode)
                            SPUtils.getInstance().put("qr_code_url_calendar", it.data.calendarQRcode)
                            SPUtils.getInstance().put("danta_url", it.data.dantaUrl)
                        })
        )
    }
}
