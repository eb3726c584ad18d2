/*
 * Abstract binding for the activity_wallpaper_new layout, giving typed access to eleven of its
 * views through final fields. The static inflate and bind methods go through DataBindingUtil,
 * which chooses the concrete subclass for the layout id. That subclass's constructor casts each
 * mapped view and passes it in here, so every field is set once and never changes. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;

public abstract class ActivityWallpaperNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ShapeView changeBgSv;

  @NonNull
  public final ImageView fakeHomeIv;

  @NonNull
  public final ConstraintLayout guideLayout;

  /**
   * Typed as plain View, so callers get only the View API on it.
   */
  @NonNull
  public final View invisibleLacation;

  /**
   * The layout's root view, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LottieAnimationView likeLav;

  @NonNull
  public final ShapeView originSv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView wallpaperRv;

  @NonNull
  public final ShapeView wallpaperSv;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the subclass passes
   * 0.
   */
  protected ActivityWallpaperNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ShapeView changeBgSv, ImageView fakeHomeIv, ConstraintLayout guideLayout,
      View invisibleLacation, RelativeLayout layout, LottieAnimationView likeLav, ShapeView originSv,
      ConstraintLayout topLayout, RecyclerView wallpaperRv, ShapeView wallpaperSv) {
    // Must run first, as Java requires, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.changeBgSv = changeBgSv;
    this.fakeHomeIv = fakeHomeIv;
    this.guideLayout = guideLayout;
    this.invisibleLacation = invisibleLacation;
    this.layout = layout;
    this.likeLav = likeLav;
    this.originSv = originSv;
    this.topLayout = topLayout;
    this.wallpaperRv = wallpaperRv;
    this.wallpaperSv = wallpaperSv;
  }

  @NonNull
  public static ActivityWallpaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root. The cast narrows the generic
    // result to this layout's type.
    return (ActivityWallpaperNewBinding)DataBindingUtil.<ActivityWallpaperNewBinding>inflate(inflater, R.layout.activity_wallpaper_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWallpaperNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWallpaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, LayoutInflater cannot resolve the root element's layout parameters against a
    // container, and nothing is attached.
    return (ActivityWallpaperNewBinding)DataBindingUtil.<ActivityWallpaperNewBinding>inflate(inflater, R.layout.activity_wallpaper_new, null, false, bindingComponent);
  }

  /**
   * Binds a view tree that was already inflated from activity_wallpaper_new instead of inflating a
   * new one.
   */
  public static ActivityWallpaperNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWallpaperNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout's id, then casts the result to this
    // type.
    return (ActivityWallpaperNewBinding)bind(bindingComponent, view, R.layout.activity_wallpaper_new);
  }
}
