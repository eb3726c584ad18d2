/*
 * Loads several independent data sets from WallpaperService (category groups, a wallpaper page,
 * banners, community tags and an A/B test value) and exposes each through its own LiveData. Every
 * request is registered with addDisposable and can be started in any order, because no method
 * reads another's result. Most failures are only printed, but the A/B test and wallpaper page
 * requests post null on error, so their observers must handle null.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.main.bean.ABTest
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.bean.CategoryWallpaperBean
import com.prisanex.hola.main.bean.FindTagsListBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.service.WallpaperService
import io.reactivex.rxkotlin.subscribeBy

class SortViewModel : BaseViewModel() {
    var mCategoryWallpaperList = MutableLiveData<List<CategoryWallpaperBean>>()
    var mWallpaperList = MutableLiveData<WallpaperWrapBean<WallpaperBean>>()
    var mBannerList = MutableLiveData<List<BannerBean>>()
    /**
     * Read as the page parameter by getCategoryDetailList; callers set it before each request, as
     * nothing here increments it.
     */
    var mPage=1
    var findTagsListBean = MutableLiveData<FindTagsListBean>()
    var abTest = MutableLiveData<ABTest>()


    /**
     * Posts null on failure, so an observer always receives some value and must treat null as the
     * failed case.
     */
    fun getABTest(){
        addDisposable(WallpaperService.getABTest().schedulerHelper().compose(handleResult()).subscribeBy(
                onError = {
                    abTest.value = null
                    it.printStackTrace()
                },
                onNext = {
                    abTest.value = it
                }
        ))
    }


    fun getCommunityTags() {
        addDisposable(WallpaperService.getCommunityTags().schedulerHelper().compose(handleResult()).subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                    findTagsListBean.value = it
                }
        ))
    }



    fun getSortWallpapersList(){
        addDisposable(WallpaperService.getSortWallpaperList().schedulerHelper().compose(handleResult()).subscribeBy (
            onError = {
               it.printStackTrace()
            },
            onNext = {
                mCategoryWallpaperList.value=it.dataList
            }
        ))
    }


    /**
     * Builds the query map from mPage, a fixed page size of 20 and the given category.
     */
    fun getCategoryDetailList(category:String) {
        val map = HashMap<String,Any>();
        map["page"]=mPage;
        map["pageSize"]=20;
        map["category"]=category;
        // Success updates both this view model and the shared application list; failure clears
        // only mWallpaperList, leaving the shared list as it was.
        addDisposable(WallpaperService.getCategoryDetailList(map).schedulerHelper().compose(handleResult()).subscribeBy (
            onError = {
                mWallpaperList.value=null
                it.printStackTrace()
            },
            onNext = {
                mWallpaperList.value=it
                TigerApplication.wallpaperListLiveData.value=it.dataList
            }
        ))
    }
    /**
     * Writes to the same mBannerList as getCommunityBanner, so if both run, the response that
     * arrives last is the one observers keep.
     */
    fun getBanerList(){
        addDisposable(WallpaperService.getBannerList().schedulerHelper().compose(handleResult()).subscribeBy (
            onError = {
                it.printStackTrace()
            },
            onNext = {
                mBannerList.value=it.dataList
            }
        ))
    }

    /**
     * Feeds community banners into mBannerList, so observers cannot tell which source produced the
     * current list.
     */
    fun getCommunityBanner(){
        addDisposable(WallpaperService.getCommunityBanner().schedulerHelper().compose(handleResult()).subscribeBy (
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                    mBannerList.value=it.dataList
                }
        ))
    }



}
