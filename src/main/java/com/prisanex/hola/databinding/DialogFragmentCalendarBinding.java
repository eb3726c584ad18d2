/*
 * Declares the typed handles for the dialog_fragment_calendar layout together with two bindable
 * variables, mIsShare and mBean. Many views come in pairs, one plain and one with a Share suffix,
 * such as clCalendar and clCalendarShare. A subclass supplies the view references through the
 * constructor and implements setIsShare and setBean; the getters here only return the stored
 * fields. The static inflate and bind overloads route through DataBindingUtil with
 * R.layout.dialog_fragment_calendar and cast the result to this type.
 */
package com.prisanex.hola.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView;
import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.CalendarBean;

public abstract class DialogFragmentCalendarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCalendar;

    @NonNull
    public final ConstraintLayout clCalendarShare;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final AppCompatImageView imgBgShare;

    @NonNull
    public final AppCompatImageView imgCalendar;

    @NonNull
    public final AppCompatImageView imgCalendarShare;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgLogoShare;

    @NonNull
    public final AppCompatImageView imgNextDay;

    @NonNull
    public final AppCompatImageView imgNoShould;

    @NonNull
    public final AppCompatImageView imgNoShouldShare;

    @NonNull
    public final AppCompatImageView imgPreDay;

    @NonNull
    public final AppCompatImageView imgScan;

    @NonNull
    public final AppCompatImageView imgShould;

    @NonNull
    public final AppCompatImageView imgShouldShare;

    @NonNull
    public final ShapeView svBorder;

    @NonNull
    public final ShapeView svBorderShare;

    @NonNull
    public final TextView tvDownloadDesc;

    @NonNull
    public final TextView tvLunar;

    @NonNull
    public final TextView tvLunarShare;

    @NonNull
    public final TextView tvNoShould;

    @NonNull
    public final TextView tvNoShouldShare;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvShould;

    @NonNull
    public final TextView tvShouldShare;

    @NonNull
    public final TextView tvSolar;

    @NonNull
    public final TextView tvSolarShare;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final TextView tvTodayShare;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vShade;

    @NonNull
    public final View vShadeShare;

    @NonNull
    public final View vTop;

    @NonNull
    public final View vTopShare;

    /**
     * Holds the last value given through setIsShare and is null until then. Because it is a boxed
     * Boolean it can be null, so reading code must not unbox it directly.
     */
    @Bindable
    protected Boolean mIsShare;

    /**
     * Holds the last CalendarBean given through setBean; it is null until a caller sets one.
     */
    @Bindable
    protected CalendarBean mBean;

    protected DialogFragmentCalendarBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clCalendar, ConstraintLayout clCalendarShare,
            AppCompatImageView imgBg, AppCompatImageView imgBgShare, AppCompatImageView imgCalendar,
            AppCompatImageView imgCalendarShare, AppCompatImageView imgClose,
            AppCompatImageView imgLogoShare, AppCompatImageView imgNextDay,
            AppCompatImageView imgNoShould, AppCompatImageView imgNoShouldShare,
            AppCompatImageView imgPreDay, AppCompatImageView imgScan, AppCompatImageView imgShould,
            AppCompatImageView imgShouldShare, ShapeView svBorder, ShapeView svBorderShare,
            TextView tvDownloadDesc, TextView tvLunar, TextView tvLunarShare, TextView tvNoShould,
            TextView tvNoShouldShare, TextView tvSave, TextView tvShare, TextView tvShould,
            TextView tvShouldShare, TextView tvSolar, TextView tvSolarShare, TextView tvToday,
            TextView tvTodayShare, View vBottom, View vShade, View vShadeShare, View vTop,
            View vTopShare) {
        // The base constructor receives _localFieldCount to size its table of observed fields. The
        // views are then stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCalendar = clCalendar;
        this.clCalendarShare = clCalendarShare;
        this.imgBg = imgBg;
        this.imgBgShare = imgBgShare;
        this.imgCalendar = imgCalendar;
        this.imgCalendarShare = imgCalendarShare;
        this.imgClose = imgClose;
        this.imgLogoShare = imgLogoShare;
        this.imgNextDay = imgNextDay;
        this.imgNoShould = imgNoShould;
        this.imgNoShouldShare = imgNoShouldShare;
        this.imgPreDay = imgPreDay;
        this.imgScan = imgScan;
        this.imgShould = imgShould;
        this.imgShouldShare = imgShouldShare;
        this.svBorder = svBorder;
        this.svBorderShare = svBorderShare;
        this.tvDownloadDesc = tvDownloadDesc;
        this.tvLunar = tvLunar;
        this.tvLunarShare = tvLunarShare;
        this.tvNoShould = tvNoShould;
        this.tvNoShouldShare = tvNoShouldShare;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvShould = tvShould;
        this.tvShouldShare = tvShouldShare;
        this.tvSolar = tvSolar;
        this.tvSolarShare = tvSolarShare;
        this.tvToday = tvToday;
        this.tvTodayShare = tvTodayShare;
        this.vBottom = vBottom;
        this.vShade = vShade;
        this.vShadeShare = vShadeShare;
        this.vTop = vTop;
        this.vTopShare = vTopShare;
    }

    /**
     * Implemented by a subclass. getIsShare reads mIsShare, so the implementation has to store the
     * value there for the getter to return it.
     */
    public abstract void setIsShare(@Nullable Boolean isShare);

    @Nullable
    public Boolean getIsShare() {
        // Reads the field directly and does not execute pending bindings.
        return mIsShare;
    }

    /**
     * Like setIsShare, this is left to the subclass. getBean returns mBean, so the subclass has to
     * keep the value in that field.
     */
    public abstract void setBean(@Nullable CalendarBean bean);

    @Nullable
    public CalendarBean getBean() {
        return mBean;
    }

    @NonNull
    public static DialogFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the one set through DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root, when not
        // null, only supplies layout parameters.
        return DataBindingUtil.<DialogFragmentCalendarBinding>inflate(inflater, R.layout.dialog_fragment_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // No parent is passed, so the caller must attach the returned binding's root view itself.
        return DataBindingUtil.<DialogFragmentCalendarBinding>inflate(inflater, R.layout.dialog_fragment_calendar, null, false, component);
    }

    public static DialogFragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFragmentCalendarBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Works on a view that already exists and casts the result, which assumes view is the root
        // of a dialog_fragment_calendar hierarchy.
        return (DialogFragmentCalendarBinding)bind(component, view, R.layout.dialog_fragment_calendar);
    }
}
