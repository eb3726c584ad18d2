/*
 * Binding type for the activity_publish layout, reached through static inflate and bind methods
 * rather than through its protected constructor. Shorter overloads default the
 * DataBindingComponent with DataBindingUtil.getDefaultComponent() and call the longer ones. The
 * longer ones pass R.layout.activity_publish to DataBindingUtil.inflate or to ViewDataBinding's
 * bind. The layout has no views with ids and no variables, so no fields are declared.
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

public abstract class ActivityPublishBinding extends ViewDataBinding {
  protected ActivityPublishBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent, but
    // the binding still refers to the inflated layout's root, not to the parent.
    return DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPublishBinding>inflate(inflater, R.layout.activity_publish, null, false, component);
  }

  public static ActivityPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityPublishBinding)bind(component, view, R.layout.activity_publish);
  }
}
