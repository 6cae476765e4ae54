/*
 * Shows a city picker for the rental flow and sends the chosen city on to either an address screen
 * or a store list. start writes the intent extras and getIntentData reads them back. initUI builds
 * the adapters, and initData asks CityPresenter to load cities, which calls back showCities to
 * fill a sticky indexed grid with header groups. Typing in the search box swaps that grid for a
 * flat result list filtered from the open cities. Every click path saves the city through the
 * presenter, opens the next screen according to deliveryType, then finishes this activity.
 */
package com.zalterix.rental.client.module.store.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;
import com.zalterix.rental.client.widget.CityGroupAdapter;
import com.zalterix.rental.client.widget.IndexStickyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * Acts as the click listener for the sticky index grid and for the quick-adapter search list, and
 * as the TextWatcher for the search box.
 */
public class CityActivity extends AppBaseActivity<CityPresenter> implements CityView, cn.ittiger.indexlist.listener.OnItemClickListener<CityBean>, TextWatcher, OnItemClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.et_city_search)
    EditText mEtSearch;
    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Passed through unchanged to AddressActivity or StoreListActivity; defaults to 1 when the
     * extra is missing.
     */
    private int addressType;
    /**
     * When true the picked city leads to AddressActivity, otherwise to StoreListActivity; defaults
     * to false.
     */
    private boolean deliveryType;
    CityIndexAdapter indexAdapter;

    /**
     * Pixel width of a first bound city cell, recorded after layout by the open-city, hot or
     * history group; it stays 0 until one of them is laid out, and the current-city cell copies
     * it.
     */
    private int itemWidth;
    /**
     * Null when no city was passed in, in which case a placeholder with a null id is shown
     * instead.
     */
    private CityBean currentCity;
    private CityGroupAdapter<CityBean> hotCityAdapter;
    private CityGroupAdapter<CityBean> historyCityAdapter;
    private CommonTextAdapter searchAdapter;
    private CityGroupAdapter<CityBean> currentCityAdapter;

    /**
     * Kept from showCities as the only source for search; null until loading finishes.
     */
    private List<CityBean> openCityList;

    /**
     * Writes the extras under the keys that getIntentData reads back, so the two must stay in
     * step; the StoreBean reaches later screens through the presenter.
     */
    public static void start(Context context, CityBean currentCity , int addressType, boolean deliveryType, StoreBean store){
        Intent starter=new Intent(context,CityActivity.class);
        starter.putExtra("PARAMS",currentCity);
        starter.putExtra("KEY_ADDRESS_TYPE",addressType);
        starter.putExtra("KEY_DELIVERY_TYPE",deliveryType);
        starter.putExtra("KEY_STORE_BEAN",store);
        context.startActivity(starter);
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_city_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a one-item header group for the current city and also keeps it in the
     * currentCityAdapter field. The locate button always asks the presenter to locate. The name
     * text acts only when the city has an id, so tapping the placeholder does nothing.
     */
    private CityGroupAdapter<CityBean> createCurrentCityAdapter(){
        List<CityBean> currentCityList = new ArrayList<>();
        if(currentCity!=null){
            currentCityList.add(currentCity);
        }else {
            currentCityList.add(new CityBean(null,"获取失败"));
        }
        currentCityAdapter = new CityGroupAdapter<CityBean>("当前", "当前城市", currentCityList) {
            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_current_city, parent, false);
                return new CurrentCityViewHolder(itemView);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int positionInGroup, CityBean data) {
                CurrentCityViewHolder itemViewHolder = (CurrentCityViewHolder) holder;
                itemViewHolder.tvIndex.setText(data.getName());
                itemViewHolder.tvLocate.setOnClickListener(v->{
                    mPresenter.locateCurrentCity();
                });
                // Match the width of the other city items once it is known
                itemViewHolder.tvIndex.postDelayed(()->{
                    // The 50 ms delay gives another group's first cell time to record itemWidth;
                    // if the width is still 0 when this runs, the cell keeps its layout width.
                    if (itemWidth != 0) {
                        ViewGroup.LayoutParams layoutParams = itemViewHolder.tvIndex.getLayoutParams();
                        layoutParams.width = itemWidth;
                        itemViewHolder.tvIndex.setLayoutParams(layoutParams);
                    }
                },50);
                itemViewHolder.tvIndex.setOnClickListener(v-> {
                    // A null id marks the placeholder built when no current city was passed, so
                    // taps on it are ignored.
                    if(data.getId()!=null){
                        mPresenter.selectCity(data);
                        if(deliveryType){
                            // Like the search path, this passes only the name and ad code, not the
                            // city object or the store.
                            AddressActivity.launchForCityName(getActivityContext(),addressType,data.getName(),data.getAdCode());
                        }else {
                            StoreListActivity.start(getActivityContext(),addressType,null,data,mPresenter.getStore());
                        }
                        finish();
                    }
                });
            }
        };
        return currentCityAdapter;
    }

    /**
     * Does a case-sensitive substring match on names and keeps list order; for the text "an",
     * "Wuhan" matches but "Anqing" does not. Before loading it returns an empty list, so the empty
     * view shows.
     */
    private ArrayList<CityBean> searchCities(String text){
        ArrayList<CityBean> result = new ArrayList<>();
        if(openCityList!=null&&openCityList.size()>0){
            for (CityBean cityBean: openCityList) {
                if(cityBean.getName().contains(text)){
                    result.add(cityBean);
                }
            }
        }
        return result;
    }

    private void bindCityLists(List<CityBean> hotCities, List<CityBean> openCities,List<CityBean> historyCities) {
        // This group is created with an empty list; like the hot and history groups, its
        // bindHolder records itemWidth on its first bind.
        mIndexStickyView.addHeaderAdapter(new CityGroupAdapter<CityBean>("开通", "开通城市", new ArrayList<>()) {
            // Per-adapter flag, so only the first cell this group binds is measured.
            private boolean firstBind = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityViewHolder(itemView);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int positionInGroup, CityBean data) {
                CityViewHolder itemViewHolder = (CityViewHolder) holder;
                itemViewHolder.tvIndex.setText(data.getName());
                if (firstBind) {
                    // post defers the read until after layout, when getWidth returns the measured
                    // width rather than 0.
                    itemViewHolder.tvIndex.post(() -> {
                        itemWidth = itemViewHolder.tvIndex.getWidth() ;
                    });
                    firstBind = false;
                }
            }
        });
        // Relies on initUI having created hotCityAdapter and historyCityAdapter; a null or empty
        // list leaves that group out entirely.
        if (hotCities != null&&hotCities.size()>0) {
            hotCityAdapter.setData(hotCities);
            mIndexStickyView.addHeaderAdapter(hotCityAdapter);
        }

        if (historyCities != null&&historyCities.size()>0) {
            historyCityAdapter.setData(historyCities);
            mIndexStickyView.addHeaderAdapter(historyCityAdapter);
        }
        // Headers are added in the order open, hot, history, current, and the current-city group
        // is rebuilt on each call.
        addCurrentCityHeader();
        indexAdapter.setData(openCities);

        // Positions of the index headers, read once after setData; the lookup below keeps using
        // this snapshot.
        Map<String, Integer> indexMap = indexAdapter.getHeaderIndex().getIndexPositions();
        // Index headers and position 1 span the full row
        mIndexStickyView.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with indexMap {"A"=5, "B"=9}, positions 1, 5 and 9 return 3 and
                // position 6 returns 1. containsValue scans the whole map on every call.
                return (indexMap.containsValue(position) || position == 1) ? 3 : 1;
            }
        });
    }

    private void addCurrentCityHeader() {
        CityGroupAdapter<CityBean> currentCityAdapter = createCurrentCityAdapter();
        mIndexStickyView.addHeaderAdapter(currentCityAdapter);
    }

    @Override
    public void showCities(List<CityBean> hotCites, List<CityBean> openCities, List<CityBean> hisCities) {
        openCityList = openCities;
        bindCityLists(hotCites, openCities,hisCities);
    }

    @Override
    public void onItemClick(View v, int position, CityBean data) {
        mPresenter.selectCity(data);
        if(deliveryType){
            AddressActivity.launchForStore(this,addressType,data,mPresenter.getStore());
        }else {
            StoreListActivity.start(this,addressType,null,data,mPresenter.getStore());
        }
        finish();
    }

    @Override
    protected void getIntentData(Intent dataIntent, boolean isNewIntent) {
        super.getIntentData(dataIntent, isNewIntent);
        currentCity = getIntent().getParcelableExtra("PARAMS");
        addressType = getIntent().getIntExtra("KEY_ADDRESS_TYPE",1);
        deliveryType = getIntent().getBooleanExtra("KEY_DELIVERY_TYPE",false);
        mPresenter.setStore((StoreBean)getIntent().getParcelableExtra("KEY_STORE_BEAN"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadCities();
    }

    @Override
    protected void initUI(View view) {
        mTitle.setListener((view1, action, extra) -> {
            // Title-bar actions other than 2 are ignored.
            if (action == 2) {
                finish();
            }
        });

        mEtSearch.addTextChangedListener(this);
        indexAdapter = new CityIndexAdapter(this);
        indexAdapter.setOnItemClickListener(this);
        mIndexStickyView.setAdapter(indexAdapter);

        searchAdapter = new CommonTextAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        // Shown when a search matches nothing.
        searchAdapter.setEmptyView(R.layout.layout_empty_city);

        hotCityAdapter = new CityGroupAdapter<CityBean>("热门", "热门城市", new ArrayList<>()) {
            private boolean firstBind = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityViewHolder(itemView);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int positionInGroup, CityBean data) {
                CityViewHolder itemViewHolder = (CityViewHolder) holder;
                itemViewHolder.tvIndex.setText(data.getName());
                if (firstBind) {
                    itemViewHolder.tvIndex.post(() -> {
                        itemWidth = itemViewHolder.tvIndex.getWidth();
                    });
                    firstBind = false;
                }
            }
        };
        hotCityAdapter.setOnItemClickListener(this);

        historyCityAdapter = new CityGroupAdapter<CityBean>("历史", "历史城市", new ArrayList<>()) {
            private boolean firstBind = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
                View itemView = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new CityViewHolder(itemView);
            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int positionInGroup, CityBean data) {
                CityViewHolder itemViewHolder = (CityViewHolder) holder;
                itemViewHolder.tvIndex.setText(data.getName());
                if (firstBind) {
                    itemViewHolder.tvIndex.post(() -> {
                        itemWidth = itemViewHolder.tvIndex.getWidth();
                    });
                    firstBind = false;
                }
            }
        };
        historyCityAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CityBean cityBean = (CityBean) adapter.getData().get(position);
        mPresenter.selectCity(cityBean);
        if(deliveryType){
            AddressActivity.launchForCityName(this,addressType,cityBean.getName(),cityBean.getAdCode());
        }else {
            StoreListActivity.start(this,addressType,null,cityBean,mPresenter.getStore());
        }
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
        // Reads the field text rather than s, and re-filters from scratch on each change. When the
        // text is cleared, the old results stay in the hidden list until the next search.
        if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mIndexStickyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<CityBean> lists =searchCities(mEtSearch.getText().toString());
            searchAdapter.setList(lists);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mIndexStickyView.setVisibility(View.VISIBLE);
        }
    }

}
