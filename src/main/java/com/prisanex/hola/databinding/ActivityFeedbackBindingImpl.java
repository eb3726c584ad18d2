/*
 * Concrete binding for activity_feedback: it maps the root and eight id-bearing views into a
 * nine-slot array, passes the views to the parent, and accepts a LoginViewModel through
 * setVariable or setViewModel. The rebind cycle uses a dirty-flag word under the object's lock.
 * invalidateAll writes 0x2, hasPendingBindings tests for any set bit, and executeBindings takes
 * the word and clears it.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisanex.hola.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slot 0 is the root, so back_iv starts at 1; eight ids plus the root give nine slots.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.suggest_et, 2);
        sViewsWithIds.put(R.id.length_tv, 3);
        sViewsWithIds.put(R.id.contact_tv, 4);
        sViewsWithIds.put(R.id.contact_et, 5);
        sViewsWithIds.put(R.id.submit_tv, 6);
        sViewsWithIds.put(R.id.kefu_qq_tv, 7);
        sViewsWithIds.put(R.id.copy_iv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once, filling an Object[9] with the root at index 0 and each mapped view at
        // its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: contactEt takes slot 5 while
        // contactTv takes slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        // The root ConstraintLayout's tag is cleared, then setRootTag links this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding writes 0x2 here, where the other two write 0x1.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(3, model) casts model to LoginViewModel, stores it and returns
        // true, while setVariable(7, model) changes nothing and returns false. Under id 3, an
        // object that is not a LoginViewModel fails the cast with ClassCastException; null passes
        // the cast.
        if (3 == variableId) {
            setViewModel((com.prisanex.hola.user.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prisanex.hola.user.viewmodel.LoginViewModel ViewModel) {
        // Only assigns the field; it sets no dirty bit and requests no rebind, so this call
        // changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass; hasPendingBindings is
        // false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
