// Stand-in for the PickerView library (com.bigkoo.pickerview), which is not served here: only the
// members this app calls. Given the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
