/*
 * Entry points that inflate or bind the banner layout as a LayoutBannerViewBinding. The inflate
 * overloads differ only in parent, attach flag and DataBindingComponent, and the bind overloads
 * differ only in the component. Overloads without a component pass DataBindingUtil's default
 * component and delegate to the full form. DataBindingUtil does the inflation and returns the
 * binding class registered for layout_banner_view.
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

public abstract class LayoutBannerViewBinding extends ViewDataBinding {
  protected LayoutBannerViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot only has an effect when root is non-null, and root also supplies the layout
    // params.
    return DataBindingUtil.<LayoutBannerViewBinding>inflate(inflater, R.layout.layout_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return DataBindingUtil.<LayoutBannerViewBinding>inflate(inflater, R.layout.layout_banner_view, null, false, component);
  }

  public static LayoutBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBannerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id is passed so the binding for layout_banner_view is chosen, and the cast relies
    // on the view having come from that layout.
    return (LayoutBannerViewBinding)bind(component, view, R.layout.layout_banner_view);
  }
}
