/*
 * Gives typed access to the views of the activity_invite_share layout: a title layout, back icon,
 * title, a share layout, content text, a share image and three text labels. Instances come from
 * the static inflate overloads, which parse the layout, or from bind over an existing tree.
 * DataBindingUtil creates the concrete subclass that sets each final field once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ActivityInviteShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView friendCircleTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView sinaTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView weChatTv;

  /**
   * Five TextView parameters sit among the nine views, so argument order alone decides which field
   * each label lands in; _localFieldCount goes to ViewDataBinding as the count of observed fields.
   */
  protected ActivityInviteShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, TextView contentTv, TextView friendCircleTv,
      ImageView shareIv, LinearLayout shareLayout, TextView sinaTv, RelativeLayout titleLayout,
      TextView tvTitle, TextView weChatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contentTv = contentTv;
    this.friendCircleTv = friendCircleTv;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.sinaTv = sinaTv;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.weChatTv = weChatTv;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true; otherwise root just shapes the
   * layout parameters.
   */
  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityInviteShareBinding>inflate(inflater, R.layout.activity_invite_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root comes back detached.
   */
  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityInviteShareBinding>inflate(inflater, R.layout.activity_invite_share, null, false, component);
  }

  public static ActivityInviteShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets DataBindingUtil pick this layout's binding class, so the view must be
    // from activity_invite_share for the cast to hold.
    return (ActivityInviteShareBinding)bind(component, view, R.layout.activity_invite_share);
  }
}
