/*
 * Loads the search screen's data from SearchSearvice into LiveData for the UI to observe. Each
 * method starts one request, writes the result or a failure value from its subscriber, and hands
 * the subscription to addDisposable. Results from hot images and from search also replace
 * TigerApplication.wallpaperListLiveData, so whichever of those two requests finishes last sets
 * the shared list.
 */
package com.prisanex.hola.search.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.search.model.SearchHotWordBean
import com.prisanex.hola.search.model.SearchWordBean
import com.prisanex.hola.service.SearchSearvice

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.RequestBody

import org.json.JSONObject

class SearchViewModel : BaseViewModel() {
    /**
     * Set to an empty WallpaperWrapBean, not to null, when a search fails.
     */
    var searchList = MutableLiveData<WallpaperWrapBean<WallpaperBean>>()
    /**
     * Set to null after a failed request, unlike searchList.
     */
    var hotImgList = MutableLiveData<WallpaperWrapBean<WallpaperBean>>()
    /**
     * Written only on success, so a failure keeps the earlier value.
     */
    var hotSearchWordList = MutableLiveData<SearchWordBean<SearchHotWordBean>>()

    /**
     * On success the page's dataList replaces the shared wallpaper list rather than being appended
     * to it.
     */
    fun getHotImgList(page: Int, pageSize: Int) {
        SearchSearvice.getHotImgList(page, pageSize).schedulerHelper().subscribeBy(
            onNext = {
                hotImgList.value = it.data
                TigerApplication.wallpaperListLiveData.value = it.data.dataList
            },
            onError = {
                hotImgList.value = null
                it.printStackTrace()
            }).let { addDisposable(it) }
    }

    fun getHotSearchWordList() {
        SearchSearvice.getHotSearchWords().schedulerHelper().subscribeBy(
            onNext = {
                hotSearchWordList.value = it.data
            },
            onError = {
                it.printStackTrace()
            }).let { addDisposable(it) }
    }


    /**
     * Every JSON value is a string, and an empty logo is left out. For example, search("cat", "",
     * 2, 20) sends word "cat", page "2", pageSize "20" and no logo key.
     */
    fun search(word: String, logo: String, page: Int, pageSize: Int) {
        val map: HashMap<String, String> = HashMap()
        map["word"] = word
        map["page"] = page.toString()
        if (logo.isNotEmpty()) {
            map["logo"] = logo
        }
        map["pageSize"] = pageSize.toString()
        val body: RequestBody =
            RequestBody.create(null, JSONObject(map).toString())
        SearchSearvice.search(body).schedulerHelper().subscribeBy(
            onNext = {
                searchList.value = it.data
                TigerApplication.wallpaperListLiveData.value = it.data.dataList },
            onError = {
                searchList.value = WallpaperWrapBean()
                KLog.e(it)
                it.printStackTrace()
            }).let { addDisposable(it) }
    }

    /**
     * Posts userId and word, ignores the response and only prints errors.
     */
    fun urgeImg(word: String, userId: String) {
        val map: HashMap<String, String> = HashMap()
        map["userId"] = userId
        map["word"] = word
        val body: RequestBody =
            RequestBody.create(null, JSONObject(map).toString())
        SearchSearvice.urgeImg(body).schedulerHelper().subscribeBy(onNext = {
        }, onError = {
            it.printStackTrace()
        }).let { addDisposable(it) }
    }

}
