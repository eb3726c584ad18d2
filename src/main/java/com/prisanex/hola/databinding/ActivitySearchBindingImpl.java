/*
 * Fills ActivitySearchBinding's twelve view fields from the search layout. mapBindings walks the
 * root into a thirteen-slot array using the id table below, and the private constructor casts each
 * slot to its field's type in argument order. The rest of the class tracks a single dirty flag
 * under the object's lock. Because the layout has no variables, setVariable and onFieldChange only
 * report fixed answers and executeBindings just clears the flag.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The slot numbers must match the casts in the private constructor; search_et goes to slot 9
    // and is cast to EditText, so reordering either side sends the wrong view to a field or throws
    // ClassCastException.
    sViewsWithIds.put(R.id.back_iv, 1);
    sViewsWithIds.put(R.id.clear_all_tv, 2);
    sViewsWithIds.put(R.id.empty_layout, 3);
    sViewsWithIds.put(R.id.history_flow_layout, 4);
    sViewsWithIds.put(R.id.hot_all_tv, 5);
    sViewsWithIds.put(R.id.hot_flow_layout, 6);
    sViewsWithIds.put(R.id.hot_rv, 7);
    sViewsWithIds.put(R.id.invisible_lacation, 8);
    sViewsWithIds.put(R.id.search_et, 9);
    sViewsWithIds.put(R.id.search_iv, 10);
    sViewsWithIds.put(R.id.search_title_layout, 11);
    sViewsWithIds.put(R.id.urge_tv, 12);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.ViewGroup) bindings[3]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.view.ViewGroup) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the fields and root tag are set before requestRebind schedules executeBindings.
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
      // Copying and zeroing in one locked step means an invalidateAll that arrives afterwards sets
      // the flag again instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
