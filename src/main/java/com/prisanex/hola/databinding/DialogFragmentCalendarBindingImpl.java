/*
 * Binds a calendar dialog layout to a CalendarBean and shows the same data twice, once in a
 * visible card and once in a "share" copy of that card. The constructor looks up all 38 views
 * through the static id map and passes the typed views to the parent. It then clears the tags on
 * the bound views and calls invalidateAll, which sets flag 0x4 and schedules a rebind. setBean
 * stores the bean, ORs in flag 0x2 and schedules a rebind of its own. executeBindings later reads
 * and clears mDirtyFlags under the lock, then writes texts and image URLs into both copies, and it
 * loads the QR image only while flag 0x4 is set.
 */
package com.prisanex.hola.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zallevik.meldanex.tigerobobaselib.utils.ImageUtilKt;
import com.zallevik.meldanex.tigerobobaselib.utils.SPUtils;
import com.prisanex.hola.R;
import com.prisanex.hola.main.bean.Calendar;
import com.prisanex.hola.main.bean.CalendarBean;
import com.prisanex.hola.main.bean.WallpaperBean;

public class DialogFragmentCalendarBindingImpl extends DialogFragmentCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id that has no binding expression to its slot in the bindings
        // array. Slots 0 to 15 hold the root and the views that have expressions, so these slots
        // run from 16 to 37, and that is why mapBindings is asked for 38 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 16);
        sViewsWithIds.put(R.id.cl_calendar, 17);
        sViewsWithIds.put(R.id.v_shade, 18);
        sViewsWithIds.put(R.id.sv_border, 19);
        sViewsWithIds.put(R.id.v_top, 20);
        sViewsWithIds.put(R.id.img_should, 21);
        sViewsWithIds.put(R.id.img_no_should, 22);
        sViewsWithIds.put(R.id.img_calendar, 23);
        sViewsWithIds.put(R.id.tv_save, 24);
        sViewsWithIds.put(R.id.tv_share, 25);
        sViewsWithIds.put(R.id.img_pre_day, 26);
        sViewsWithIds.put(R.id.img_next_day, 27);
        sViewsWithIds.put(R.id.cl_calendar_share, 28);
        sViewsWithIds.put(R.id.v_shade_share, 29);
        sViewsWithIds.put(R.id.sv_border_share, 30);
        sViewsWithIds.put(R.id.v_top_share, 31);
        sViewsWithIds.put(R.id.img_should_share, 32);
        sViewsWithIds.put(R.id.img_no_should_share, 33);
        sViewsWithIds.put(R.id.img_calendar_share, 34);
        sViewsWithIds.put(R.id.v_bottom, 35);
        sViewsWithIds.put(R.id.img_logo_share, 36);
        sViewsWithIds.put(R.id.tv_download_desc, 37);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvGanzhi;
    @NonNull
    private final TextView tvGanzhiShare;

    public DialogFragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object array of 38 entries indexed by the
        // slot numbers above. The private constructor then casts each slot to its expected view
        // type, so a slot number and its cast must change together whenever the layout changes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange never has a field to
        // react to. After the 0 the views are passed by position, and their order must match the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[19]
            , (com.zallevik.meldanex.tigerobobaselib.component.view.ShapeView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[31]
            );
        // Sets to null the tag of each view that has a binding expression, once mapBindings has
        // matched that view to its slot.
        this.imgBg.setTag(null);
        this.imgBgShare.setTag(null);
        this.imgScan.setTag(null);
        // rootLayout, tvGanzhi and tvGanzhiShare are held in private fields of this class rather
        // than in the parent, and they come from slots 0, 7 and 14.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGanzhiShare = (android.widget.TextView) bindings[14];
        this.tvGanzhiShare.setTag(null);
        this.tvGanzhi = (android.widget.TextView) bindings[7];
        this.tvGanzhi.setTag(null);
        this.tvLunar.setTag(null);
        this.tvLunarShare.setTag(null);
        this.tvNoShould.setTag(null);
        this.tvNoShouldShare.setTag(null);
        this.tvShould.setTag(null);
        this.tvShouldShare.setTag(null);
        this.tvSolar.setTag(null);
        this.tvSolarShare.setTag(null);
        this.tvToday.setTag(null);
        this.tvTodayShare.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding from
        // that view returns this object.
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Replaces the dirty flags with 0x4 rather than ORing them in. executeBindings treats 0x4 as a
     * full bind: its 0x6 check matches it for the bean-derived views, and its 0x4 check matches it
     * for the QR image.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use. Any nonzero value, including
        // the initial all-ones value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 2 goes to setIsShare and 4 goes to setBean. Each value is
     * cast to its setter's type, so a value of the wrong type throws ClassCastException. Any other
     * id returns false, which tells the caller the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 2 = isShare, 4 = bean
        if (2 == variableId) {
            setIsShare((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setBean((com.prisanex.hola.main.bean.CalendarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShare(@Nullable java.lang.Boolean IsShare) {
        this.mIsShare = IsShare;
    }
    /**
     * Stores the bean, which may be null, then ORs in flag 0x2 under the lock so it adds to any
     * pending full bind. It then notifies listeners of property id 4 and schedules a rebind; the
     * views change only when executeBindings runs.
     */
    @Override
    public void setBean(@Nullable com.prisanex.hola.main.bean.CalendarBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Turns the current bean into display strings and writes them to the views, but only for the
     * parts that the captured flags mark as dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setBean that arrives during the bind
        // therefore sets a fresh flag and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarBean bean = mBean;
        java.lang.String imageUrl = null;
        java.lang.String lunarTxt;
        java.lang.String lunarTxtShare;
        java.lang.String solarTxtShare;
        java.lang.String solarTxt;
        java.lang.String days;
        java.lang.String should;
        java.lang.String ganzhiTxt;
        java.lang.String noShould;

        // 0x6 matches either a new bean (0x2) or a full bind (0x4). With no bean or no calendar,
        // every string part stays null and day and month become 0 before the texts are built.
        if ((dirtyFlags & 0x6L) != 0) {
            Calendar calendar;
            WallpaperBean image;
            if (bean != null) {
                // read bean.calendar
                calendar = bean.getCalendar();
                // read bean.calendar_img
                image = bean.getCalendar_img();
            } else {
                image = null;
                calendar = null;
            }
            java.lang.String chineseDay;
            java.lang.String week;
            int month;
            java.lang.String monthAbbrevation;
            int day;
            java.lang.String chineseMonth;
            if (calendar != null) {
                noShould = calendar.getJi();
                chineseDay = calendar.getChineseDay();
                week = calendar.getWeek();
                month = calendar.getMonth();
                monthAbbrevation = calendar.getMonthAbbrevation();
                should = calendar.getYi();
                ganzhiTxt = calendar.getGanzhi();
                chineseMonth = calendar.getChineseMonth();
                day = calendar.getDay();
            } else {
                chineseMonth = null;
                chineseDay = null;
                week = null;
                monthAbbrevation = null;
                should = null;
                ganzhiTxt = null;
                noShould = null;
                day = 0;
                month = 0;
            }
            if (image != null) {
                // read calendar_img.smallImg
                imageUrl = image.getSmallImg();
            }
            // Each view formats R.string.month through its own resources, with the month number as
            // the format argument. For month 3, the number 3 is passed and monthAbbrevation is
            // appended directly after the formatted result.
            java.lang.String solarMonthShare = tvSolarShare.getResources().getString(R.string.month, month);
            java.lang.String solarMonth = tvSolar.getResources().getString(R.string.month, month);
            // The visible and share lunar texts both use this lunarDate. The two solar texts
            // differ only in which view's resources formatted the month.
            java.lang.String lunarDate = chineseMonth + chineseDay;
            // days is the day number as a string, so day 5 shows "5" and the fallback day 0 shows
            // "0".
            days = "" + day;
            java.lang.String solarMonthAbbrvShare = solarMonthShare + monthAbbrevation;
            java.lang.String solarMonthAbbrv = solarMonth + monthAbbrevation;
            // Each composed text spans two lines. solarTxt is the formatted month plus
            // monthAbbrevation, a newline, then week. lunarTxt is chineseMonth plus chineseDay, a
            // newline, then the R.string.lunar text.
            java.lang.String lunarLine = lunarDate + "\n";
            java.lang.String solarLineShare = solarMonthAbbrvShare + "\n";
            java.lang.String solarLine = solarMonthAbbrv + "\n";
            lunarTxt = lunarLine + tvLunar.getResources().getString(R.string.lunar);
            lunarTxtShare = lunarLine + tvLunarShare.getResources().getString(R.string.lunar);
            solarTxtShare = solarLineShare + week;
            solarTxt = solarLine + week;
        } else {
            ganzhiTxt = null;
            noShould = null;
            lunarTxtShare = null;
            should = null;
            lunarTxt = null;
            solarTxt = null;
            solarTxtShare = null;
            days = null;
        }
        // The same values go to the visible views and to their share copies, so the two stay
        // identical after each bind.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageUtilKt.setImageUrl(this.imgBg, imageUrl);
            ImageUtilKt.setImageUrl(this.imgBgShare, imageUrl);
            TextViewBindingAdapter.setText(this.tvGanzhiShare, ganzhiTxt);
            TextViewBindingAdapter.setText(this.tvGanzhi, ganzhiTxt);
            TextViewBindingAdapter.setText(this.tvLunar, lunarTxt);
            TextViewBindingAdapter.setText(this.tvLunarShare, lunarTxtShare);
            TextViewBindingAdapter.setText(this.tvNoShould, noShould);
            TextViewBindingAdapter.setText(this.tvNoShouldShare, noShould);
            TextViewBindingAdapter.setText(this.tvShould, should);
            TextViewBindingAdapter.setText(this.tvShouldShare, should);
            TextViewBindingAdapter.setText(this.tvSolar, solarTxt);
            TextViewBindingAdapter.setText(this.tvSolarShare, solarTxtShare);
            TextViewBindingAdapter.setText(this.tvToday, days);
            TextViewBindingAdapter.setText(this.tvTodayShare, days);
        }
        // the QR code is only loaded on the initial full bind
        if ((dirtyFlags & 0x4L) != 0) {
            // The URL is read from SPUtils under "qr_code_url_calendar" at bind time. A URL stored
            // later appears only after invalidateAll sets 0x4 again.
            ImageUtilKt.setImageUrl(this.imgScan, SPUtils.getInstance().getString("qr_code_url_calendar"));
        }
    }

    /**
     * No observable local fields are registered, so this always reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
