/*
 * Binds the views of the wallpaper activity layout and declares no data-binding variables, so it
 * maps views once and never updates them. The constructor walks the inflated tree with
 * mapBindings, passes the matched views to the parent class, then schedules a first binding pass.
 * mDirtyFlags, guarded by this object's lock, is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings. Flags are set in the constructor, reported as pending
 * until the scheduled pass runs, and cleared by executeBindings.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public class ActivityWallpaperBindingImpl extends ActivityWallpaperBinding {

    /**
     * Null because the layout has no included layouts, and mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root view, so ids use 1 to 26. For example, R.id.back_iv maps to 4, so bindings[4] is later
     * cast to ImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper_iv, 1);
        sViewsWithIds.put(R.id.fake_home_iv, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.back_iv, 4);
        sViewsWithIds.put(R.id.collect_iv, 5);
        sViewsWithIds.put(R.id.share_iv, 6);
        sViewsWithIds.put(R.id.control_ui_layout, 7);
        sViewsWithIds.put(R.id.user_avatar_iv, 8);
        sViewsWithIds.put(R.id.user_name_tv, 9);
        sViewsWithIds.put(R.id.publish_time_location_tv, 10);
        sViewsWithIds.put(R.id.source_iv, 11);
        sViewsWithIds.put(R.id.content_tv, 12);
        sViewsWithIds.put(R.id.download_iv, 13);
        sViewsWithIds.put(R.id.see_iv, 14);
        sViewsWithIds.put(R.id.set_wallpaper_iv, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.like_layout, 17);
        sViewsWithIds.put(R.id.like_iv, 18);
        sViewsWithIds.put(R.id.circle_member_one, 19);
        sViewsWithIds.put(R.id.circle_member_two, 20);
        sViewsWithIds.put(R.id.like_number_tv, 21);
        sViewsWithIds.put(R.id.comment_iv, 22);
        sViewsWithIds.put(R.id.comment_count_tv, 23);
        sViewsWithIds.put(R.id.comment_marquee, 24);
        sViewsWithIds.put(R.id.like_lav, 25);
        sViewsWithIds.put(R.id.invisible_lacation, 26);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1, and zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, one more than the highest slot (26), so every mapped view has
        // room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view's real type in the layout and its slot in
        // sViewsWithIds. If they disagree, construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.prisanex.hola.view.CircleImageView) bindings[19]
                , (com.prisanex.hola.view.CircleImageView) bindings[20]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[22]
                , (com.sunfusheng.marqueeview.MarqueeView) bindings[24]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[26]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[21]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (com.prisanex.hola.view.CircleImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.prisanex.hola.view.CircleImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (me.panpf.sketch.sample.widget.SampleImageView) bindings[1]
        );
        // Clears the tag that mapBindings uses to find the root view, once mapping is finished.
        this.layout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind that will call
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings, so a flag written here is never
        // lost between their read and clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings and does not run it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so hasPendingBindings reports false afterwards; an
        // invalidateAll arriving later sets its flag again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
