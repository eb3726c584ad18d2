/*
 * Gives typed access to three views of the activity_topic_desc layout: two TextViews and an
 * AppCompatImageView. Every static inflate and bind overload ends in DataBindingUtil with that one
 * layout id. The library then builds the concrete subclass, which looks the views up and passes
 * them to the protected constructor. Callers read the views straight off the returned object's
 * final fields.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ActivityTopicDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView titleTv;

  /**
   * The subclass calls this with views it has already found by id. _localFieldCount sizes the base
   * class's table of observed fields, and ActivityTopicDescBindingImpl passes 0 because nothing
   * here is observed.
   */
  protected ActivityTopicDescBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView descTv, AppCompatImageView imgBack, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.imgBack = imgBack;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityTopicDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this overload and the four-argument one
    // take the same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root as a child. With false, root only
    // serves as the parent for layout parameters.
    return DataBindingUtil.<ActivityTopicDescBinding>inflate(inflater, R.layout.activity_topic_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached tree that the caller must attach or set as content
    // itself.
    return DataBindingUtil.<ActivityTopicDescBinding>inflate(inflater, R.layout.activity_topic_desc, null, false, component);
  }

  public static ActivityTopicDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicDescBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from activity_topic_desc. The cast relies on the layout id
    // selecting this layout's binding class.
    return (ActivityTopicDescBinding)bind(component, view, R.layout.activity_topic_desc);
  }
}
