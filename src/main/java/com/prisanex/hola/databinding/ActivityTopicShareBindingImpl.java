/*
 * Concrete binding for activity_topic_share. The constructor walks the inflated tree once and
 * fills a 22-slot array by view id. It passes the views to the parent constructor in the parent's
 * field order and keeps the RelativeLayout root privately. No variables or observable fields
 * exist, so the dirty flag only records whether the single scheduled pass has run.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.R;

public class ActivityTopicShareBindingImpl extends ActivityTopicShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow sViewsWithIds, not field order. title_layout takes slot 1 and later
    // arrives as titleLayout, the twelfth constructor argument. Most ids come through the imported
    // R class, while tips_tv, qrcode_tips_tv and bottom_layout are read from com.prisanex.hola.R
    // by full name.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.share_layout, 4);
    sViewsWithIds.put(R.id.user_avatar_iv, 5);
    sViewsWithIds.put(R.id.user_name_tv, 6);
    sViewsWithIds.put(com.prisanex.hola.R.id.tips_tv, 7);
    sViewsWithIds.put(R.id.topic_name_tv, 8);
    sViewsWithIds.put(R.id.topic_desc_tv, 9);
    sViewsWithIds.put(R.id.join_rv, 10);
    sViewsWithIds.put(R.id.join_count_tv, 11);
    sViewsWithIds.put(R.id.pic_rv, 12);
    sViewsWithIds.put(R.id.qrcode_top_tips_tv, 13);
    sViewsWithIds.put(R.id.qrcode_iv, 14);
    sViewsWithIds.put(com.prisanex.hola.R.id.qrcode_tips_tv, 15);
    sViewsWithIds.put(R.id.img_share, 16);
    sViewsWithIds.put(com.prisanex.hola.R.id.bottom_layout, 17);
    sViewsWithIds.put(R.id.tv_save, 18);
    sViewsWithIds.put(R.id.tv_sina, 19);
    sViewsWithIds.put(R.id.tv_we_chat, 20);
    sViewsWithIds.put(R.id.tv_friend_circle, 21);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityTopicShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots hold the root at index 0 plus the twenty-one mapped views at 1 to 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityTopicShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order. That is why bindings[17] comes
    // first: bottom_layout sorts as bottomLayout, the first field.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[20]
        , (com.prisanex.hola.view.CircleImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // The cast requires the layout's root to be a RelativeLayout; any other root class makes
    // construction throw ClassCastException.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so later lookups from that view return it. invalidateAll
    // then queues the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag under the lock pairs with the locked read-and-clear in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only true between invalidateAll and the next executeBindings, because nothing else sets
        // the flag.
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flag is the whole pass, since no expressions are bound.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
