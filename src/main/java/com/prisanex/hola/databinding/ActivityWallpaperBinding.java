/*
 * Exposes twenty-seven views of the activity_wallpaper layout as public final fields. Alongside
 * platform widgets, they include a LottieAnimationView, a MarqueeView, a ShapeView, a
 * SampleImageView and several of the app's CircleImageViews. The static inflate and bind overloads
 * all resolve to DataBindingUtil with the activity_wallpaper id. The library builds the concrete
 * subclass, which supplies each view once through the protected constructor. The layout's classes
 * must match these field types or that subclass's casts fail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CircleImageView;

import me.panpf.sketch.sample.widget.SampleImageView;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CircleImageView circleMemberOne;

  @NonNull
  public final CircleImageView circleMemberTwo;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ImageView commentIv;

  /**
   * Typed as MarqueeView, so its entries are fed through that library's API rather than as
   * TextView text.
   */
  @NonNull
  public final MarqueeView commentMarquee;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout controlUiLayout;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView fakeHomeIv;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View invisibleLacation;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView likeIv;

  /**
   * A LottieAnimationView, so the animation is driven through that library's calls on this field.
   */
  @NonNull
  public final LottieAnimationView likeLav;

  @NonNull
  public final ConstraintLayout likeLayout;

  /**
   * Typed as ShapeView rather than TextView, so callers can only use what ShapeView itself
   * provides.
   */
  @NonNull
  public final ShapeView likeNumberTv;

  @NonNull
  public final TextView publishTimeLocationTv;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final ImageView setWallpaperIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final CircleImageView sourceIv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Declared as SampleImageView from the sketch package, so image loading for this view goes
   * through that class.
   */
  @NonNull
  public final SampleImageView wallpaperIv;

  /**
   * Parameters run in alphabetical order of field name, from backIv to wallpaperIv. Any subclass
   * must pass views in exactly this order. Several neighbours share a type, such as the ImageView
   * pairs and the CircleImageView pair, so a swap would still compile.
   */
  protected ActivityWallpaperBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ConstraintLayout bottomLayout,
      CircleImageView circleMemberOne, CircleImageView circleMemberTwo, ImageView collectIv,
      TextView commentCountTv, ImageView commentIv, MarqueeView commentMarquee, TextView contentTv,
      ConstraintLayout controlUiLayout, ImageView downloadIv, ImageView fakeHomeIv,
      View invisibleLacation, RelativeLayout layout, ImageView likeIv, LottieAnimationView likeLav,
      ConstraintLayout likeLayout, ShapeView likeNumberTv, TextView publishTimeLocationTv,
      ImageView seeIv, ImageView setWallpaperIv, ImageView shareIv, CircleImageView sourceIv,
      RelativeLayout topLayout, CircleImageView userAvatarIv, TextView userNameTv,
      SampleImageView wallpaperIv) {
    // _localFieldCount sets how many observed fields the base class tracks; the value comes from
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.circleMemberOne = circleMemberOne;
    this.circleMemberTwo = circleMemberTwo;
    this.collectIv = collectIv;
    this.commentCountTv = commentCountTv;
    this.commentIv = commentIv;
    this.commentMarquee = commentMarquee;
    this.contentTv = contentTv;
    this.controlUiLayout = controlUiLayout;
    this.downloadIv = downloadIv;
    this.fakeHomeIv = fakeHomeIv;
    this.invisibleLacation = invisibleLacation;
    this.layout = layout;
    this.likeIv = likeIv;
    this.likeLav = likeLav;
    this.likeLayout = likeLayout;
    this.likeNumberTv = likeNumberTv;
    this.publishTimeLocationTv = publishTimeLocationTv;
    this.seeIv = seeIv;
    this.setWallpaperIv = setWallpaperIv;
    this.shareIv = shareIv;
    this.sourceIv = sourceIv;
    this.topLayout = topLayout;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
    this.wallpaperIv = wallpaperIv;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree becomes a child of root. Otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityWallpaperBinding>inflate(inflater, R.layout.activity_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false produce a detached tree that the caller must attach or set as content.
    return DataBindingUtil.<ActivityWallpaperBinding>inflate(inflater, R.layout.activity_wallpaper, null, false, component);
  }

  public static ActivityWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWallpaperBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from activity_wallpaper. The cast relies on the layout id
    // choosing this binding class.
    return (ActivityWallpaperBinding)bind(component, view, R.layout.activity_wallpaper);
  }
}
