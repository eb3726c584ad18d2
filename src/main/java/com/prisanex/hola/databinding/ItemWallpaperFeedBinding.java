/*
 * Gives typed access to the item_wallpaper_feed layout's three named views and its one variable, a
 * WallpaperBean. Callers set the bean through setBean, which the subclass implements by storing it
 * in mBean and scheduling a rebind. getBean only reads that field back. The inflate and bind
 * overloads create the binding from R.layout.item_wallpaper_feed, using the default
 * DataBindingComponent when none is given.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.WallpaperBean;

public abstract class ItemWallpaperFeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgWallpaper;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ShapeView publishTimeLocationTv;

  @Bindable
  protected WallpaperBean mBean;

  protected ItemWallpaperFeedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgWallpaper, ImageView moreIv, ShapeView publishTimeLocationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWallpaper = imgWallpaper;
    this.moreIv = moreIv;
    this.publishTimeLocationTv = publishTimeLocationTv;
  }

  /**
   * Implementations must both store the bean and mark it dirty; assigning mBean alone would not
   * refresh the image.
   */
  public abstract void setBean(@Nullable WallpaperBean bean);

  @Nullable
  public WallpaperBean getBean() {
    // Returns the last bean passed to setBean, or null before any call or after setBean(null).
    return mBean;
  }

  @NonNull
  public static ItemWallpaperFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return (ItemWallpaperFeedBinding) DataBindingUtil.inflate(inflater, R.layout.item_wallpaper_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root has no container layout parameters yet.
    return (ItemWallpaperFeedBinding) DataBindingUtil.inflate(inflater, R.layout.item_wallpaper_feed, null, false, component);
  }

  public static ItemWallpaperFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWallpaperFeedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class, so the view must come from item_wallpaper_feed.
    return (ItemWallpaperFeedBinding)bind(component, view, R.layout.item_wallpaper_feed);
  }
}
