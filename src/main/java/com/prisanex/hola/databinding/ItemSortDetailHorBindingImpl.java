/*
 * Concrete item_sort_detail_hor binding that loads the bean's middle image URL into imgWallpaper
 * and toggles the preview_iv icon from isPreview. setBean sets dirty bit 0x1, setIsPreview sets
 * 0x4, and invalidateAll replaces the flags with 0x2. The constructor calls invalidateAll, so the
 * first pass sets both views. executeBindings takes and clears the flags under the lock and then
 * updates only the views whose bits were set.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ItemSortDetailHorBindingImpl extends ItemSortDetailHorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // img_wallpaper goes to slot 1 and preview_iv to slot 2, with the root in slot 0, giving the
    // size of 3 passed to mapBindings.
    sViewsWithIds.put(R.id.img_wallpaper, 1);
    sViewsWithIds.put(R.id.preview_iv, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Private because only the isPreview expression writes to it.
   */
  @NonNull
  private final android.widget.ImageView previewIv;

  public ItemSortDetailHorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSortDetailHorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.previewIv = (android.widget.ImageView) bindings[2];
    setRootTag(root);
    // Must come after every view field is assigned, since the rebind it schedules reads those
    // fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 1 and 4 match the ids passed to notifyPropertyChanged by setIsPreview and setBean; other
    // ids report false.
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
      // ORs rather than assigns, so an earlier bean or invalidation bit is not lost.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable com.prisanex.hola.main.bean.WallpaperBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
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
    com.prisanex.hola.main.bean.WallpaperBean bean = mBean;
    java.lang.String beanGetMiddleImg = null;

    // Mask 0x3: a bean change (0x1) or an invalidation (0x2) reloads the image, while a
    // preview-only change (0x4) does not.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          // A null bean leaves the URL null, and setImageUrl still receives it.
          beanGetMiddleImg = bean.getMiddleImg();
        }

        com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt.setImageUrl(this.imgWallpaper, beanGetMiddleImg);
    }
    // Mask 0x6: an invalidation or an isPreview change updates the icon, while flags of exactly
    // 0x1 skip it.
    if ((dirtyFlags & 0x6L) != 0) {
        // safeUnbox turns a null flag into false, so the icon stays GONE until isPreview is true.
        this.previewIv.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsPreview) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
      flag 2 (0x4L): isPreview
    flag mapping end*/
}
