/*
 * Gives typed access to the views of the item_system_message layout and the ways to create it.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.item_system_message, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The bind overloads
 * attach to a view that is already inflated. The cast to this abstract type relies on the binding
 * lookup for that layout returning the concrete subclass, whose constructor fills the nine view
 * fields once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ItemSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * The base constructor records the component, root and local field count first; then each view
   * passed by the subclass is stored in a final field, so later code cannot swap which view a
   * field points to.
   */
  protected ItemSystemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout commentLayout, TextView contentTv, ConstraintLayout historyLayout,
      TextView historyTv, ImageView picIv, TextView reasonTv, TextView timeTv,
      ImageView userAvatarIv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.contentTv = contentTv;
    this.historyLayout = historyLayout;
    this.historyTv = historyTv;
    this.picIv = picIv;
    this.reasonTv = reasonTv;
    this.timeTv = timeTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return (ItemSystemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_system_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return (ItemSystemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_system_message, null, false, component);
  }

  public static ItemSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base bind which binding class to build for the view; a view from a
    // different layout will not yield this type.
    return (ItemSystemMessageBinding)bind(component, view, R.layout.item_system_message);
  }
}
