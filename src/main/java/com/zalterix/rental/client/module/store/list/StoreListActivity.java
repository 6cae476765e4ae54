/*
 * Lets the user pick a pickup or return store from a city's stores, grouped by district. Intent
 * extras set the presenter's city code and store before initData asks it for the list.
 * showStoreList fills both the district list and the store list. Tapping a district scrolls the
 * store list to that group. Tapping a store posts a CommonEvent on RxBus and closes the screen.
 * The city and search views hand off to the city picker or the address search and also finish this
 * screen.
 */
package com.zalterix.rental.client.module.store.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBeanData;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.city.CityActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.zalterix.rental.client.module.store.list.item.DistrictSortAdapter;
import com.zalterix.rental.client.module.store.list.item.StoreItemProvider;
import com.zalterix.rental.client.module.store.list.item.StoreListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends AppBaseActivity<StoreListPresenter> implements StoreListView, StoreItemProvider.DetailClickListener,com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;
    @BindView(R.id.rv_car_list)
    RecyclerView mRvCarList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_search)
    TextView mEtSearch;

    /**
     * showStoreList gives both adapters the same StoreListBeanData objects, which lets indexOf map
     * a tapped district to its place in carAdapter.
     */
    private DistrictSortAdapter modelAdapter;
    private StoreListAdapter carAdapter;
    private CityBean city;
    private LatLng latLng;
    /**
     * 1 selects pickup and any other value selects return; it defaults to 1 when the extra is
     * missing.
     */
    private int addressType;

    /**
     * These extra keys must match the ones getIntentData reads back.
     */
    public static void start(Context context, int addressType, LatLng latLng, CityBean city, StoreBean store) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("KEY_LAT_LNG", latLng);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("KEY_STORE_BEAN", store);
        context.startActivity(intent);
    }

    @Override
    public void onDetailClick(StoreBean item) {
        StoreDetailActivity.start(this, item);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenter();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * loadStoreList reads the city code and store set here, so these setters must run before it is
     * called. With no city extra, cityAdcode stays unset and the request carries no city filter.
     */
    @Override
    protected void getIntentData(Intent data, boolean isNewInstance) {
        super.getIntentData(data, isNewInstance);
        latLng = getIntent().getParcelableExtra("KEY_LAT_LNG");
        mPresenter.setLocation(latLng);
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        mPresenter.setStore(getIntent().getParcelableExtra("KEY_STORE_BEAN"));
        city = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        if (city != null) {
            mPresenter.setCityAdcode(city.getAdCode());
        }
    }




    @Override
    public void showStoreList(List<StoreListBeanData> list) {
        // A null list replaces the store data with an empty list, so the empty view shows.
        if (list != null) {
            carAdapter.setList(list);
            // Only a non-empty list updates the district list and preselects the first group's
            // index; an empty list clears the stores but keeps the previous districts.
            if (list.size() >= 1) {
                modelAdapter.setSelectedIndex(list.get(0).getIndex());
                modelAdapter.setList(list);
            }
        } else {
            carAdapter.setList(new ArrayList<>());
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadStoreList();
    }

    @Override
    protected void initUI(View saveInstanceView) {
        mTitle.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        mRvModelList.setLayoutManager(new LinearLayoutManager(this));
        mRvModelList.setAdapter(modelAdapter = new DistrictSortAdapter());
        // indexOf gives -1 when the tapped district is not found in carAdapter's data.
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreListBeanData item = (StoreListBeanData) adapter.getData().get(position);
            mRvCarList.scrollToPosition(carAdapter.getData().indexOf(item));
            if (item != null) {
                // Marks the tapped group as selected and redraws the whole district list, so the
                // earlier highlight is cleared.
                modelAdapter.setSelectedIndex(item.getIndex());
                modelAdapter.notifyDataSetChanged();
                mRvCarList.scrollToPosition(carAdapter.getData().indexOf(item));
            }
        });

        mRvCarList.setLayoutManager(new LinearLayoutManager(this));
        mRvCarList.setAdapter(carAdapter = new StoreListAdapter(this));
        // Shown whenever carAdapter has no data, for example after showStoreList(null).
        carAdapter.setEmptyView(R.layout.layout_list_empty);

        // Both gestures are switched off, so the list loads only through initData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        carAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.chad.library.adapter.base.entity.node.BaseNode item = (com.chad.library.adapter.base.entity.node.BaseNode) adapter.getData().get(position);
            // Only StoreBean nodes select a store; taps on district group rows do nothing.
            if (!(item instanceof StoreListBeanData)) {
                if (item instanceof StoreBean) {
                    // The choice travels by event and the screen then closes. addressType 1 sends
                    // PICKUP_STORE_INFO, and any other value, such as 2, sends RETURN_STORE_INFO;
                    // both carry the store and the current city.
                    final StoreBean store = (StoreBean) item;
                    // 通知所选网点
                    com.hwangjr.rxbus.RxBus.get().post(
                        new CommonEvent(addressType == 1 ?
                            CommonEvent.PICKUP_STORE_INFO: CommonEvent.RETURN_STORE_INFO, store, city));
                    finish();
                }
            }
        });

        // mTvCity keeps its layout text when no city was passed.
        if (city != null) {
            mTvCity.setText(city.getName());
        }

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }


    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_city, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // Carries the city, address type and store into the city picker, then finishes
                // this list.
                CityActivity.start(this, city, addressType, false, mPresenter.getStore());
                finish();
                break;
            case R.id.et_search:
                // Opens the address search with the same address type, city and store, then
                // finishes this list.
                AddressActivity.launchForSearch(this, addressType, city, true, mPresenter.getStore());
                finish();
                break;
        }
    }

    /**
     * Also bound to tv_city; the binding calls it just before onViewClicked(View).
     */
    @OnClick(R.id.tv_city)
    public void onViewClicked() {
    }
}
