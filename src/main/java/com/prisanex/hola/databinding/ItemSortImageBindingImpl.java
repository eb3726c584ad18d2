/*
 * Concrete item_sort_image binding whose only view update is the visibility of preview_iv, taken
 * from isPreview. setIsPreview sets dirty bit 0x2, and invalidateAll replaces the flags with 0x1.
 * The constructor calls invalidateAll, so the icon's visibility is set on the first pass. setBean
 * only stores the bean for getBean, and executeBindings reads nothing from it.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSortImageBindingImpl extends ItemSortImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // preview_iv takes slot 1 and the root slot 0, hence the size of 2 passed to mapBindings.
    sViewsWithIds.put(com.prisanex.hola.R.id.preview_iv, 1);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Private because only the isPreview expression writes to it.
   */
  @NonNull
  private final android.widget.ImageView previewIv;

  public ItemSortImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSortImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.previewIv = (android.widget.ImageView) bindings[1];
    setRootTag(root);
    // Runs after previewIv is assigned, since the rebind it schedules writes to previewIv.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x1 here because this binding's bit layout differs from the detail bindings: 0x1
        // means invalidate and 0x2 means isPreview.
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
    // Id 1 goes to setIsPreview and id 4 to setBean; other ids return false.
    if (1 == variableId) {
      setIsPreview((java.lang.Boolean) variable);
    }
    else if (4 == variableId) {
      setBean((com.prisanex.hola.main.bean.WallpaperBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPreview(@Nullable java.lang.Boolean IsPreview) {
    this.mIsPreview = IsPreview;
    synchronized(this) {
      // ORs in 0x2, keeping a pending invalidation bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable com.prisanex.hola.main.bean.WallpaperBean Bean) {
    this.mBean = Bean;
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
    // Mask 0x3 covers both bits, so either an invalidation (0x1) or a preview change (0x2) reaches
    // this block.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null or false isPreview gives GONE, so the icon shows only when the flag is true.
        this.previewIv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsPreview) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): isPreview
    flag mapping end*/
}
