/*
 * Abstract binding for activity_wallpaper_share that exposes fifteen of its views as final fields.
 * The inflate and bind factories go through DataBindingUtil, which builds the concrete subclass
 * for R.layout.activity_wallpaper_share. That subclass passes the views, already cast, into the
 * protected constructor. The root view is not one of these fields.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ActivityWallpaperShareBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatImageView, unlike the plain ImageView fields here.
   */
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView friendCircleTv;

  @NonNull
  public final RelativeLayout invisibleLayout;

  @NonNull
  public final ImageView invisibleQrcodeIv;

  @NonNull
  public final ImageView invisibleShareIv;

  /**
   * A RelativeLayout inside the tree rather than its root; the subclass maps it from slot 6.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView sinaTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as plain View, so only the View API is available.
   */
  @NonNull
  public final View topLayout;

  /**
   * Typed as TextView, so callers get the TextView API, not ImageView methods.
   */
  @NonNull
  public final TextView watchBigIv;

  @NonNull
  public final TextView weChatTv;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityWallpaperShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, LinearLayout bottomLayout, ImageView closeIv,
      TextView friendCircleTv, RelativeLayout invisibleLayout, ImageView invisibleQrcodeIv,
      ImageView invisibleShareIv, RelativeLayout layout, ImageView shareIv, TextView sinaTv,
      RelativeLayout titleLayout, TextView titleTv, View topLayout, TextView watchBigIv,
      TextView weChatTv) {
    // The superclass constructor must run before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.closeIv = closeIv;
    this.friendCircleTv = friendCircleTv;
    this.invisibleLayout = invisibleLayout;
    this.invisibleQrcodeIv = invisibleQrcodeIv;
    this.invisibleShareIv = invisibleShareIv;
    this.layout = layout;
    this.shareIv = shareIv;
    this.sinaTv = sinaTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.watchBigIv = watchBigIv;
    this.weChatTv = weChatTv;
  }

  @NonNull
  public static ActivityWallpaperShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Adds the inflated tree to root when attachToRoot is true. The cast narrows the generic
    // result.
    return (ActivityWallpaperShareBinding)DataBindingUtil.<ActivityWallpaperShareBinding>inflate(inflater, R.layout.activity_wallpaper_share, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWallpaperShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attaches nothing, so the root element's layout parameters are
    // not resolved against a container.
    return (ActivityWallpaperShareBinding)DataBindingUtil.<ActivityWallpaperShareBinding>inflate(inflater, R.layout.activity_wallpaper_share, null, false, bindingComponent);
  }

  public static ActivityWallpaperShareBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWallpaperShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree through ViewDataBinding's bind with this layout's id, then casts
    // the result.
    return (ActivityWallpaperShareBinding)bind(bindingComponent, view, R.layout.activity_wallpaper_share);
  }
}
