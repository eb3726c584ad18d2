/*
 * Gives typed access to four views of the attention dynamic fragment layout: an image view, a
 * recycler list, a swipe-to-refresh container and a refresh-tips text view. Every inflate overload
 * ends in DataBindingUtil.inflate with this layout's resource id. The bind overloads narrow the
 * binding of a view that is already inflated. The concrete subclass finds the four views and hands
 * them to the protected constructor.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisanex.hola.R;

public abstract class FragmentAttentionDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView publishIv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRefreshTips;

  /**
   * The view arguments are stored unchanged, so the views the subclass finds by id stay reachable
   * through the public final fields for the binding's lifetime.
   */
  protected FragmentAttentionDynamicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView publishIv, RecyclerView rvList, SwipeRefreshLayout swipeRefreshLayout, TextView tvRefreshTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishIv = publishIv;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRefreshTips = tvRefreshTips;
  }

  @NonNull
  public static FragmentAttentionDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentAttentionDynamicBinding>inflate(inflater, R.layout.fragment_attention_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttentionDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attaching, so the returned root is detached and the
    // caller must add it to a container itself.
    return DataBindingUtil.<FragmentAttentionDynamicBinding>inflate(inflater, R.layout.fragment_attention_dynamic, null, false, component);
  }

  public static FragmentAttentionDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAttentionDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Gets or creates the binding for an already inflated view of this layout and narrows it to
    // this type.
    return (FragmentAttentionDynamicBinding)bind(component, view, R.layout.fragment_attention_dynamic);
  }
}
