/*
 * Gives typed inflate and bind entry points for the fragment_sub_list_location layout. Each
 * overload ends in DataBindingUtil.inflate or ViewDataBinding's bind, using
 * R.layout.fragment_sub_list_location. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The class keeps no views or variables, so it adds only
 * these factories to the base binding API.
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

public abstract class FragmentSubListLocationBinding extends ViewDataBinding {
  protected FragmentSubListLocationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and otherwise behaves exactly like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSubListLocationBinding>inflate(inflater, R.layout.fragment_sub_list_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attach set to false gives a detached view without container layout
    // parameters; the caller must add it somewhere.
    return DataBindingUtil.<FragmentSubListLocationBinding>inflate(inflater, R.layout.fragment_sub_list_location, null, false, component);
  }

  public static FragmentSubListLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubListLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated by this layout id and narrows the result.
    return (FragmentSubListLocationBinding)bind(component, view, R.layout.fragment_sub_list_location);
  }
}
