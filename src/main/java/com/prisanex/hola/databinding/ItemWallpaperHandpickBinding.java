/*
 * Abstract binding for item_wallpaper_handpick with no variables and no exposed child views. Its
 * static factories either inflate the layout or bind a view that already exists. Every path
 * reaches DataBindingUtil with the item_wallpaper_handpick layout id, and overloads without a
 * DataBindingComponent use the default component.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ItemWallpaperHandpickBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass passes 0.
   */
  protected ItemWallpaperHandpickBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWallpaperHandpickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperHandpickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot are passed through, so with attachToRoot true the view is added to
    // root.
    return DataBindingUtil.<ItemWallpaperHandpickBinding>inflate(inflater, R.layout.item_wallpaper_handpick, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperHandpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperHandpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent; the caller must add the returned root view itself.
    return DataBindingUtil.<ItemWallpaperHandpickBinding>inflate(inflater, R.layout.item_wallpaper_handpick, null, false, component);
  }

  public static ItemWallpaperHandpickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWallpaperHandpickBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from item_wallpaper_handpick, since the lookup uses that layout id.
    return (ItemWallpaperHandpickBinding)bind(component, view, R.layout.item_wallpaper_handpick);
  }
}
