/*
 * Wraps Glide calls that load an image from a URL, resource id, Drawable or Uri into an ImageView
 * or a bitmap target, each with its own fixed RequestOptions. The variants differ in scaling
 * (center crop, center inside, fit center, circle crop), in corner rounding with a radius given in
 * dp and converted to pixels, and in placeholder and error images. Most calls bind Glide to the
 * ImageView's own context, but displayImage(Drawable), displayImage(int) and setCustomRoundImage
 * use the application instance, so those loads are not tied to the view's lifecycle.
 */
package com.prisanex.hola.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zallevik.meldanex.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.transformations.RoundedCornersTransformation;
import com.prisanex.hola.R;
import com.prisanex.hola.app.TigerApplication;

public class ImageLoaderUtils {

    /**
     * Callback for a bitmap load: start takes the placeholder, finish the decoded bitmap, and
     * failed the exception with the error drawable.
     */
    public interface ILoadCallback {
        void start(Drawable placeHolder);
        void finish(Bitmap bitmap);
        void failed(Exception e, Drawable errorDrawable);
    }

    public static void displayImageBlur(String imageUrl, ImageView imageView) {
        // BlurTransformation gets the view's context and the fixed arguments 23 and 8.
        // bitmapTransform makes it the only transformation, in place of Glide's scaling from the
        // view's scale type.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(imageView.getContext(), 23, 8));
        Glide.with(imageView.getContext()).load(imageUrl).apply(requestOptions).into(imageView);
    }

    public static void displayImageBlur(int placeHolder, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(imageView.getContext(), 23, 8));
        Glide.with(imageView.getContext()).load(placeHolder).apply(requestOptions).into(imageView);
    }

    /**
     * 加载imageView
     *
     * @param imageUrl
     * @param imageView
     */
    public static void displayImage(String imageUrl, ImageView imageView) {
        // A blank or null URL is ignored, so the view keeps its current content rather than
        // showing the placeholder.
        if (StringUtils.isNotBlank(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon);
            Glide.with(imageView.getContext()).load(imageUrl).apply(requestOptions).into(imageView);
        }
    }

    public static void displayImageThumbnail(String imageUrl, ImageView imageView) {
        if (StringUtils.isNotBlank(imageUrl)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon);
            // thumbnail(0.25f) shows a copy at a quarter of the target size while the full image
            // loads.
            Glide.with(imageView.getContext()).load(imageUrl).apply(requestOptions).thumbnail(0.25f).into(imageView);
        }
    }


    public static void displayImage(Drawable drawable, ImageView imageView) {
        if (drawable != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon);
            // Uses the application as Glide's context, so this load is not cancelled together with
            // the view's screen.
            Glide.with(TigerApplication.getTigerApplication()).load(drawable).apply(requestOptions).into(imageView);
        }
    }

    public static void displayImage(int drawableRes, ImageView imageView) {
        // No placeholder, no error image and no input check.
        Glide.with(TigerApplication.getTigerApplication()).load(drawableRes).into(imageView);

    }

    /**
     * 加载imageView
     *
     * @param imageRes
     * @param imageView
     */
    public static void displayImage(int imageRes, ImageView imageView, int radius) {
        // Center crop runs before rounding, so the corners are cut on the cropped image. A radius
        // of 8 becomes dp2px(8) pixels, which is 16 on a density-2 screen.
        RequestOptions requestOptions = new RequestOptions()
            .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)));
        Glide.with(imageView.getContext())
                .load(imageRes)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void displayImage(String imageUrl, ImageView imageView, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)));
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }
    public static void displayImageCorner(String imageUrl, ImageView imageView, int radius) {
        // CenterInside keeps the whole image inside the view without upscaling before the corners
        // are rounded, so the rounding follows the image's edges rather than the view's.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterInside(), new RoundedCorners(ConvertUtils.dp2px(radius)));
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }
    /**
     * 加载imageView
     *
     * @param data
     * @param imageView
     */
    public static void displayImage(Uri data, ImageView imageView, int radius) {

        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)));

        Glide.with(imageView.getContext())
                .load(data)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayImageCenterCrop(String imageUrl, ImageView imageView) {
        // A single CenterCrop fills the view and crops the overflow; no placeholder is set.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop());
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void displayImageFitCenter(String imageUrl, ImageView imageView) {
        // FitCenter scales the whole image to fit inside the view and keeps its aspect ratio.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new FitCenter());
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void getBitmapFromNet(Context appContext, String url, SimpleTarget<Bitmap> simpleTarget, int width, int height) {
        // override fixes the decoded size to width by height pixels, because a SimpleTarget has no
        // view to measure. The avatar drawable is used as the placeholder.
        RequestOptions requestOptions = RequestOptions.placeholderOf(R.mipmap.default_avatar).override(width, height);
        Glide.with(appContext).asBitmap().load(url).apply(requestOptions).into(simpleTarget);
    }


    /**
     * 显示带占位图的图片
     *
     * @param url
     * @param imageView
     * @param rerIds    占位图
     */
    public static void displayPlaceholdImage(String url, ImageView imageView, int rerIds) {
        RequestOptions requestOptions = RequestOptions.placeholderOf(rerIds);
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 显示圆角图片
     *
     * @param ivHead
     * @param url
     */
    public static void displayRoundImg(ImageView ivHead, String url , int round) {
        // Same crop and dp-radius rounding as displayImage with a radius, plus placeholder and
        // error images.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(round)))
                .placeholder(R.drawable.place_holder_icon)
                .error(R.drawable.place_holder_icon);
        Glide.with(ivHead.getContext()).load(url).apply(options).into(ivHead);
    }



    public static void setCustomRoundImage(ImageView itemView, String url, int round, RoundedCornersTransformation.CornerType corners) {
        // A null view makes the call do nothing.
        if (itemView != null) {
            // round is converted to pixels with ScreenUtils.dip2px and passed on with a second
            // argument of 0 and the given corners, applied after CenterCrop.
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dip2px(round), 0, corners));

            // RESOURCE caching writes the transformed result to disk rather than the source, and
            // dontAnimate drops any transition, so the placeholder is replaced directly.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                    placeholder(R.drawable.place_holder_icon).error(R.drawable.place_holder_icon).dontAnimate().transform(multi);
            Glide.with(TigerApplication.getTigerApplication()).asBitmap().load(url).apply(options).into(itemView);
        }
    }


    public static void displayCircleImg(ImageView imageView, String url, int holdHeader) {
        // Crops to a circle; holdHeader is used only as the placeholder resource, and no error
        // image is set.
        RequestOptions options = RequestOptions.circleCropTransform().placeholder(holdHeader);
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);



    }
}
