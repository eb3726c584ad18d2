/*
 * Loads two pieces of shared screen data, the recommendation guide image and the invite-code card,
 * each into its own LiveData field.
 */
package com.prisanex.hola.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.prisanex.hola.main.bean.InviteShareBean
import com.prisanex.hola.main.bean.RecommendImgBean
import com.prisanex.hola.service.WallpaperService
import io.reactivex.rxkotlin.subscribeBy

/**
 * 公共viewmodel
 */
class CommViewModel : BaseViewModel() {

    /**
     * Each field is written only from a successful response; on error the stack trace is printed
     * and the previous value stays, so observers see no update.
     */
    var recommendImgUrl = MutableLiveData<RecommendImgBean>()
    var inviteShareBean = MutableLiveData<InviteShareBean>()

    /** 获取推荐引导的图片数据*/
    fun getRecommendImg() {

        addDisposable(
            WallpaperService.getRecommendImg()
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    it.printStackTrace()
                }, onNext = {
                    recommendImgUrl.value = it

                })
        )
    }

    /**
     * 获取邀请码卡片信息
     */
    fun getInviteConfig() {
        // Same flow as getRecommendImg: the response passes through handleResult before
        // inviteShareBean receives it.
        addDisposable(
            WallpaperService.getInviteConfig()
                .schedulerHelper()
                .compose(handleResult())
                .subscribeBy(onError = {
                    it.printStackTrace()
                }, onNext = {
                    inviteShareBean.value = it

                })
        )
    }

}
