/*
 * Turns wallpaper actions into WallpaperService requests and publishes the answers to observers.
 * Each public method builds a small HashMap. Posts send it as a JSON body, while list and detail
 * fetches pass the map itself to the service. Every call is wrapped by schedulerHelper and its
 * subscription handed to addDisposable. Results land in MutableLiveData fields; delete, comment,
 * follow and like also post a CommRxBusBean on RxBus. Calls chained through handleResult get the
 * unwrapped payload, the rest read code, msg or data from the raw response themselves.
 */
package com.prisanex.hola.wallpaper.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.main.bean.CommentBean
import com.prisanex.hola.main.bean.CommentListBean
import com.prisanex.hola.main.bean.LikeBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.service.WallpaperService
import com.prisanex.hola.user.viewmodel.UserViewModel
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Open subclass of UserViewModel that adds the wallpaper, comment, follow and account-closing
 * requests on top of its parent's state, including the imgLikeListBean the list fetches write
 * into.
 */
open class WallpaperViewModel : UserViewModel() {

    //收藏和取消收藏
    var wallpaperCollect: MutableLiveData<String> = MutableLiveData()


    ///collection    /uncollection
    val collection_action = "collection"
    /**
     * collection_action and this value are plain strings; postCollectWallpapersList sends whatever
     * action it is given without checking it against either one.
     */
    val uncollection_action = "uncollection"

    ///like    /dislike
    val like_action = "like"
    /**
     * postLikeStatus compares its action only with like_action, so dislike_action, like any other
     * string, counts as not liked.
     */
    val dislike_action = "dislike"


    ///点赞/取消点赞壁纸
    var likeBean: MutableLiveData<LikeBean> = MutableLiveData()

    ///获取壁纸详情
    var imgInfo: MutableLiveData<WallpaperBean> = MutableLiveData()

    ///follow     /unfollow
    val follow = "follow"

    /**
     * postFollowStatus compares its action only with follow, so unfollow or any other string
     * yields false.
     */
    val unfollow = "unfollow"

    ///关注/取消关注用户
    var followBean: MutableLiveData<Boolean> = MutableLiveData()

    ///获取评论列表
    var commentListBean: MutableLiveData<CommentListBean> = MutableLiveData()


    ///发表评论
    var commentBean: MutableLiveData<CommentBean> = MutableLiveData()

    ///删除评论
    var deleteComment: MutableLiveData<Boolean> = MutableLiveData()

