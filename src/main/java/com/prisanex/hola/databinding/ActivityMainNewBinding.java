/*
 * Holds typed references to the views of the activity_main_new layout: a bottom LinearLayout, four
 * ImageViews, two ShapeViews and a CustomViewPager. It also provides static factories for the
 * binding. The inflate overloads create the layout through DataBindingUtil with
 * R.layout.activity_main_new, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the class declares
 * no bindable variables.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CustomViewPager;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomControlLayout;

  @NonNull
  public final ImageView findIv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ImageView myIv;

  @NonNull
  public final ShapeView myRedPoint;

  @NonNull
  public final ShapeView svMsgCount;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The subclass supplies every view, already located, and each is stored unchanged.
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ActivityMainNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomControlLayout, ImageView findIv, ImageView homeIv,
      ImageView messageIv, ImageView myIv, ShapeView myRedPoint, ShapeView svMsgCount,
      CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControlLayout = bottomControlLayout;
    this.findIv = findIv;
    this.homeIv = homeIv;
    this.messageIv = messageIv;
    this.myIv = myIv;
    this.myRedPoint = myRedPoint;
    this.svMsgCount = svMsgCount;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while the binding registered for activity_main_new extends this class.
    return (ActivityMainNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and leaves the view unattached, so the caller must place
    // binding.getRoot() itself.
    return (ActivityMainNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_new, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_main_new, with the default component.
   */
  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The explicit type argument fixes the return type of the generic bind to this class.
    return (ActivityMainNewBinding)ViewDataBinding.<ActivityMainNewBinding>bind(component, view, R.layout.activity_main_new);
  }
}
