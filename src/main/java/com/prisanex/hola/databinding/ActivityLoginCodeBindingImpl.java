/*
 * Builds the concrete binding for activity_login_code. It walks the inflated tree once, collects
 * 20 views into a bindings array, and passes them to the parent constructor. sViewsWithIds maps
 * each view id to its index in that array, and the root ConstraintLayout takes index 0.
 * mDirtyFlags, guarded by the object's lock, records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings copies and clears it. setVariable sends variable id 3 to
 * setViewModel and rejects every other id.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;
import com.prisanex.hola.user.viewmodel.LoginViewModel;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are indexes into the bindings array. For example, R.id.img_back
   * maps to 1, so bindings[1] becomes imgBack.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds .put(R.id.img_back, 1);
    sViewsWithIds .put(R.id.name_iv, 2);
    sViewsWithIds .put(R.id.verification_code, 3);
    sViewsWithIds .put(R.id.code_layout, 4);
    sViewsWithIds .put(R.id.input_code1, 5);
    sViewsWithIds .put(R.id.line_1, 6);
    sViewsWithIds .put(R.id.input_code2, 7);
    sViewsWithIds .put(R.id.line_2, 8);
    sViewsWithIds .put(R.id.input_code3, 9);
    sViewsWithIds .put(R.id.line_3, 10);
    sViewsWithIds .put(R.id.input_code4, 11);
    sViewsWithIds .put(R.id.line_4, 12);
    sViewsWithIds .put(R.id.input_code5, 13);
    sViewsWithIds .put(R.id.line_5, 14);
    sViewsWithIds .put(R.id.input_code6, 15);
    sViewsWithIds .put(R.id.line_6, 16);
    sViewsWithIds .put(R.id.count_down_time_sv, 17);
    sViewsWithIds .put(R.id.login_wechat_iv, 18);
    sViewsWithIds .put(R.id.or_tv, 19);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as dirty before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityLoginCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size: the root at index 0 plus the 19 mapped ids at indexes 1 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityLoginCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index here must match its value in sViewsWithIds. A mismatch would hand a field the
    // wrong view or fail the cast.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.EditText) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on root, so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock makes setting the flags atomic with respect to executeBindings, which reads and
    // resets them.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the 0x2 that invalidateAll sets.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the generated id of the viewModel variable
    if (3 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      // Returning false tells the caller that the id is not a variable of this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    // Only stores the model. It neither touches mDirtyFlags nor requests a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and there is never a change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a request that arrives during this pass sets fresh
    // flags instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
