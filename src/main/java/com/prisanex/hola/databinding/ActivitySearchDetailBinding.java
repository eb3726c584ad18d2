/*
 * Exposes the search-detail screen's back and search images, search field, MySlidingTabLayout and
 * ViewPager as final typed fields, and provides static factories for them. Each inflate overload
 * ends in DataBindingUtil.inflate with R.layout.activity_search_detail, and each bind overload
 * ends in ViewDataBinding's bind for that same layout id. Overloads given no component fill in the
 * default one. The concrete subclass passes the five views to the protected constructor once.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prisanex.hola.R;
import com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout;

public abstract class ActivitySearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  /**
   * MySlidingTabLayout comes from the tigerobobaselib view package, so its tab behaviour is
   * defined there, not here.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivitySearchDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backIv, EditText searchEt, ImageView searchIv, MySlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout params, and
    // a null root gives neither.
    return DataBindingUtil.<ActivitySearchDetailBinding>inflate(inflater, R.layout.activity_search_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchDetailBinding>inflate(inflater, R.layout.activity_search_detail, null, false, component);
  }

  public static ActivitySearchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast expects the view tree to come from activity_search_detail, the layout id passed
    // here.
    return (ActivitySearchDetailBinding)bind(component, view, R.layout.activity_search_detail);
  }
}