    //注销
    var closeAccount: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fire-and-forget: the response is ignored and errors are only printed, so a failed record is
     * never reported to the user.
     */
    fun postDownloadRecords(imgId: String) {

        val mp = HashMap<String, Any>()
        mp["imgId"] = imgId

        // A null media type gives the body no Content-Type of its own; the text is the map as
        // JSON, e.g. {"imgId":"42"}.
        val requestBody = RequestBody.create(null, JSONObject(mp).toString())

        // No handleResult here, so a server-side failure code arrives in onNext and is discarded
        // like a success.
        val observable = schedulerHelper(WallpaperService.postDownloadRecord(requestBody))


        addDisposable(
            observable.subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                }
            )
        )


    }

    /**
     * Closes the account of userId; the server's result value, not a fixed true, is what
     * closeAccount receives.
     */
    fun postRelease(userId: String) {

        val mp = HashMap<String, Any>()
        mp["userId"] = userId

        val requestBody = RequestBody.create(null, JSONObject(mp).toString())

        val observable = schedulerHelper(
            WallpaperService.postRelease(
                requestBody
            )
        ).compose(
            handleResult()
        )


        // Errors show the throwable's message as a long toast before printing the stack trace.
        addDisposable(observable.subscribeBy(
            onError = {
                ToastUtils.showLong(it.message)
                it.printStackTrace()
            },
            onNext = {
                closeAccount.value = it.result
            }
        ))
    }

    /**
     * imgId is not sent to the server; it only travels in the bus event so listeners know which
     * wallpaper lost a comment.
     */
    fun postDeleteComment(commentId: String, imgId: String) {

        val mp = HashMap<String, Any>()
        mp["commentId"] = commentId

        val requestBody =
            RequestBody.create(
                null,
                JSONObject(
                    mp
                ).toString()
            )

        val observable = schedulerHelper(
            WallpaperService.postDeleteComment(
                requestBody
            )
        ).compose(
            handleResult()
        )


        // The bus post comes before deleteComment is set, so bus subscribers hear of the deletion
        // first; on error neither happens.
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                RxBus.getDefault().post(CommRxBusBean(39, imgId, commentId))
                deleteComment.value = true
            }
        ))


    }

    /**
     * Sends a comment on wallpaper id, or a reply when parentId is non-empty.
     */
    fun postSubmitComment(
        content: String, id: String, parentId: String,
        commentUserId: String, commentUserName: String
    ) {

        val mp = HashMap<String, Any>()
        mp["content"] = content
        mp["id"] = id

        // TextUtils.isEmpty is true for an empty string, so a top-level comment sends only
        // {"content","id"}; with parentId "p1" the three reply fields are added as well.
        if (!TextUtils.isEmpty(parentId)) {
            mp["parentId"] = parentId
            mp["commentUserId"] = commentUserId
            mp["commentUserName"] = commentUserName
        }

        val requestBody =
            RequestBody.create(null, JSONObject(mp).toString())

        // Without handleResult the raw response is checked by hand below: code 1 means success,
        // anything else shows the server's msg.
        val observable = schedulerHelper(
            WallpaperService.postSubmitComment(
                requestBody
            )
        )


        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
                KLog.e("it.message " + it.message)
            },
            onNext = {
                if (it.code == 1) {
                    commentBean.value = it.data
                    // The bus text is userName, a colon, then content, e.g. "u1:hi", sent with the
                    // wallpaper id and the whole new comment.
                    RxBus.getDefault()
                        .post(
                            CommRxBusBean(
                                38, it.data.userName
                                        + ":" + it.data.content, id, it.data
                            )
                        )
                } else {
                    ToastUtils.showLong(it.msg)
                }
            }
        ))
    }

    /**
     * Page size is fixed at 20; page is passed through as a string and not validated.
     */
    fun getImgLikeList(imgId: String, page: String) {
        val mp = HashMap<String, Any>()
        mp["imgId"] = imgId
        mp["page"] = page
        mp["pageSize"] = 20

        val observable = schedulerHelper(
            WallpaperService.getImgLikeList(
                mp
            )
        ).compose(
            handleResult()
        )


        // The result overwrites the same imgLikeListBean that getFollowMeList and getMyFollowList
        // also write, so an observer gets whichever of them answered last.
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                imgLikeListBean.value = it
            }
        ))
    }

    /**
     * Same page size and target LiveData as getImgLikeList, keyed by userId instead of an image.
     */
    fun getFollowMeList(page: String, userId: String) {
        val mp = HashMap<String, Any>()
        mp["page"] = page
        mp["pageSize"] = 20
        mp["userId"] = userId

        val observable = schedulerHelper(
            WallpaperService.getFollowMeList(
                mp
            )
        )
            .compose(
                handleResult()
            )


        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                imgLikeListBean.value = it
            }
        ))
    }

    /**
     * type is forwarded untouched alongside userId and paging; its meaning is decided by the
     * server.
     */
    fun getMyFollowList(page: String, type: String, userId: String) {
        val mp = HashMap<String, Any>()
        mp["userId"] = userId
        mp["type"] = type
        mp["page"] = page
        mp["pageSize"] = 20

        val observable = schedulerHelper(
            WallpaperService.getMyFollowList(
                mp
            )
        )
            .compose(
                handleResult()
            )


        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                imgLikeListBean.value = it
            }
        ))
    }

    /**
     * Fetches page page of comments for wallpaper id, 20 per page, into commentListBean.
     */
    fun getImgComment(id: String, page: String) {
        val mp = HashMap<String, Any>()
        mp["id"] = id
        mp["page"] = page
        mp["pageSize"] = 20

        val observable = schedulerHelper(
            WallpaperService.getImgComment(
                mp
            )
        ).compose(
            handleResult()
        )


        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                commentListBean.value = it
            }
        ))
    }

    /**
     * verifiUser is the account being followed or unfollowed; action is sent exactly as given.
     */
    fun postFollowStatus(action: String, verifiUser: String) {
        val mp = HashMap<String, Any>()
        mp["verifiUser"] = verifiUser
        mp["action"] = action

        val requestBody = RequestBody.create(
            null,
            JSONObject(mp).toString()
        )

        val observable = schedulerHelper(
            WallpaperService.postFollowStatus(
                requestBody
            )
        ).compose(
            handleResult()
        )


        // Success only: followBean becomes true for "follow" and false otherwise, and the same
        // boolean plus verifiUser goes out on the bus.
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                followBean.value = action == follow
                RxBus.getDefault()
                    .post(CommRxBusBean(30, action == follow, verifiUser))
            }
        ))
    }

    fun postCollectWallpapersList(
        action: String, imgId: String
    ) {

        val mp = HashMap<String, Any>()
        mp["imgId"] = imgId
        mp["action"] = action

        val requestBody = RequestBody.create(
            null,
            JSONObject(mp).toString()
        )

        // Without handleResult, onNext fires for any response, and wallpaperCollect carries the
        // server's msg text rather than a success flag.
        val observable = schedulerHelper(
            WallpaperService.postCollectStatus(
                requestBody
            )
        )


        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                wallpaperCollect.value = it.msg
            }
        ))


    }

    fun postLikeStatus(
        action: String, imgId: String
    ) {

        val mp = HashMap<String, Any>()
        mp["imgId"] = imgId
        mp["action"] = action

        val requestBody = RequestBody.create(
            null,
            JSONObject(mp).toString()
        )

        val observable = schedulerHelper(
            WallpaperService.postLikeStatus(
                requestBody
            )
        ).compose(
            handleResult()
        )


        // Errors show a long toast with the throwable's message.
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
                ToastUtils.showLong(it.message)
            },
            onNext = {
                it.like = action == like_action
                likeBean.value = it
                RxBus.getDefault()
                    .post(
                        CommRxBusBean(
                            35,
                            it.likedUsers, action == like_action, imgId
                        )
                    )
            }
        ))


    }

    /**
     * Loads one wallpaper's details; the map goes to the service as is, not as a JSON body.
     */
    fun postImgInfo(
        imgId: String
    ) {

        val mp = HashMap<String, Any>()
        mp["imgId"] = imgId

        val observable = schedulerHelper(
            WallpaperService.postImgInfo(
                mp
            )
        )


        // imgInfo receives the response's data field directly, with no code check, so a failed
        // lookup may deliver whatever data the server returned.
        addDisposable(observable.subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onNext = {
                imgInfo.value = it.data
            }
        ))


    }

}
