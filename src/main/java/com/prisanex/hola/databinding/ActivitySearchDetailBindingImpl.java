/*
 * Fills ActivitySearchDetailBinding from the search-detail layout. mapBindings reads the root into
 * a six-slot array, slots 1 to 5 go to the base in the order of the id table, and slot 0 stays as
 * the root. A dirty flag guarded by the object's lock is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether it is set.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivitySearchDetailBindingImpl extends ActivitySearchDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_iv, 1);
    sViewsWithIds.put(R.id.search_et, 2);
    sViewsWithIds.put(R.id.search_iv, 3);
    sViewsWithIds.put(R.id.sliding_tab_layout, 4);
    // sliding_tab_layout is slot 4, the slot the constructor casts to MySlidingTabLayout;
    // view_pager at slot 5 becomes the ViewPager.
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivitySearchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySearchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so DataBindingUtil.getBinding on that view returns
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers, so it sees the latest flag value.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every variable id and value, including null.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
