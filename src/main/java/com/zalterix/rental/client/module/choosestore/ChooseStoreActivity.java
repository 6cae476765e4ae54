/*
 * Shows the stores returned for one car model near a chosen area and period, and leads on to order
 * submission. start passes the area, model id and both times as extras; initData copies them into
 * the presenter and requests store data, which comes back through showChooseStore to fill the car
 * header and the list. Tapping a row's name or address asks for user info, and showUserAndStores
 * opens SubmitOrderActivity only when both certification statuses are 1; the calendar link ends in
 * showPriceCalendar. Both time labels open a picker that feeds setDateRange.
 */
package com.zalterix.rental.client.module.choosestore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.util.AddressConverter;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.CalendarDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.HalfHourTimeDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChooseStoreActivity extends
        AppBaseActivity<ChooseStorePresenterImpl> implements ChooseStoreView, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tv_city_tag)
    TextView mTvCityTag;
    @BindView(R.id.tv_take_car_city)
    TextView mTvTakeCarCity;
    @BindView(R.id.tv_address_tag)
    TextView mTvAddressTag;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;

    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_des)
    TextView mTvCarDes;
    @BindView(R.id.rv_car_list)
    RecyclerView mRvCarList;
    /**
     * Read from the intent; also given to the adapter for the distance text and to
     * SubmitOrderActivity.
     */
    private AreaBean area;
    private long startTime;
    private long endTime;
    /**
     * Model id from the intent, reused for the user-info and price-calendar requests.
     */
    private String brandId;
    private ChooseStoreAdapter adapter;

    /**
     * The extra keys must match those read in initData, which reads both times back with a default
     * of 0.
     */
    public static void start(Context context, AreaBean areaBean, String brandId, long takeTime, long backTime) {
        Intent starter = new Intent(context, ChooseStoreActivity.class);

        starter.putExtra("KEY_AREA_BEAN", areaBean);
        starter.putExtra("KEY_BRAND_ID", brandId);
        starter.putExtra("KEY_START_TIME", takeTime);
        starter.putExtra("KEY_END_TIME", backTime);

        context.startActivity(starter);
    }

    @Override
    protected ChooseStorePresenterImpl createPresenter() {
        return new ChooseStorePresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_store;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        // area and its city bean are used without null checks, so start must have supplied a
        // complete AreaBean; missing times read as 0.
        area = (AreaBean) getIntent().getParcelableExtra("KEY_AREA_BEAN");
        mPresenter.setTakeTime(getIntent().getLongExtra("KEY_START_TIME",0));
        mPresenter.setBackTime(getIntent().getLongExtra("KEY_END_TIME",0));
        // brandId is assigned and handed to the presenter in one statement.
        mPresenter.setModelId(brandId = getIntent().getStringExtra("KEY_BRAND_ID"));
        mPresenter.setLng(area.getLng());
        mPresenter.setLat(area.getLat());
        mPresenter.setAdcode(area.getAdcode());
        // Results of this lookup arrive in showChooseStore.
        mPresenter.requestChooseStore();

        mTvTakeCarCity.setText(StringUtils.nullToEmpty(area.getCityBean().getName()));
        // Re-reads the same extras so the fields, presenter and labels all start from one range.
        setDateRange(getIntent().getLongExtra("KEY_START_TIME",0),
                getIntent().getLongExtra("KEY_END_TIME",0)
        );

        adapter = new ChooseStoreAdapter(area);
        mRvCarList.setLayoutManager(new LinearLayoutManager(this));
        mRvCarList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The empty layout shows while the adapter holds no stores.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initUI(final View rootView) {
        mTitle.setListener((title, action, extra) -> {
            // Only title-bar action code 2 closes the screen.
            if (action == 2) {
                finish();
            }
        });
    }

    /**
     * The one path for changing the range: both pickers call it, so the fields, the presenter's
     * times, both labels and the day count stay in step.
     */
    private void setDateRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        mPresenter.setTakeTime(startTime);
        mPresenter.setBackTime(endTime);

        showDateLabel(mTvStartTime, this.startTime);
        showDateLabel(mTvEndTime, this.endTime);

        String diffDays = DateUtils.dayCount(this.startTime, this.endTime);
        mTvDays.setText(String.format("%s天", diffDays));
    }

    /**
     * Builds a two-line label, the date in MM月dd日 form and then the time from
     * DateUtils.formatTime, calling color and size after each piece; the parameter named startTime
     * holds either end.
     */
    private void showDateLabel(TextView textView, long startTime) {
        SpanBuilder.SpanStyle dateStyle = SpanBuilder.create(DateUtils.formatDate(startTime, "MM月dd日"));
        dateStyle.bold();
        dateStyle.color(ContextCompat.getColor( this, R.color.text_primary));
        dateStyle.size(19, this);
        dateStyle.append("\n");
        dateStyle.append(DateUtils.formatTime(startTime));
        dateStyle.color(ContextCompat.getColor( this, R.color.text_aid_primary));
        dateStyle.size(13, this);
        dateStyle.into(textView);
    }

    @Override
    public void showUserAndStores(UserBean userBean, ChooseStoreListBean listBean, String brandModelId) {
        // A null user does nothing. The ID-card status is checked before the driver status; any
        // value other than 1 opens the matching auth dialog and stops, and only when both are 1
        // does the order screen open with the presenter's times, the converted store, getNullCode
        // and area.
        if (userBean != null) {
            if (userBean.getCertStatus() != 1) {
                showAuthDialog("IdCard");
                return;
            }
            if (userBean.getDriverCertStatus() != 1) {
                showAuthDialog("Driver");
                return;
            }
            SubmitOrderActivity.start(this,
                    mPresenter.getTakeTime(),
                    mPresenter.getBackTime(),
                    brandModelId,
                    AddressConverter.toStoreListBean(listBean),
                    mPresenter.getNullCode(),
                    area
            );
        }
    }


    /**
     * The string IdCard opens ID-card authentication and any other value opens driver-license
     * authentication; the dialog is dismissed before the launch.
     */
    public void showAuthDialog(final String businessType){
        ConfirmDialog confirmDialog;
        confirmDialog = new ConfirmDialog(this,"您尚未完成用车资格认证，认证后方可下单",
                null,"取消","去认证");

        confirmDialog.setCancelListener(ResultAlertDialog::dismissDialog);

        confirmDialog.setConfirmListener(dialog -> {
            dialog.dismissDialog();
            if(businessType.equals("IdCard")){
                IdCardAuthenticationActivity.launch(ChooseStoreActivity.this);
            }else{
                DriverLicenseAuthenActivity.launch(ChooseStoreActivity.this);
            }
        });

        confirmDialog.show();
    }

    @Override
    public void showPriceCalendar(PriceCalendarBean p, long startTime, long endTime) {
        CalendarDialog calendarDialog = new CalendarDialog(this,p, startTime, endTime);
        // Back or a tap outside closes the calendar.
        calendarDialog.configureCancelable(true);
        calendarDialog.configureOutsideCancel(true);
        calendarDialog.show();
    }

    @Override
    public void showChooseStore(ChooseStoreBean chooseStoreBean) {
        // A null bean or a missing brand model id leaves the header and list untouched.
        if (chooseStoreBean != null && chooseStoreBean.getBrandModelId() != null) {
            mTvCarBrand.setText(StringUtils.nullToEmpty(chooseStoreBean.getBrandModelName()));
            mTvCarDes.setText(String.format(
                    getString(R.string.car_des),
                    StringUtils.nullToEmpty(chooseStoreBean.getTransKey()),
                    StringUtils.toInt(chooseStoreBean.getSeat()),
                    StringUtils.nullToEmpty(chooseStoreBean.getEngineCapacity()))
            );
            Glide.with(this)
                    .load(chooseStoreBean.getPicUrl())
                    .into(mIvCar);
            // The list is replaced only by a non-empty store list; a null or empty one keeps the
            // rows already shown.
            if (chooseStoreBean.getStoreList() != null && chooseStoreBean.getStoreList().size() > 0) {
                adapter.setList(chooseStoreBean.getStoreList());
            }
        }
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Both pickers share one callback and differ only in the third argument, 1 for the
                // start label and 2 for the end label.
                new HalfHourTimeDialog(ChooseStoreActivity.this,
                        "选择时间",
                        1,
                        startTime,
                        endTime,
                        null,
                        (startTime, startIndex, endTime, endIndex) -> setDateRange(startTime, endTime))
                        .show();
                break;
            case R.id.tv_end_time:
                new HalfHourTimeDialog(ChooseStoreActivity.this,
                        "选择时间",
                        2,
                        startTime,
                        endTime,
                        null,
                        (startTime, startIndex, endTime, endIndex) -> setDateRange(startTime, endTime))
                        .show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter's click listener, captured when the row was bound.
        ChooseStoreListBean item = (ChooseStoreListBean) adapter.getData().get(position);
        switch (view.getId()){
            // Name and address taps share one case: both start the user check that can lead to the
            // order screen.
            case R.id.ll_store_name:
            case R.id.tv_address:
                mPresenter.requestUserInfo(item,brandId);
                break;
            case R.id.tv_calendar:
                // The price calendar is requested only for a non-null row item, with this model
                // and the row's store id.
                if (view.getId() == R.id.tv_calendar && item != null) {
                    mPresenter.requestPriceCalendar(brandId,item.getStoreId());
                }
                break;
        }
    }
}
