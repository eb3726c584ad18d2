/*
 * Concrete item_sort binding that copies the bean's category name into tvTitle. Two dirty bits
 * drive it: setBean sets 0x1, and invalidateAll sets 0x2. The constructor calls invalidateAll, so
 * the first pass always runs. executeBindings snapshots and clears the flags, then writes the
 * title whenever either bit was set; with a null bean, the title is set from null.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ItemSortBindingImpl extends ItemSortBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tv_title maps to slot 1 of the bindings array and the root takes slot 0, which gives the
    // size of 2 passed to mapBindings.
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after tvTitle and the root tag are in place, because the rebind it schedules writes to
    // tvTitle.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending bean bit is dropped. The title is still refreshed
        // because 0x2 also passes the 0x3 mask.
        mDirtyFlags = 0x2L;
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
    // Only id 4 is accepted, the same id that setBean passes to notifyPropertyChanged. Any other
    // id returns false, so the caller knows nothing was applied.
    if (4 == variableId) {
      // A value of any other type makes this cast throw ClassCastException.
      setBean((com.prisanex.hola.main.bean.CategoryWallpaperBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.prisanex.hola.main.bean.CategoryWallpaperBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // ORs the bean bit in, so a pending invalidation bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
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
    com.prisanex.hola.main.bean.CategoryWallpaperBean bean = mBean;
    java.lang.String beanGetCategoryName = null;

    // Mask 0x3 covers both bits. For example, flags 0x1 after setBean and flags 0x2 after
    // invalidateAll both enter this block.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null bean the name stays null, and the text is set from null.
        if (bean != null) {
          beanGetCategoryName = bean.getCategoryName();
        }

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGetCategoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
