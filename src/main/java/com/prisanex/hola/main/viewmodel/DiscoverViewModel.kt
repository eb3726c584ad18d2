/*
 * Fetches banner entries and one page of a category's wallpapers from WallpaperService and
 * publishes each result through LiveData. Both requests are registered with addDisposable, and
 * errors are only printed, so observers keep the previous value. A wallpaper page is also written
 * to the shared TigerApplication.wallpaperListLiveData, which other observers see.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.service.WallpaperService
import io.reactivex.rxkotlin.subscribeBy

class DiscoverViewModel : BaseViewModel() {
    var mWallpaperList= MutableLiveData<WallpaperWrapBean<WallpaperBean>>()
    /**
     * Page number sent with each category request; nothing here changes it, so callers set it
     * before calling getCategoryDetailList.
     */
    var mPage=1
    var mBannerList = MutableLiveData<List<BannerBean>>()

    fun getBanerList(){
        addDisposable(WallpaperService.getCapsuleAd().schedulerHelper().compose(handleResult()).subscribeBy (
            onError = {
                it.printStackTrace()

            },
            onNext = {
                mBannerList.value=it.dataList
            }
        ))
    }



    fun getCategoryDetailList(category:String) {
        val map = HashMap<String,Any>();
        map["page"]=mPage;
        // Pages hold 21 items here, one more than the 20 SortViewModel requests.
        map["pageSize"]=21;
        map["category"]=category;
        addDisposable(WallpaperService.getCategoryDetailList(map).schedulerHelper().compose(handleResult()).subscribeBy (
            onError = {
                it.printStackTrace()
            },
            onNext = {
                mWallpaperList.value=it
                TigerApplication.wallpaperListLiveData.value=it.dataList
            }
        ))

    }
}
