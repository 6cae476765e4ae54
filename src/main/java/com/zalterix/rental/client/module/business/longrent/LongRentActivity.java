/*
 * Collects a long-term rental request: contact name, mobile number, pickup city, a date range and
 * an optional remark. A city tap asks LongRentPresenter for cities, which come back through
 * showCities as a choice dialog that sets selectedCity. A date tap opens DayRangeSelectorDialog,
 * whose result showDateRange stores. Submit checks the inputs in a fixed order and passes
 * RequestParams to the presenter, and onSubmitSuccess closes the screen.
 */
package com.zalterix.rental.client.module.business.longrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class LongRentActivity extends
	AppBaseActivity<LongRentPresenter> implements LongRentView {

	public static void start(Context context) {
		context.startActivity(new Intent(context,LongRentActivity.class));
	}

	@BindView(R.id.title)
	CommonTitleBar mTitle;
	@BindView(R.id.et_username)
	EditText mEtUsername;
	@BindView(R.id.et_mobile)
	EditText mEtMobile;
	@BindView(R.id.tv_city)
	TextView mTvCity;
	@BindView(R.id.tv_date)
	TextView mTvDate;
	@BindView(R.id.et_remark)
	EditText mEtRemark;
	@BindView(R.id.btn_submit)
	Button mBtnSubmit;
	/**
	 * Stays null until a city is picked in the dialog; submit stops with a toast while it is null.
	 */
	private OpenCityBean selectedCity;
	/**
	 * Fed back to the dialog as the preselected position, so its default of 0 preselects the first
	 * city the first time.
	 */
	private int selectedCityIndex;
	/**
	 * Both times are set only by showDateRange; submit treats 0 in either one as no period chosen.
	 */
	private long startTime;
	private long endTime;

	/**
	 * Keeps list order so dialog position which matches cities.get(which); cities A and B give [A,
	 * B], and null or empty input gives an empty list.
	 */
	private List<String> cityNames(List<OpenCityBean> cities) {
		ArrayList<String> names = new ArrayList<>();
		if (cities != null && cities.size() > 0) {
			for (OpenCityBean city : cities) {
				names.add(city.getCityName());
			}
		}
		return names;
	}

	@Override
	protected LongRentPresenter createPresenter() {
		return new LongRentPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and routes clicks on the city, date and submit views to
		// onViewClicked.
		ButterKnife.bind(this);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_long_rent;
	}

	@Override
	protected void initData(final Bundle savedInstanceState) {

	}

	@Override
	protected void initUI(final View rootView) {
		mTitle.setListener((v, action, extra) -> {
			// Only title-bar action code 2 closes the screen; other actions are ignored.
			if (action == 2) {
				finish();
			}
		});
	}

	@Override
	public void onSubmitSuccess() {
		// Called by the presenter once the submit stream emits, so the screen closes only after
		// that result.
		showShortToast("提交成功，请耐心等待客服联系");
		finish();
	}

	@Override
	public void showCities(CityListBeanData cityListBeanData) {
		if (cityListBeanData!=null&&cityListBeanData.getCitys()!= null) {
			List<OpenCityBean> cities = cityListBeanData.getCitys();
			OptionDialogBuilder dialogBuilder = new OptionDialogBuilder(this, "请选择取车城市", "", (which, cityName) -> {
				selectedCityIndex = which;
				// City and label update only when which lies inside the list; with three cities,
				// which 1 selects cities.get(1).
				if (cities.size() > selectedCityIndex) {
					selectedCity = cities.get(which);
					mTvCity.setText(cityName);
				}
			});
			dialogBuilder.setItems(cityNames(cities), selectedCityIndex);
			dialogBuilder.show();
		}
	}

	@OnClick({R.id.tv_city, R.id.tv_date, R.id.btn_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_city:
				// Refetches on every tap; the list arrives later in showCities.
				mPresenter.loadCities(3);
				break;
			case R.id.tv_date:
				// Opens on the current range, which is 0 and 0 before the first choice, with the
				// value 30; the picked range goes through showDateRange.
				new DayRangeSelectorDialog(this, startTime,endTime,30L, new DayRangeSelectorDialog.DayRangeListener() {
					@Override
					public void onRangeSelected(long startTime, long endTime) {
						showDateRange(startTime,endTime);
					}
				});
				break;
			case R.id.btn_submit:
				RequestParams params = new RequestParams.Builder().build();
				// Checks run as name, mobile, city, period; the first failure shows its toast and
				// returns before any request is made.
				if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
					showShortToast("请输入联系人姓名");
					return;
				}
				if (!StringCheckUtils.isMobile(mEtMobile.getText().toString())) {
					showShortToast("请输入正确的手机号");
					return;
				}
				if (selectedCity == null) {
					showShortToast("请输入取车城市");
					return;
				}
				if (startTime == 0 || endTime == 0) {
					showShortToast("请选择用车周期");
					return;
				}

				params.putParam("contacts",mEtUsername.getText().toString().trim());
				params.putParam("mobile",mEtMobile.getText().toString().trim());
				// Times go out as yyyy-MM-dd HH:mm:ss text, while the screen shows yyyy/MM/dd.
				params.putParam("startTime",DateUtils.formatDate(startTime,"yyyy-MM-dd HH:mm:ss"));
				params.putParam("endTime",DateUtils.formatDate(endTime,"yyyy-MM-dd HH:mm:ss"));
				params.putParam("type", 1L);
				if (selectedCity != null)
				params.putParam("cityAdcode",selectedCity.getCityAdcode());
				// The remark key is left out entirely when the trimmed text is empty.
				if (!TextUtils.isEmpty(mEtRemark.getText().toString().trim()))
				params.putParam("remark",mEtRemark.getText().toString().trim());

				mPresenter.submit(params);
				break;
		}
	}

	/**
	 * The only writer of startTime and endTime; the label shows both dates and the day count from
	 * DateUtils.dayCount.
	 */
	private void showDateRange(long startTime,long endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
		mTvDate.setText(String.format("%s - %s 共%s天",
			DateUtils.formatDate(startTime, "yyyy/MM/dd"),
			DateUtils.formatDate(endTime, "yyyy/MM/dd"),
				DateUtils.dayCount(this.startTime,this.endTime))
		);
	}
}
