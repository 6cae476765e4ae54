/*
 * Sets the agreement presenter's view type to ProtocolView and its model type to ProtocolModel.
 */
package com.zalterix.rental.client.module.setting.protocol;

import com.base.rxextention.mvp.BasePresenter;

public abstract class ProtocolBasePresenter extends BasePresenter<ProtocolView, ProtocolModel> {

}
