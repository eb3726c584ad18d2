/*
 * Declares the wallpaper, comment, social and configuration endpoints as one Retrofit interface,
 * where each method is a single HTTP call returning an RxJava Flowable of BaseResultBean. GET
 * methods with a map send each entry as a query parameter, and POST methods send a caller-built
 * RequestBody. Paths are resolved in two ways: those without a leading slash are appended to the
 * Retrofit base URL, and those with one, such as "/like" or "/userConfig", are resolved from the
 * host root, which drops any path segment in the base URL. Many list calls share the
 * WallpaperWrapBean wrapper, so one parsing path can handle several endpoints.
 */
package com.prisanex.hola.service

import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.prisanex.hola.dync.model.RecommendUserListBean
import com.prisanex.hola.main.bean.ABTest
import com.prisanex.hola.main.bean.AdBean
import com.prisanex.hola.main.bean.AttentionDynamicBean
import com.prisanex.hola.main.bean.BannerBean
import com.prisanex.hola.main.bean.CalendarBean
import com.prisanex.hola.main.bean.CategoryBean
import com.prisanex.hola.main.bean.CategoryWallpaperBean
import com.prisanex.hola.main.bean.CommentBean
import com.prisanex.hola.main.bean.CommentListBean
import com.prisanex.hola.main.bean.DailyWallpaperBean
import com.prisanex.hola.main.bean.DeleteHiddenImgBean
import com.prisanex.hola.main.bean.FindTagsListBean
import com.prisanex.hola.main.bean.ImgLikeListBean
import com.prisanex.hola.main.bean.InviteShareBean
import com.prisanex.hola.main.bean.LikeBean
import com.prisanex.hola.main.bean.LogBean
import com.prisanex.hola.main.bean.RecommendImgBean
import com.prisanex.hola.main.bean.UserConfigBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.main.bean.WallpaperWrapBean
import com.prisanex.hola.user.model.CloseAccountBean

import io.reactivex.Flowable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 壁纸相关接口
 */
interface WallpaperApi {
    /**
     * Takes no parameters and returns BannerBean items in the same wrapper as getCapsuleAd and
     * getCommunityBanner, so all three banner sources share one result shape.
     */
    @GET("banner")
    fun getBannerList(): Flowable<BaseResultBean<WallpaperWrapBean<BannerBean>>>

    /**
     * Returns a single DailyWallpaperBean, whereas getDailyList returns a wrapped list of the same
     * type.
     */
    @GET("dailyImg")
    fun getDailyImg(): Flowable<BaseResultBean<DailyWallpaperBean>>

    /**
     * Takes no parameters, so the server decides which range of past daily images to return.
     */
    @GET("dailyImgHistory")
    fun getDailyList(): Flowable<BaseResultBean<WallpaperWrapBean<DailyWallpaperBean>>>

