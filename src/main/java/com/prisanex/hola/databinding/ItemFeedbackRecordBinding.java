/*
 * Supplies the inflate and bind entry points for the item_feedback_record layout, each returning
 * an ItemFeedbackRecordBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their fuller counterparts. Every route ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.item_feedback_record. The
 * constructor only forwards to ViewDataBinding.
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

public abstract class ItemFeedbackRecordBinding extends ViewDataBinding {
  protected ItemFeedbackRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // ItemFeedbackRecordBindingImpl passes 0 here, so no observable local fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated view is added to root; when false root only shapes
    // its layout parameters.
    return DataBindingUtil.<ItemFeedbackRecordBinding>inflate(inflater, R.layout.item_feedback_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is not attached and has no container layout
    // parameters.
    return DataBindingUtil.<ItemFeedbackRecordBinding>inflate(inflater, R.layout.item_feedback_record, null, false, component);
  }

  public static ItemFeedbackRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the binding built for R.layout.item_feedback_record, so view must be that layout's
    // root.
    return (ItemFeedbackRecordBinding)bind(component, view, R.layout.item_feedback_record);
  }
}
