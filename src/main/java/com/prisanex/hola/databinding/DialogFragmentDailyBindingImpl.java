/*
 * Concrete binding for the daily dialog layout, which has no variables or binding expressions, so
 * it only locates views and runs a bind pass that writes nothing. The constructor maps 17 slots,
 * passes them to the parent in parameter order, clears the root tag and calls invalidateAll.
 * executeBindings only consumes the dirty flags.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class DialogFragmentDailyBindingImpl extends DialogFragmentDailyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 hold the views that have ids and slot 0 holds the root, which gives the 17
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.daily_layout, 3);
        sViewsWithIds.put(R.id.daily_iv, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.logo_iv, 6);
        sViewsWithIds.put(R.id.hola_iv, 7);
        sViewsWithIds.put(R.id.day_tv, 8);
        sViewsWithIds.put(R.id.date_tv, 9);
        sViewsWithIds.put(R.id.desc_tv, 10);
        sViewsWithIds.put(R.id.author_tv, 11);
        sViewsWithIds.put(R.id.qr_layout, 12);
        sViewsWithIds.put(R.id.qrcode_iv, 13);
        sViewsWithIds.put(R.id.action_layout, 14);
        sViewsWithIds.put(R.id.see_origin_sv, 15);
        sViewsWithIds.put(R.id.share_sv, 16);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogFragmentDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns views indexed by the slots above. The private constructor casts each
        // one into the parent's parameter order; for example, slot 14 becomes actionLayout and
        // slot 11 becomes authorTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[15]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // rootLayout comes from slot 0 and is kept in a private field of this class, because the
        // parent declares no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, and hasPendingBindings reports true until
                // executeBindings clears it.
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

    /**
     * The value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flags under the lock, so hasPendingBindings returns false afterwards. No
     * view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Zero observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
