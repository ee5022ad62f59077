/*
 * Stand-in for Android-PickerView 4.1's PickerOptions (com.bigkoo.pickerview.configure), which is not served on
 * Maven Central: what the builders collect for the picker views.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public ViewGroup decorView;
    public String submitText = "确定";
    public String cancelText = "取消";
    public int submitColor = 0xFF0076FF;
    public int cancelColor = Color.GRAY;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;
    /** Time picker: which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public Calendar date, startDate, endDate;
    public String[] labels = {"", "", "", "", "", ""};
    /** Options picker. */
    public boolean[] cyclics = new boolean[3];
    public int[] selectOptions = new int[3];

    public PickerOptions(Context context) {
        this.context = context;
    }
}
