package com.zalterix.rental.client.module.setting;

import k.a.i_2;

/**
 * Data source for the settings screen; the logout result carries a String for the view.
 */
public interface SettingModel {
    i_2<String> logout();
}
