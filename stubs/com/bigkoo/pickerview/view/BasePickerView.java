/*
 * Stand-in for Android-PickerView 4.1's BasePickerView (com.bigkoo.pickerview.view), which is not served on Maven
 * Central. A panel at the bottom of the decor view (the one set on the builder, else the window's) with cancel and
 * submit buttons over a row of platform NumberPicker wheels; submit hands the values to the subclass, which reports
 * them to the listener with the view given to show(View).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mWheelRow;
    private final FrameLayout mRoot;
    private View mClickView;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mRoot = new FrameLayout(options.context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> {
            if (mOptions.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(options.cancelText, options.cancelColor, v -> dismiss()));
        TextView title = new TextView(options.context);
        title.setTextSize(options.titleTextSize);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(options.submitText, options.submitColor, v -> {
            returnData(mClickView);
            dismiss();
        }));
        mWheelRow = new LinearLayout(options.context);
        mWheelRow.setGravity(Gravity.CENTER);
        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);
        panel.addView(bar);
        panel.addView(mWheelRow);
        mRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(mOptions.context);
        int pad = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(mOptions.buttonTextSize);
        button.setOnClickListener(listener);
        return button;
    }

    /** Reports the wheels' values; clickView is the view given to show(View). */
    protected abstract void returnData(View clickView);

    /**
     * The content text size reaches the wheels only on Android 10 (API 29) and later, where
     * NumberPicker.setTextSize exists; the library's own wheels use it on every Android version.
     */
    protected NumberPicker newWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(mOptions.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(cyclic);
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        mWheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Offers items (each shown with its toString and label) on wheel and selects the one at index selected. */
    protected static void fill(NumberPicker wheel, List<?> items, String label, int selected) {
        int count = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(1, count)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            shown[i] = items.get(i) + label;
        }
        boolean cyclic = wheel.getWrapSelectorWheel();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void show(View v) {
        mClickView = v;
        show();
    }

    /**
     * The panel appears at once, with no slide-in animation; the library slides it up from the
     * bottom when it is shown.
     */
    public void show() {
        if (mRoot.getParent() != null) {
            return;
        }
        ViewGroup decor = mOptions.decorView != null ? mOptions.decorView
                : (ViewGroup) ((Activity) mOptions.context).getWindow().getDecorView();
        decor.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This is private here, so callers can close the picker only through its buttons or an outside
     * tap; in the library dismiss() is public.
     */
    private void dismiss() {
        if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }
}
