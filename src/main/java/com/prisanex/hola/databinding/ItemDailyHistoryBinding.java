/*
 * Holds references to the views of the daily-history item layout. Its static factories either
 * inflate R.layout.item_daily_history or wrap an existing view of that layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent, and every result is cast to this type, so
 * the layout must resolve to a subclass such as ItemDailyHistoryBindingImpl. The fields are set
 * once in the constructor and are then only read by callers.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.R;

public abstract class ItemDailyHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorTv;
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
    /**
     * Unlike the other fields, this one refers to the layout's root; the shown subclass passes
     * slot 0 of its bindings array here.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Parameters are positional, and neighbours share types: dateTv, dayTv and descTv are
     * TextViews, holaIv and logoIv are AppCompatImageViews, and rootView and topLayout are
     * RelativeLayouts. A subclass must keep this order, because a swap compiles but binds the
     * wrong view.
     */
    protected ItemDailyHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView authorTv, ImageView dailyIv, RelativeLayout dailyLayout, TextView dateTv,
            TextView dayTv, TextView descTv, AppCompatImageView holaIv, AppCompatImageView logoIv,
            LinearLayout qrLayout, AppCompatImageView qrcodeIv, RelativeLayout rootView,
            RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTv = authorTv;
        this.dailyIv = dailyIv;
        this.dailyLayout = dailyLayout;
        this.dateTv = dateTv;
        this.dayTv = dayTv;
        this.descTv = descTv;
        this.holaIv = holaIv;
        this.logoIv = logoIv;
        this.qrLayout = qrLayout;
        this.qrcodeIv = qrcodeIv;
        this.rootView = rootView;
        this.topLayout = topLayout;
    }

    @NonNull
    public static ItemDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so one installed through
        // DataBindingUtil.setDefaultComponent takes effect here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ((ItemDailyHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_daily_history, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static ItemDailyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDailyHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the view is returned unattached and its root layout attributes are not
        // applied against a container.
        return ((ItemDailyHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_daily_history, null, false, bindingComponent));
    }

    public static ItemDailyHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDailyHistoryBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding over an existing view, which should be the root of an inflated
        // item_daily_history layout.
        return (ItemDailyHistoryBinding)bind(bindingComponent, view, R.layout.item_daily_history);
    }

}
