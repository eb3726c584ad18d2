/*
 * Holds final references to the views of the dynamic item layout, together with static factories
 * that inflate R.layout.item_dynamic or attach to an existing instance of it. Inflate and bind
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent. Every result is
 * cast to this type, so the layout must resolve to a subclass of it. A subclass supplies all view
 * references once through the protected constructor, and callers then read them directly. The
 * layout mixes platform views with CircleImageView, ShapeView, ShapeConstraintLayout and a
 * RecyclerView.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.tigerbo.base.component.viewgroup.ShapeConstraintLayout;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CircleImageView;

public abstract class ItemDynamicBinding extends ViewDataBinding {
    @NonNull
    public final TextView allCommentTv;
    @NonNull
    public final CircleImageView circleMemberOne;
    @NonNull
    public final CircleImageView circleMemberThree;
    @NonNull
    public final CircleImageView circleMemberTwo;
    @NonNull
    public final TextView commentCountTv;
    @NonNull
    public final TextView commentDefOneTv;
    @NonNull
    public final TextView commentDefThreeTv;
    @NonNull
    public final TextView commentDefTwoTv;
    @NonNull
    public final TextView commentHintTv;
    @NonNull
    public final AppCompatImageView commentIv;
    @NonNull
    public final ShapeConstraintLayout commentLayout;
    @NonNull
    public final TextView commentOneTv;
    @NonNull
    public final TextView commentTwoTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final ShapeView followTv;
    /**
     * This class holds only the reference; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView imgTagRv;
    @NonNull
    public final ImageView levelIv;
    @NonNull
    public final AppCompatImageView likeIv;
    @NonNull
    public final ImageView likeMoreIv;
    /**
     * Typed as a plain View, so only View members are reachable without a cast.
     */
    @NonNull
    public final View line;
    @NonNull
    public final FrameLayout memberLayout;
    @NonNull
    public final AppCompatImageView moreIv;
    @NonNull
    public final CircleImageView myUserAvatarIv;
    @NonNull
    public final AppCompatImageView picIv;
    @NonNull
    public final TextView praiseTv;
    @NonNull
    public final ShapeView publishTimeLocationTv;
    @NonNull
    public final AppCompatImageView shareIv;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final AppCompatImageView userAvatarIv;
    @NonNull
    public final TextView userNameTv;
    @NonNull
    public final AppCompatImageView writeIv;

    /**
     * Parameters are positional and follow the field order, so circleMemberThree comes before
     * circleMemberTwo, and commentDefThreeTv before commentDefTwoTv. Long runs share a type, such
     * as the five TextViews from commentCountTv to commentHintTv. A subclass must match this order
     * exactly, since swapping same-typed arguments compiles but wires the wrong view.
     */
    protected ItemDynamicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView allCommentTv, CircleImageView circleMemberOne, CircleImageView circleMemberThree,
            CircleImageView circleMemberTwo, TextView commentCountTv, TextView commentDefOneTv,
            TextView commentDefThreeTv, TextView commentDefTwoTv, TextView commentHintTv,
            AppCompatImageView commentIv, ShapeConstraintLayout commentLayout,
            TextView commentOneTv, TextView commentTwoTv, TextView contentTv, ShapeView followTv,
            RecyclerView imgTagRv, ImageView levelIv, AppCompatImageView likeIv, ImageView likeMoreIv,
            View line, FrameLayout memberLayout, AppCompatImageView moreIv,
            CircleImageView myUserAvatarIv, AppCompatImageView picIv, TextView praiseTv,
            ShapeView publishTimeLocationTv, AppCompatImageView shareIv, TextView statusTv,
            TextView timeTv, AppCompatImageView userAvatarIv, TextView userNameTv,
            AppCompatImageView writeIv) {
        // _localFieldCount tells the base class how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.allCommentTv = allCommentTv;
        this.circleMemberOne = circleMemberOne;
        this.circleMemberThree = circleMemberThree;
        this.circleMemberTwo = circleMemberTwo;
        this.commentCountTv = commentCountTv;
        this.commentDefOneTv = commentDefOneTv;
        this.commentDefThreeTv = commentDefThreeTv;
        this.commentDefTwoTv = commentDefTwoTv;
        this.commentHintTv = commentHintTv;
        this.commentIv = commentIv;
        this.commentLayout = commentLayout;
        this.commentOneTv = commentOneTv;
        this.commentTwoTv = commentTwoTv;
        this.contentTv = contentTv;
        this.followTv = followTv;
        this.imgTagRv = imgTagRv;
        this.levelIv = levelIv;
        this.likeIv = likeIv;
        this.likeMoreIv = likeMoreIv;
        this.line = line;
        this.memberLayout = memberLayout;
        this.moreIv = moreIv;
        this.myUserAvatarIv = myUserAvatarIv;
        this.picIv = picIv;
        this.praiseTv = praiseTv;
        this.publishTimeLocationTv = publishTimeLocationTv;
        this.shareIv = shareIv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
        this.writeIv = writeIv;
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, so one installed through
        // DataBindingUtil.setDefaultComponent applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root and this binding is still
        // returned; with false, root only supplies layout parameters.
        return ((ItemDynamicBinding)DataBindingUtil.inflate(inflater, R.layout.item_dynamic, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less overload below, but with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back unattached and its root layout attributes are
        // not resolved against a container.
        return ((ItemDynamicBinding)DataBindingUtil.inflate(inflater, R.layout.item_dynamic, null, false, bindingComponent));
    }

    public static ItemDynamicBinding bind(@NonNull View view) {
        // Uses the default binding component for the view passed in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDynamicBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over an existing tree instead of inflating one; the view is expected
        // to be the root of an inflated item_dynamic layout.
        return (ItemDynamicBinding)bind(bindingComponent, view, R.layout.item_dynamic);
    }

}
