package com.prisanex.hola.screen

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.prisanex.hola.Ui
import com.prisanex.hola.main.ui.activity.MainNewActivity
import com.zallevik.meldanex.tigerobobaselib.bus.RxSubscriptions
import com.zallevik.meldanex.tigerobobaselib.common.BaseResultBean
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A server call with a JSON body, as the signed-in user. */
fun <T> send(call: (RequestBody) -> Flowable<BaseResultBean<T>>, vararg fields: Pair<String, Any>): BaseResultBean<T> =
    call(Ui.body(*fields)).blockingFirst()

/**
 * Screens of earlier tests stay alive and keep listening on the RxBus (a sign-in would make their
 * message lists load, marking this user's messages read): their subscriptions end here.
 */
fun quietEarlierScreens() =
    (RxSubscriptions::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }.get(null) as CompositeDisposable).clear()

/** The main screen (user protocol agreed) after a tap on one of its bottom icons. */
fun mainScreen(tabIcon: Int): MainNewActivity {
    quietEarlierScreens()
    SPUtils.getInstance().put("user_protocol", true)
    val main = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()
    main.findViewById<View>(tabIcon).performClick()
    idle()
    return main
}

/** The screens started since the last call, newest first. */
fun started(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    return generateSequence { app.nextStartedActivity }.toList()
}

/** The one screen started since the last call, which must be of the given class. */
fun startedOne(cls: Class<*>): Intent = started().single().also { org.junit.Assert.assertEquals(cls.name, it.component?.className) }

/**
 * Makes apps (WeChat, Weibo) installed, so sharing to them goes ahead. FileProvider keeps the
 * file roots it first read, which were an earlier test's folders, so they are read again.
 */
fun install(vararg packages: String) {
    packages.forEach {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = it; applicationInfo = ApplicationInfo().also { a -> a.packageName = it } })
    }
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
