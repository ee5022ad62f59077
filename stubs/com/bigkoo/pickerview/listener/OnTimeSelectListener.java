/*
 * Stand-in for Android-PickerView 4.1's OnTimeSelectListener (com.bigkoo.pickerview.listener), which is not served
 * on Maven Central: receives the chosen time and the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
