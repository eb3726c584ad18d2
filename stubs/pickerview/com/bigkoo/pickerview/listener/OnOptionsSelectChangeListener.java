/*
 * Stand-in for PickerView (com.bigkoo.pickerview), which is not served: hears each turn of an OptionsPickerView's wheel before it is confirmed.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
