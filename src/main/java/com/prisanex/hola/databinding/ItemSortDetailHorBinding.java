/*
 * Abstract binding for item_sort_detail_hor that exposes the img_wallpaper ImageView and holds a
 * bindable WallpaperBean and a Boolean preview flag. Callers obtain it through the static inflate
 * or bind factories, all routed to DataBindingUtil with the item_sort_detail_hor layout id. They
 * then set the two values through the abstract setters, which the concrete subclass turns into
 * view updates. The getters return what was last set, or null before that.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.WallpaperBean;

public abstract class ItemSortDetailHorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWallpaper;

  /**
   * Boxed and nullable; the subclass unboxes it with safeUnbox, so null counts as false.
   */
  @Bindable
  protected Boolean mIsPreview;

  /**
   * Set only through the subclass's setBean; its middle image URL feeds imgWallpaper.
   */
  @Bindable
  protected WallpaperBean mBean;

  /**
   * imgWallpaper arrives already found in the inflated tree and never changes afterwards.
   */
  protected ItemSortDetailHorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imgWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWallpaper = imgWallpaper;
  }

  public abstract void setIsPreview(@Nullable Boolean isPreview);

  @Nullable
  public Boolean getIsPreview() {
    return mIsPreview;
  }

  public abstract void setBean(@Nullable WallpaperBean bean);

  @Nullable
  public WallpaperBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSortDetailHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortDetailHorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot are passed to the inflater unchanged, so with attachToRoot true the
    // view joins root.
    return DataBindingUtil.<ItemSortDetailHorBinding>inflate(inflater, R.layout.item_sort_detail_hor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortDetailHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortDetailHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent; the caller must attach the returned root view.
    return DataBindingUtil.<ItemSortDetailHorBinding>inflate(inflater, R.layout.item_sort_detail_hor, null, false, component);
  }

  public static ItemSortDetailHorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSortDetailHorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from item_sort_detail_hor, since the lookup uses that layout id.
    return (ItemSortDetailHorBinding)bind(component, view, R.layout.item_sort_detail_hor);
  }
}
