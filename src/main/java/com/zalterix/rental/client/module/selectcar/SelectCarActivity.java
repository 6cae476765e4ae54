/*
 * Shows the rental cars available for a pick-up and return time range and an area, narrowed by
 * vehicle level, sort order, brand, price and other filters, and lets a logged-in user with both
 * certifications pick a store to place an order. The static start() packs the times, area and
 * deliver type into the Intent, and initData copies them into the presenter before it loads car
 * levels. A pull-to-refresh, or a call to finishRefresh, runs mPresenter.loadCars(), whose result
 * comes back through showCarList into a two-level list of car models and their stores. Each filter
 * popup reads its current value from the presenter and writes changes back through a callback. The
 * brand and "other" popups open only after the presenter has fetched their data and called
 * showBrandFilter or showNearbyFranchisee.
 */
package com.zalterix.rental.client.module.selectcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.selectcar.filter.brand.FilterBrandPop;
import com.zalterix.rental.client.module.selectcar.filter.more.FilterMorePop;
import com.zalterix.rental.client.module.selectcar.filter.order.FilterOrderPop;
import com.zalterix.rental.client.module.selectcar.filter.price.FilterPricePop;
import com.zalterix.rental.client.module.selectcar.filter.time.TimePop;
import com.zalterix.rental.client.module.selectcar.adapter.CarLevelAdapter;
import com.zalterix.rental.client.module.selectcar.adapter.carlist.CarListAdapter;
import com.zalterix.rental.client.module.selectcar.adapter.carlist.StoreItemProvider;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.CalendarDialog;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆列表
 */
