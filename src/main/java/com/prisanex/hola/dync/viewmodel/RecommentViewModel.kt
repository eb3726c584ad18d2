/*
 * Loads recommendation tags and a recommended wallpaper list from RecommentService and publishes
 * each result through LiveData for observers. Each call builds an Rx chain, passes it through
 * schedulerHelper and handleResult, and registers the subscription with addDisposable. Tag results
 * go to recommentTagListBean; image results go both to the inherited mWallpaperList and to the
 * app-wide TigerApplication.wallpaperListLiveData.
 */
package com.prisanex.hola.dync.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.model.RecommentTagListBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.main.viewmodel.CollectViewModel
import com.prisanex.hola.service.RecommentService
import io.reactivex.rxkotlin.subscribeBy

class RecommentViewModel : CollectViewModel(){



    /**
     * Stays unset until getRecommentTag succeeds; unlike the image load, a failed tag load only
     * prints the stack trace and keeps the previous value.
     */
    var recommentTagListBean = MutableLiveData<RecommentTagListBean>()

    fun getRecommentTag() {
        addDisposable(RecommentService.getRecommentTag()
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onNext = { bean: RecommentTagListBean ->
                    recommentTagListBean.value = bean
                }, onError = {
                    it.printStackTrace()
                })
        )

    }
    fun getRecommentImg() {
        addDisposable(RecommentService.getRecommentImg()
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onNext = { bean: WallpaperWrapBean<WallpaperBean> ->
                    mWallpaperList.value = bean
                    // Share the loaded list app-wide
                    TigerApplication.wallpaperListLiveData.value = bean.dataList
                }, onError = {
                    it.printStackTrace()
                    // Observers stop the spinner and the load-more row on null.
                    mWallpaperList.value = null
                })
        )

    }

}
