/*
 * Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget), which is not served on Maven Central. A platform SeekBar
 * over a float range from min to max with evenly spaced tick texts below it; while the user drags, the listener
 * gets the progress and the text of the nearest tick.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {
    private static final int STEPS = 1000;
    private final SeekBar mSeekBar;
    private final LinearLayout mTicks;
    private int mTickCount;
    private String[] mTickTexts = new String[0];
    private float mMin;
    private float mMax = 100;
    private float mProgress;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(STEPS);
        addView(mSeekBar);
        mTicks = new LinearLayout(context);
        addView(mTicks);
    }

    public void setTickCount(int tickCount) {
        mTickCount = tickCount;
        showTicks();
    }

    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        showTicks();
    }

    private void showTicks() {
        mTicks.removeAllViews();
        for (int i = 0; i < mTickCount; i++) {
            TextView tick = new TextView(getContext());
            tick.setText(i < mTickTexts.length ? mTickTexts[i] : "");
            tick.setTextSize(12);
            tick.setTextColor(Color.GRAY);
            tick.setGravity(i == 0 ? Gravity.START : i == mTickCount - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            mTicks.addView(tick, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMax(float max) {
        mMax = max;
        setProgress(mProgress);
    }

    public float getMax() {
        return mMax;
    }

    public void setMin(float min) {
        mMin = min;
        setProgress(mProgress);
    }

    public void setProgress(float progress) {
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        mSeekBar.setProgress(mMax > mMin ? Math.round((mProgress - mMin) * STEPS / (mMax - mMin)) : 0);
    }

    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int step, boolean fromUser) {
                // Only drags reach the listener here; programmatic setProgress calls never call
                // onSeeking, while the library also calls onSeeking for them, with
                // SeekParams.fromUser set to false.
                if (!fromUser) {
                    return;
                }
                mProgress = mMin + (mMax - mMin) * step / STEPS;
                SeekParams params = new SeekParams();
                params.progress = Math.round(mProgress);
                int tick = mTickCount > 1 ? Math.round((float) step * (mTickCount - 1) / STEPS) : 0;
                params.tickText = tick < mTickTexts.length ? mTickTexts[tick] : null;
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }
}
