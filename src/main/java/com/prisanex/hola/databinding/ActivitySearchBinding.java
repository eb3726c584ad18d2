/*
 * Holds typed references to the twelve views of the search screen and offers static ways to obtain
 * one. The inflate overloads build a new view tree from R.layout.activity_search through
 * DataBindingUtil, while the bind overloads attach to a tree that already exists. Each overload
 * without a component argument forwards DataBindingUtil's default component. A subclass supplies
 * every view through the protected constructor, and the fields are final, so they keep those views
 * for the binding's lifetime.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.hola.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView clearAllTv;

  @NonNull
  public final ViewGroup emptyLayout;

  /**
   * historyFlowLayout and hotFlowLayout use TagFlowLayout from the com.zhy flow layout library
   * rather than a platform view.
   */
  @NonNull
  public final TagFlowLayout historyFlowLayout;

  @NonNull
  public final TextView hotAllTv;

  @NonNull
  public final TagFlowLayout hotFlowLayout;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final View invisibleLacation;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ViewGroup searchTitleLayout;

  @NonNull
  public final TextView urgeTv;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views follow in the
   * same order the subclass casts them from its array.
   */
  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView backIv, TextView clearAllTv, ViewGroup emptyLayout, TagFlowLayout historyFlowLayout, TextView hotAllTv, TagFlowLayout hotFlowLayout, RecyclerView hotRv, View invisibleLacation, EditText searchEt, ImageView searchIv, ViewGroup searchTitleLayout, TextView urgeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clearAllTv = clearAllTv;
    this.emptyLayout = emptyLayout;
    this.historyFlowLayout = historyFlowLayout;
    this.hotAllTv = hotAllTv;
    this.hotFlowLayout = hotFlowLayout;
    this.hotRv = hotRv;
    this.invisibleLacation = invisibleLacation;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchTitleLayout = searchTitleLayout;
    this.urgeTv = urgeTv;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // By LayoutInflater rules, a root with attachToRoot false only lends layout params to the new
    // tree; with true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent, so the caller must add the returned root view to a container itself.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
