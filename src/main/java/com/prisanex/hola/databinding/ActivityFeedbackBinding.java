/*
 * Exposes eight views of activity_feedback, including two EditText inputs and a ShapeView, and
 * holds one LoginViewModel variable. The inflate and bind helpers route through DataBindingUtil to
 * the concrete binding. That binding fills the final view fields through the protected constructor
 * and implements setViewModel, while getViewModel returns whatever that setter last stored in
 * mViewModel.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.user.viewmodel.LoginViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView kefuQqTv;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final ShapeView submitTv;

  @NonNull
  public final EditText suggestEt;

  /**
   * Shared with the subclass, which writes it; it stays null until setViewModel is called, either
   * directly or through setVariable.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, EditText contactEt, TextView contactTv, ImageView copyIv, TextView kefuQqTv,
      TextView lengthTv, ShapeView submitTv, EditText suggestEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contactEt = contactEt;
    this.contactTv = contactTv;
    this.copyIv = copyIv;
    this.kefuQqTv = kefuQqTv;
    this.lengthTv = lengthTv;
    this.submitTv = submitTv;
    this.suggestEt = suggestEt;
  }

  /**
   * Left abstract so the concrete binding decides what storing the model does; setVariable routes
   * id 3 here.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding made for activity_feedback extends this class.
    return (ActivityFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attachment, the root is returned detached.
    return (ActivityFeedbackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // For a view already inflated from activity_feedback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id picks the binding class built for the view.
    return (ActivityFeedbackBinding)bind(component, view, com.prisanex.hola.R.layout.activity_feedback);
  }
}
