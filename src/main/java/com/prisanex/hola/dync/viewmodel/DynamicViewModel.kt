/*
 * Loads the feed, discover, follow-trend, emoji and recommended-user data and publishes each
 * result into a LiveData for the screen to observe. Each public method builds its request
 * parameters, calls WallpaperService or DynamicService, runs the result through schedulerHelper
 * and handleResult, and registers the subscription with addDisposable. getCommunity, getDiscover
 * and getMyFollowTrend all write the same attentionDynamicBean, so the last response to arrive
 * replaces whatever the others stored. On success these three also copy the page's dataList into
 * TigerApplication.wallpaperListLiveData, which is shared across the application.
 */
package com.prisanex.hola.dync.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.dync.model.RecommendUserListBean
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.bean.Emoji
import com.prisanex.hola.main.bean.EmojiListBean
import com.prisanex.hola.service.DynamicService
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.wallpaper.viewmodel.WallpaperViewModel
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.RequestBody
import org.json.JSONObject

open class DynamicViewModel : WallpaperViewModel() {

    /**
     * Written by getCommunity, getDiscover and getMyFollowTrend. It is set to null when any of
     * them fails, so observers must handle null as a failed load.
     */
    var attentionDynamicBean = MutableLiveData<AttentionDynamicBean>()
    var emojiListBean = MutableLiveData<EmojiListBean>()
    /**
     * Filled by getRandomImg. getEmoji fills emojiListBean instead.
     */
    var emojiBean = MutableLiveData<Emoji>()
    var recommendUserListBean = MutableLiveData<RecommendUserListBean>()

    fun getRecommendUsers() {
        WallpaperService.getRecommendUsers()
            .schedulerHelper()
            .handleResult()
            .subscribeBy(
                onNext = {
                    recommendUserListBean.value = it
                },
                onError = {
                    it.printStackTrace()
                }
            ).addDisposable()
    }

    /**
     * The follow LiveData becomes true only when the action sent equals follow; any other
     * action stores false. It is written only on success, so a failed call leaves it unchanged.
     */
    fun postFollowTagStatus(action: String, verifiUser: String) {
        // The verifiUser argument is sent under the key tagId, next to the action.
        val map = HashMap<String, Any>()
        map["tagId"] = verifiUser
        map["action"] = action
        // The map is serialized to a JSON string and sent as a request body with a null media
        // type.
        RequestBody.create(null, JSONObject(map).toString()).run {
            WallpaperService.postFollowTagStatus(this).schedulerHelper()
                .handleResult()
                .subscribeBy(
                    onNext = {
                        followBean.value = action == follow
                    },
                    onError = {
                        it.printStackTrace()
                    }
                ).addDisposable()
        }
    }

    /**
     * The page size is fixed at 20 here, and page and userId are passed as given.
     */
    fun getCommunity(page: Int, userId: String) {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 20
        map["userId"] = userId
        map.run {
            // The page arrives in attentionDynamicBean, and its dataList is copied into the
            // application-wide wallpaperListLiveData. An error nulls only attentionDynamicBean and
            // leaves the shared list as it was.
            WallpaperService.getCommunity(this).schedulerHelper()
                .handleResult()
                .subscribeBy(
                    onNext = {

                        attentionDynamicBean.value = it
                        TigerApplication.wallpaperListLiveData.value = it.dataList

                    },
                    onError = {
                        attentionDynamicBean.value = null
                        it.printStackTrace()
                    }
                ).addDisposable()
        }
    }

    fun getDiscover(page: Int, tagId: Int, order: String = "") {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = 20
        map["tagId"] = tagId
        // The order key is added only when it is non-empty. For example, getDiscover(1, 5) sends
        // just page=1, pageSize=20 and tagId=5.
        if (order.isNotEmpty()) {
            map["order"] = order
        }
        map.run {
            WallpaperService.getDiscover(this).schedulerHelper()
                .handleResult().subscribeBy(
                    onNext = {
                        attentionDynamicBean.value = it
                        TigerApplication.wallpaperListLiveData.value = it.dataList

                    },
                    onError = {
                        attentionDynamicBean.value = null
                        it.printStackTrace()
                    }
                ).addDisposable()
        }
    }


    //获取随机表情
    fun getRandomImg() {
        // On error only the stack trace is printed, so emojiBean keeps its previous value and
        // observers get no update.
        DynamicService.getRandomImg().schedulerHelper()
            .handleResult().subscribeBy(
                onNext = {
                    emojiBean.value = it

                },
                onError = {
                    it.printStackTrace()
                }
            ).addDisposable()
    }

    //获取表情列表
    fun getEmoji() {
        // Failures here are only printed, and emojiListBean is not cleared.
        DynamicService.getEmoji().schedulerHelper()
            .handleResult().subscribeBy(
                onNext = {
                    emojiListBean.value = it

                },
                onError = {
                    it.printStackTrace()
                }
            ).addDisposable()
    }

    //动态-关注
    fun getMyFollowTrend(page: Int, pageSize: Int) {
        // Unlike getCommunity and getDiscover, this call takes its page size from the caller. On
        // failure it logs the message through KLog before nulling attentionDynamicBean.
        DynamicService.getMyFollowTrend(page, pageSize).schedulerHelper()
            .handleResult().subscribeBy(
                onNext = {

                    attentionDynamicBean.value = it
                    TigerApplication.wallpaperListLiveData.value = it.dataList

                },
                onError = {
                    KLog.e("it ${it.message}")
                    attentionDynamicBean.value = null
                    it.printStackTrace()
                }
            ).addDisposable()
    }

    fun postComplaint(imgId: String) {
        val map = HashMap<String, Any>()
        map["imgId"] = imgId
        RequestBody.create(null, JSONObject(map).toString()).run {
            // This chain skips handleResult, so the raw response is received and its msg is shown
            // as a long toast.
            DynamicService.postComplaint(this).schedulerHelper()
                .subscribeBy(
                    onNext = {
                        ToastUtils.showLong(it.msg)
                    },
                    onError = {
                        it.printStackTrace()
                    }
                ).addDisposable()
        }
    }
}
