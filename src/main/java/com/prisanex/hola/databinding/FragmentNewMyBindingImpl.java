/*
 * Finds the 29 id-bearing views of the fragment_new_my layout in one pass over the view tree and
 * hands them to FragmentNewMyBinding's constructor, then keeps a 64-bit dirty mask that drives
 * ViewDataBinding's rebind cycle. sViewsWithIds maps each view id to a slot in the bindings array;
 * slot 0 is the root ConstraintLayout, and the private constructor casts every slot to its field's
 * type. No variables or observed fields exist, so setting a variable stores nothing, field changes
 * are ignored and executeBindings only clears the mask.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class FragmentNewMyBindingImpl extends FragmentNewMyBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 29, each used once, and slot 0 is left for the root, so the array
        // size passed to mapBindings must be one more than the largest slot, here 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        // For example, R.id.appbar maps to 2, so mapBindings stores the AppBarLayout at
        // bindings[2], which is cast and passed as the appbar argument.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.user_avatar_bg_iv, 3);
        sViewsWithIds.put(R.id.feedback_tv, 4);
        sViewsWithIds.put(R.id.setting_iv, 5);
        sViewsWithIds.put(R.id.visit_rv, 6);
        sViewsWithIds.put(R.id.visit_count_sv, 7);
        sViewsWithIds.put(R.id.visit_tv, 8);
        sViewsWithIds.put(R.id.user_avatar_iv, 9);
        sViewsWithIds.put(R.id.edit_iv, 10);
        sViewsWithIds.put(R.id.user_name_tv, 11);
        sViewsWithIds.put(R.id.status_rv, 12);
        sViewsWithIds.put(R.id.user_info_tv, 13);
        sViewsWithIds.put(R.id.desc_tv, 14);
        sViewsWithIds.put(R.id.follow_praise_layout, 15);
        sViewsWithIds.put(R.id.follow_tv, 16);
        sViewsWithIds.put(R.id.line_one, 17);
        sViewsWithIds.put(R.id.be_follow_tv, 18);
        sViewsWithIds.put(R.id.line_two, 19);
        sViewsWithIds.put(R.id.praise_tv, 20);
        sViewsWithIds.put(R.id.follow_tips_tv, 21);
        sViewsWithIds.put(R.id.be_follow_tips_tv, 22);
        sViewsWithIds.put(R.id.praise_tips_tv, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.sliding_tab_layout, 25);
        sViewsWithIds.put(R.id.view_pager, 26);
        sViewsWithIds.put(R.id.bottom_layout, 27);
        sViewsWithIds.put(R.id.my_tips_tv, 28);
        sViewsWithIds.put(R.id.update_tv, 29);
    }

    /**
     * Holds bindings[0], the layout's root, which has no entry in sViewsWithIds and no field in
     * FragmentNewMyBinding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentNewMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 30-slot array as sViewsWithIds directs; an id
        // missing from the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentNewMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed. Arguments follow the parent's
        // alphabetical order, so slot numbers jump around: the second argument, beFollowTipsTv, is
        // slot 22.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (com.zallevik.meldanex.tigerobobaselib.view.MySlidingTabLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (com.prisanex.hola.view.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, leaving the view's tag free for other
        // use.
        this.rootLayout.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so variableId and variable are neither checked nor
        // stored; the result is true for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every change and never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask under the lock, so an invalidateAll on another thread is
        // either taken now or left for the next pass; no binding expressions use the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
