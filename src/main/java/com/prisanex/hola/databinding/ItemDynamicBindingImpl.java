/*
 * Wires the views of one list item layout into the fields of ItemDynamicBinding and tracks whether
 * a rebind is pending. The constructor walks the root view once through mapBindings, which fills a
 * 33-slot array using the id-to-slot table below. It passes slots 1 to 32 to the parent
 * constructor in a fixed order and keeps slot 0 as the root. One dirty-flag long, guarded by
 * synchronized(this), is shared by the methods below: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ItemDynamicBindingImpl extends ItemDynamicBinding {
  /**
   * No included sub-layouts are mapped, so mapBindings receives null for this table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
   * root, so the values run from 1 to 32.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value must equal the index the private constructor reads for that view:
    // R.id.all_comment_tv is stored as 1 and read back as bindings[1], the first view passed to
    // the parent constructor, so renumbering one side alone hands over the wrong view or fails a
    // cast.
    sViewsWithIds.put(R.id.all_comment_tv, 1);
    sViewsWithIds.put(R.id.circle_member_one, 2);
    sViewsWithIds.put(R.id.circle_member_three, 3);
    sViewsWithIds.put(R.id.circle_member_two, 4);
    sViewsWithIds.put(R.id.comment_count_tv, 5);
    sViewsWithIds.put(R.id.comment_def_one_tv, 6);
    sViewsWithIds.put(R.id.comment_def_three_tv, 7);
    sViewsWithIds.put(R.id.comment_def_two_tv, 8);
    sViewsWithIds.put(R.id.comment_hint_tv, 9);
    sViewsWithIds.put(R.id.comment_iv, 10);
    sViewsWithIds.put(R.id.comment_layout, 11);
    sViewsWithIds.put(R.id.comment_one_tv, 12);
    sViewsWithIds.put(R.id.comment_two_tv, 13);
    sViewsWithIds.put(R.id.content_tv, 14);
    sViewsWithIds.put(R.id.follow_tv, 15);
    sViewsWithIds.put(R.id.img_tag_rv, 16);
    sViewsWithIds.put(R.id.level_iv, 17);
    sViewsWithIds.put(R.id.like_iv, 18);
    sViewsWithIds.put(R.id.like_more_iv, 19);
    sViewsWithIds.put(R.id.line, 20);
    sViewsWithIds.put(R.id.member_layout, 21);
    sViewsWithIds.put(R.id.more_iv, 22);
    sViewsWithIds.put(R.id.my_user_avatar_iv, 23);
    sViewsWithIds.put(R.id.pic_iv, 24);
    sViewsWithIds.put(R.id.praise_tv, 25);
    sViewsWithIds.put(R.id.publish_time_location_tv, 26);
    sViewsWithIds.put(R.id.share_iv, 27);
    sViewsWithIds.put(R.id.status_tv, 28);
    sViewsWithIds.put(R.id.time_tv, 29);
    sViewsWithIds.put(R.id.user_avatar_iv, 30);
    sViewsWithIds.put(R.id.user_name_tv, 31);
    sViewsWithIds.put(R.id.write_iv, 32);
  }

  @NonNull
  private final android.view.View mboundView0;

  public ItemDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is the slot count: the root at index 0 plus the 32 ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private ItemDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable local fields, which agrees with onFieldChange never
    // reacting; the casts must follow the parent constructor's parameter order and the real view
    // types in the layout, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.prisanex.hola.view.CircleImageView) bindings[2]
        , (com.prisanex.hola.view.CircleImageView) bindings[3]
        , (com.prisanex.hola.view.CircleImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.tigerbo.base.component.viewgroup.ShapeConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.view.View) bindings[20]
        , (android.widget.FrameLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
        , (com.prisanex.hola.view.CircleImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view so the view can be resolved back to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags; bit 0 is the only flag this class sets.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any invalidateAll until the next executeBindings resets the
        // flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value and reports success without storing anything, since this class has
    // no variable fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen under one lock, so an invalidateAll that lands after
      // this point sets the flag again and is left for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
