/*
 * Gives typed access to the views of the activity_follow_list layout: a back icon and title, a
 * MySlidingTabLayout and a ViewPager, with a ConstraintLayout as the root. The static inflate
 * overloads parse the layout, and bind wraps an existing tree. Both go through DataBindingUtil,
 * which creates the concrete subclass that sets each final view field once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout;
import com.prisanex.hola.R;

public abstract class ActivityFollowListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns each located view to its field; _localFieldCount is the number of observable fields
   * ViewDataBinding will track for this binding.
   */
  protected ActivityFollowListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ConstraintLayout coordinator,
      MySlidingTabLayout slidingTabLayout, TextView titleTv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.coordinator = coordinator;
    this.slidingTabLayout = slidingTabLayout;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  /**
   * Falls back to DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parses activity_follow_list under root, adding the result to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFollowListBinding>inflate(inflater, R.layout.activity_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityFollowListBinding>inflate(inflater, R.layout.activity_follow_list, null, false, component);
  }

  public static ActivityFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFollowListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_follow_list; the layout id selects the
    // binding class, which makes this cast valid.
    return (ActivityFollowListBinding)bind(component, view, R.layout.activity_follow_list);
  }
}
