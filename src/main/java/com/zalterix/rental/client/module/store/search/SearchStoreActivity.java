/*
 * Shows the stores found for an address and city, and hands the store the user taps back to the
 * screen that opened it. launch packs the city, address type, address and an earlier-chosen store
 * into the intent. getIntentData reads them back and passes the store to the presenter. initUI
 * builds the list, and initData asks the presenter to load, with results arriving through
 * showStores. A row tap posts a pickup or return event on RxBus and closes the screen. A
 * detail-icon tap opens store details. A city tap opens city selection and closes this screen.
 */
package com.zalterix.rental.client.module.store.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.city.CityActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 门店列表
 */
public class SearchStoreActivity extends AppBaseActivity<StoreSearchPresenter> implements StoreSearchView, cn.ittiger.indexlist.listener.OnItemClickListener<AreaBean>, TextWatcher, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_city_search)
    TextView mEtSearch;
    @BindView(R.id.title)
    CommonTitleBar mTitle;

    /**
     * Created in initUI; showStores appends to it, so it must exist before any results arrive.
     */
    private StoreSearchAdapter adapter;
    private CityBean city;
    /**
     * 1 means pickup, and any other value means return; it defaults to 1 when the extra is absent.
     */
    private int addressType;
    private AddressEntity address;

    /**
     * The extra keys here must match those read in getIntentData; "PARAMS" carries the address.
     */
    public static void launch(Context context, int addressType, CityBean city, AddressEntity address, StoreBean store) {
        Intent intent = new Intent(context, SearchStoreActivity.class);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("KEY_ADDRESS_TYPE", addressType);
        intent.putExtra("PARAMS", address);
        intent.putExtra("KEY_STORE_BEAN", store);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected StoreSearchPresenter createPresenter() {
        return new StoreSearchPresenter();
    }

    @Override
    public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
        StoreBean bean = (StoreBean) adapter.getData().get(position);

        // With addressType 1 the event uses PICKUP_STORE_INFO; with 2 or any other value it uses
        // RETURN_STORE_INFO. Either way it carries the store and the current city.
        RxBus.get().post(new CommonEvent(addressType == 1 ? CommonEvent.PICKUP_STORE_INFO : CommonEvent.RETURN_STORE_INFO, bean, city));
        finish();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        // Any extra may be missing. city and address then stay null, and initUI and loadStores
        // both handle null.
        city = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        address = getIntent().getParcelableExtra("PARAMS");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE", 1);
        StoreBean store = getIntent().getParcelableExtra("KEY_STORE_BEAN");
        // Lets loadStores include the earlier choice's id; a null store just sends no id.
        mPresenter.setSelectedStore(store);
        getIntent().getBooleanExtra("PARAMS", false);
    }

    @Override
    public void showStores(List<StoreBean> stores) {
        // addData appends, so a second result would add to the list rather than replace it.
        adapter.addData(stores);
    }

    @Override
    public void onItemClick(View view, int position, AreaBean cityBean) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sends the single store request, using the address and city taken from the intent.
        mPresenter.loadStores(address, city);

    }

    @Override
    protected void initUI(View contentView) {
        mTitle.setListener((v, action, extra) -> {
            // Only title-bar action 2 closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });

        mEtSearch.addTextChangedListener(this);
        adapter = new StoreSearchAdapter();
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        mRvSearch.setAdapter(adapter);
        // Shown while the adapter holds no rows, including before the request returns.
        adapter.setEmptyView(R.layout.layout_empty_city);
        adapter.setOnItemClickListener(this);
        // Child clicks come from the detail icon, which StoreSearchAdapter forwards through
        // setOnItemChildClick.
        adapter.setOnItemChildClickListener(this);

        if (city != null) {
            mTvCity.setText(StringUtils.nullToEmpty(city.getName()));
        }

        if (address != null) {
            // Prefills the search field with the address title; setText also triggers the text
            // watcher registered above.
            mEtSearch.setText(StringUtils.nullToEmpty(address.getTitle()));

        }

        mTitle.getCenterTextView().setText("搜索结果");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // Reopens city selection with the same address type and the originally passed store, then
        // finishes. A chosen city therefore starts a new flow instead of returning to this screen.
        CityActivity.start(this, city, addressType, false, (StoreBean) getIntent().getParcelableExtra("KEY_STORE_BEAN"));
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        StoreBean bean = (StoreBean) adapter.getData().get(position);
        // Opens the details without finishing, so going back returns to these results.
        StoreDetailActivity.start(this, bean);
    }
}
