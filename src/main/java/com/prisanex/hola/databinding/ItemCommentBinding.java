/*
 * Binds the item_comment layout and exposes four child views as public final fields: rootView,
 * timeTv, userAvatarIv and userNameTv. A subclass constructor hands these views in once, so
 * callers read them directly instead of searching the hierarchy. The inflate and bind overloads
 * route through DataBindingUtil.inflate or the inherited bind with R.layout.item_comment. When a
 * caller gives no component, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Stores the views the subclass supplies; since they are final, the same references hold for the
   * binding's whole lifetime and callers may keep them.
   */
  protected ItemCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, TextView timeTv, ImageView userAvatarIv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the item to root; false only applies root's layout parameters, which
    // suits list items a container attaches itself.
    return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attach set to false gives a detached item view with no container layout
    // parameters.
    return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated item_comment view by layout id and casts the result so that the
    // four view fields are reachable.
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
