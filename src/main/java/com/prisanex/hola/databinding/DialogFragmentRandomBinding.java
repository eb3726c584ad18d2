/*
 * Holds typed references to the views of the dialog_fragment_random layout and offers static
 * factories to create them. The inflate overloads route to DataBindingUtil.inflate with
 * R.layout.dialog_fragment_random. The bind overloads route to the inherited bind with the same
 * layout. Overloads called without a component pass DataBindingUtil's default
 * DataBindingComponent, and a concrete subclass supplies the views through the protected
 * constructor.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class DialogFragmentRandomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dailyLayout;
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView randomCountTv;
    @NonNull
    public final ImageView randomIv;
    @NonNull
    public final TextView randomTv;
    /**
     * rootLayout is a public field of this class, so the subclass assigns it through this
     * constructor rather than keeping its own copy.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView selectTv;

    /**
     * Views are matched by position, so the subclass must pass them in exactly this order for each
     * field to receive the right view.
     */
    protected DialogFragmentRandomBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, LinearLayout dailyLayout, ImageView iconIv, TextView randomCountTv,
        ImageView randomIv, TextView randomTv, RelativeLayout rootLayout, TextView selectTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyLayout = dailyLayout;
        this.iconIv = iconIv;
        this.randomCountTv = randomCountTv;
        this.randomIv = randomIv;
        this.randomTv = randomTv;
        this.rootLayout = rootLayout;
        this.selectTv = selectTv;
    }


    /**
     * When attachToRoot is true the inflated layout is added to root, which may be null.
     */
    @NonNull
    public static DialogFragmentRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFragmentRandomBinding>inflate(inflater, R.layout.dialog_fragment_random, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogFragmentRandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach the layout, leaving placement to the caller.
     */
    @NonNull
    public static DialogFragmentRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFragmentRandomBinding>inflate(inflater, R.layout.dialog_fragment_random, null, false, bindingComponent);
    }

    public static DialogFragmentRandomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was bound with the dialog_fragment_random layout.
     */
    public static DialogFragmentRandomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFragmentRandomBinding)bind(bindingComponent, view, R.layout.dialog_fragment_random);
    }
}
