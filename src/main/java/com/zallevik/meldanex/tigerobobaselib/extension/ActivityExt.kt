/*
 * Activity helpers for fragment transactions, finding the content root, a window screenshot,
 * orientation and fullscreen flags, and the soft keyboard. addFragment and replaceFragment use
 * commit, while showFragment and hideShowFragment go through transact, which commits allowing
 * state loss.
 */
@file:JvmName("ActivityExtKt")

package com.zallevik.meldanex.tigerobobaselib.extension

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/*添加Fragment*/
fun AppCompatActivity.addFragment(
    @IdRes
    layoutRes: Int,
    otherFragment: Fragment
) {
    // commit runs asynchronously and throws if called after the activity has saved its state.
    supportFragmentManager.beginTransaction().add(layoutRes, otherFragment).commit()
}

/*替换Fragment*/
fun AppCompatActivity.replaceFragment(
    @IdRes
    layoutRes: Int,
    otherFragment: Fragment
) {
    supportFragmentManager.beginTransaction().replace(layoutRes, otherFragment).commit()
}

fun AppCompatActivity.showFragment(
    @IdRes
    resId: Int,
    fragment: Fragment
) {
    // Does the same add as addFragment, but commits through transact with commitAllowingStateLoss.
    supportFragmentManager.transact {

        add(resId, fragment)
    }
}

fun AppCompatActivity.hideShowFragment(hideFragment: Fragment, showFragment: Fragment) {
    supportFragmentManager.transact {
        // Hide and show sit in one transaction, so the swap is committed as a single step.
        hide(hideFragment)
        show(showFragment)
    }
}

/*Fragment内部扩展函数*/
private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    // The lambda runs with the transaction as its receiver, and because transact is inline no
    // lambda object is created.
    beginTransaction().apply {
        action()
    }.commitAllowingStateLoss()
}

val Activity.contentView: View?
    get() {
        val viewGroup = this.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
        // Child 0 of the android content frame is the view given to setContentView. The result is
        // null when that frame has no children.
        return viewGroup?.getChildAt(0)
    }

/**
 * Activity extend method
 */
fun Activity.screenShot(activity: Activity, isDeleteStatusBar: Boolean = true): Bitmap {
    // The window, metrics and resources all come from the activity argument, not from the
    // receiver.
    val view = activity.window.decorView
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    val bitmap = view.drawingCache
    val frame = DisplayMetrics().also {
        activity.also { mActivity ->
            mActivity.windowManager.defaultDisplay.getMetrics(it)
        }
    }
    var statusBarHeight = 0
    return if (isDeleteStatusBar) {
        statusBarHeight = activity.resources.getDimensionPixelSize(
            activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )
        // The crop starts below the status bar. With a 1080x2340 screen and a 63 px bar, the
        // result is 1080x2277 taken from y=63.
        Bitmap.createBitmap(
            bitmap,
            0,
            statusBarHeight,
            frame.widthPixels,
            frame.heightPixels - statusBarHeight
        )
    } else {
        // Here statusBarHeight stays 0, so the full screen size is copied from the top.
        Bitmap.createBitmap(
            bitmap,
            0,
            statusBarHeight,
            frame.widthPixels,
            frame.heightPixels
        )
    }.also {
        // Releases the drawing cache once the bitmap has been created.
        view.destroyDrawingCache()
    }

}

fun Activity.isPortrait(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Activity.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**设置横竖**/
fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

fun Activity.setFullScreen() {
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Activity.showKeyboard() {
    val imm: InputMethodManager? =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm?.apply {
        (currentFocus ?: View(this@showKeyboard).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            this.requestFocus()
        }).also {
            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
        }
    }
}

fun Activity.hideKeyboard() {
    val imm: InputMethodManager? =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm?.apply {
        (currentFocus ?: View(this@hideKeyboard)).also {
            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}
