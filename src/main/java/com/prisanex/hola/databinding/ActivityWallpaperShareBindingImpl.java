/*
 * Concrete binding for activity_wallpaper_share, with no variables. Its root is a FrameLayout in
 * slot 0, kept in a private field because the parent class exposes no root field. The constructor
 * maps sixteen slots, passes slots 1 to 15 to the parent and tags the root. It then schedules one
 * binding pass, tracked by mDirtyFlags under this object's lock.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivityWallpaperShareBindingImpl extends ActivityWallpaperShareBinding {

    /**
     * No included layouts, so it is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 15. For example, R.id.layout maps to 6, so the parent's layout field
     * is an inner RelativeLayout and not the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invisible_layout, 1);
        sViewsWithIds.put(R.id.invisible_share_iv, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.invisible_qrcode_iv, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
        sViewsWithIds.put(R.id.back_iv, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.share_iv, 10);
        sViewsWithIds.put(R.id.watch_big_iv, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.we_chat_tv, 13);
        sViewsWithIds.put(R.id.friend_circle_tv, 14);
        sViewsWithIds.put(R.id.sina_tv, 15);
    }

    /**
     * Every bit is set until invalidateAll narrows it to 0x1; zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view from slot 0, held here so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ActivityWallpaperShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityWallpaperShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds; a mismatch throws a
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        // Slot 0 holds the root, which is a FrameLayout in this layout.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag on the root after mapBindings has used it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock makes hasPendingBindings return false once the pass
        // has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
