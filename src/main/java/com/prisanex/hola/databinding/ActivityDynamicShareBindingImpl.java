/*
 * Concrete binding for activity_dynamic_share: it walks the inflated tree once, puts each
 * id-bearing view in a fixed slot, and hands the views to the abstract parent. It declares no
 * variables and observes no fields, so its runtime state is a single dirty-flag word.
 * invalidateAll sets that word and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. Every read and write of the word takes the object's lock.
 */
package com.prisanex.hola.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallevik.meldanex.tigerobobaselib.R;

public class ActivityDynamicShareBindingImpl extends ActivityDynamicShareBinding {

    /**
     * null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // view id -> index in the bindings array
    static {
        // Slot 0 is the root view, so the ids start at 1; these 20 entries plus the root make the
        // 21 slots requested from mapBindings. Most ids come from the imported library R class,
        // while from_tv, line and bottom_layout use the app's R class.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.share_layout, 4);
        sViewsWithIds.put(R.id.pic_ic, 5);
        sViewsWithIds.put(R.id.publish_time_location_tv, 6);
        sViewsWithIds.put(R.id.user_avatar_iv, 7);
        sViewsWithIds.put(com.prisanex.hola.R.id.from_tv, 8);
        sViewsWithIds.put(R.id.user_name_tv, 9);
        sViewsWithIds.put(R.id.praise_count_tv, 10);
        sViewsWithIds.put(R.id.comment_count_tv, 11);
        sViewsWithIds.put(R.id.content_tv, 12);
        sViewsWithIds.put(com.prisanex.hola.R.id.line, 13);
        sViewsWithIds.put(R.id.qrcode_iv, 14);
        sViewsWithIds.put(R.id.img_share, 15);
        sViewsWithIds.put(com.prisanex.hola.R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.tv_save, 17);
        sViewsWithIds.put(R.id.tv_we_chat, 18);
        sViewsWithIds.put(R.id.tv_friend_circle, 19);
        sViewsWithIds.put(R.id.tv_sina, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDynamicShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[21] by walking root: index 0 gets the root, and each view
        // whose id is in sViewsWithIds lands in its mapped slot, for example tv_sina in slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. The casts follow the parent's parameter order, not slot
        // order: bottomLayout reads slot 16 and commentCountTv reads slot 11. Reordering these
        // lines would hand a view to the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (com.prisanex.hola.view.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared, and setRootTag then records this
        // binding on root so the binding can be found from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the previous value rather than being ORed into it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The read uses the same lock as invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a concurrent invalidateAll is
        // seen either now or by the next pass. This is the whole pass, so hasPendingBindings turns
        // false after it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that no field change needs a rebind; with zero local fields, none is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
