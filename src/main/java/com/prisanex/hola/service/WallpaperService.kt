/*
 * Exposes the wallpaper backend API as a single shared object that callers use directly instead of
 * building their own Retrofit proxy. Each method forwards its arguments unchanged to a proxy that
 * Retrofit generates for WallpaperApi and returns that proxy's result as is. The only shared state
 * is that one proxy, created when the object is first accessed. How each request is built is set
 * by WallpaperApi itself.
 */
package com.prisanex.hola.service

import com.prisanex.hola.utils.HttpHelp
import java.util.HashMap
import okhttp3.RequestBody

/**
 * Kotlin creates this object lazily on first access, so the proxy below is also built then. If
 * building it throws, the object fails to initialise and later accesses fail too.
 */
object WallpaperService : WallpaperApi {

    /**
     * Retrofit.create returns a dynamic proxy implementing WallpaperApi. It is built once and
     * reused by every forwarding method below.
     */
    private val delegate: WallpaperApi = HttpHelp.retrofit.create(WallpaperApi::class.java)

    override fun  getABTest() = delegate.getABTest()
    /**
     * The caller's HashMap is handed to the proxy as the same instance, not copied. Its keys are
     * interpreted only by WallpaperApi.
     */
    override fun getWallpaperList(map: HashMap<String, Any>) = delegate.getWallpaperList(map)
    override fun getTag() = delegate.getTag()
    override fun getSortWallpaperList() = delegate.getSortWallpaperList()
    override fun getCategoryDetailList(map: HashMap<String, Any>) = delegate.getCategoryDetailList(map)
    override fun getDailyImg() = delegate.getDailyImg()
    override fun getDailyList() = delegate.getDailyList()
    override fun getBannerList() = delegate.getBannerList()
    override fun getImgComment(map: HashMap<String, Any>) = delegate.getImgComment(map)
    override fun getCalendar(map: HashMap<String, Any>) = delegate.getCalendar(map)
    override fun getCapsuleAd() = delegate.getCapsuleAd()
    override fun getRandomImg() = delegate.getRandomImg()
    override fun getInviteConfig() = delegate.getInviteConfig()
    override fun getLikeList(map: HashMap<String, Any>) = delegate.getLikeList(map)

    /**
     * The caller must build the RequestBody, including its content type. This layer does not
     * inspect or change it.
     */
    override fun postSubmitComment(body: RequestBody) = delegate.postSubmitComment(body)

    override fun getLogTime() = delegate.getLogTime()
    override fun getRecommendImg() = delegate.getRecommendImg()
    override fun getAdInfo() = delegate.getAdInfo()
    override fun getCommunity(map: HashMap<String, Any>) = delegate.getCommunity(map)
    override fun getDiscover(map: HashMap<String, Any>) = delegate.getDiscover(map)
    override fun getRecommendUsers() = delegate.getRecommendUsers()
    override fun getCollectWallpaperList(map: HashMap<String, Any>) = delegate.getCollectWallpaperList(map)
    override fun postCollectStatus(body: RequestBody) = delegate.postCollectStatus(body)
    override fun postDeleteComment(body: RequestBody) = delegate.postDeleteComment(body)
    override fun postLikeStatus(body: RequestBody) = delegate.postLikeStatus(body)
    override fun postFollowStatus(body: RequestBody) = delegate.postFollowStatus(body)
    override fun postFollowTagStatus(body: RequestBody) = delegate.postFollowTagStatus(body)
    override fun postDownloadRecord(body: RequestBody) = delegate.postDownloadRecord(body)
    /**
     * This is the one post method that takes a map instead of a RequestBody, so its arguments are
     * encoded by WallpaperApi's declaration.
     */
    override fun postImgInfo(map: HashMap<String, Any>) = delegate.postImgInfo(map)
    override fun getCommunityTags() = delegate.getCommunityTags()
    override fun getCommunityBanner() = delegate.getCommunityBanner()
    override fun postDeleteHiddenImg(body: RequestBody) = delegate.postDeleteHiddenImg(body)

    override fun getFollowMeList(map: HashMap<String, Any>) = delegate.getFollowMeList(map)
    override fun postRelease(body: RequestBody) = delegate.postRelease(body)
    override fun getUserConfig() = delegate.getUserConfig()
    override fun getMyFollowList(map: HashMap<String, Any>) = delegate.getMyFollowList(map)
    /**
     * Return types here are inferred from the delegate calls. A signature change in WallpaperApi
     * therefore carries through or stops compilation.
     */
    override fun getImgLikeList(map: HashMap<String, Any>) = delegate.getImgLikeList(map)

}
