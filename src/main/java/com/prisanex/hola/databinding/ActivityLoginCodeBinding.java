/*
 * Holds typed references to the views of the activity_login_code layout and to the bound
 * LoginViewModel, and provides static factories that produce the binding. The inflate overloads
 * create the layout through DataBindingUtil, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so a subclass decides how the
 * model is stored in mViewModel, which getViewModel reads back.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;
import com.prisanex.hola.user.viewmodel.LoginViewModel;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final ShapeView countDownTimeSv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView inputCode1;

  @NonNull
  public final TextView inputCode2;

  @NonNull
  public final TextView inputCode3;

  @NonNull
  public final TextView inputCode4;

  @NonNull
  public final TextView inputCode5;

  @NonNull
  public final TextView inputCode6;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final ImageView loginWechatIv;

  @NonNull
  public final ImageView nameIv;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final EditText verificationCode;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass locates every view and passes it in here, and each one is stored unchanged.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityLoginCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout codeLayout, ShapeView countDownTimeSv,
      AppCompatImageView imgBack, TextView inputCode1, TextView inputCode2, TextView inputCode3,
      TextView inputCode4, TextView inputCode5, TextView inputCode6, View line1, View line2,
      View line3, View line4, View line5, View line6, ImageView loginWechatIv, ImageView nameIv,
      TextView orTv, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLayout = codeLayout;
    this.countDownTimeSv = countDownTimeSv;
    this.imgBack = imgBack;
    this.inputCode1 = inputCode1;
    this.inputCode2 = inputCode2;
    this.inputCode3 = inputCode3;
    this.inputCode4 = inputCode4;
    this.inputCode5 = inputCode5;
    this.inputCode6 = inputCode6;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.loginWechatIv = loginWechatIv;
    this.nameIv = nameIv;
    this.orTv = orTv;
    this.verificationCode = verificationCode;
  }

  /**
   * Null is accepted, which clears the model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only supplies layout parameters, unless attachToRoot is true, in which case the inflated
   * view is also added to root.
   */
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil returns the binding registered for this layout id, so the cast holds as long
    // as that binding extends this class.
    return (ActivityLoginCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the caller must add
   * binding.getRoot() to a container itself.
   */
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityLoginCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_code, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_login_code, for example by
   * setContentView.
   */
  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for this view against the same layout id that inflate uses.
    return (ActivityLoginCodeBinding)bind(component, view, R.layout.activity_login_code);
  }
}
