/*
 * Exposes three views of the fragment_search_detail layout (a RecyclerView, a SwipeRefreshLayout
 * and a TextView) as final fields, with static factories that either inflate the layout or bind to
 * a view already inflated from it. All factories go through DataBindingUtil, which creates the
 * concrete binding for R.layout.fragment_search_detail; that binding finds the views and passes
 * them to the protected constructor.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.hola.R;

public abstract class FragmentSearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tipsTv;

  /**
   * Parameter order rvList, swipeRefreshLayout, tipsTv must match what a subclass passes;
   * FragmentSearchDetailBindingImpl feeds them from mapped slots 2, 1 and 3.
   */
  protected FragmentSearchDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tipsTv = tipsTv;
  }

  /**
   * Uses the default component. The parent supplies layout params, and with attachToRoot true it
   * also receives the new root.
   */
  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // R.layout.fragment_search_detail.
    return (FragmentSearchDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must add the returned root to a container itself.
    return (FragmentSearchDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_detail, null, false, component);
  }

  /**
   * Builds a binding over an existing fragment_search_detail view tree without inflating anything.
   */
  public static FragmentSearchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentSearchDetailBinding)bind(component, view, R.layout.fragment_search_detail);
  }
}
