/*
 * Gives typed access to the activity_container layout. The static inflate overloads create the
 * views, and bind attaches to a tree that is already inflated. Each path goes through
 * DataBindingUtil to reach the concrete binding class, and the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ActivityContainerBinding extends ViewDataBinding {
  protected ActivityContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated views are added under root; a null root leaves them
    // parentless, without their XML layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityContainerBinding>inflate(inflater, R.layout.activity_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds the tree with no parent, so the root's XML layout params are not applied until it is
    // added somewhere.
    return DataBindingUtil.<ActivityContainerBinding>inflate(inflater, R.layout.activity_container, null, false, component);
  }

  public static ActivityContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is valid only when view is the root of an activity_container tree.
    return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
  }
}
