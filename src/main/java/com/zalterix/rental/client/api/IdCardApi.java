/*
 * Declares the Retrofit endpoints for identity checks: reading user detail, submitting ID data,
 * uploading ID-card and driver-licence images for recognition, and sending licence data as a form.
 */
package com.zalterix.rental.client.api;

import com.zalterix.rental.client.module.data.bean.DriverLicenseBean;
import com.zalterix.rental.client.module.data.bean.OcrIdCardBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.torvato.net.RequestParams;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Every path here carries its own version segment, v1/ or v2/, so the version is picked per
 * method. Multipart methods take ready-built MultipartBody.Part objects, so the caller sets each
 * part's name and content.
 */
public interface IdCardApi {
    /**
     * This is the same user-detail path as UserApi.getUserInfo, with the v1/ prefix added here.
     */
    @GET("v1/member/token/user/info/detail")
    Observable<UserBean> getUserInfo();

    /**
     * 开始认证
     */
    @POST("v1/member/token/auth/idcard")
    Observable<Object> submitAuthenData(@QueryMap HashMap<String, String> params);

    /**
     * 上传身份证信息
     */
    @Multipart
    @POST("v1/member/token/auth/ocridcard")
    Observable<OcrIdCardBean> ocrIdCard(@Part MultipartBody.Part file);

    /**
     * 上传驾驶证信息
     */
    @Multipart
    @POST("v1/member/token/auth/ocrDriverLicense")
    Observable<DriverLicenseBean> ocrDriverFile(@Part MultipartBody.Part file, @QueryMap RequestParams params);

    /**
     * 上传驾驶证图片
     */
    @Multipart
    @POST("v1/member/token/auth/driverUserLicense")
    Observable<Object> driverUserLicense(@Part MultipartBody.Part file, @Part MultipartBody.Part params);

    /**
     *认证中心
     */
    @FormUrlEncoded
    @POST("v2/member/token/auth/driverUserLicense")
    Observable<String> authDriverLicense(@FieldMap RequestParams params);

}
