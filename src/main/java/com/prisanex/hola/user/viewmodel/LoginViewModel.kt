/*
 * Runs a login screen's server and third-party login flows: requesting an SMS code, logging in
 * with a phone number and that code, and WeChat login through UMShareAPI authorization followed by
 * a server login. Each network method builds a JSON body from a string map, subscribes on the
 * stream returned by schedulerHelper, and hands the subscription to addDisposable so the base view
 * model owns its lifetime. WeChat login takes two steps: youMengLogin gets access_token and openid
 * from the authorization callback, then passes them to requestWeChatLoginNetWork. Outcomes reach
 * observers through the LiveData fields, toasts and, after a login, an RxBus event.
 */
package com.prisanex.hola.user.viewmodel

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.growingio.android.sdk.collection.GrowingIO
import com.zallevik.meldanex.tigerobobaselib.bus.RxBus
import com.zallevik.meldanex.tigerobobaselib.component.viewmodel.BaseViewModel
import com.zallevik.meldanex.tigerobobaselib.extension.handleResult
import com.zallevik.meldanex.tigerobobaselib.extension.schedulerHelper
import com.zallevik.meldanex.tigerobobaselib.utils.KLog
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.utils.SocializeUtils
import com.prisanex.hola.app.TigerApplication
import com.prisanex.hola.comm.CommRxBusBean
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.service.UserService
import com.prisanex.hola.track.TrackerUtil
import com.prisanex.hola.track.TrackConstants

import io.reactivex.rxkotlin.subscribeBy

import okhttp3.RequestBody

import org.json.JSONObject

class LoginViewModel : BaseViewModel() {
    var mWallpaperList: MutableLiveData<List<WallpaperBean>> = MutableLiveData()

    /**
     * Holds the progress dialog for the current authorization. youMengLogin creates it, and the
     * callbacks open and close it.
     */
    private var dialog: ProgressDialog? = null

    fun requestPhoneSendMsgNetWork(phoneNo: String) {
        val paramsMap = hashMapOf<String, String>()
        paramsMap["phoneNumber"] = phoneNo
        // Passing a null media type sends the JSON text without a Content-Type on the body itself.
        val requestBody = RequestBody.create(
                null,
                JSONObject(paramsMap).toString()
        )
        val observable = UserService.getPhoneSendMsg(requestBody).schedulerHelper()
        // A failed request, such as a network error, shows its message and posts false.
        val disposable = observable.subscribeBy(
                onError = {
                    ToastUtils.showShort(it.message)
                    sendMsgFromLoginLiveData.value = false
                    it.printStackTrace()
                },
                onNext = {
                    when (it.code) {
                        // A response code of 0 shows the server message and posts false. Any other
                        // code posts true. For example, code 0 gives a toast and false, while code
                        // 1 gives true with no toast.
                        0 -> {
                            ToastUtils.showShort(it.msg.toString())
                            sendMsgFromLoginLiveData.value = false
                        }
                        else -> {
                            sendMsgFromLoginLiveData.value = true
                        }
                    }
                }
        )
        // Registering the disposable lets the base class dispose the request together with the
        // view model.
        addDisposable(disposable)
    }

    // 微信登录
    fun setWechatClick(context: Context) {
        youMengLogin(SHARE_MEDIA.WEIXIN, context)
    }

    fun youMengLogin(shareMedia: SHARE_MEDIA, context: Context) {
        // Each call makes a new dialog and drops the reference to any earlier one.
        dialog = ProgressDialog(context)
        dialog!!.setMessage("正在登录")
        val umShareAPI = UMShareAPI.get(context)
        // The context must be an Activity. The cast throws for any other non-null context.
        umShareAPI.doOauthVerify(context as Activity?, shareMedia, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                SocializeUtils.safeShowDialog(dialog)
            }

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                val trackMap = hashMapOf<String, String>()
                trackMap[TrackConstants.LOGIN_TYPE_VAR] = "微信"
                TrackerUtil.trackEvent(context, TrackConstants.LOGIN, trackMap)
                val accessToken = data["access_token"]
                val openId = data["openid"]
                // Tokens are kept out of the log
                KLog.e("data ${data.keys}")
                KLog.e("openId $openId")
                // Server login proceeds only when both token and openid are non-blank. If either
                // is missing, a toast asks the user to tap WeChat login again.
                if (StringUtils.isNotBlank(accessToken) && StringUtils.isNotBlank(openId)) {
                    // Only WEIXIN calls requestWeChatLoginNetWork.
                    if (shareMedia == SHARE_MEDIA.WEIXIN) {
                        requestWeChatLoginNetWork(accessToken!!, openId!!)
                    } else if (shareMedia == SHARE_MEDIA.QQ) {
                        val unionId = data["unionid"]

                    }
                } else {
                    ToastUtils.showShort("请重新点击微信登录")
                }
                // The dialog is closed on every completion path, whether or not the server login
                // was started. The server call runs asynchronously afterwards.
                SocializeUtils.safeCloseDialog(dialog)
            }

