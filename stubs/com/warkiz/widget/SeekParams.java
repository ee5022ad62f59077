/*
 * Stand-in for IndicatorSeekBar 2.x's SeekParams (com.warkiz.widget), which is not served on Maven Central: the
 * progress (rounded) and the text of the tick nearest the thumb.
 */
package com.warkiz.widget;

/**
 * This class lacks the library's other fields, such as fromUser and progressFloat.
 */
public class SeekParams {
    public int progress;
    public String tickText;
}
