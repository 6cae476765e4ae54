package com.zalterix.rental.client.module.setting.protocol;

import com.zalterix.rental.client.module.data.bean.ProtocolBean;

import java.util.List;

import k.a.i_2;

/**
 * Source of the platform protocol rules shown in ProtocolActivity.
 */
public interface ProtocolModel {

    /**
     * * 获取平台的协议规则
     */
    i_2<List<ProtocolBean>> getPlatformProtocolRules();
}
