/*
 * Binds the comment-message item layout. The constructor locates sixteen views through
 * mapBindings, passes fifteen of them to the ItemCommentMessageBinding base, and keeps the root
 * ConstraintLayout privately. No variables or observable fields are bound, so executeBindings only
 * takes and clears the dirty bits. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags and guard it with the instance lock.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.prisanex.hola.R;

public class ItemCommentMessageBindingImpl extends ItemCommentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the constructor reads back from the bindings array; for
        // example, history_layout at 1 becomes historyLayout. Slot 0 is left for the root, which
        // is found by its tag rather than by an id.
        sViewsWithIds.put(com.prisanex.hola.R.id.history_layout, 1);
        sViewsWithIds.put(com.prisanex.hola.R.id.history_tv, 2);
        sViewsWithIds.put(R.id.user_avatar_iv, 3);
        sViewsWithIds.put(R.id.user_name_tv, 4);
        sViewsWithIds.put(com.prisanex.hola.R.id.action_tv, 5);
        sViewsWithIds.put(com.prisanex.hola.R.id.time_tv, 6);
        sViewsWithIds.put(com.prisanex.hola.R.id.praise_layout, 7);
        sViewsWithIds.put(com.prisanex.hola.R.id.praise_iv, 8);
        sViewsWithIds.put(com.prisanex.hola.R.id.praise_tv, 9);
        sViewsWithIds.put(com.prisanex.hola.R.id.replay_comment_layout, 10);
        sViewsWithIds.put(com.prisanex.hola.R.id.comment_tv, 11);
        sViewsWithIds.put(com.prisanex.hola.R.id.origin_comment_tv, 12);
        sViewsWithIds.put(com.prisanex.hola.R.id.comment_layout, 13);
        sViewsWithIds.put(com.prisanex.hola.R.id.img_iv, 14);
        sViewsWithIds.put(com.prisanex.hola.R.id.comment_img_tv, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCommentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the fifteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCommentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are out of numeric order because they follow the base constructor's
        // parameter order; for example, actionTv is passed first but lives in slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.prisanex.hola.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located the root during mapping, before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings returns true until the first executeBindings.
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
        // Always false, because the constructor registers no observable fields (local field count
        // 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock means a concurrent invalidateAll either lands before
        // the read and is consumed here, or lands after the reset and stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
