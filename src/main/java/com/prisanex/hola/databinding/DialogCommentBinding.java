/*
 * Abstract binding for the dialog_comment layout, holding eleven of its views in final fields that
 * are set once by the protected constructor. Its inflate and bind factories resolve the concrete
 * subclass through DataBindingUtil using R.layout.dialog_comment. The overloads without a
 * component forward with DataBindingUtil's default component.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tigerbo.base.component.viewgroup.ShapeConstraintLayout;
import com.prisanex.hola.R;

public abstract class DialogCommentBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are available.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ShapeConstraintLayout commentEditLayout;

  /**
   * Typed as TextView, not EditText, so only the TextView API is exposed.
   */
  @NonNull
  public final TextView commentEt;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView publishTv;

  /**
   * A RelativeLayout field; it is not shown to be the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable objects the binding watches.
   */
  protected DialogCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bottomLayout, TextView closeTv, TextView commentCountTv,
      ShapeConstraintLayout commentEditLayout, TextView commentEt, RecyclerView commentRv,
      View line, View lineBottom, TextView publishTv, RelativeLayout rootView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Must come before the field assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.closeTv = closeTv;
    this.commentCountTv = commentCountTv;
    this.commentEditLayout = commentEditLayout;
    this.commentEt = commentEt;
    this.commentRv = commentRv;
    this.line = line;
    this.lineBottom = lineBottom;
    this.publishTv = publishTv;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches the tree to root only when attachToRoot is true, then casts the generic result.
    return (DialogCommentBinding)DataBindingUtil.<DialogCommentBinding>inflate(inflater, R.layout.dialog_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return (DialogCommentBinding)DataBindingUtil.<DialogCommentBinding>inflate(inflater, R.layout.dialog_comment, null, false, bindingComponent);
  }

  public static DialogCommentBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated dialog_comment tree through ViewDataBinding's bind, then casts the
    // result.
    return (DialogCommentBinding)bind(bindingComponent, view, R.layout.dialog_comment);
  }
}
