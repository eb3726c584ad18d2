/*
 * Binds the daily-history item layout. The constructor maps twelve slots from the inflated tree
 * and passes all of them to the ItemDailyHistoryBinding base, with slot 0 as rootView. It then
 * clears the root's lookup tag and marks the binding dirty. Nothing is bound from variables, so
 * executeBindings only consumes the dirty bit that invalidateAll sets and hasPendingBindings
 * reports.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.prisanex.hola.R;

public class ItemDailyHistoryBindingImpl extends ItemDailyHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings index read in the constructor; for example, top_layout at 3
        // becomes topLayout. Slot 0 stays free for the root, which is found by its tag.
        sViewsWithIds.put(com.prisanex.hola.R.id.daily_layout, 1);
        sViewsWithIds.put(com.prisanex.hola.R.id.daily_iv, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(com.prisanex.hola.R.id.logo_iv, 4);
        sViewsWithIds.put(com.prisanex.hola.R.id.hola_iv, 5);
        sViewsWithIds.put(com.prisanex.hola.R.id.day_tv, 6);
        sViewsWithIds.put(com.prisanex.hola.R.id.date_tv, 7);
        sViewsWithIds.put(com.prisanex.hola.R.id.desc_tv, 8);
        sViewsWithIds.put(com.prisanex.hola.R.id.author_tv, 9);
        sViewsWithIds.put(com.prisanex.hola.R.id.qr_layout, 10);
        sViewsWithIds.put(com.prisanex.hola.R.id.qrcode_iv, 11);
    }

    public ItemDailyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDailyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the base constructor's parameter order rather than slot order; for
        // example, authorTv comes first but is read from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The root was found through this tag during mapping; it is cleared before setRootTag
        // stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1, so a binding pass is pending from the
        // start.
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
            // After this read mDirtyFlags is 0, so hasPendingBindings returns false until the next
            // invalidateAll sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
