/*
 * Address picker that searches places by keyword within a chosen city and hands the picked address
 * back. The static launchers put the city, address type, optional search flag and store into the
 * intent; getIntentData reads them and passes the city and store to the presenter. Each text
 * change calls the presenter's search, and the results fill the adapter through showSearchResults.
 * In search mode, a tapped result opens the store search screen. Otherwise it is checked against
 * the store's delivery range and posted on RxBus as a pickup or return address, and then the
 * screen finishes.
 */
package com.zalterix.rental.client.module.store.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.city.CityActivity;
import com.zalterix.rental.client.module.store.search.SearchStoreActivity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * @desc 弹出一个模糊搜索框
 */
public class AddressActivity extends AppBaseActivity<AddressPresenter>
        implements AddressView, cn.ittiger.indexlist.listener.OnItemClickListener<AreaBean>, TextWatcher, OnItemClickListener {

    @BindView(R.id.et_city_search)
    EditText mEtSearch;

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.title)
    CommonTitleBar mTitle;


    private CityBean city;
    private AddressAdapter adapter;

    private int addressType;//地址类型
    private boolean searchMode;

    /**
     * No search flag is put here, so the screen opens in its default non-search mode.
     */
    public static void launchForStore(Context context, int addressType, CityBean city, StoreBean stores) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("KEY_STORE_BEAN", stores);
        context.startActivity(intent);
    }

    public static void launchForSearch(Context context, int addressType, CityBean city, boolean searchMode, StoreBean stores) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("PARAMS", searchMode);
        intent.putExtra("KEY_STORE_BEAN", stores);
        context.startActivity(intent);
    }


    /**
     * No store is passed, so the presenter's store stays null and the delivery range check is
     * skipped.
     */
    public static void launchForCityName(Context context, int addressType, String cityName, String adcode) {
        Intent intent = new Intent(context, AddressActivity.class);
        CityBean city = new CityBean(adcode, cityName);
        city.setAdCode(adcode);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_new;
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((title, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        //初始化搜索的recyclerView
        mEtSearch.addTextChangedListener(this);
        adapter = new AddressAdapter();
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_city);
        adapter.setOnItemClickListener(this);
        // A launch without a city extra leaves the city label as the layout sets it.
        if (city != null) {
            mTvCity.setText(StringUtils.nullToEmpty(city.getName()));
        }
        if (searchMode) {
            mTitle.getCenterTextView().setText("搜索建议");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean hasCreated) {
        super.getIntentData(intent, hasCreated);
        city = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        // Address type defaults to 1, which onItemClick maps to a pickup address event.
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        searchMode = getIntent().getBooleanExtra("PARAMS", false);
        // A launch without a store extra gives the presenter a null store.
        mPresenter.setStore(getIntent().getParcelableExtra("KEY_STORE_BEAN"));
        mPresenter.setCity(city);
    }

    @Override
    public void onItemClick(View view, int i, AreaBean tag) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AddressEntity entity = (AddressEntity) adapter.getData().get(position);
        if (entity != null) {
            // In search mode the choice is passed on to the store search screen instead of being
            // posted as an event.
            if (searchMode) {
                SearchStoreActivity.launch(this, addressType, city, entity, mPresenter.getStore());
            } else {
                if (mPresenter.getStore() != null) {
                    // A delivery distance of 0 skips the range check, so any address is accepted.
                    if (mPresenter.getStore().getDeliverDistance() != 0) {
                        float distance = AMapUtils.calculateLineDistance(new LatLng(mPresenter.getStore().getLat(), mPresenter.getStore().getLng()), new LatLng(entity.getLat(), entity.getLng()));
                        // Delivery distance is multiplied by 1000 to compare it with the
                        // straight-line distance in metres; for example, a value of 5 rejects any
                        // address 5000 m or farther, the boundary included, and the screen stays
                        // open.
                        if (mPresenter.getStore().getDeliverDistance()*1000.0 <= distance) {
                            showShortToast("该地址不支持上门");
                            return;
                        }
                    }
                }
                // Type 1 posts a pickup address; any other type posts a return address, sent
                // together with the current city.
                RxBus.get().post(new CommonEvent(addressType == 1 ? CommonEvent.PICKUP_ADDRESS : CommonEvent.RETURN_ADDRESS, entity, city));
            }
            // Runs after both the search hand-off and the posted event; a null entity leaves the
            // screen open.
            finish();
        }
    }

    @Override
    public void showSearchResults(List<AddressEntity> addressEntityList) {
        adapter.setList(addressEntityList);
    }

    @OnClick({R.id.tv_city})
    public void onViewClicked() {
        // The search flag is passed inverted to the city screen, and this screen finishes instead
        // of waiting for a result.
        CityActivity.start(this, city, addressType, !searchMode, mPresenter.getStore());
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change that leaves a non-empty query starts a new search; results arrive
        // asynchronously and replace the list in showSearchResults.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mRvSearch.setVisibility(View.VISIBLE);
            mPresenter.searchAddress(mEtSearch.getText().toString());
        } else {
            // Clearing the adapter's list in place and notifying it lets the empty view show when
            // the query is erased.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }
}
