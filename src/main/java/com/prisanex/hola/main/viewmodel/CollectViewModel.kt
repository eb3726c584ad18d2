/*
 * Sends wallpaper requests through WallpaperService and exposes their results as LiveData: the
 * collected-wallpaper page, the liked list and the outcome of a hide or delete action. Each
 * request is registered with addDisposable. The hide/delete call checks the response code itself
 * and announces success on RxBus.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.dync.viewmodel.DynamicViewModel
import com.prisanex.hola.main.bean.DeleteHiddenImgBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.service.WallpaperService
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.RequestBody
import org.json.JSONObject

open class CollectViewModel : DynamicViewModel() {

    var mWallpaperList = MutableLiveData<WallpaperWrapBean<WallpaperBean>>()

    /**
     * Page number sent by getCollectWallpapersList; nothing here advances it, so callers set it
     * before loading another page.
     */
    var mPage = 1

    var deleteHiddenImgBean = MutableLiveData<DeleteHiddenImgBean>()

    var errorBean = MutableLiveData<String>()
    fun postDeleteHiddenImg(action: String, imgId: String) {
        val hashMap = HashMap<String, Any>()
        hashMap["action"] = action
        hashMap["imgId"] = imgId
        val requestBody =
            RequestBody.create(null, JSONObject(hashMap).toString())
        addDisposable(WallpaperService.postDeleteHiddenImg(requestBody)
            .schedulerHelper().subscribeBy(onError = {
                it.printStackTrace()
            }, onNext = {
                if (it.code == 1) {
                    // A successful delete posts event 45 with no payload; any other action posts
                    // event 47 carrying imgId and the returned status.
                    if (action == "delete") {
                        RxBus.getDefault().post(CommRxBusBean(45))
                    } else {
                        RxBus.getDefault()
                            .post(CommRxBusBean(47, imgId, it.data.status))
                    }

                    deleteHiddenImgBean.value = it.data
                } else {
                    // Any code other than 1 leaves deleteHiddenImgBean unchanged and passes the
                    // server message to errorBean.
                    errorBean.value = it.msg
                }

            })
        )

    }

    fun getCollectWallpapersList() {
        val map = HashMap<String, Any>()
        map["page"] = mPage
        map["pageSize"] = 20
        // userId is added only when a positive user_id is stored; otherwise the request goes out
        // without it.
        if (SPUtils.getInstance().getLong("user_id") > 0) {
            map["userId"] = SPUtils.getInstance().getLong("user_id")
        }
        // A failure sets mWallpaperList to null, so observers must treat null as a failed load.
        addDisposable(
            WallpaperService.getCollectWallpaperList(map)
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    mWallpaperList.value = null
                    it.printStackTrace()
                }, onNext = {
                    mWallpaperList.value = it

                })
        )
    }

    /**
     * Page and userId come from the caller. A result feeds both the inherited attentionDynamicBean
     * and, through its dataList, the application-wide wallpaperListLiveData, but a failure sets
     * only attentionDynamicBean to null.
     */
    fun getLikeList(userId: String, page: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 20
        map["userId"] = userId
        addDisposable(
            WallpaperService.getLikeList(map)
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    attentionDynamicBean.value = null
                    it.printStackTrace()
                }, onNext = {
                    attentionDynamicBean.value = it
                    TigerApplication.wallpaperListLiveData.value = it.dataList

                })
        )
    }

}
