/*
 * Concrete binding for dialog_comment_new. Seventeen view ids are mapped to slots 1 to 17, and
 * mapBindings collects the views of the inflated tree into an 18-slot array with the root
 * FrameLayout in slot 0. The private constructor hands the slots to DialogCommentNewBinding in
 * that class's parameter order. No variables or observable fields are bound, so the dirty flag
 * only tracks whether a rebind has been requested.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tigerbo.base.component.viewgroup.ShapeConstraintLayout;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CustomViewPager;

public class DialogCommentNewBindingImpl extends DialogCommentNewBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.tab_desc, 2);
        sViewsWithIds.put(R.id.tab_desc_view, 3);
        sViewsWithIds.put(R.id.tab_comment, 4);
        sViewsWithIds.put(R.id.comment_count_tv, 5);
        sViewsWithIds.put(R.id.tab_comment_view, 6);
        sViewsWithIds.put(R.id.tab_praise, 7);
        sViewsWithIds.put(R.id.praise_count_tv, 8);
        sViewsWithIds.put(R.id.tab_praise_view, 9);
        sViewsWithIds.put(R.id.close_tv, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.line_bottom, 13);
        sViewsWithIds.put(R.id.bottom_layout, 14);
        sViewsWithIds.put(R.id.comment_edit_layout, 15);
        sViewsWithIds.put(R.id.comment_et, 16);
        sViewsWithIds.put(R.id.publish_tv, 17);
    }
    /**
     * -1 sets every bit; the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public DialogCommentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the seventeen ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogCommentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, commentCountTv gets
        // slot 5 (R.id.comment_count_tv) and viewPager gets slot 12.
        super(bindingComponent, root, 0
            , (View) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (ShapeConstraintLayout) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (CustomViewPager) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a request is either seen
        // by this pass or left set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because this binding has no variable
        // field or setter.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered; the local field count passed
        // to the base class is 0.
        return false;
    }

}
