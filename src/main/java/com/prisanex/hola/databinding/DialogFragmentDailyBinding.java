/*
 * Holds typed references to the views of the dialog_fragment_daily layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.dialog_fragment_daily, and each bind
 * overload ends in the inherited bind with the same layout. Overloads called without a
 * DataBindingComponent pass DataBindingUtil's default one. A concrete subclass supplies the views
 * through the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;

public abstract class DialogFragmentDailyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final TextView authorTv;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ImageView dailyIv;
    @NonNull
    public final RelativeLayout dailyLayout;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final AppCompatImageView holaIv;
    @NonNull
    public final AppCompatImageView logoIv;
    @NonNull
    public final LinearLayout qrLayout;
    @NonNull
    public final AppCompatImageView qrcodeIv;
    @NonNull
    public final ShapeView seeOriginSv;
    @NonNull
    public final ShapeView shareSv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * The views are matched by position, so the subclass's casts must follow this exact parameter
     * order. _localFieldCount goes to ViewDataBinding as the number of observable fields this
     * binding tracks.
     */
    protected DialogFragmentDailyBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout actionLayout, TextView authorTv, ImageView closeIv,
        ImageView dailyIv, RelativeLayout dailyLayout, TextView dateTv, TextView dayTv,
        TextView descTv, AppCompatImageView holaIv, AppCompatImageView logoIv, LinearLayout qrLayout,
        AppCompatImageView qrcodeIv, ShapeView seeOriginSv, ShapeView shareSv, RelativeLayout titleLayout,
        RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.authorTv = authorTv;
        this.closeIv = closeIv;
        this.dailyIv = dailyIv;
        this.dailyLayout = dailyLayout;
        this.dateTv = dateTv;
        this.dayTv = dayTv;
        this.descTv = descTv;
        this.holaIv = holaIv;
        this.logoIv = logoIv;
        this.qrLayout = qrLayout;
        this.qrcodeIv = qrcodeIv;
        this.seeOriginSv = seeOriginSv;
        this.shareSv = shareSv;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
    }


    /**
     * When attachToRoot is true the inflated layout is added to root. root may be null.
     */
    @NonNull
    public static DialogFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFragmentDailyBinding>inflate(inflater, R.layout.dialog_fragment_daily, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach the layout, so the caller adds the returned root
     * view to its hierarchy.
     */
    @NonNull
    public static DialogFragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFragmentDailyBinding>inflate(inflater, R.layout.dialog_fragment_daily, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from dialog_fragment_daily. The cast in the overload
     * below assumes the returned binding is of this type.
     */
    public static DialogFragmentDailyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogFragmentDailyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogFragmentDailyBinding)bind(bindingComponent, view, R.layout.dialog_fragment_daily);
    }
}
