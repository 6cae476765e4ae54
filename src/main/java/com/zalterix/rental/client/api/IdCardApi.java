package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.util.HashMap;

import k.a.i_2;

import m.b0;

import p.a0.c;
import p.a0.d;
import p.a0.e;
import p.a0.j_2;
import p.a0.m_2;
import p.a0.o_2;
import p.a0.s;

/**
 * Unlike the other interfaces, every path here starts with its own version, v1/ or v2/. The
 * driver-licence path exists in both versions: driverUserLicense sends two file parts, and
 * authDriverLicense sends request parameters.
 */
public interface IdCardApi {
    /**
     * Same path as UserApi.getUserInfo apart from the leading v1/.
     */
    @e("v1/member/token/user/info/detail")
    i_2<UserBean> getUserInfo();

    /**
     * 开始认证
     */
    @m_2("v1/member/token/auth/idcard")
    i_2<Object> submitAuthenData(@s HashMap<String, String> params);

    /**
     * 上传身份证信息
     */
    @j_2
    @m_2("v1/member/token/auth/ocridcard")
    i_2<OcrIdCardBean> ocrIdCard(@o_2 b0.c file);

    /**
     * 上传驾驶证信息
     */
    @j_2
    @m_2("v1/member/token/auth/ocrDriverLicense")
    i_2<DriverLicenseBean> ocrDriverFile(@o_2 b0.c file, @s RequestParams params);

    /**
     * 上传驾驶证图片
     */
    @j_2
    @m_2("v1/member/token/auth/driverUserLicense")
    i_2<Object> driverUserLicense(@o_2 b0.c file, @o_2 b0.c params);

    /**
     *认证中心
     */
    @d
    @m_2("v2/member/token/auth/driverUserLicense")
    i_2<String> authDriverLicense(@c RequestParams params);

}
