/*
 * Binding type for the common recycler fragment layout, which exposes no views by id. Every
 * inflate overload funnels into DataBindingUtil.inflate with this layout's resource id. The bind
 * overloads narrow the binding of an existing view, and the concrete subclass calls the protected
 * constructor.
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

public abstract class FragmentCommRvBinding extends ViewDataBinding {
  protected FragmentCommRvBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCommRvBinding>inflate(inflater, R.layout.fragment_comm_rv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false for attaching leave the root detached, and no layout params are
    // created for it, so the caller must attach it to a container.
    return DataBindingUtil.<FragmentCommRvBinding>inflate(inflater, R.layout.fragment_comm_rv, null, false, component);
  }

  public static FragmentCommRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommRvBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentCommRvBinding)bind(component, view, R.layout.fragment_comm_rv);
  }
}
