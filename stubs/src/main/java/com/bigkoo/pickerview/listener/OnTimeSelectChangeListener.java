// Stand-in for the PickerView library (com.bigkoo.pickerview), which is not served here: only the
// members this app calls. Told the picked time each time the user settles a wheel.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
