/*
 * Stand-in for Android-PickerView 4.1's TimePickerView (com.bigkoo.pickerview.view), which is not served on Maven
 * Central. Wheels for year, month, day, hour, minute and second (those the builder's type shows), starting at the
 * builder's date and limited to its range; submit reports the chosen time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final int[] mFirst = {0, 1, 1, 0, 0, 0};
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : new java.util.GregorianCalendar(1900, 0, 1);
        mEnd = options.endDate != null ? options.endDate : new java.util.GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar date = within(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        mFirst[0] = mStart.get(Calendar.YEAR);
        // Every year offers all twelve months and every day of the month, so a time outside the
        // range can be dialled and is pulled back into the range only by within() when it is
        // reported; the library narrows the month and day wheels at the range's first and last
        // year.
        int[] last = {mEnd.get(Calendar.YEAR), 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            mWheels[i] = newWheel(options.cyclic);
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            offer(i, last[i], date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }

    private Calendar within(Calendar c) {
        return c.before(mStart) ? (Calendar) mStart.clone() : c.after(mEnd) ? (Calendar) mEnd.clone() : c;
    }

    private void offer(int wheel, int last, int value) {
        List<Integer> values = new ArrayList<>();
        for (int v = mFirst[wheel]; v <= last; v++) {
            values.add(v);
        }
        fill(mWheels[wheel], values, mOptions.labels[wheel], value - mFirst[wheel]);
    }

    private int get(int wheel) {
        return mFirst[wheel] + mWheels[wheel].getValue();
    }

    private void updateDays() {
        Calendar month = new java.util.GregorianCalendar(get(0), get(1) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        offer(2, days, Math.min(get(2), days));
    }

    @Override
    protected void returnData(View clickView) {
        Calendar chosen = new java.util.GregorianCalendar(get(0), get(1) - 1, get(2), get(3), get(4), get(5));
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(within(chosen).getTime(), clickView);
        }
    }
}
