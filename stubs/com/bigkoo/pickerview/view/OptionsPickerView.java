/*
 * Stand-in for Android-PickerView 4.1's OptionsPickerView (com.bigkoo.pickerview.view), which is not served on Maven
 * Central. Up to three linked wheels (the second offers the list for the first's choice, the third for the first
 * two); submit reports the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = newWheel(options.cyclics[i]);
        }
        // A pick on the first wheel sends the second and third to their first entry here; the
        // library by default keeps their index, clamped to the new list's last entry, unless
        // isRestoreItem is set.
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            refill(1, 0);
            refill(2, 0);
        });
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> refill(2, 0));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mItems2 = options2;
        mItems3 = options3;
        fill(mWheels[0], options1, "", mOptions.selectOptions[0]);
        refill(1, mOptions.selectOptions[1]);
        refill(2, mOptions.selectOptions[2]);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void refill(int wheel, int selected) {
        List<T> items = wheel == 1 ? at(mItems2, mWheels[0].getValue())
                : at(at(mItems3, mWheels[0].getValue()), mWheels[1].getValue());
        mWheels[wheel].setVisibility((wheel == 1 ? mItems2 : mItems3) != null ? View.VISIBLE : View.GONE);
        fill(mWheels[wheel], items, "", selected);
    }

    @Override
    protected void returnData(View clickView) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheels[0].getValue(), mItems2 != null ? mWheels[1].getValue() : 0,
                    mItems3 != null ? mWheels[2].getValue() : 0, clickView);
        }
    }
}
