/*
 * Abstract binding for item_sort that exposes its tv_title TextView and holds one bindable
 * CategoryWallpaperBean. Callers get an instance from the static inflate or bind factories, each
 * of which goes through DataBindingUtil with the item_sort layout id, and then call setBean. The
 * concrete subclass stores the bean and refreshes the title from it. Overloads without a
 * DataBindingComponent use the default component.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.CategoryWallpaperBean;

public abstract class ItemSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setBean; getBean returns it as last set, and it is null
   * until then.
   */
  @Bindable
  protected CategoryWallpaperBean mBean;

  /**
   * tvTitle arrives already found in the inflated tree and stays fixed for the binding's lifetime.
   */
  protected ItemSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable CategoryWallpaperBean bean);

  @Nullable
  public CategoryWallpaperBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot are passed to the inflater unchanged.
    return DataBindingUtil.<ItemSortBinding>inflate(inflater, R.layout.item_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent; the caller must attach the root view.
    return DataBindingUtil.<ItemSortBinding>inflate(inflater, R.layout.item_sort, null, false, component);
  }

  public static ItemSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSortBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view inflated from item_sort, since the lookup uses that layout id.
    return (ItemSortBinding)bind(component, view, R.layout.item_sort);
  }
}
