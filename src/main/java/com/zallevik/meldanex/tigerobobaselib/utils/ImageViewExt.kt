package com.zallevik.meldanex.tigerobobaselib.utils

import android.net.Uri
import android.widget.ImageView

// Extension forms of the loaders in ImageUtil.kt, for callers that write iv.loadImage(url). They
// live in their own file because a same-named extension and plain function with the same
// parameters would clash in one file class.

fun ImageView.loadImage(url: String?) = loadImage(this, url)

fun ImageView.loadCircleImage(url: String?) = loadCircleImage(this, url)

fun ImageView.loadCircleImage(uri: Uri?) = loadCircleImage(this, uri)
