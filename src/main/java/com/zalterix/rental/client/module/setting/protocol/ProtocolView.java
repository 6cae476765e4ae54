/*
 * Callback interface that the agreement presenter uses to hand the loaded ProtocolBean list to the
 * screen, in addition to what BaseView provides.
 */
package com.zalterix.rental.client.module.setting.protocol;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface ProtocolView extends BaseView {

    /**
     * 协议加载成功
     */
    void onProtocolsLoaded(List<ProtocolBean> list);
}
