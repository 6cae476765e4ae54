// Stand-in for the PickerView library (com.bigkoo.pickerview), which is not served here: only the
// members this app calls. The listener given to TimePickerBuilder's constructor.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
