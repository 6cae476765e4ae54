// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which is not served here: only the
// members this app calls. Told of the range while it changes and when a thumb is grabbed / let go.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
