/*
 * Gives typed access to two views of the activity_wallpaper_big_img layout: an AppCompatImageView
 * and an ImageView. Every static inflate and bind overload ends in DataBindingUtil with that
 * layout id. The library builds the concrete subclass, which supplies both views through the
 * protected constructor. The fields are final and set once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ActivityWallpaperBigImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ImageView shareIv;

  /**
   * The parameter order, backIv then shareIv, is alphabetical. The subclass passes its array slots
   * in that order, not slot order. It also passes 0 for _localFieldCount, since nothing is
   * observed.
   */
  protected ActivityWallpaperBigImgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, ImageView shareIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.shareIv = shareIv;
  }

  @NonNull
  public static ActivityWallpaperBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root. With false, root only lends layout parameters.
    return DataBindingUtil.<ActivityWallpaperBigImgBinding>inflate(inflater, R.layout.activity_wallpaper_big_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpaperBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false give a detached tree for the caller to place.
    return DataBindingUtil.<ActivityWallpaperBigImgBinding>inflate(inflater, R.layout.activity_wallpaper_big_img, null, false, component);
  }

  public static ActivityWallpaperBigImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWallpaperBigImgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from activity_wallpaper_big_img. The layout id ensures this
    // binding class is built, so the cast holds.
    return (ActivityWallpaperBigImgBinding)bind(component, view, R.layout.activity_wallpaper_big_img);
  }
}
