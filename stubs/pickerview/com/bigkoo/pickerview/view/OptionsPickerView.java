/*
 * Stand-in for PickerView (com.bigkoo.pickerview), which is not served: a dialog with one wheel (a NumberPicker tagged "options1") over the items' texts. Turning it
 * is reported to the OnOptionsSelectChangeListener; its OK button, like returnData(), hands the
 * chosen index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private final AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, OnOptionsSelectChangeListener changeListener) {
        this.listener = listener;
        wheel = new NumberPicker(context);
        wheel.setTag("options1");
        wheel.setWrapSelectorWheel(false);
        if (changeListener != null) wheel.setOnValueChangedListener((p, o, n) -> changeListener.onOptionsSelectChanged(n, 0, 0));
        dialog = new AlertDialog.Builder(context).setView(wheel)
                .setPositiveButton(android.R.string.ok, (d, w) -> returnData())
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        if (texts.length > 0) wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public void returnData() {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
        dialog.dismiss();
    }
}
