/*
 * Builds the concrete binding for activity_main. It locates 24 views in one pass and, on each full
 * rebind, loads the stored avatar image into two views. sViewsWithIds covers bindings indexes 3 to
 * 23. Indexes 0, 1 and 2 are the DrawerLayout, imgAvatar and userAvterIv, which are absent from
 * the map, and the constructor clears their tags. invalidateAll sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, and when bit 0x1 was set it
 * reads "user_avatar" from SPUtils and passes the value to setCircleImage for both views.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds .put(R.id.v_status_bar, 3);
    sViewsWithIds .put(R.id.img_logo, 4);
    sViewsWithIds .put(R.id.search_iv, 5);
    sViewsWithIds .put(R.id.main_content, 6);
    sViewsWithIds .put(R.id.appbar_layout, 7);
    sViewsWithIds .put(R.id.sliding_tab_layout, 8);
    sViewsWithIds .put(R.id.view_pager, 9);
    sViewsWithIds .put(R.id.img_sort, 10);
    sViewsWithIds .put(R.id.navigationView, 11);
    sViewsWithIds .put(R.id.user_name, 12);
    sViewsWithIds .put(R.id.ai_tv, 13);
    sViewsWithIds .put(R.id.daily_history_tv, 14);
    sViewsWithIds .put(R.id.my_collect_tv, 15);
    sViewsWithIds .put(R.id.my_loginout_tv, 16);
    sViewsWithIds .put(R.id.my_recommend_tv, 17);
    sViewsWithIds .put(R.id.my_video_tv, 18);
    sViewsWithIds .put(R.id.my_feedback_tv, 19);
    sViewsWithIds .put(R.id.tv_log, 20);
    sViewsWithIds .put(R.id.log_shape_view, 21);
    sViewsWithIds .put(R.id.logo_icon, 22);
    sViewsWithIds .put(R.id.my_tips_tv, 23);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as dirty until the constructor's
   * invalidateAll sets it to exactly 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 covers bindings indexes 0 through 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must agree with sViewsWithIds. For example, the map gives ai_tv the value 13, so
    // bindings[13] becomes aiTv.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[13]
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (com.google.android.material.navigation.NavigationView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    // Clears the tags on the three views located without an id entry, once mapBindings has
    // finished with them.
    this.drawerLayout.setTag(null);
    this.imgAvatar.setTag(null);
    this.userAvterIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write atomic with respect to executeBindings, which reads and resets the
    // flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a pass is still owed, which is the case right after construction or
        // invalidateAll.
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
    // No observable field is registered, so no change ever schedules a rebind through this path.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock lets a request that arrives mid-pass set new flags for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll sets only bit 0x1, so the avatar is reloaded on the first pass after
    // construction and after every full invalidation.
    if ((dirtyFlags & 0x1L) != 0) {

        // Both views get the value stored under "user_avatar" at the moment of this pass. A later
        // change to the stored value does not refresh them until invalidateAll is called again.
        com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt.setCircleImage(this.imgAvatar, com.zallevik.meldanex.tigerobobaselib.utils.SPUtils.getInstance().getString("user_avatar"));
        com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt.setCircleImage(this.userAvterIv, com.zallevik.meldanex.tigerobobaselib.utils.SPUtils.getInstance().getString("user_avatar"));
    }
  }
}
