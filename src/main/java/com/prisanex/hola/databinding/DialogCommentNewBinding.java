/*
 * Declares the typed view handles for the dialog_comment_new layout and the static entry points
 * that create them. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_comment_new, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. Either way, callers receive the subclass instance that the data binding runtime maps
 * to this layout. The fields are final and are assigned once, in the constructor, which a subclass
 * calls after it has resolved the views.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tigerbo.base.component.viewgroup.ShapeConstraintLayout;
import com.prisanex.hola.R;
import com.prisanex.hola.view.CustomViewPager;

public abstract class DialogCommentNewBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLayout;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final TextView commentCountTv;

    @NonNull
    public final ShapeConstraintLayout commentEditLayout;

    @NonNull
    public final TextView commentEt;

    @NonNull
    public final View line;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView praiseCountTv;

    @NonNull
    public final TextView publishTv;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tabComment;

    @NonNull
    public final View tabCommentView;

    @NonNull
    public final TextView tabDesc;

    @NonNull
    public final View tabDescView;

    @NonNull
    public final TextView tabPraise;

    @NonNull
    public final View tabPraiseView;

    @NonNull
    public final CustomViewPager viewPager;

    protected DialogCommentNewBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, View bottomLayout, TextView closeTv, TextView commentCountTv,
            ShapeConstraintLayout commentEditLayout, TextView commentEt, View line,
            View lineBottom, TextView praiseCountTv, TextView publishTv, RelativeLayout rootView,
            TextView tabComment, View tabCommentView, TextView tabDesc, View tabDescView,
            TextView tabPraise, View tabPraiseView, CustomViewPager viewPager) {
        // _localFieldCount sizes the base class's table of observed fields. Each view argument is
        // stored as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.closeTv = closeTv;
        this.commentCountTv = commentCountTv;
        this.commentEditLayout = commentEditLayout;
        this.commentEt = commentEt;
        this.line = line;
        this.lineBottom = lineBottom;
        this.praiseCountTv = praiseCountTv;
        this.publishTv = publishTv;
        this.rootView = rootView;
        this.tabComment = tabComment;
        this.tabCommentView = tabCommentView;
        this.tabDesc = tabDesc;
        this.tabDescView = tabDescView;
        this.tabPraise = tabPraise;
        this.tabPraiseView = tabPraiseView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the component from
        // DataBindingUtil.getDefaultComponent() in place of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // root supplies layout parameters and, when attachToRoot is true, also receives the
        // inflated view. With attachToRoot false the view is returned detached.
        return DataBindingUtil.<DialogCommentNewBinding>inflate(inflater, R.layout.dialog_comment_new, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Like the three-argument form, this falls back to the default component, but it ends in
        // the parentless inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the returned binding's root has no parent and gets no
        // layout parameters from a container.
        return DataBindingUtil.<DialogCommentNewBinding>inflate(inflater, R.layout.dialog_comment_new, null, false, component);
    }

    public static DialogCommentNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommentNewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Gets a binding for an already inflated view under this layout id and casts it. The cast
        // assumes view is the root of a dialog_comment_new hierarchy.
        return (DialogCommentNewBinding)bind(component, view, R.layout.dialog_comment_new);
    }
}
