/*
 * Lets the user pick a city from an index list of all cities under sticky letter headers. Header
 * groups sit above that list: an open group, the open-city list shown as the hot group, history,
 * and the current city. Typing in the title bar's search box swaps the index for a flat list of
 * name matches. showCityLists and showCurrentArea both rebuild the groups through bindCityLists.
 * Picking a city through any click handler records it with mPresenter.selectCity and then opens
 * AddressActivity with that city and the area. The hot, history and open groups measure one item's
 * width into cityItemWidth, and the current-city group copies that width onto its label.
 */
package com.zalterix.rental.client.module.city;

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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.widget.CityGroupAdapter;
import com.zalterix.rental.client.widget.IndexStickyView;
import com.zalterix.rental.client.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityActivity extends AppBaseActivity<CityPresenter2> implements
        CityView, cn.ittiger.indexlist.listener.OnItemClickListener<CityBean>, TextWatcher, OnItemClickListener {

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Package-private, and replaced by a fresh instance whenever showCurrentArea runs.
     */
    CityIndexAdapter cityIndexAdapter;
    private CityListAdapter cityResultAdapter;
    private EditText searchEditText;

    private List<CityBean> openCities;
    private List<CityBean> allCities;
    private List<CityBean> historyCities;

    private CityGroupAdapter<CityBean> hotCityAdapter;
    private CityGroupAdapter<CityBean> historyCityAdapter;

    private CityGroupAdapter<CityBean> currentCityAdapter;

    private AreaBean area;

    /**
     * Pixel width of one measured city item. It stays 0 until some group's post measures it, and
     * the current-city label reads it.
     */
    private int cityItemWidth;

    /**
     * The area is stored under "PARAMS", the key getIntentData reads back as a Parcelable. A null
     * area ends up as the placeholder current city.
     */
    public static void start(Context context, AreaBean areaBean) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("PARAMS", areaBean);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent data, boolean isAgain) {
        super.getIntentData(data, isAgain);
        // area stays null when the extra is absent; createCurrentCityAdapter covers that case with
        // a placeholder.
        area = getIntent().getParcelableExtra("PARAMS");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initUI(final View contentView) {

        // Only title-bar action 2 closes the screen; every other action is ignored.
        mTitle.setListener((titleView, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // Stretches the title bar's centre view to full width, with 40dp left and 14dp right
        // margins converted to pixels, and centres it vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ScreenUtils.dp2px(this, 40), 0, ScreenUtils.dp2px(this, 14), 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        View centerCustomView = mTitle.getCenterCustomView();
        centerCustomView.setLayoutParams(params);
        // The activity is this box's TextWatcher, so afterTextChanged drives the search.
        searchEditText = centerCustomView.findViewById(R.id.et_city_search);
        searchEditText.addTextChangedListener(this);

        //初始化适配器
        cityIndexAdapter = new CityIndexAdapter(this);
        //设置数据适配器
        cityIndexAdapter.setOnItemClickListener(this);
        mIndexStickyView.setAdapter(cityIndexAdapter);

        // Flat list shown only while searching. Its empty layout appears when a keyword matches no
        // city.
        cityResultAdapter = new CityListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(cityResultAdapter);
        cityResultAdapter.setOnItemClickListener(this);
        cityResultAdapter.setEmptyView(R.layout.layout_empty_city);

        // Filled with the open-city list in bindCityLists. It is added as a header only when that
        // list is non-empty.
        hotCityAdapter = new CityGroupAdapter<CityBean>("热门", "热门城市", new ArrayList<>()) {

            // Per-adapter flag, so only the first bound item posts a measurement and later binds
            // skip it.
            private boolean needsWidth = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {

                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new SideIndexViewHolder(view);

            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int position, CityBean city) {

                SideIndexViewHolder cityHolder = (SideIndexViewHolder) holder;
                cityHolder.tvIndex.setText(city.getName());

                if (needsWidth) {
                    // post runs after layout, when getWidth returns the real size. The result is
                    // shared through cityItemWidth with the current-city group.
                    cityHolder.tvIndex.post(() -> cityItemWidth = cityHolder.tvIndex.getWidth());
                    needsWidth = false;
                }
            }
        };

        hotCityAdapter.setOnItemClickListener(this);

        // Works like the hot group but holds history cities and has its own measuring flag.
        historyCityAdapter = new CityGroupAdapter<CityBean>("历史", "历史城市", new ArrayList<>()) {

            private boolean needsWidth = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {

                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new SideIndexViewHolder(view);

            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int position, CityBean city) {

                SideIndexViewHolder cityHolder = (SideIndexViewHolder) holder;
                cityHolder.tvIndex.setText(city.getName());

                if (needsWidth) {
                    cityHolder.tvIndex.post(() -> cityItemWidth = cityHolder.tvIndex.getWidth());
                    needsWidth = false;
                }
            }
        };

        historyCityAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Nothing is bound here; the groups appear only once showCityLists or showCurrentArea
        // runs.
        mPresenter.loadOpenCityList();
    }

    @Override
    protected CityPresenter2 createPresenter() {
        return new CityPresenter2();
    }

    /**
     * Builds the current-city group from area and also stores it in currentCityAdapter, replacing
     * any earlier one.
     */
    private CityGroupAdapter<CityBean> createCurrentCityAdapter() {

        List<CityBean> cityList = new ArrayList<>();

        if (area != null && area.getCityBean() != null) {
            cityList.add(area.getCityBean());
        } else {
            // Placeholder with a null id and a fetch-failed label for when no located city is
            // known.
            cityList.add(new CityBean(null, "获取失败"));
        }

        currentCityAdapter = new CityGroupAdapter<CityBean>("当前", "当前城市", cityList) {

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {

                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_current_city, parent, false);
                return new CurrentCityViewHolder(view);

            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int position, CityBean city) {

                CurrentCityViewHolder cityHolder = (CurrentCityViewHolder) holder;

                cityHolder.indexText.setText(city.getName());

                cityHolder.locateButton.setOnClickListener(v -> {

                    mPresenter.requestLocationPermission();
                });

                // Waits 50 ms so a measuring post has a chance to set cityItemWidth. If the width
                // is still 0, the label keeps its own width; a hot item measured at 210 px makes
                // this label 210 px wide.
                cityHolder.indexText.postDelayed(() -> {
                    if (cityItemWidth != 0) {
                        ViewGroup.LayoutParams params = cityHolder.indexText.getLayoutParams();
                        params.width = cityItemWidth;
                        cityHolder.indexText.setLayoutParams(params);
                    }
                }, 50);
                cityHolder.indexText.setOnClickListener(v -> {

                    // This guard stops the placeholder, whose id is null, from being selected or
                    // opening the address screen.
                    if (city.getId() != null) {
                        mPresenter.selectCity(city);

                        AddressActivity.start(CityActivity.this, city, area);
                    }
                });
            }
        };
        return currentCityAdapter;
    }

    /**
     * Case-sensitive substring match on each name that keeps the order of allCities. A null or
     * empty allCities gives an empty list. For example, "an" matches "Xian" but not "Anhui".
     */
    private ArrayList<CityBean> searchCities(String keyword) {

        ArrayList<CityBean> results = new ArrayList<>();
        if (allCities != null && allCities.size() > 0) {
            for (CityBean city : allCities) {
                if (city.getName().contains(keyword)) {
                    results.add(city);
                }
            }
        }
        return results;
    }

    /**
     * Adds the header groups in a fixed order: open, hot, history, then current city. Only after
     * that does the index adapter receive all cities.
     */
    private void bindCityLists(List<CityBean> openCities, List<CityBean> allCities, List<CityBean> historyCities) {

        // Unlike the hot and history groups, this open group is built with an empty list and added
        // on every call.
        mIndexStickyView.addHeaderAdapter(new CityGroupAdapter<CityBean>("开通", "开通城市", new ArrayList<>()) {

            private boolean needsWidth = true;

            @Override
            public RecyclerView.ViewHolder createHolder(ViewGroup parent) {

                View view = LayoutInflater.from(CityActivity.this).inflate(R.layout.item_city, parent, false);
                return new SideIndexViewHolder(view);

            }

            @Override
            public void bindHolder(RecyclerView.ViewHolder holder, int position, CityBean city) {

                SideIndexViewHolder cityHolder = (SideIndexViewHolder) holder;
                cityHolder.tvIndex.setText(city.getName());

                if (needsWidth) {
                    cityHolder.tvIndex.post(() -> cityItemWidth = cityHolder.tvIndex.getWidth());
                    needsWidth = false;
                }
            }
        });

        if (openCities != null && openCities.size() > 0) {
            hotCityAdapter.setData(openCities);
            mIndexStickyView.addHeaderAdapter(hotCityAdapter);
        }

        if (historyCities != null && historyCities.size() > 0) {
            historyCityAdapter.setData(historyCities);
            mIndexStickyView.addHeaderAdapter(historyCityAdapter);
        }

        // Always added, so the current city or its placeholder shows even when every other list is
        // empty.
        addCurrentCityGroup();

        cityIndexAdapter.setData(allCities);

        // Read after setData, so the header index positions match allCities.
        final Map<String, Integer> indexMap = cityIndexAdapter.getHeaderIndex().getIndexPositions();
        mIndexStickyView.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Positions found among indexMap's values, plus position 1, take 3 spans. Every
                // other position takes 1, so cities fill the grid one cell at a time.
                return indexMap.containsValue(position) || position == 1 ? 3 : 1;
            }
        });
    }

    /**
     * Builds a new current-city adapter on each call so it reflects the latest area.
     */
    private void addCurrentCityGroup() {
        CityGroupAdapter<CityBean> currentCityGroup = createCurrentCityAdapter();
        mIndexStickyView.addHeaderAdapter(currentCityGroup);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's data list is indexed directly by the clicked position.
        CityBean bean = (CityBean) adapter.getData().get(position);

        mPresenter.selectCity(bean);

        AddressActivity.start(this, bean, area);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The box text is read instead of s. Any non-empty text, even a single space, switches to
        // search results.
        if (!TextUtils.isEmpty(searchEditText.getText().toString())) {

            mIndexStickyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<CityBean> list = searchCities(searchEditText.getText().toString());
            cityResultAdapter.setList(list);

        } else {

            // Clearing the text restores the index. The result list keeps its last contents while
            // hidden.
            mRecyclerView.setVisibility(View.GONE);
            mIndexStickyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCurrentArea(AreaBean area) {

        // Rebuilds the index adapter and its click wiring, stores the new area, then rebinds with
        // the lists cached by showCityLists. If those lists haven't arrived yet they are null, so
        // the hot and history groups are skipped.
        this.cityIndexAdapter = new CityIndexAdapter(this);
        cityIndexAdapter.setOnItemClickListener(this);
        mIndexStickyView.setAdapter(cityIndexAdapter);

        this.area = area;
        bindCityLists(openCities, allCities, historyCities);
    }

    @Override
    public void showCityLists(List<CityBean> openCities,
                              List<CityBean> allCities, List<CityBean> historyCities) {

        // Cached so that showCurrentArea can rebind the same lists and searchCities can read
        // allCities.
        this.openCities = openCities;
        this.allCities = allCities;
        this.historyCities = historyCities;

        bindCityLists(openCities, allCities, historyCities);

    }

    @Override
    public void onItemClick(View v, int position, CityBean data) {

        // Clicks arriving through the index-list listener interface follow the same
        // select-then-open flow as the other handler.
        mPresenter.selectCity(data);

        AddressActivity.start(this, data, area);
    }
}
