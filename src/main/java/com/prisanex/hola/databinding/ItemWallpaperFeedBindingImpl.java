/*
 * Builds the concrete binding for item_wallpaper_feed and binds the bean's small image URL into
 * imgWallpaper. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. On the next pass executeBindings reads and clears both bits under
 * the lock, then loads the image if either was set. The view fields are filled once in the
 * constructor from a four-slot array built by mapBindings.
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

public class ItemWallpaperFeedBindingImpl extends ItemWallpaperFeedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only slots 2 and 3; slot 0 is the root and slot 1, imgWallpaper, is found by its layout
   * tag because it carries a binding, which is why its tag is cleared below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.publish_time_location_tv, 2);
    sViewsWithIds.put(R.id.more_iv, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemWallpaperFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemWallpaperFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[2]
        );
    // The tag has served its purpose in mapBindings and is cleared so it does not remain on the
    // view.
    this.imgWallpaper.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 as the full-invalidate flag, separate from the bean bit 0x1; both fall
        // inside the 0x3 mask tested in executeBindings.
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
    // 4 is the binding variable id of "bean"
    if (4 == variableId) {
      setBean((com.prisanex.hola.main.bean.WallpaperBean) variable);
    }
    else {
      // Unknown ids return false and leave the bean unchanged, so callers can tell the variable
      // was not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.prisanex.hola.main.bean.WallpaperBean Bean) {
    // The field is assigned before the dirty bit is set, so a rebind that sees the bit also sees
    // the new bean.
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 4, the same id setVariable accepts for the bean.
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
    java.lang.String beanGetSmallImg = null;

    // Example: after only setBean, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so the image is
    // rebound; on a pass where neither bit is set the view is left alone.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves beanGetSmallImg null, so setImageUrl is called with a null URL rather
        // than skipped.
        if (bean != null) {
          // read bean.getSmallImg()
          beanGetSmallImg = bean.getSmallImg();
        }


        // binding
        com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt.setImageUrl(this.imgWallpaper, beanGetSmallImg);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
