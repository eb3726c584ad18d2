/*
 * Gives typed access to the views of the activity_hot_img layout: a root CoordinatorLayout, an
 * AppBarLayout, a toolbar ConstraintLayout with back icon and title, a preview image, and a
 * swipe-to-refresh RecyclerView. Instances come from the static inflate overloads, which parse the
 * layout, or from bind, which wraps an existing view tree. DataBindingUtil creates the concrete
 * subclass, which fills every final field once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.prisanex.hola.R;

public abstract class ActivityHotImgBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in argument order; imgBack and imgPreview share the AppCompatImageView type,
   * so swapping them at a call site would still compile.
   */
  protected ActivityHotImgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout clToolbar,
      AppCompatImageView imgBack, AppCompatImageView imgPreview, CoordinatorLayout mainContent,
      RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clToolbar = clToolbar;
    this.imgBack = imgBack;
    this.imgPreview = imgPreview;
    this.mainContent = mainContent;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default binding component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ActivityHotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root gives layout parameters; with attachToRoot true the inflated tree also becomes its
   * child.
   */
  @NonNull
  public static ActivityHotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHotImgBinding>inflate(inflater, R.layout.activity_hot_img, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller attaches getRoot() where it needs it.
   */
  @NonNull
  public static ActivityHotImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHotImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityHotImgBinding>inflate(inflater, R.layout.activity_hot_img, null, false, component);
  }

  public static ActivityHotImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHotImgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil finds the binding class by this layout id, so the view must come from
    // activity_hot_img.
    return (ActivityHotImgBinding)bind(component, view, R.layout.activity_hot_img);
  }
}