            // Errors and cancels close the dialog first, so it never stays open after
            // authorization ends.
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                SocializeUtils.safeCloseDialog(dialog)
                ToastUtils.showShort("失败：" + t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                SocializeUtils.safeCloseDialog(dialog)
                ToastUtils.showShort("取消了")
            }
        })
    }

    // 微信登录
    fun requestWeChatLoginNetWork(accessToken: String, openId: String) {
        val paramsMap = hashMapOf<String, String>()
        paramsMap["accessToken"] = accessToken
        paramsMap["openid"] = openId
        val requestBody = RequestBody.create(
                null,
                JSONObject(paramsMap).toString()
        )
        // After handleResult, onNext receives the user record directly and reads userId, userName
        // and userImg from it. A failure shows its message.
        val observable = UserService.getWechatLogin(requestBody).schedulerHelper().compose(handleResult())
        // onNext first stores name, avatar and id in SPUtils and TigerApplication.userId. Only
        // then does it set loginSuccess and post RxBus event 29, so observers of either signal
        // already see the new user data.
        val disposable = observable.subscribeBy(
                onError = {
                    ToastUtils.showShort(it.message)
                    it.printStackTrace()
                },
                onNext = {
                    val gio = GrowingIO.getInstance()
                    gio.setUserId(it.userId.toString())
                    ToastUtils.showShort("登录成功")
                    SPUtils.getInstance().put("user_name", it.userName)
                    SPUtils.getInstance().put("user_avatar", it.userImg)
                    SPUtils.getInstance().put("user_id", it.userId)

                    TigerApplication.userId = it.userId
                    loginSuccess.value = true
                    RxBus.getDefault().post(CommRxBusBean(29))
                })
        addDisposable(disposable)
    }

    // 手机号登录
    fun requestPhoneLoginNetWork(phoneNo: String, captchaCode: String) {
        val paramsMap = hashMapOf<String, String>()
        paramsMap["phoneNumber"] = phoneNo
        paramsMap["captchaCode"] = captchaCode
        val requestBody = RequestBody.create(
                null,
                JSONObject(paramsMap).toString()
        )
        // This stores the same user fields as WeChat login, plus the phone number under "mobile".
        // A refused code shows the server's message.
        val observable = UserService.getLoginByCode(requestBody).schedulerHelper().compose(handleResult())
        // Same flow as WeChat login, except the RxBus event 29 is posted before loginSuccess is
        // set to true.
        val disposable = observable.subscribeBy(
                onError = {
                    ToastUtils.showShort(it.message)
                    it.printStackTrace()
                },
                onNext = {
                    val gio = GrowingIO.getInstance()
                    gio.setUserId(it.userId.toString())
                    ToastUtils.showShort("登录成功")
                    SPUtils.getInstance().put("user_name", it.userName)
                    SPUtils.getInstance().put("mobile", phoneNo)
                    SPUtils.getInstance().put("user_avatar", it.userImg)
                    SPUtils.getInstance().put("user_id", it.userId)

                    TigerApplication.userId = it.userId
                    RxBus.getDefault().post(CommRxBusBean(29))
                    loginSuccess.value = true
                })
        addDisposable(disposable)
    }

    /**
     * Declared after the methods, but properties initialize during construction, before any method
     * can run.
     */
    val loginError = MutableLiveData<Boolean>()
    /**
     * True after a code request returns a code other than 0. False on code 0 or on any request
     * error.
     */
    val sendMsgFromLoginLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true by either successful login. No shown code sets it to false.
     */
    val loginSuccess = MutableLiveData<Boolean>()
}
