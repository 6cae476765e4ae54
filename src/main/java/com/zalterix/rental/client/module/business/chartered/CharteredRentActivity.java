/*
 * Collects a chartered-car request, either enterprise or personal, and sends it through
 * CharteredRentPresenter. The tab choice sets enterpriseMode, which decides whether the company
 * name and email rows are shown, checked and sent. Tapping the city row asks the presenter for the
 * city list, which comes back through onCityListLoaded and opens a picker. The date and passenger
 * pickers and the car-level grid store their choices in fields. Submit checks all of these in a
 * fixed order and only then builds the request; success comes back through onSubmitSuccess.
 */
package com.zalterix.rental.client.module.business.chartered;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.CityListBeanData;
import com.zalterix.rental.client.module.data.bean.OpenCityBean;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zalterix.rental.client.util.GridSpacingDecoration;
import com.zalterix.rental.client.widget.dialog.QuarterHourTimeDialog;
import com.zalterix.rental.client.widget.dialog.OptionDialogBuilder;
import com.zalterix.rental.client.common.data.OrderItem;
import com.torvato.net.RequestParams;
import com.torvato.utils.StringCheckUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CharteredRentActivity extends AppBaseActivity<CharteredRentPresenter>
        implements CharteredRentView, TabLayout.OnTabSelectedListener,
        OnItemClickListener {

    /**
     * Starts true because the tab listener is attached after the tabs are added, so onTabSelected
     * does not run for the initial tab. This value must agree with tab 0 being the enterprise tab.
     */
    private boolean enterpriseMode = true;

    /**
     * A value of 0 means no period has been chosen yet; both the date click and submit test for
     * it.
     */
    private long startTime;
    private long endTime;

    /**
     * Preselected index of the city dialog, set by a pick in that dialog.
     */
    private int cityIndex;
    /**
     * Index preselected in the passenger-count dialog, updated by each pick there.
     */
    private int passengerIndex;
    /**
     * Null until a city is picked; submit refuses to send without it.
     */
    private OpenCityBean selectedCity;
    private CarLevelAdapter carLevelAdapter;
    /**
     * Text of the picked count, for example "5" for the fifth option, sent as "num". It stays null
     * until a pick is made, which blocks submit.
     */
    private String passengerCount;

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
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.rl_company_name)
    RelativeLayout mRlCompanyName;
    @BindView(R.id.et_company_email)
    EditText mEtCompanyEmail;
    @BindView(R.id.rl_company_email)
    RelativeLayout mRlCompanyEmail;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_number)
    TextView mTvNumber;


    public static void start(Context context) {
        Intent intent = new Intent(context, CharteredRentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chartered_rent;
    }

    @Override
    protected void initUI(View view) {
        // Pan mode moves the window instead of resizing it when the keyboard opens over the form
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mTitle.setListener((v, action, extra) -> {
            // Only title-bar action code 2 closes the screen; every other action is ignored.
            if (action == 2) {
                finish();
            }
        });

        // Tab order matters: onTabSelected treats position 0 as enterprise mode and any other
        // position as personal mode.
        mTabLayout.addTab(mTabLayout.newTab().setText("企业包车"));
        mTabLayout.addTab(mTabLayout.newTab().setText("个人包车"));
        mTabLayout.addOnTabSelectedListener(this);

        // With three columns, the four level items lay out as one full row of three and a second
        // row of one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        List<OrderItem> levelItems = new ArrayList<>();

        // Each item's type, 1 to 4, is what the adapter compares with selectedLevel and what
        // submit sends as "model".
        levelItems.add(new OrderItem(1, "经济型", R.drawable.pic_economical));
        levelItems.add(new OrderItem(2, "舒适型", R.drawable.pic_comfort));
        levelItems.add(new OrderItem(3, "商务型", R.drawable.pic_businesstype));
        levelItems.add(new OrderItem(4, "豪华型", R.drawable.pic_luxury));

        // Adds 10 dp of white spacing around the grid cells.
        mRecyclerView.addItemDecoration(
                new GridSpacingDecoration(ScreenUtils.dp2px(this, 10.0F),
                        ContextCompat.getColor(this, R.color.white)));

        carLevelAdapter = new CarLevelAdapter();
        carLevelAdapter.setList(levelItems);

        mRecyclerView.setAdapter(carLevelAdapter);

        // Taps on a level cell go to onItemClick below.
        carLevelAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected CharteredRentPresenter createPresenter() {
        return new CharteredRentPresenter();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Hiding the company rows alone is not enough: enterpriseMode also makes submit skip their
        // checks and leave their parameters out.
        int position = tab.getPosition();

        if (position == 0) {
            enterpriseMode = true;
            mRlCompanyEmail.setVisibility(View.VISIBLE);
            mRlCompanyName.setVisibility(View.VISIBLE);
        } else {
            enterpriseMode = false;
            mRlCompanyEmail.setVisibility(View.GONE);
            mRlCompanyName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Names are kept in list order, so the dialog's index maps straight back to cityBeans. A null
     * or empty list gives an empty list.
     */
    private List<String> getCityNames(List<OpenCityBean> cityBeans) {
        List<String> cityNames = new ArrayList<>();

        if (cityBeans != null && cityBeans.size() > 0) {
            for (OpenCityBean openCityBean : cityBeans) {
                cityNames.add(openCityBean.getCityName());
            }
        }

        return cityNames;
    }

    /**
     * Stores both ends, which submit reads later, and shows them in the date row as a "start -
     * end" range.
     */
    private void updateDateRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        mTvDate.setText(String.format("%s - %s ",
                DateUtils.formatDate(startTime, "yyyy/MM/dd HH:mm"),
                DateUtils.formatDate(endTime, "yyyy/MM/dd HH:mm")));
    }

    /**
     * 提交成功返回界面
     */
    @Override
    public void onSubmitSuccess() {
        showShortToast("提交成功，请耐心等待客服联系");
        finish();
    }

    @Override
    public void onCityListLoaded(CityListBeanData data) {
        if (data != null) {
            List<OpenCityBean> cityBeans = data.getCitys();

            if (cityBeans != null) {
                OptionDialogBuilder optionDialogBuilder = new OptionDialogBuilder(this, "请选择取车城市", "",
                        (index, text) -> {
                            // selectedCity and the label change only when the index falls inside
                            // the list, so an out-of-range pick leaves the previous city in place.
                            cityIndex = index;
                            if (cityBeans.size() > cityIndex) {
                                selectedCity = cityBeans.get(index);
                                mTvCity.setText(text);
                            }
                        });

                optionDialogBuilder.setItems(getCityNames(cityBeans), cityIndex);

                optionDialogBuilder.show();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The clicked item's type becomes the selected level. A full refresh is needed so the
        // previously highlighted cell is cleared as well.
        OrderItem orderItem = (OrderItem) adapter.getData().get(position);
        carLevelAdapter.setSelectedLevel(orderItem.getType());
        carLevelAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_city, R.id.tv_date, R.id.btn_submit, R.id.tv_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Requests the open-city list with type 1; the result arrives in onCityListLoaded.
                mPresenter.loadCityList(1);
                break;
            case R.id.tv_date:
                // On the first open, the dialog starts from DateUtils.getDayOffset(0) and a range
                // two hours after it. Later opens start from the last stored range.
                if (startTime == 0) {
                    startTime = DateUtils.getDayOffset(0);
                    endTime = DateUtils.addHours(startTime, 2);
                }

                QuarterHourTimeDialog quarterHourTimeDialog = new QuarterHourTimeDialog(this,
                        "选择时间",
                        1,
                        startTime,
                        endTime, null,
                        (startYMD, startHH, endYMD, endHH) -> {
                            // Only the start and end values are stored and displayed, and the
                            // later submit reads them.
                            updateDateRange(startYMD, endYMD);
                        });

                quarterHourTimeDialog.show();
                break;
            case R.id.btn_submit:
                // The parameters start empty and are filled only after every check passes, so a
                // failed check sends nothing.
                RequestParams params = new RequestParams.Builder().build();

                // Checks run in this order: company name (enterprise only), contact, mobile,
                // company email (enterprise only), city, start, end, passenger count. The first
                // failure shows a toast and returns.
                if (enterpriseMode) {
                    if (TextUtils.isEmpty(mEtCompanyName.getText().toString().trim())) {
                        showShortToast("请输入企业名称");
                        return;
                    }
                }

                if (TextUtils.isEmpty(mEtUsername.getText().toString().trim())) {
                    showShortToast("请输入联系人姓名");
                    return;
                }

                if (!StringCheckUtils.isMobileNumber(mEtMobile.getText().toString())) {
                    showShortToast("请输入正确的手机号");
                    return;
                }

                if (enterpriseMode) {
                    if (TextUtils.isEmpty(mEtCompanyEmail.getText().toString().trim())) {
                        showShortToast("请输入企业邮箱");
                        return;
                    }
                }

                if (selectedCity == null) {
                    showShortToast("请输入取车城市");
                    return;
                }

                if (startTime == 0) {
                    showShortToast("请选择用车周期");
                    return;
                }

                if (endTime == 0) {
                    showShortToast("请选择用车周期");
                    return;
                }

                if (passengerCount == null) {
                    showShortToast("请选择用车人数");
                    return;
                }

                // The company name and email are sent only for enterprise requests.
                if (enterpriseMode) {
                    params.putParam("enterpriseName", mEtCompanyName.getText().toString().trim());
                    params.putParam("enterpriseMailbox", mEtCompanyEmail.getText().toString().trim());
                }

                params.putParam("contacts", mEtUsername.getText().toString().trim());
                params.putParam("mobile", mEtMobile.getText().toString().trim());
                params.putParam("startTime", DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm:ss"));
                params.putParam("endTime", DateUtils.formatDate(endTime, "yyyy-MM-dd HH:mm:ss"));
                // The type is sent as 2 for enterprise and 1 for personal, as a long.
                params.putParam("type", enterpriseMode ? 2L : 1L);
                // The model is the selected level, 1 to 4, taken from the grid.
                params.putParam("model", carLevelAdapter.getSelectedLevel());
                params.putParam("num", passengerCount);

                if (selectedCity != null) {
                    params.putParam("cityAdcode", selectedCity.getCityAdcode());
                }

                // The remark is sent only when it is not blank after trimming.
                if (!TextUtils.isEmpty(mEtRemark.getText().toString().trim())) {
                    params.putParam("remark", mEtRemark.getText().toString().trim());
                }

                // On success the presenter calls onSubmitSuccess; errors go to the presenter's
                // error handler.
                mPresenter.submitOrder2(params);
                break;

            case R.id.tv_number:
                List<String> numbers = new ArrayList<>();

                // Builds options "1" to "99", so index i stands for i + 1 passengers.
                for (int i = 1; i < 100; i++) {
                    numbers.add(i + "");
                }

                OptionDialogBuilder dialogBuilder = new OptionDialogBuilder(this, "请选择用车人数", "",
                        (index, text) -> {
                            // The index is kept so the next open preselects it; the count and
                            // label change only for an index inside the list.
                            passengerIndex = index;
                            if (numbers.size() > passengerIndex) {
                                mTvNumber.setText(text + "人");
                                passengerCount = text;
                            }
                        });

                dialogBuilder.setItems(numbers, passengerIndex);

                dialogBuilder.show();
                break;
        }
    }
}
