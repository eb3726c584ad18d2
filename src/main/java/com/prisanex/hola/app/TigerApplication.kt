package com.prisanex.hola.app

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.prisanex.hola.main.bean.Emoji
import com.prisanex.hola.main.bean.WallpaperBean
import com.prisanex.hola.push.UMPush
import com.prisanex.hola.utils.YouMengutil
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import com.zallevik.meldanex.tigerobobaselib.utils.Utils

/**
 * The application: holds what the screens share, and restores the signed-in user at start.
 */
class TigerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        Companion.userId = SPUtils.getInstance().getLong("user_id")
        YouMengutil.initYouMeng()
        UMPush.PushAgentRegister(this)
    }

    companion object {
        private lateinit var instance: TigerApplication

        @JvmStatic
        fun getInstance(): TigerApplication = instance

        @JvmStatic
        fun getTigerApplication(): TigerApplication = instance

        /** The push channel's device token, once registration succeeds. */
        @JvmField
        var deviceToken: String = ""

        /** The signed-in user, 0 when signed out. */
        var userId: Long = 0L

        /** The settle-in status the server last returned (2: may publish). */
        val checkInStatus = MutableLiveData<Int>()
        var checkInTime: String = ""

        /** The list handed to the wallpaper viewer by the screen that opens it. */
        var wallpaperBeanList: MutableList<WallpaperBean> = mutableListOf()
        var emojiList: List<Emoji> = emptyList()
        val wallpaperListLiveData = MutableLiveData<List<WallpaperBean>>()
    }
}
