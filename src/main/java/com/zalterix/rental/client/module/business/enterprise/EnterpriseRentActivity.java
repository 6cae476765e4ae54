/*
 * Collects an enterprise vehicle rental request: company and contact fields typed by the user, a
 * pickup city picked from a list the presenter loads, a date range from a day-range dialog and a
 * yes/no driver choice. The dialogs write their picks into shared fields (selectedCity, startDate,
 * endDate, driverOption), and the submit click reads them back. Submit checks the inputs in a
 * fixed order, stops at the first failure with a toast, and otherwise builds request parameters
 * for the presenter. The presenter answers through onCitiesLoaded, which opens the city dialog,
 * and onSubmitSuccess, which closes the screen.
 */
package com.zalterix.rental.client.module.business.enterprise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.zalterix.rental.client.module.data.bean.OpenCityBean;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.DayRangeSelectorDialog;
import com.zalterix.rental.client.widget.dialog.OptionDialogBuilder;
import com.torvato.net.RequestParams;
import com.torvato.utils.StringCheckUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：租车企业租用
 */

public class EnterpriseRentActivity extends AppBaseActivity<EnterpriseRentPresenter> implements EnterpriseRentView {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_company_email)
    EditText mEtCompanyEmail;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.rl_company_name)
    RelativeLayout mRlCompanyName;
    @BindView(R.id.rl_company_email)
    RelativeLayout mRlCompanyEmail;

    /**
     * Preselected index of the city dialog, set by a pick in that dialog.
     */
    private int cityIndex;
    /**
     * Preselected row of the driver dialog; starts at 0 and follows the last pick.
     */
    private int driverIndex;
    /**
     * Stays null until a city is picked, and submit refuses to send while it is null.
     */
    private OpenCityBean selectedCity;
    /**
     * Range bounds from the day-range dialog; 0 means not yet chosen, and either bound at 0 blocks
     * submit.
     */
    private long startDate;
    private long endDate;
    @BindView(R.id.tv_driver)
    TextView mTvDriver;
    /**
     * Stays 0 until the driver dialog is used, and submit rejects 0; the first dialog row maps to
     * 1 and the second to 2.
     */
    private int driverOption = 0;//1是，2否


    /**
     * Opens the screen with no extras, so every field starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EnterpriseRentActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_enterrise_rent;
    }

    @Override
    protected void initUI(View view) {
        // Only action 2 finishes the screen; every other title bar action is ignored.
        mTitle.setListener((titleView, action, extra) -> {
            // 2: left back button
            if (action == 2) {
                finish();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected EnterpriseRentPresenter createPresenter() {
        return new EnterpriseRentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views by id.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_city, R.id.tv_date, R.id.btn_submit, R.id.tv_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Requests the city list with type 2; the reply arrives later in onCitiesLoaded,
                // which shows the picker, so no picker opens if the request fails.
                mPresenter.loadCities(2);
                break;
            case R.id.tv_date:
                // Passes the current range so the dialog reopens on the last pick (0 and 0 the
                // first time); the chosen range is stored by showDateRange.
                new DayRangeSelectorDialog(EnterpriseRentActivity.this,
                        startDate, endDate, 0, new DayRangeSelectorDialog.DayRangeListener() {
                    @Override
                    public void onRangeSelected(long startDateMillis, long endDateMillis) {
                        showDateRange(startDateMillis, endDateMillis);

                    }
                });
                break;
            case R.id.btn_submit://提交
                // Built empty and filled only after every check below passes, so a failed check
                // sends nothing; dates then go out as formatted text, the driver choice as 1 or 2,
                // and the remark only when it is not blank.
                RequestParams requestParams = new RequestParams.Builder().build();

                // Checks run in the order company name, contact, mobile format (via
                // StringCheckUtils.isMobile), email, city, dates, driver, and the first failure
                // wins: with an empty company name and a bad mobile number only the company name
                // message is shown.
                if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())) {
                    showShortToast("请输入企业名称");
                    return;
                }

                if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
                    showShortToast("请输入联系人姓名");
                    return;
                }
                //2.手机号
                if (!StringCheckUtils.isMobile(mEtMobile.getText().toString())) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                //3 email
                if (TextUtils.isEmpty(mEtCompanyEmail.getText().toString().trim())) {
                    showShortToast("请输入企业邮箱");
                    return;
                }

                //取车城市
                if (selectedCity == null) {
                    showShortToast("请输入取车城市");
                    return;
                }

                //服务时间
                if (startDate == 0 || endDate == 0) {
                    showShortToast("请选择用车周期");
                    return;
                }
                //是否带司机
                if (driverOption == 0) {
                    showShortToast("请选择是否带司机");
                    return;
                }

                //企业名称
                requestParams.putParam("enterpriseName", mEtCompanyName.getText().toString().trim());
                //联系人
                requestParams.putParam("contacts", mEtUsername.getText().toString().trim());
                //手机号
                requestParams.putParam("mobile", mEtMobile.getText().toString().trim());
                //企业邮箱
                requestParams.putParam("enterpriseMailbox", mEtCompanyEmail.getText().toString().trim());
                //开始时间
                requestParams.putParam("startTime", DateUtils.formatDate(startDate, "yyyy-MM-dd HH:mm:ss"));
                //结束时间
                requestParams.putParam("endTime", DateUtils.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
                //是否带司机
                requestParams.putParam("driverType", driverOption);
                //取车城市
                if (selectedCity != null)
                    requestParams.putParam("cityAdcode", selectedCity.getCityAdcode());
                //备注
                if (!TextUtils.isEmpty(mEtRemark.getText().toString().trim()))
                    requestParams.putParam("remark", mEtRemark.getText().toString().trim());

                // Success reaches onSubmitSuccess; otherwise that callback is not called and the
                // form stays filled.
                mPresenter.submitOrder3(requestParams);

                break;
            case R.id.tv_driver:

                // Two fixed options, yes then no; their order defines the mapping to driverOption.
                List<String> cityList = new ArrayList<>();
                cityList.add("是");
                cityList.add("否");
                OptionDialogBuilder timeDialog0 = new OptionDialogBuilder(this, "请选择是否带司机", "", (position, optionItem) -> {
                    driverIndex = position;
                    // Bounds check on the picked row; picking row 1, the second option, sets
                    // driverOption to 2 and shows that option's text.
                    if (cityList.size() > driverIndex) {
                        if (position == 0)
                            driverOption = 1;
                        else
                            driverOption = 2;

                        mTvDriver.setText(optionItem);
                    }
                });
                // Preselects the last picked row, row 0 on first open.
                timeDialog0.setItems(cityList, driverIndex);
                timeDialog0.show();

                break;
        }

    }

    @Override
    public void onSubmitSuccess() {
        // Confirms with a toast, then closes the screen and its form.
        showShortToast("提交成功，请耐心等待客服联系");
        finish();
    }


    @Override
    public void onCitiesLoaded(CityListBeanData cityListBeanData) {
        // Null data or a null city list returns silently, so the tap shows no picker.
        if (cityListBeanData == null)
            return;

        List<OpenCityBean> openCities = cityListBeanData.getCitys();
        if (openCities == null)
            return;

        //城市选择
        OptionDialogBuilder timeDialog = new OptionDialogBuilder(this, "请选择取车城市", "", (position, optionItem) -> {
            // The names shown come from the same list in the same order, so the row index picks
            // the matching bean.
            cityIndex = position;
            if (openCities.size() > cityIndex) {
                selectedCity = openCities.get(position);
                mTvCity.setText(optionItem);
            }
        });
        // cityIndex keeps the previous pick preselected; the size guard in the callback protects
        // the lookup if the list has changed.
        timeDialog.setItems(convertCityNames(openCities), cityIndex);
        timeDialog.show();

    }

    /**
     * Maps beans to their names in list order; null or empty input gives an empty list.
     */
    private List<String> convertCityNames(List<OpenCityBean> cityBeans) {
        List<String> cityNames = new ArrayList<>();
        if (cityBeans != null && cityBeans.size() > 0) {
            for (OpenCityBean cityBean : cityBeans) {//城市名称列表
                cityNames.add(cityBean.getCityName());
            }
        }
        return cityNames;
    }


    /**
     * Stores both bounds for the submit check, then shows them as start - end followed by the day
     * count from DateUtils.getDayCount.
     */
    @SuppressLint("SetTextI18n")
    private void showDateRange(long startDateMillis, long endDateMillis) {
        startDate = startDateMillis;
        endDate = endDateMillis;
        mTvDate.setText(String.format("%s - %s 共%s天", DateUtils.formatDate(startDateMillis, "yyyy/MM/dd"), DateUtils.formatDate(endDateMillis, "yyyy/MM/dd"),
                DateUtils.getDayCount(startDate, endDate)));
    }
}
