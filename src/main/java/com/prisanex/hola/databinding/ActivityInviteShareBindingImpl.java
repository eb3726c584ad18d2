/*
 * Concrete binding for activity_invite_share that finds its nine named views once and has no
 * variables or expressions. mapBindings walks the tree under root into a ten-slot array: slot 0
 * holds the root RelativeLayout kept in mboundView0, and slots 1-9 come from sViewsWithIds. The
 * private constructor casts each slot into the parent's fields. The dirty flag only records
 * whether executeBindings has run since the last invalidation.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.R;

public class ActivityInviteShareBindingImpl extends ActivityInviteShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is a slot index; e.g. content_tv maps to 5 and share_iv to 6, which the
    // constructor casts to TextView and ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.share_layout, 4);
    sViewsWithIds.put(R.id.content_tv, 5);
    sViewsWithIds.put(R.id.share_iv, 6);
    sViewsWithIds.put(R.id.we_chat_tv, 7);
    sViewsWithIds.put(R.id.friend_circle_tv, 8);
    sViewsWithIds.put(R.id.sina_tv, 9);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityInviteShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityInviteShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag now that mapping is done; setRootTag then attaches this binding to
    // root.
    this.mboundView0.setTag(null);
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
    synchronized(this) {
      // Non-zero flags mean the invalidateAll from construction, or a later one, has not yet been
      // executed.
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

  /**
   * There are no observed fields (the count passed up is 0), so no change triggers a rebind.
   */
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
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
