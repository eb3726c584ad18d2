/*
 * Builds the concrete binding for item_system_message. mapBindings collects the root and the
 * id-marked views into a ten-slot array, and the private constructor hands those views to the
 * parent. The layout declares no variables, so mDirtyFlags only tracks the invalidate-all bit, and
 * executeBindings writes nothing to views. Construction ends by tagging the root and requesting a
 * first rebind.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ItemSystemMessageBindingImpl extends ItemSystemMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so entries
   * run 1 to 9, which matches the count of 10 passed below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.history_layout, 1);
    sViewsWithIds.put(R.id.history_tv, 2);
    sViewsWithIds.put(R.id.user_avatar_iv, 3);
    sViewsWithIds.put(R.id.user_name_tv, 4);
    sViewsWithIds.put(R.id.time_tv, 5);
    sViewsWithIds.put(R.id.comment_layout, 6);
    sViewsWithIds.put(R.id.pic_iv, 7);
    sViewsWithIds.put(R.id.content_tv, 8);
    sViewsWithIds.put(R.id.reason_tv, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemSystemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast must use the slot given in the table above; for example, commentLayout comes from
   * bindings[6] because R.id.comment_layout was put at 6.
   */
  private ItemSystemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has already run, so the root's plain tag is cleared before setRootTag marks the
    // root as belonging to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x1, the only flag, and hasPendingBindings reports true until executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // Reads and zeroes the flags under the same lock invalidateAll uses, so an invalidate cannot
      // slip in between the read and the reset.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
