/*
 * Stand-in for IndicatorSeekBar 2.x's OnSeekChangeListener (com.warkiz.widget), which is not served on Maven Central.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
