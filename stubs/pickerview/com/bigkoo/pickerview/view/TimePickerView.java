/*
 * Stand-in for PickerView (com.bigkoo.pickerview), which is not served: a dialog with year, month and day wheels (NumberPickers tagged "year", "month", "day")
 * kept within the range it was built with. Its OK button, like returnData(), hands the chosen date
 * (at midnight) to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final LinearLayout root;
    private final NumberPicker year, month, day;
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        this.listener = listener;
        start = startDate != null ? startDate : at(1900, 0, 1);
        end = endDate != null ? endDate : at(2100, 11, 31);
        root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        year = wheel(context, "year");
        month = wheel(context, "month");
        day = wheel(context, "day");
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        NumberPicker.OnValueChangeListener refit = (p, o, n) -> fit();
        year.setOnValueChangedListener(refit);
        month.setOnValueChangedListener(refit);
        // When no date is set, the wheels start at the end of the range; the library's picker
        // starts at the current date instead.
        setDate(end);
        dialog = new AlertDialog.Builder(context).setView(root)
                .setPositiveButton(android.R.string.ok, (d, w) -> returnData())
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        fit();
        month.setValue(date.get(Calendar.MONTH) + 1);
        fit();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    public void returnData() {
        listener.onTimeSelect(at(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), root);
        dialog.dismiss();
    }

    private void fit() {
        int y = year.getValue();
        month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        boolean first = y == start.get(Calendar.YEAR) && month.getValue() == start.get(Calendar.MONTH) + 1;
        boolean last = y == end.get(Calendar.YEAR) && month.getValue() == end.get(Calendar.MONTH) + 1;
        day.setMinValue(first ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(last ? end.get(Calendar.DAY_OF_MONTH) : at(y, month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker wheel(Context context, String tag) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setTag(tag);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel);
        return wheel;
    }

    private static Calendar at(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }
}
