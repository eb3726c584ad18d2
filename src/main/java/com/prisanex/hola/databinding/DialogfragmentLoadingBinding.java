/*
 * Exposes the loading dialog layout's title TextView as a final field and provides static
 * factories for the binding. The inflate overloads create the tree from
 * R.layout.dialogfragment_loading through DataBindingUtil, and the bind overloads wrap an existing
 * tree with the same layout id. Overloads without a component use DataBindingUtil's default one.
 * The subclass passes the title view once, through the protected constructor.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class DialogfragmentLoadingBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's mapped views and never reassigned.
   */
  @NonNull
  public final TextView tvTitle;

  protected DialogfragmentLoadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogfragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogfragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogfragmentLoadingBinding>inflate(inflater, R.layout.dialogfragment_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogfragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogfragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached result: no parent and attachToRoot false, so the caller places the root view
    // itself.
    return DataBindingUtil.<DialogfragmentLoadingBinding>inflate(inflater, R.layout.dialogfragment_loading, null, false, component);
  }

  public static DialogfragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogfragmentLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view tree coming from dialogfragment_loading.
    return (DialogfragmentLoadingBinding)bind(component, view, R.layout.dialogfragment_loading);
  }
}
