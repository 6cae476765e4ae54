/*
 * Declares the agreement screen's data source: one call that returns an Observable of the
 * platform's ProtocolBean list.
 */
package com.zalterix.rental.client.module.setting.protocol;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;

import java.util.List;

import io.reactivex.Observable;

public interface ProtocolModel {

    /**
     * * 获取平台的协议规则
     */
    Observable<List<ProtocolBean>> getPlatformProtocolRules();
}
