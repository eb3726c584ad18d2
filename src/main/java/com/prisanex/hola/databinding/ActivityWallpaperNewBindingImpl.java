/*
 * Concrete binding for activity_wallpaper_new, with no variables and no expressions. The
 * constructor uses sViewsWithIds to fill an eleven-slot array from the view tree and hands the
 * typed views to the parent. It then tags the root with this binding and schedules a pass.
 * mDirtyFlags, read and written only under this object's lock, tracks whether that pass is still
 * pending.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivityWallpaperNewBindingImpl extends ActivityWallpaperNewBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings, with slots 1 to 10; slot 0 is the root. For example,
     * R.id.guide_layout maps to 10 and is cast to ConstraintLayout for guideLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper_rv, 1);
        sViewsWithIds.put(R.id.fake_home_iv, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.change_bg_sv, 5);
        sViewsWithIds.put(R.id.origin_sv, 6);
        sViewsWithIds.put(R.id.wallpaper_sv, 7);
        sViewsWithIds.put(R.id.like_lav, 8);
        sViewsWithIds.put(R.id.invisible_lacation, 9);
        sViewsWithIds.put(R.id.guide_layout, 10);
    }

    /**
     * All bits set until invalidateAll sets it to 0x1; zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityWallpaperNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, covering indices 0 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityWallpaperNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the slot numbers in sViewsWithIds. A wrong type or slot throws
        // a ClassCastException at construction.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4]
                , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.view.View) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[7]
        );
        // Clears the root's binding tag once mapping has used it.
        this.layout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, because the rebind it schedules may touch them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the scheduled executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, returning true, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so hasPendingBindings returns false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
