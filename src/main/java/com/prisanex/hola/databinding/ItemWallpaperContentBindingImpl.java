/*
 * Builds the concrete binding for item_wallpaper_content. mapBindings fills a 23-slot array from
 * the root and the id table, and the private constructor casts each slot into the parent's fields.
 * The layout has no variables, so the single dirty bit only records a full invalidate, and
 * executeBindings clears it without touching views.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ItemWallpaperContentBindingImpl extends ItemWallpaperContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 through 22; slot 0 is the root, giving the total of 23 passed to
   * mapBindings. Adding a view id here means raising that count and extending the cast list.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wallpaper_iv, 1);
    sViewsWithIds.put(R.id.control_ui_layout, 2);
    sViewsWithIds.put(R.id.user_avatar_iv, 3);
    sViewsWithIds.put(R.id.level_iv, 4);
    sViewsWithIds.put(R.id.user_name_tv, 5);
    sViewsWithIds.put(R.id.follow_iv, 6);
    sViewsWithIds.put(R.id.publish_time_location_tv, 7);
    sViewsWithIds.put(R.id.source_iv, 8);
    sViewsWithIds.put(R.id.content_tv, 9);
    sViewsWithIds.put(R.id.see_iv, 10);
    sViewsWithIds.put(R.id.download_iv, 11);
    sViewsWithIds.put(R.id.share_iv, 12);
    sViewsWithIds.put(R.id.bottom_layout, 13);
    sViewsWithIds.put(R.id.like_layout, 14);
    sViewsWithIds.put(R.id.like_iv, 15);
    sViewsWithIds.put(R.id.circle_member_one, 16);
    sViewsWithIds.put(R.id.circle_member_two, 17);
    sViewsWithIds.put(R.id.like_number_tv, 18);
    sViewsWithIds.put(R.id.comment_iv, 19);
    sViewsWithIds.put(R.id.comment_count_tv, 20);
    sViewsWithIds.put(R.id.comment_marquee, 21);
    sViewsWithIds.put(R.id.loading_progress_view, 22);
  }

  public ItemWallpaperContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ItemWallpaperContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's alphabetical parameter order, not slot order. For example, the
    // first argument, bottomLayout, comes from bindings[13], where R.id.bottom_layout was put.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.prisanex.hola.view.CircleImageView) bindings[16]
        , (com.prisanex.hola.view.CircleImageView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (com.sunfusheng.marqueeview.MarqueeView) bindings[21]
        , (com.prisanex.hola.view.FolderTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[18]
        , (com.prisanex.hola.view.LoadingProgressBarView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (com.prisanex.hola.view.CircleImageView) bindings[8]
        , (com.prisanex.hola.view.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (com.prisanex.hola.sketch.widget.DownSketchView) bindings[1]
        );
    // The root is exposed as the rootView field, so its tag is cleared through that field before
    // setRootTag marks it for this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; hasPendingBindings stays true until executeBindings zeroes it.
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
    // Accepts any variable id and stores nothing, since the layout has no variables.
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
      // Swaps the flags to zero inside the lock, so a concurrent invalidateAll is kept for the
      // next pass rather than lost.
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
