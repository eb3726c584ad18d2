/*
 * Holds typed references to the views of the activity_main layout: a DrawerLayout, an
 * AppBarLayout, a MySlidingTabLayout, a ViewPager, a NavigationView and a group of TextViews and
 * image views. It also provides static factories for the binding. The inflate overloads create the
 * layout through DataBindingUtil with R.layout.activity_main, and the bind overloads wrap a view
 * already inflated from that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The class declares no bindable variables, so its only
 * role is to expose views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout;
import com.prisanex.hola.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiTv;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView dailyHistoryTv;

  /**
   * In the shown subclass this is the root view, taken from bindings index 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The subclass loads the image stored under "user_avatar" into this view each time its bindings
   * run with the dirty bit set.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgSort;

  @NonNull
  public final ShapeView logShapeView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView myCollectTv;

  @NonNull
  public final TextView myFeedbackTv;

  @NonNull
  public final TextView myLoginoutTv;

  @NonNull
  public final TextView myRecommendTv;

  @NonNull
  public final TextView myTipsTv;

  @NonNull
  public final TextView myVideoTv;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatImageView searchIv;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView tvLog;

  /**
   * The subclass loads the same "user_avatar" image into this view as into imgAvatar, during the
   * same pass.
   */
  @NonNull
  public final ImageView userAvterIv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes in each view, already located and cast, and each is stored unchanged.
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aiTv, AppBarLayout appbarLayout, TextView dailyHistoryTv,
      DrawerLayout drawerLayout, AppCompatImageView imgAvatar, AppCompatImageView imgLogo,
      AppCompatImageView imgSort, ShapeView logShapeView, ImageView logoIcon,
      CoordinatorLayout mainContent, TextView myCollectTv, TextView myFeedbackTv,
      TextView myLoginoutTv, TextView myRecommendTv, TextView myTipsTv, TextView myVideoTv,
      NavigationView navigationView, AppCompatImageView searchIv,
      MySlidingTabLayout slidingTabLayout, TextView tvLog, ImageView userAvterIv, TextView userName,
      View vStatusBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiTv = aiTv;
    this.appbarLayout = appbarLayout;
    this.dailyHistoryTv = dailyHistoryTv;
    this.drawerLayout = drawerLayout;
    this.imgAvatar = imgAvatar;
    this.imgLogo = imgLogo;
    this.imgSort = imgSort;
    this.logShapeView = logShapeView;
    this.logoIcon = logoIcon;
    this.mainContent = mainContent;
    this.myCollectTv = myCollectTv;
    this.myFeedbackTv = myFeedbackTv;
    this.myLoginoutTv = myLoginoutTv;
    this.myRecommendTv = myRecommendTv;
    this.myTipsTv = myTipsTv;
    this.myVideoTv = myVideoTv;
    this.navigationView = navigationView;
    this.searchIv = searchIv;
    this.slidingTabLayout = slidingTabLayout;
    this.tvLog = tvLog;
    this.userAvterIv = userAvterIv;
    this.userName = userName;
    this.vStatusBar = vStatusBar;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns the binding registered for the activity_main layout id, and the cast
    // relies on that binding extending this class.
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_main, with the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The explicit type argument fixes the return type of the generic ViewDataBinding.bind to this
    // class.
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>bind(component, view, R.layout.activity_main);
  }
}
