/*
 * Gives typed, non-null access to nineteen views of activity_edit_user_info, including two
 * EditText inputs and a CircleImageView. Instances come from the inflate and bind helpers, which
 * pass the layout id to DataBindingUtil. The concrete binding that DataBindingUtil builds looks up
 * the views and feeds them into the protected constructor, which stores each one in a final field.
 * Helpers that take no DataBindingComponent supply DataBindingUtil.getDefaultComponent() and
 * delegate to their counterparts that take one.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.view.CircleImageView;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView birthdaySelectTv;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView constellationTv;

  @NonNull
  public final EditText descEt;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView districtSelectTv;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final TextView industrySelectTv;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView selectShowConstellationTv;

  @NonNull
  public final TextView sexSelectTv;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final ImageView sureIv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CircleImageView userAvatarIv;

  /**
   * Arguments follow alphabetical field order, for example birthdaySelectTv before birthdayTv.
   * Each is assigned once, so the references never change afterwards.
   */
  protected ActivityEditUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView birthdaySelectTv, TextView birthdayTv, TextView constellationTv,
      EditText descEt, TextView descTv, TextView districtSelectTv, TextView districtTv,
      TextView industrySelectTv, TextView industryTv, EditText nicknameEt, TextView nicknameTv,
      ImageView photoIv, TextView selectShowConstellationTv, TextView sexSelectTv, TextView sexTv,
      ImageView sureIv, RelativeLayout topLayout, CircleImageView userAvatarIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.birthdaySelectTv = birthdaySelectTv;
    this.birthdayTv = birthdayTv;
    this.constellationTv = constellationTv;
    this.descEt = descEt;
    this.descTv = descTv;
    this.districtSelectTv = districtSelectTv;
    this.districtTv = districtTv;
    this.industrySelectTv = industrySelectTv;
    this.industryTv = industryTv;
    this.nicknameEt = nicknameEt;
    this.nicknameTv = nicknameTv;
    this.photoIv = photoIv;
    this.selectShowConstellationTv = selectShowConstellationTv;
    this.sexSelectTv = sexSelectTv;
    this.sexTv = sexTv;
    this.sureIv = sureIv;
    this.topLayout = topLayout;
    this.userAvatarIv = userAvatarIv;
  }

  /**
   * When attachToRoot is true the new views join root at once; the return value is still the
   * binding.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Narrows the ViewDataBinding result; this works because the binding made for
    // activity_edit_user_info extends this class.
    return (ActivityEditUserInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the root view gets no parent layout parameters and stays detached until the
    // caller adds it.
    return (ActivityEditUserInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.prisanex.hola.R.layout.activity_edit_user_info, null, false, component);
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_edit_user_info instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the binder choose the matching binding class for the view.
    return (ActivityEditUserInfoBinding)bind(component, view, com.prisanex.hola.R.layout.activity_edit_user_info);
  }
}
