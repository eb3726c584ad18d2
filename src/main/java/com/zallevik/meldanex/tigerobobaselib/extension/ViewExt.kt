package com.zallevik.meldanex.tigerobobaselib.extension

import android.view.View
import android.view.ViewGroup

/** Sets the left margin in px, if the view's layout params have margins. */
fun View.setLeftMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.leftMargin = margin
        layoutParams = it
    }
}

/** Sets the right margin in px, if the view's layout params have margins. */
fun View.setRightMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.rightMargin = margin
        layoutParams = it
    }
}
