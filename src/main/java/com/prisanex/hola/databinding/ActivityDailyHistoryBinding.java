/*
 * Gives typed access to the activity_daily_history layout and exposes its download text, its share
 * text and its list as final fields. The concrete subclass sets those fields once, through the
 * constructor. The static inflate overloads build the views and bind attaches to an existing tree;
 * both go through DataBindingUtil and use the default component when none is given.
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

import com.prisanex.hola.R;

public abstract class ActivityDailyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView shareTv;

  /**
   * Receives the views already looked up and cast, in the order downloadTv, rvList, shareTv, which
   * the subclass takes from binding slots 1 to 3.
   */
  protected ActivityDailyHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView downloadTv, RecyclerView rvList, TextView shareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadTv = downloadTv;
    this.rvList = rvList;
    this.shareTv = shareTv;
  }

  @NonNull
  public static ActivityDailyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the views are added to root; a null root leaves them without a parent
    // and without their XML layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailyHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityDailyHistoryBinding>inflate(inflater, R.layout.activity_daily_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached from any parent, so the root's XML layout params wait until a caller adds
    // the view somewhere.
    return DataBindingUtil.<ActivityDailyHistoryBinding>inflate(inflater, R.layout.activity_daily_history, null, false, component);
  }

  public static ActivityDailyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDailyHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for the root of an activity_daily_history tree.
    return (ActivityDailyHistoryBinding)bind(component, view, R.layout.activity_daily_history);
  }
}
