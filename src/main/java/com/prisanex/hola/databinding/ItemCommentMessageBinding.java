/*
 * Exposes the views of the comment-message item layout as final fields and offers static factories
 * that inflate or attach to that layout. Each inflate overload ends in DataBindingUtil.inflate
 * with R.layout.item_comment_message, and each bind overload ends in ViewDataBinding.bind. When no
 * component is given, the default binding component is used. The result is cast to this type, so
 * the layout must resolve to a subclass such as ItemCommentMessageBindingImpl. The subclass
 * constructor supplies every view once, and the fields never change afterwards.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CircleImageView;

public abstract class ItemCommentMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionTv;
    @NonNull
    public final TextView commentImgTv;
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final TextView commentTv;
    @NonNull
    public final ConstraintLayout historyLayout;
    @NonNull
    public final TextView historyTv;
    @NonNull
    public final ImageView imgIv;
    @NonNull
    public final ShapeView originCommentTv;
    @NonNull
    public final ImageView praiseIv;
    @NonNull
    public final ConstraintLayout praiseLayout;
    @NonNull
    public final ShapeView praiseTv;
    @NonNull
    public final ConstraintLayout replayCommentLayout;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final CircleImageView userAvatarIv;
    @NonNull
    public final TextView userNameTv;

    /**
     * Parameters are positional, and several share a type (actionTv and commentImgTv are both
     * TextViews, and praiseTv and originCommentTv are both ShapeViews). A subclass must keep this
     * exact order, because swapping two same-typed arguments still compiles but wires the wrong
     * view to a field.
     */
    protected ItemCommentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView actionTv, TextView commentImgTv, ConstraintLayout commentLayout,
            TextView commentTv, ConstraintLayout historyLayout, TextView historyTv, ImageView imgIv,
            ShapeView originCommentTv, ImageView praiseIv, ConstraintLayout praiseLayout,
            ShapeView praiseTv, ConstraintLayout replayCommentLayout, TextView timeTv,
            CircleImageView userAvatarIv, TextView userNameTv) {
        // _localFieldCount tells the base class how many observable fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTv = actionTv;
        this.commentImgTv = commentImgTv;
        this.commentLayout = commentLayout;
        this.commentTv = commentTv;
        this.historyLayout = historyLayout;
        this.historyTv = historyTv;
        this.imgIv = imgIv;
        this.originCommentTv = originCommentTv;
        this.praiseIv = praiseIv;
        this.praiseLayout = praiseLayout;
        this.praiseTv = praiseTv;
        this.replayCommentLayout = replayCommentLayout;
        this.timeTv = timeTv;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component, so a component installed through
        // DataBindingUtil.setDefaultComponent applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters for the inflated view.
        return ((ItemCommentMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_comment_message, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view comes back unattached and its root layout attributes
        // are not resolved against a container.
        return ((ItemCommentMessageBinding)DataBindingUtil.inflate(inflater, R.layout.item_comment_message, null, false, bindingComponent));
    }

    public static ItemCommentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentMessageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over an existing tree instead of inflating a new one; the view is
        // expected to be the root of an inflated item_comment_message layout.
        return (ItemCommentMessageBinding)bind(bindingComponent, view, R.layout.item_comment_message);
    }

}
