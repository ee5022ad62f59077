/*
 * Stand-in for Android-PickerView 4.1's OnOptionsSelectListener (com.bigkoo.pickerview.listener), which is not
 * served on Maven Central: receives the chosen index of each of the three columns and the view the picker was shown
 * for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
