/*
 * Holds typed, final references to the views of the fragment_new_my layout and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * factory ends in DataBindingUtil, which builds the concrete binding for R.layout.fragment_new_my.
 * That binding finds the views and passes them up through the protected constructor here, so each
 * public field is set once and never changes. Callers pick an overload by whether they need a
 * parent container and whether they supply their own DataBindingComponent; the overloads without a
 * component use DataBindingUtil's default.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CircleImageView;

/**
 * Abstract, so only a subclass that has already located the views can create it; code holding a
 * binding reads views through these fields instead of calling findViewById.
 */
public abstract class FragmentNewMyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView beFollowTipsTv;

  @NonNull
  public final TextView beFollowTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final ConstraintLayout followPraiseLayout;

  @NonNull
  public final TextView followTipsTv;

  @NonNull
  public final TextView followTv;

  /**
   * line, lineOne and lineTwo are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView myTipsTv;

  @NonNull
  public final TextView praiseTipsTv;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final RecyclerView statusRv;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final ImageView userAvatarBgIv;

  /**
   * Typed as CircleImageView, so its own methods can be called on userAvatarIv without casting.
   */
  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userInfoTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ShapeView visitCountSv;

  @NonNull
  public final RecyclerView visitRv;

  @NonNull
  public final TextView visitTv;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and a subclass must
   * pass views in exactly this order. Many neighbours share a type, so swapping two would still
   * compile but wire the wrong view. _localFieldCount is the number of observable fields
   * ViewDataBinding tracks for this binding.
   */
  protected FragmentNewMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView beFollowTipsTv, TextView beFollowTv,
      ConstraintLayout bottomLayout, CoordinatorLayout coordinator, TextView descTv,
      ImageView editIv, TextView feedbackTv, ConstraintLayout followPraiseLayout,
      TextView followTipsTv, TextView followTv, View line, View lineOne, View lineTwo,
      TextView myTipsTv, TextView praiseTipsTv, TextView praiseTv, ImageView settingIv,
      MySlidingTabLayout slidingTabLayout, RecyclerView statusRv, TextView updateTv,
      ImageView userAvatarBgIv, CircleImageView userAvatarIv, TextView userInfoTv,
      TextView userNameTv, ViewPager viewPager, ShapeView visitCountSv, RecyclerView visitRv,
      TextView visitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here and is final, so the binding keeps pointing at these exact
    // view instances for its whole life.
    this.appbar = appbar;
    this.beFollowTipsTv = beFollowTipsTv;
    this.beFollowTv = beFollowTv;
    this.bottomLayout = bottomLayout;
    this.coordinator = coordinator;
    this.descTv = descTv;
    this.editIv = editIv;
    this.feedbackTv = feedbackTv;
    this.followPraiseLayout = followPraiseLayout;
    this.followTipsTv = followTipsTv;
    this.followTv = followTv;
    this.line = line;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.myTipsTv = myTipsTv;
    this.praiseTipsTv = praiseTipsTv;
    this.praiseTv = praiseTv;
    this.settingIv = settingIv;
    this.slidingTabLayout = slidingTabLayout;
    this.statusRv = statusRv;
    this.updateTv = updateTv;
    this.userAvatarBgIv = userAvatarBgIv;
    this.userAvatarIv = userAvatarIv;
    this.userInfoTv = userInfoTv;
    this.userNameTv = userNameTv;
    this.viewPager = viewPager;
    this.visitCountSv = visitCountSv;
    this.visitRv = visitRv;
    this.visitTv = visitTv;
  }

  /**
   * Delegates with DataBindingUtil's default component. The parent supplies layout params for the
   * root, and with attachToRoot true the new root is also added to it.
   */
  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the binding DataBindingUtil creates for R.layout.fragment_new_my being of
    // this type; any other type would throw ClassCastException here.
    return (FragmentNewMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component; see the overload below.
   */
  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root comes back detached and its layout_*
    // attributes have no parent to resolve against, so the caller must add it to a container.
    return (FragmentNewMyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_my, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_new_my; no new views are created.
   */
  public static FragmentNewMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewMyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's protected static bind, which passes the view and layout id to
    // DataBindingUtil to build the binding over the existing views.
    return (FragmentNewMyBinding)bind(component, view, R.layout.fragment_new_my);
  }
}
