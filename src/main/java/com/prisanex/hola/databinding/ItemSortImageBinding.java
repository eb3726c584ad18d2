/*
 * Abstract binding for item_sort_image that exposes no child views and holds a bindable Boolean
 * preview flag and a WallpaperBean. Its static factories inflate the layout or attach to an
 * existing view, always through DataBindingUtil with the item_sort_image layout id and the default
 * component when none is given. The concrete subclass implements both setters, and the getters
 * return the stored values, or null before the first set.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.WallpaperBean;

public abstract class ItemSortImageBinding extends ViewDataBinding {
  /**
   * Boxed and nullable; the subclass reads it through safeUnbox, so null acts as false.
   */
  @Bindable
  protected Boolean mIsPreview;

  /**
   * Stored by the subclass's setBean and returned by getBean.
   */
  @Bindable
  protected WallpaperBean mBean;

  /**
   * The constructor takes no view arguments because the layout exposes none.
   */
  protected ItemSortImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot reach the inflater unchanged.
    return DataBindingUtil.<ItemSortImageBinding>inflate(inflater, R.layout.item_sort_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent; the caller must place the root view in a hierarchy.
    return DataBindingUtil.<ItemSortImageBinding>inflate(inflater, R.layout.item_sort_image, null, false, component);
  }

  public static ItemSortImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSortImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from item_sort_image, since the lookup uses that layout id.
    return (ItemSortImageBinding)bind(component, view, R.layout.item_sort_image);
  }
}
