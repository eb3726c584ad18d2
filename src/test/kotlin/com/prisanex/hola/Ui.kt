package com.prisanex.hola

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prisanex.hola.app.TigerApplication
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Screen-test helpers: acting as a user, waiting on the main looper, finding views. */
object Ui {
    /** Makes the next requests as this user (the userId header), for setting up server state. */
    fun actAs(userId: Long) {
        SPUtils.getInstance().put("user_id", userId)
        TigerApplication.userId = userId
    }

    fun signOut() = actAs(0L)

    /** A JSON body as the app sends it. */
    fun body(vararg kv: Pair<String, Any>): RequestBody = RequestBody.create(null, JSONObject(mapOf(*kv)).toString())

    fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits, the main looper's clock moving 20 ms a turn, until the condition holds. */
    fun waitFor(what: String, cond: () -> Boolean) = waitUntil(what, 20, cond)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : View> Activity.v(id: Int): T = findViewById(id)

    fun text(v: View): String = (v as TextView).text.toString()

    /** The row at position of a laid-out list, for clicking its children. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")
    }
}

/** The texts shown in a view and its children, for asserting on what a row or screen displays. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
