/*
 * Declares the settings screen's data source: one logout call that returns an Observable of a
 * message string.
 */
package com.zalterix.rental.client.module.setting;

import io.reactivex.Observable;

public interface SettingModel {
    Observable<String> logout();
}