public class SelectCarActivity extends AppBaseActivity<SelectCarPresenter> implements SelectCarView, StoreItemProvider.OnCalendarClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.title)

    CommonTitleBar mTitle;

    @BindView(R.id.tv_start_time)

    TextView mTvStartTime;

    @BindView(R.id.tv_days)

    TextView mTvDays;

    @BindView(R.id.tv_end_time)

    TextView mTvEndTime;

    @BindView(R.id.tv_modify_time)

    ImageView mTvModifyTime;

    @BindView(R.id.ll_distance_order)

    LinearLayout mLlDistanceOrder;

    @BindView(R.id.tv_distance_order)

    TextView mTvDistanceOrder;

    @BindView(R.id.ll_brand_order)

    LinearLayout mLlBrandOrder;

    @BindView(R.id.ll_price_order)

    LinearLayout mLlPriceOrder;

    @BindView(R.id.ll_other_order)

    LinearLayout mLlOtherOrder;

    @BindView(R.id.rv_model_list)

    RecyclerView mRvModelList;

    @BindView(R.id.rv_car_list)

    RecyclerView mRvCarList;

    @BindView(R.id.refreshLayout)

    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_start_address)

    TextView mTvStartAddress;

    @BindView(R.id.tv_end_address)

    TextView mTvEndAddress;


    /**
     * Adapter for the vehicle-level list, which keeps one selected id that the click handler in
     * initUI updates.
     */
    private CarLevelAdapter mModelAdapter;

    /**
     * Node adapter whose rows are CarBrandModelBean parents with StoreListBean children, so store
     * rows are mapped back to their model with findParentNode.
     */
    private CarListAdapter mCarAdapter;

    /**
     * Last list passed to showCarList, or null before any result; the store-click handlers use it
     * only as a non-empty guard before looking up a parent row.
     */
    private List<CarBrandModelBean> mCarBrands;
    /**
     * The three filter popups are kept in fields so applyDeliverType can update them while they
     * are showing; each tap on a filter tab replaces the stored popup with a new one.
     */
    private FilterPricePop mPricePop;
    private FilterBrandPop mBrandPop;
    private FilterMorePop mMorePop;
    /**
     * Last value passed to applyDeliverType, which is the size of the latest non-null car list,
     * and 0 until the first such list arrives; it is handed to every filter popup when it is
     * built.
     */
    private int mDeliverType;

    public SelectCarActivity() {
        new ArrayList<>();
    }

    /**
     * Stores the number and pushes it only to popups that exist and are on screen, so an open
     * filter shows the new count at once. Hidden popups pick it up only when they are built again,
     * because the constructors read mDeliverType.
     */
    private void applyDeliverType(int newType) {
        mDeliverType = newType;
        if (mPricePop != null && mPricePop.isShowing()) {
            mPricePop.updateResultText(newType);
        }
        if (mBrandPop != null && mBrandPop.isShowing()) {
            mBrandPop.setResultCount(newType);
        }
        if (mMorePop != null && mMorePop.isShowing()) {
            mMorePop.updateCountText(newType);
        }
    }

    /**
     * Because a boxed Integer is passed, putExtra resolves to the Serializable overload, so a null
     * deliverType is carried through and initData reads it back with getSerializableExtra. The
     * area is read back with getParcelableExtra.
     */
    public static void start(Context context, long takeTime, long backTime, AreaBean mAreaBean, Integer deliverType) {
        Intent starter = new Intent(context, SelectCarActivity.class);
        starter.putExtra("KEY_START_TIME", takeTime);
        starter.putExtra("KEY_END_TIME", backTime);
        starter.putExtra("KEY_AREA_BEAN", mAreaBean);
        starter.putExtra("KEY_DELIVER_TYPE", deliverType);
        context.startActivity(starter);
    }

    /**
     * Saves both times in the presenter, so later loads and popups use them, and shows the rental
     * length followed by a days suffix. The start and end labels are set separately through
     * showStartTime and showEndTime.
     */
    private void showTimeRange(long takeTime, long backTime) {
        mPresenter.setTakeTime(takeTime);
        mPresenter.setBackTime(backTime);
        String rentLength = DateUtils.getRentDaysText(takeTime, backTime);
        mTvDays.setText(String.format("%s天", rentLength));
    }

    @Override
    public void showNearbyFranchisee(List<NearbyFranchiseeBean> list) {
        // Copies into a fresh list so that a null result still gives the popup an empty list
        // rather than null.
        List<NearbyFranchiseeBean> data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        // The tab stays highlighted until the popup's dismiss callback clears it.
        mLlOtherOrder.setSelected(true);
        mMorePop = new FilterMorePop(
                this,
                mDeliverType,
                mPresenter.getStringFilters(),
                filters -> mPresenter.setStringFilters(filters),
                data,
                mPresenter.getDeliverType(),
                () -> mLlOtherOrder.setSelected(false));
        mMorePop.show(mLlOtherOrder);
    }

    @Override
    public void finishRefresh() {
        // Starts the refresh layout's automatic refresh, which calls onRefresh on this listener
        // and therefore reloads the car list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showCarList(List<CarBrandModelBean> list) {
        // Caches even a null list, which makes the store-click guards skip their lookup.
        mCarBrands = list;
        if (list != null) {
            // Pushes the count before the adapter is filled; for example, 5 models set
            // mDeliverType to 5 and update any filter popup that is open. A null list clears the
            // adapter but leaves mDeliverType at its old value.
            applyDeliverType(list.size());
            mCarAdapter.setList(list);
            mCarAdapter.setArea(mPresenter.getArea());
        } else {
            mCarAdapter.setList(new ArrayList<>());
        }
    }


    @Override
    public void showEndTime(long endTime) {
        mTvEndTime.setText(DateUtils.formatMillis(endTime, "MM月dd日 HH:mm"));
    }

    @Override
    public void showBrandFilter(List<BrandModelBean> list) {
        // With a null or empty brand list nothing opens and the tab is not highlighted.
        if (list != null && list.size() > 0) {
            mLlBrandOrder.setSelected(true);
            mBrandPop = new FilterBrandPop(
                    this,
                    list,
                    mPresenter.getBrandModelIds(),
                    mDeliverType,
                    brandModelIds -> mPresenter.setBrandModelIds(brandModelIds),
                    () -> mLlBrandOrder.setSelected(false)
            );
            mBrandPop.show(mLlBrandOrder);
        }
    }

    @Override
    protected SelectCarPresenter createPresenter() {
        return new SelectCarPresenter();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and then opens ID-card authentication
     * when aType is exactly "IdCard", and driver-licence authentication for any other value.
     */
    public void showAuthDialog(String aType) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "您尚未完成用车资格认证，认证后方可下单", null, "取消", "去认证");
        confirmDialog.setCancelListener(ResultAlertDialog::dismissDialog);
        confirmDialog.setConfirmListener(dialog -> {
            dialog.dismissDialog();
            if (aType.equals("IdCard")) {
                IdCardAuthenticationActivity.launch(this);
            } else {
                DriverLicenseAuthenActivity.launch(this);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void checkAndSubmitOrder(UserBean userBean, StoreListBean storeListBean, CarBrandModelBean itemData) {
        // Nothing happens for a null user. The ID certification is checked first and the driver
        // certification only after it, so a user missing both is sent to ID-card authentication.
        // Only a status of 1 on both opens the order screen.
        if (userBean != null) {
            int certStatus = userBean.getCertStatus();
            if (certStatus != 1) {
                showAuthDialog("IdCard");
            } else {
                int driverCertStatus = userBean.getDriverCertStatus();
                if (driverCertStatus != 1) {
                    showAuthDialog("Driver");
                } else {
                    // The order is built from the presenter's current times, deliver type and
                    // area, plus the tapped store and its parent model's id.
                    SubmitOrderActivity.start(
                            this,
                            mPresenter.getTakeTime(),
                            mPresenter.getBackTime(),
                            itemData.getBrandModelId(),
                            storeListBean,
                            mPresenter.getDeliverType(),
                            mPresenter.getArea()
                    );
                }
            }
        }
    }

    @Override
    public void showCalendarDialog(PriceCalendarBean bean, long mTakeTime, long mBackTime) {
        ResultAlertDialog calendarDialog = new CalendarDialog(this, bean, mTakeTime, mBackTime);
        // The calendar can be closed with back or by touching outside it.
        calendarDialog.configureCancelable(true);
        calendarDialog.configureOutsideCancel(true);
        calendarDialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing time extras fall back to 0L and are stored as they are.
        long takeTime = getIntent().getLongExtra("KEY_START_TIME", 0L);
        long backTime = getIntent().getLongExtra("KEY_END_TIME", 0L);
        showTimeRange(takeTime, backTime);
        Integer deliverType = (Integer) getIntent().getSerializableExtra("KEY_DELIVER_TYPE");
        // Deliver type and area are set before loadCarTypes so the first load sees them. The
        // deliver type may be null when the Intent carried none.
        mPresenter.setDeliverType(deliverType);
        mPresenter.setArea((AreaBean) getIntent().getParcelableExtra("KEY_AREA_BEAN"));
        mPresenter.loadCarTypes();
    }

    @Override
    protected void initUI(View view) {
        // Title-bar action 2 closes the screen; other actions are ignored.
        mTitle.setListener((view1, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        mRvModelList.setLayoutManager(new LinearLayoutManager(this));
        mModelAdapter = new CarLevelAdapter();
        mRvModelList.setAdapter(mModelAdapter);
        // A level tap moves the selection, redraws every row so the old highlight clears, and
        // hands the id to the presenter.
        mModelAdapter.setOnItemClickListener((baseQuickAdapter, view2, pos) -> {
            CarLevelBean itemData = (CarLevelBean) baseQuickAdapter.getData().get(pos);
            mModelAdapter.setSelectedId(itemData.getId());
            mModelAdapter.notifyDataSetChanged();
            mPresenter.setVehicleTypeId(itemData.getId());
        });
        mRvCarList.setLayoutManager(new LinearLayoutManager(this));
        mCarAdapter = new CarListAdapter(this);
        mRvCarList.setAdapter(mCarAdapter);
        mCarAdapter.setEmptyView(R.layout.layout_list_empty);
        // Only pull-to-refresh is used; load-more is off, which is why onLoadMore is empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mCarAdapter.setOnItemClickListener((baseQuickAdapter, view3, pos) -> {
            // Users who are not logged in are sent to login before any row is handled.
            if (!mPresenter.isLoggedIn()) {
                LoginActivity.launch(SelectCarActivity.this);
                return;
            }
            com.chad.library.adapter.base.entity.node.BaseNode itemEntity = (com.chad.library.adapter.base.entity.node.BaseNode) baseQuickAdapter.getData().get(pos);
            // Only store child rows go on to the certification check; taps on model header rows do
            // nothing.
            if (!(itemEntity instanceof CarBrandModelBean) && itemEntity instanceof StoreListBean) {
                StoreListBean storeListBean = (StoreListBean) itemEntity;
                // findParentNode returns the adapter position of the store's model row, and that
                // row is read back from the adapter data as the CarBrandModelBean for the order.
                int parentPosition = mCarAdapter.findParentNode(storeListBean);
                if (mCarBrands != null && mCarBrands.size() > 0) {
                    CarBrandModelBean itemData = (CarBrandModelBean) baseQuickAdapter.getData().get(parentPosition);
                    mPresenter.checkUserInfo(storeListBean, itemData);
                }
            }
        });
    }

    @Override
    public void showCarLevels(List<CarLevelBean> list) {
        // The first level is pre-selected, both in the adapter and in the presenter, before the
        // list is set so it is drawn highlighted. A null or empty list leaves the current levels
        // untouched.
        if (list != null && list.size() >= 1) {
            mModelAdapter.setSelectedId(list.get(0).getId());
            mPresenter.setVehicleTypeId(list.get(0).getId());
            mModelAdapter.setList(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the views of the content view set up
        // by super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh, whether pulled by hand or started through finishRefresh, reloads cars
        // with the presenter's current filters.
        mPresenter.loadCars();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @OnClick({R.id.ll_distance_order, R.id.ll_brand_order, R.id.ll_price_order, R.id.ll_other_order, R.id.ll_time_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_address:
                // The time and address popup opens under the title bar. On confirm it updates the
                // times and area, then starts a refresh so the list matches them.
                new TimePop(getActivityContext(), mPresenter.getTakeTime(), mPresenter.getBackTime(), mPresenter.getArea(), (takeTime, backTime, area) -> {
                    showTimeRange(takeTime, backTime);
                    mPresenter.setArea(area);
                    finishRefresh();
                }).show(mTitle);
                break;
            case R.id.ll_distance_order:
                mLlDistanceOrder.setSelected(true);
                // The sort popup opens with the presenter's current key. A choice stores the new
                // key and shows its label on the tab, but it does not start a refresh here.
                new FilterOrderPop(this, mPresenter.getSortKey(), option -> {
                    mPresenter.setSortKey(option.getKey());
                    mTvDistanceOrder.setText(option.getValue());
                }, () -> mLlDistanceOrder.setSelected(false)).show(view);
                break;
            case R.id.ll_brand_order:
                // Brand and "other" filters only start a load here; their popups open when the
                // presenter delivers the data.
                mPresenter.loadBrands();
                break;
            case R.id.ll_price_order:
                mLlPriceOrder.setSelected(true);
                mPricePop = new FilterPricePop(this, mPresenter.getIntFilters(), mDeliverType, new FilterPricePop.OnPriceFilterListener() {
                    @Override
                    public void onFilterChanged(HashMap<String, Integer> filters) {
                        mPresenter.setIntFilters(filters);
                    }
                }, () -> mLlPriceOrder.setSelected(false));
                mPricePop.show(view);
                break;
            case R.id.ll_other_order:
                mPresenter.loadNearbyStores();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddress(AreaBean address) {
        // The same address title is shown for both pick-up and return; a null area leaves both
        // labels unchanged.
        if (address != null) {
            mTvStartAddress.setText(address.getAddressTitle());
            mTvEndAddress.setText(address.getAddressTitle());
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_select;
    }

    @Override
    public void showStartTime(long takeTime) {
        mTvStartTime.setText(DateUtils.formatMillis(takeTime, "MM月dd日 HH:mm"));
    }

    @Override
    public void onCalendarClick(StoreListBean bean) {
        // Resolves the store's parent model row, as the item click does, and asks the presenter
        // for the price calendar of that model at that store.
        int parentPosition = mCarAdapter.findParentNode(bean);
        if (mCarBrands != null && mCarBrands.size() > 0) {
            CarBrandModelBean itemData = (CarBrandModelBean) mCarAdapter.getData().get(parentPosition);
            mPresenter.loadPriceCalendar(itemData.getBrandModelId(), bean.getStoreId());
        }
    }
}
