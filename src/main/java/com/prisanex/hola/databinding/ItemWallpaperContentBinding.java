/*
 * Gives typed access to the twenty-three views of the item_wallpaper_content layout, including
 * custom types such as MarqueeView, FolderTextView, ShapeView, CircleImageView,
 * LoadingProgressBarView and DownSketchView. The inflate overloads end in DataBindingUtil.inflate
 * with R.layout.item_wallpaper_content, and those without a component use the default one. The
 * bind overloads wrap a view that is already inflated. The concrete subclass fills every field
 * once in the constructor from its mapped view array, and the field types must match the layout's
 * views, or the casts there fail at runtime.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.prisanex.hola.R;
import com.prisanex.hola.sketch.widget.DownSketchView;
import com.prisanex.hola.view.CircleImageView;
import com.prisanex.hola.view.FolderTextView;
import com.prisanex.hola.view.LoadingProgressBarView;

public abstract class ItemWallpaperContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CircleImageView circleMemberOne;

  @NonNull
  public final CircleImageView circleMemberTwo;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final MarqueeView commentMarquee;

  @NonNull
  public final FolderTextView contentTv;

  @NonNull
  public final ConstraintLayout controlUiLayout;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likeLayout;

  /**
   * Typed as ShapeView rather than TextView, so callers only get that class's API on the like
   * count view.
   */
  @NonNull
  public final ShapeView likeNumberTv;

  @NonNull
  public final LoadingProgressBarView loadingProgressView;

  @NonNull
  public final TextView publishTimeLocationTv;

  /**
   * Holds the layout root itself: the subclass fills it from slot 0 of its bindings array and
   * clears the root's tag through this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView seeIv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final CircleImageView sourceIv;

  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final DownSketchView wallpaperIv;

  /**
   * The parameter order is alphabetical by field name rather than layout order, and the subclass's
   * cast list must follow this exact order. Swapping two same-typed views, such as the ImageViews,
   * would compile but wire the wrong view to a field.
   */
  protected ItemWallpaperContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, CircleImageView circleMemberOne,
      CircleImageView circleMemberTwo, TextView commentCountTv, ImageView commentIv,
      MarqueeView commentMarquee, FolderTextView contentTv, ConstraintLayout controlUiLayout,
      ImageView downloadIv, ImageView followIv, ImageView levelIv, ImageView likeIv,
      ConstraintLayout likeLayout, ShapeView likeNumberTv, LoadingProgressBarView loadingProgressView,
      TextView publishTimeLocationTv, FrameLayout rootView, ImageView seeIv, ImageView shareIv,
      CircleImageView sourceIv, CircleImageView userAvatarIv, TextView userNameTv,
      DownSketchView wallpaperIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.circleMemberOne = circleMemberOne;
    this.circleMemberTwo = circleMemberTwo;
    this.commentCountTv = commentCountTv;
    this.commentIv = commentIv;
    this.commentMarquee = commentMarquee;
    this.contentTv = contentTv;
    this.controlUiLayout = controlUiLayout;
    this.downloadIv = downloadIv;
    this.followIv = followIv;
    this.levelIv = levelIv;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeNumberTv = likeNumberTv;
    this.loadingProgressView = loadingProgressView;
    this.publishTimeLocationTv = publishTimeLocationTv;
    this.rootView = rootView;
    this.seeIv = seeIv;
    this.shareIv = shareIv;
    this.sourceIv = sourceIv;
    this.userAvatarIv = userAvatarIv;
    this.userNameTv = userNameTv;
    this.wallpaperIv = wallpaperIv;
  }

  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return (ItemWallpaperContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_wallpaper_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWallpaperContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the root gets no container layout parameters until the
    // caller adds it somewhere.
    return (ItemWallpaperContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_wallpaper_content, null, false, component);
  }

  public static ItemWallpaperContentBinding bind(@NonNull View view) {
    // Uses the default component, so a custom component set through DataBindingUtil applies here
    // as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWallpaperContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id decides which binding class is built; a view inflated from another layout will
    // not produce this type.
    return (ItemWallpaperContentBinding)bind(component, view, R.layout.item_wallpaper_content);
  }
}
