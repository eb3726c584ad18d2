/*
 * Binds activity_edit_user_info by scanning the inflated tree once, storing its id-bearing views
 * in nineteen numbered slots after the root, and passing them to the abstract parent. With no
 * variables and no observed fields, the runtime state is one dirty-flag word guarded by the
 * object's lock. invalidateAll sets the word and asks for a rebind, hasPendingBindings tests it,
 * and executeBindings resets it to zero.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisanex.hola.R;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    /**
     * Null means mapBindings has no included layouts to handle.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slots run from 1 to 19, with slot 0 being the root; 19 ids plus the root give the 20
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.sure_iv, 3);
        sViewsWithIds.put(R.id.user_avatar_iv, 4);
        sViewsWithIds.put(R.id.photo_iv, 5);
        sViewsWithIds.put(R.id.nickname_tv, 6);
        sViewsWithIds.put(R.id.nickname_et, 7);
        sViewsWithIds.put(R.id.desc_tv, 8);
        sViewsWithIds.put(R.id.desc_et, 9);
        sViewsWithIds.put(R.id.sex_tv, 10);
        sViewsWithIds.put(R.id.sex_select_tv, 11);
        sViewsWithIds.put(R.id.birthday_tv, 12);
        sViewsWithIds.put(R.id.birthday_select_tv, 13);
        sViewsWithIds.put(R.id.constellation_tv, 14);
        sViewsWithIds.put(R.id.select_show_constellation_tv, 15);
        sViewsWithIds.put(R.id.district_tv, 16);
        sViewsWithIds.put(R.id.district_select_tv, 17);
        sViewsWithIds.put(R.id.industry_tv, 18);
        sViewsWithIds.put(R.id.industry_select_tv, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id industry_select_tv lands in bindings[19], which the private
        // constructor passes on as industrySelectTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so backIv reads slot 2 and
        // birthdaySelectTv reads slot 13. Swapping two lines would hand a view to the wrong field
        // or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.prisanex.hola.view.CircleImageView) bindings[4]
            );
        // The root is a ConstraintLayout here. Its tag is cleared before setRootTag attaches this
        // binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // From here until the scheduled pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, checked under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
