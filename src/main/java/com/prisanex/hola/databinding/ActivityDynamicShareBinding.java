/*
 * Holds typed references to the views of the activity_dynamic_share layout, so callers reach each
 * view through a field rather than a lookup. The static inflate and bind helpers hand the layout
 * id to DataBindingUtil, which builds the concrete subclass. That subclass resolves every view and
 * passes the views up through the protected constructor, where each field is set once. Overloads
 * without a DataBindingComponent fill in DataBindingUtil.getDefaultComponent(), so every helper
 * ends in one of three calls that carry a component.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.view.CircleImageView;

/**
 * Abstract, so an instance comes from a concrete subclass such as the one DataBindingUtil builds;
 * the view fields are final and non-null for the life of the binding.
 */
public abstract class ActivityDynamicShareBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView picIc;

  @NonNull
  public final TextView praiseCountTv;

  @NonNull
  public final ShapeView publishTimeLocationTv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvFriendCircle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Views arrive in alphabetical field order, not layout order. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected ActivityDynamicShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, TextView commentCountTv, TextView contentTv, TextView fromTv,
      AppCompatImageView imgBack, AppCompatImageView imgShare, View line,
      AppCompatImageView picIc, TextView praiseCountTv, ShapeView publishTimeLocationTv,
      ImageView qrcodeIv, RelativeLayout shareLayout, ConstraintLayout titleLayout,
      TextView tvFriendCircle, TextView tvSave, TextView tvSina, TextView tvTitle,
      TextView tvWeChat, CircleImageView userAvatarIv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.commentCountTv = commentCountTv;
    this.contentTv = contentTv;
    this.fromTv = fromTv;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.line = line;
    this.picIc = picIc;
    this.praiseCountTv = praiseCountTv;
    this.publishTimeLocationTv = publishTimeLocationTv;
    this.qrcodeIv = qrcodeIv;
    this.shareLayout = shareLayout;
    this.titleLayout = titleLayout;
    this.tvFriendCircle = tvFriendCircle;
    this.tvSave = tvSave;
    this.tvSina = tvSina;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it; either way the result is the binding, not a view.
   */
  @NonNull
  public static ActivityDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic ViewDataBinding result is narrowed here; the cast holds because the binding
    // created for activity_dynamic_share extends this class.
    return (ActivityDynamicShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_dynamic_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root view is detached and gets no parent layout parameters until a
    // caller adds it somewhere.
    return (ActivityDynamicShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_dynamic_share, null, false, component);
  }

  /**
   * For a view already inflated from activity_dynamic_share, for example an activity's content
   * view.
   */
  public static ActivityDynamicShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDynamicShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The static ViewDataBinding.bind takes the component first; the layout id decides which
    // binding class is built for the view.
    return (ActivityDynamicShareBinding)bind(component, view, com.prisanex.hola.R.layout.activity_dynamic_share);
  }
}