    /**
     * The map entries become query parameters, and the reply is one CalendarBean rather than a
     * list wrapper.
     */
    @GET("calendar")
    fun getCalendar(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<CalendarBean>>

    /**
     * Shares its return type with getWallpaperList, getCollectWallpaperList and
     * getCategoryDetailList, so random results can go through the same wallpaper-list handling.
     */
    @GET("random")
    fun getRandomImg(): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * 首页壁纸列表
     */
    @GET("homepage")
    fun getWallpaperList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * Despite its name, this sends a GET: the map goes out as query parameters, and the leading
     * slash resolves "/imgInfo" from the host root. The reply is a single WallpaperBean.
     */
    @GET("/imgInfo")
    fun postImgInfo(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<WallpaperBean>>

    /**
     * Returns AttentionDynamicBean, the same type as getDiscover and getCommunity, so liked items
     * arrive in the feed shape.
     */
    @GET("likeList")
    fun getLikeList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<AttentionDynamicBean>>

    /**
     * The map entries become query parameters, and the results come back wrapped as WallpaperBean
     * items.
     */
    @GET("collectList")
    fun getCollectWallpaperList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * Returns CategoryWallpaperBean items, not plain WallpaperBean, and takes no query parameters.
     */
    @GET("wallpapers")
    fun getSortWallpaperList(): Flowable<BaseResultBean<WallpaperWrapBean<CategoryWallpaperBean>>>

    /**
     * 下载记录
     */
    @POST("downloadRecord")
    fun postDownloadRecord(@Body body: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 获取评论信息
     */
    @GET("imgComment")
    fun getImgComment(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<CommentListBean>>

    /**
     * 提交评论信息
     */
    @POST("/submitComment")
    fun postSubmitComment(@Body body: RequestBody): Flowable<BaseResultBean<CommentBean>>

    /**
     * Takes no parameters and returns CategoryBean items inside the shared wrapper.
     */
    @GET("tag")
    fun getTag(): Flowable<BaseResultBean<WallpaperWrapBean<CategoryBean>>>

    /**
     * The "categorys" path is sent exactly as written, with the map entries as query parameters
     * and WallpaperBean results.
     */
    @GET("categorys")
    fun getCategoryDetailList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<WallpaperWrapBean<WallpaperBean>>>

    /**
     * 获取广告信息
     */
    @GET("/advertising")
    fun getAdInfo(): Flowable<BaseResultBean<AdBean>>

    /**
     * 日志打印时间设置
     */
    @GET(value = "/logs")
    fun getLogTime(): Flowable<BaseResultBean<LogBean>>

    /**
     * Uses the same BannerBean wrapper as getBannerList, and because its path has no leading slash
     * it is resolved against the base URL.
     */
    @GET("capsuleAd")
    fun getCapsuleAd(): Flowable<BaseResultBean<WallpaperWrapBean<BannerBean>>>

    /**
     * 点赞
     */
    @POST("/like")
    fun postLikeStatus(@Body body: RequestBody): Flowable<BaseResultBean<LikeBean>>

    /**
     * 收藏
     */
    @POST("collect")
    fun postCollectStatus(@Body body: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 删除评论
     */
    @POST("/deleteComment")
    fun postDeleteComment(@Body body: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 删除隐藏的图片
     */
    @POST("deleteHiddenImg")
    fun postDeleteHiddenImg(@Body body: RequestBody): Flowable<BaseResultBean<DeleteHiddenImgBean>>

    /**
     * 用户配置
     */
    @GET("/userConfig")
    fun getUserConfig(): Flowable<BaseResultBean<UserConfigBean>>

    /**
     * 标签关注或取消关注
     */
    @POST("/followTag")
    fun postFollowTagStatus(@Body body: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 用户关注，关注或取消关注
     */
    @POST("/follow")
    fun postFollowStatus(@Body body: RequestBody): Flowable<BaseResultBean<String>>

    /**
     * 邀请配置
     */
    @GET("inviteConfig")
    fun getInviteConfig(): Flowable<BaseResultBean<InviteShareBean>>

    /**
     * 发现页面
     */
    @GET("discover")
    fun getDiscover(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<AttentionDynamicBean>>
    /**
     * 社区标签列表
     */
    @GET("communityTags")
    fun getCommunityTags(): Flowable<BaseResultBean<FindTagsListBean>>

    /**
     * 社区
     */
    @GET("community")
    fun getCommunity(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<AttentionDynamicBean>>

    /**
     * 社区页面的banner
     */
    @GET("communityBanner")
    fun getCommunityBanner(): Flowable<BaseResultBean<WallpaperWrapBean<BannerBean>>>

    /**
     * 社区页面发布动作
     */
    @POST("release")
    fun postRelease(@Body body: RequestBody): Flowable<BaseResultBean<CloseAccountBean>>

    /**
     * 获取ab实验状态
     */
    @GET("ABTest")
    fun getABTest(): Flowable<BaseResultBean<ABTest>>

    /**
     * 获取我关注的列表
     */
    @GET("myFollowList")
    fun getMyFollowList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<ImgLikeListBean>>

    /**
     * Shares ImgLikeListBean with getMyFollowList, getImgLikeList and UserApi.getVisitList, so all
     * four user lists parse into one type.
     */
    @GET("followMeList")
    fun getFollowMeList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<ImgLikeListBean>>

    /**
     * 获取图片的喜欢列表
     */
    @GET("imgLikeList")
    fun getImgLikeList(@QueryMap map: HashMap<String, Any>): Flowable<BaseResultBean<ImgLikeListBean>>

    /**
     * 推荐图片
     */
    @GET("recommendImg")
    fun getRecommendImg(): Flowable<BaseResultBean<RecommendImgBean>>

    /**
     * 获取推荐用户列表
     */
    @GET("recommendUsers")
    fun getRecommendUsers(): Flowable<BaseResultBean<RecommendUserListBean>>
}
