/*
 * Exposes twenty-one views of the activity_topic_share layout as public final fields. The fields
 * are three ConstraintLayouts, two RecyclerViews, two AppCompatImageViews, an ImageView, a
 * CircleImageView and thirteen TextViews. The static inflate and bind overloads all resolve to
 * DataBindingUtil with that layout id. The library builds the concrete subclass, which fills every
 * field once through the protected constructor, so the references never change afterwards.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.hola.R;
import com.prisanex.hola.view.CircleImageView;

public abstract class ActivityTopicShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final TextView joinCountTv;

  /**
   * joinRv and picRv are handed over as plain RecyclerViews; nothing in the binding attaches an
   * adapter.
   */
  @NonNull
  public final RecyclerView joinRv;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView qrcodeTipsTv;

  @NonNull
  public final TextView qrcodeTopTipsTv;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView topicDescTv;

  @NonNull
  public final TextView topicNameTv;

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

  /**
   * userAvatarIv is typed as the app's own CircleImageView, so the layout must use that class at
   * this id or the subclass's cast fails.
   */
  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Parameters run in alphabetical order of field name, from bottomLayout to userNameTv. The
   * subclass's argument list must follow that order exactly. Thirteen parameters share the
   * TextView type, so a swapped pair would still compile and silently wire the wrong view.
   */
  protected ActivityTopicShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, AppCompatImageView imgBack,
      AppCompatImageView imgShare, TextView joinCountTv, RecyclerView joinRv,
      RecyclerView picRv, ImageView qrcodeIv, TextView qrcodeTipsTv, TextView qrcodeTopTipsTv,
      ConstraintLayout shareLayout, TextView tipsTv, ConstraintLayout titleLayout,
      TextView topicDescTv, TextView topicNameTv, TextView tvFriendCircle, TextView tvSave,
      TextView tvSina, TextView tvTitle, TextView tvWeChat, CircleImageView userAvatarIv,
      TextView userNameTv) {
    // The subclass passes 0 for _localFieldCount because no observable fields are bound in this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.joinCountTv = joinCountTv;
    this.joinRv = joinRv;
    this.picRv = picRv;
    this.qrcodeIv = qrcodeIv;
    this.qrcodeTipsTv = qrcodeTipsTv;
    this.qrcodeTopTipsTv = qrcodeTopTipsTv;
    this.shareLayout = shareLayout;
    this.tipsTv = tipsTv;
    this.titleLayout = titleLayout;
    this.topicDescTv = topicDescTv;
    this.topicNameTv = topicNameTv;
    this.tvFriendCircle = tvFriendCircle;
    this.tvSave = tvSave;
    this.tvSina = tvSina;
    this.tvTitle = tvTitle;
    this.tvWeChat = tvWeChat;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ActivityTopicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // A true attachToRoot adds the inflated tree to root. A false one only uses root for layout
    // parameters. A null root works with attachToRoot false.
    return DataBindingUtil.<ActivityTopicShareBinding>inflate(inflater, R.layout.activity_topic_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false returns a detached tree that the caller must place, for example with
    // setContentView.
    return DataBindingUtil.<ActivityTopicShareBinding>inflate(inflater, R.layout.activity_topic_share, null, false, component);
  }

  public static ActivityTopicShareBinding bind(@NonNull View view) {
    // The default component is used here, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view already inflated from activity_topic_share. The cast holds because the layout
    // id picks this binding class.
    return (ActivityTopicShareBinding)bind(component, view, R.layout.activity_topic_share);
  }
}
