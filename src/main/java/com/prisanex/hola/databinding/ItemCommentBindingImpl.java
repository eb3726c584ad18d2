/*
 * Binds the comment item layout. The constructor maps the inflated tree into a four-slot array and
 * passes the views to the ItemCommentBinding base. It then clears the lookup tags and marks the
 * binding dirty. A later executeBindings call reads and clears mDirtyFlags under the instance
 * lock, and when bit 0 is set it applies the circle-image helper to the avatar view.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt;
import com.prisanex.hola.R;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with an id appear here, in slots 2 and 3; slot 0 (root) and slot 1 (avatar)
        // are found through their tags, which is why those two tags are cleared below.
        sViewsWithIds.put(R.id.user_name_tv, 2);
        sViewsWithIds.put(com.prisanex.hola.R.id.time_tv, 3);
    }

    public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView.setTag(null);
        this.userAvatarIv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1, so hasPendingBindings is true and the
        // first binding pass sets the avatar image.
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
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag used: after invalidateAll, 0x1 & 0x1 is non-zero, so the avatar
        // is set once and mDirtyFlags stays 0 until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                ImageUtilKt.setCircleImage(this.userAvatarIv, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
