/*
 * Sets the settings presenter's view type to SettingView and its model type to SettingModel, and
 * adds no members.
 */
package com.zalterix.rental.client.module.setting;

import com.base.rxextention.mvp.BasePresenter;

public abstract class SettingBasePresenter extends BasePresenter<SettingView, SettingModel> {

}
