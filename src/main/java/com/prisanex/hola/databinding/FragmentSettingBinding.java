/*
 * Gives typed final fields for the ten id-bearing views of the fragment_setting layout plus its
 * NestedScrollView root, and static factories that inflate that layout or wrap an already inflated
 * tree. The factories end in DataBindingUtil, which creates the concrete binding for
 * R.layout.fragment_setting; that binding hands the views to the protected constructor. rootView
 * is filled from the root slot of the view mapping, so it is the layout's top view rather than a
 * child.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiTv;

  /**
   * Typed as RelativeLayout, so RelativeLayout methods apply to coordinator without a cast.
   */
  @NonNull
  public final RelativeLayout coordinator;

  /**
   * line1, line5, line6 and line7 are plain Views; only these four numbered lines have fields.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final ShapeView logShapeView;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final TextView myRecommendTv;

  @NonNull
  public final TextView myVideoTv;

  /**
   * The layout's root, taken from mapping slot 0; the subclass clears the root tag through this
   * field.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass views in exactly
   * this order. Several adjacent parameters share a type, so a swap would still compile but wire
   * the wrong view.
   */
  protected FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView aiTv, RelativeLayout coordinator, View line1, View line5, View line6, View line7,
      ShapeView logShapeView, TextView logTv, TextView myRecommendTv, TextView myVideoTv,
      NestedScrollView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiTv = aiTv;
    this.coordinator = coordinator;
    this.line1 = line1;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.logShapeView = logShapeView;
    this.logTv = logTv;
    this.myRecommendTv = myRecommendTv;
    this.myVideoTv = myVideoTv;
    this.rootView = rootView;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot true, the new root is
   * also added to the parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // R.layout.fragment_setting.
    return (FragmentSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must add the returned root to a container.
    return (FragmentSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps an existing fragment_setting tree; no views are inflated.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Routes through ViewDataBinding's protected static bind with this layout id.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
