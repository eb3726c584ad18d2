/*
 * Loads images into ImageViews with Glide, either through data binding adapters tied to layout
 * attributes or through plain functions called from code. Each function builds a RequestOptions
 * with placeholder and error drawables, a disk cache strategy and an optional shape
 * transformation, then hands the url or Uri and the target view to Glide. The adapters get Glide
 * from Utils.getContext(), while the plain loaders use the view's own context. The functions share
 * no state. bmpToByteArray separately encodes a Bitmap as PNG bytes.
 */
package com.zallevik.meldanex.tigerobobaselib.utils

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zallevik.meldanex.tigerobobaselib.R
import com.zallevik.meldanex.tigerobobaselib.utils.transformations.CropCircleTransformation
import com.zallevik.meldanex.tigerobobaselib.utils.transformations.GlideRoundTransform
import com.zallevik.meldanex.tigerobobaselib.utils.transformations.RoundedCornersTransformation
import java.io.ByteArrayOutputStream

@BindingAdapter("app:imageUrl")
fun setImageUrl(imageView: ImageView?, url: String?) {
        // A null or empty url returns without touching the view, so whatever it already shows
        // stays.
        if (url == null || url.isNullOrEmpty()) {
            return
        }
        if (imageView != null) {
            val options = RequestOptions()
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon)
                    .dontAnimate()
            // The same drawable serves while loading and on failure, and dontAnimate drops Glide's
            // default fade-in.
            Glide.with(Utils.getContext()).load(url).apply(options).into(imageView)
        }
}

//    圆形
@BindingAdapter("app:imageCircleUrl")
fun setCircleImage(imageView: ImageView?, url: String?) {
    if (imageView != null) {
        // An empty url shows the avatar drawable at once instead of starting a request, unlike
        // setImageUrl, which leaves the view as it is.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_avartar_white)
        } else {
            val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_avartar_white)
                    .error(R.drawable.icon_avartar_white)
                    .dontAnimate()
                    .transform(CropCircleTransformation())
            Glide.with(Utils.getContext()).load(url).apply(options).into(imageView)
        }
    }
}

//    圆角
@BindingAdapter("app:imageRoundUrl", "radius")
fun setImageRoundImage(imageView: ImageView?, url: String?, radius: Int = 3) {
    if (imageView != null) {
        // There is no placeholder or error drawable here, and an empty url is still passed to
        // Glide; radius reaches GlideRoundTransform unconverted, unlike setCustomRoundImage.
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(GlideRoundTransform(radius))
        Glide.with(Utils.getContext()).load(url).apply(options).into(imageView)
    }
}

//    自定义圆角
@BindingAdapter("app:imageCustomRoundUrl", "radius")
fun setCustomRoundImage(imageView: ImageView?, url: String?, radius: Int = 3) {
    if (imageView != null) {
        // CenterCrop runs first so the corners are cut on the cropped image; radius goes through
        // ScreenUtils.dip2px, and only the TOP corners are rounded.
        val multi = MultiTransformation(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dip2px(radius), 0, RoundedCornersTransformation.CornerType.TOP))
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.place_holder_icon)
                .error(R.drawable.place_holder_icon)
                .dontAnimate()
                .transform(multi)
        // asBitmap decodes a single Bitmap, so an animated source shows only one frame.
        Glide.with(Utils.getContext()).asBitmap().load(url).apply(options).into(imageView)
    }
}

fun loadImage(imageView: ImageView?, url: String?) {
    // Glide is reached through the view's context here rather than through Utils.getContext().
    if (imageView == null || TextUtils.isEmpty(url)) {
        return
    }
    val options = RequestOptions()
            .placeholder(R.drawable.place_holder_icon)
            .error(R.drawable.place_holder_icon)
    Glide.with(imageView.context).load(url).apply(options).into(imageView)
}

/**
 * 图片加载
 */
fun loadImage(imageView: ImageView?, url: Uri?) {
    if (imageView == null) {
        return
    }
    // There are no options, so nothing is shown while loading or on failure, and a null Uri is
    // passed on unchecked.
    Glide.with(imageView.context).load(url).into(imageView)
}

/**
 * 加载圆形头像
 */
fun loadCircleImage(imageView: ImageView?, url: Uri?) {
    if (imageView == null) {
        return
    }
    val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .transform(CropCircleTransformation())
    Glide.with(imageView.context).load(url).apply(options).into(imageView)
}
/**
 * 加载圆形头像
 */
fun loadCircleImage(imageView: ImageView?, url: String?) {
    // Unlike the Uri overload, an empty string returns before any request.
    if (imageView == null || TextUtils.isEmpty(url)) {
        return
    }
    val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .transform(CropCircleTransformation())
    Glide.with(imageView.context).load(url).apply(options).into(imageView)
}
fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 100 has no effect.
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    if (needRecycle) {
        // Recycling comes after compress has written every byte, and the caller must not use bmp
        // again when needRecycle is true.
        bmp.recycle()
    }

    val result = output.toByteArray()
    try {
        // Closing a ByteArrayOutputStream has no effect, so the catch only logs.
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}
