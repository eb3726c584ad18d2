/*
 * Abstract binding for activity_recommend_share that exposes eight views of the layout as public
 * final fields: three ImageViews, a ViewGroup and four TextViews. The protected constructor
 * receives these views from a subclass and assigns each once, so they stay fixed for the binding's
 * lifetime. Callers get instances through the static inflate and bind overloads. Those without a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and forward, ending in
 * calls that pass R.layout.activity_recommend_share.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ActivityRecommendShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ViewGroup shareLayout;

  @NonNull
  public final TextView tvFriendCircle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvWeChat;

  /**
   * Arguments after _localFieldCount must come in exactly this order. All four TextViews share one
   * type, so swapping two would still compile but wire the wrong view to a field.
   */
  protected ActivityRecommendShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backIv, ImageView qrcodeIv, ImageView shareIv, ViewGroup shareLayout, TextView tvFriendCircle, TextView tvSave, TextView tvSina, TextView tvWeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.qrcodeIv = qrcodeIv;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.tvFriendCircle = tvFriendCircle;
    this.tvSave = tvSave;
    this.tvSina = tvSina;
    this.tvWeChat = tvWeChat;
  }

  @NonNull
  public static ActivityRecommendShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecommendShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityRecommendShareBinding>inflate(inflater, R.layout.activity_recommend_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned binding's root stays unattached until the caller adds it to a
    // view hierarchy.
    return DataBindingUtil.<ActivityRecommendShareBinding>inflate(inflater, R.layout.activity_recommend_share, null, false, component);
  }

  public static ActivityRecommendShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecommendShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRecommendShareBinding)bind(component, view, R.layout.activity_recommend_share);
  }
}
