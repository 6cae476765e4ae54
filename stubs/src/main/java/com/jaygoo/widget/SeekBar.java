// Stand-in for the RangeSeekBar library (com.jaygoo.widget), which is not served here: only the
// members this app calls. One thumb of a RangeSeekBar and its value.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    SeekBar(float progress) {
        this.progress = progress;
    }

    /** The thumb's value, within the bar's range (0 to 100). */
    public float getProgress() {
        return progress;
    }
}
