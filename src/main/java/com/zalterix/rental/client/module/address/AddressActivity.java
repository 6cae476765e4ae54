package com.zalterix.rental.client.module.address;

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

import com.hwangjr.rxbus.RxBus;
import com.torvato.utils.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.AreaListBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OpenAreaListBean;
import com.zalterix.rental.client.util.AddressUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick-up place picker of a city: the current location, the places picked before in the city
 * and the city's recommended areas by kind, or places found by typing. The pick is stored in the
 * history and posted as AddressEvent(1, AreaBean), which sets the area of Home and the car search
 * and closes the city picker; then the screen closes.
 */
public class AddressActivity extends AppBaseActivity<AddressPresenter> implements AddressContract.IView, TextWatcher {

    private CityBean city;
    private AreaBean locatedArea;

    private TextView mTvLocation;
    private EditText mEtSearch;
    private RecyclerView mRvArea;
    private RecyclerView mRvSearch;
    private AddressAdapter areaAdapter;
    private AddressSearchAdapter searchAdapter;

    /**
     * @param city the city whose places are offered
     * @param area the located area, offered as the current location; may be null
     */
    public static void start(Context context, CityBean city, AreaBean area) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("KEY_CITY_BEAN", city);
        intent.putExtra("PARAMS", area);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        city = getIntent().getParcelableExtra("KEY_CITY_BEAN");
        // A city saved to the history has LitePal's row id in id; its code is kept in adCode.
        if (city != null && city.getAdCode() != null) {
            city.setId(city.getAdCode());
        }
        locatedArea = getIntent().getParcelableExtra("PARAMS");
    }

    @Override
    protected void initUI(View rootView) {
        ((CommonTitleBar) findViewById(R.id.title)).setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_city)).setText(city != null ? StringUtils.nullToEmpty(city.getName()) : "");
        mTvLocation = findViewById(R.id.tv_location);
        mTvLocation.setOnClickListener(v -> {
            if (locatedArea != null) {
                pick(locatedArea);
            }
        });
        findViewById(R.id.tv_locate).setOnClickListener(v -> mPresenter.getLocation());
        showLocationAreaBean(locatedArea);

        mEtSearch = findViewById(R.id.et_search);
        mEtSearch.addTextChangedListener(this);

        mRvArea = findViewById(R.id.rv_area);
        mRvArea.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AddressAdapter(R.layout.item_address_area, new ArrayList<>());
        areaAdapter.setOnClickFlowTagListener(this::pick);
        mRvArea.setAdapter(areaAdapter);

        mRvSearch = findViewById(R.id.rv_search);
        mRvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new AddressSearchAdapter();
        searchAdapter.setOnItemClickListener((adapter, view, position) ->
                pick(AddressUtils.addressEntity2Area(searchAdapter.getItem(position), city)));
        mRvSearch.setAdapter(searchAdapter);
        searchAdapter.setEmptyView(R.layout.layout_empty_city);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getOpenCityList(city != null ? city.getAdCode() : "");
    }

    private void pick(AreaBean area) {
        // Recommended areas of the server carry their city; history rows and search results may not.
        if (area.getCityBean() == null) {
            area.setCityBean(city);
        }
        // The history is read by the city-level code (AddressPresenter.getOpenCityList), while a
        // city or place located on the device carries its district's code.
        if (city != null && city.getAdCode() != null && city.getAdCode().length() == 6) {
            area.setCityAdcode(city.getAdCode().substring(0, 4) + "00");
        }
        mPresenter.saveArea(area);
        RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, area));
        finish();
    }

    @Override
    public void showAreaList(OpenAreaListBean bean) {
        List<AreaListBean> groups = new ArrayList<>();
        addGroup(groups, "历史记录", bean.getHistoryCity());
        addGroup(groups, "热门地点", bean.getHotOpnRecommentAreas());
        addGroup(groups, "行政区", bean.getAdministrativeOpnRecommentAreas());
        addGroup(groups, "机场", bean.getAirportOpnRecommentAreas());
        addGroup(groups, "火车站", bean.getTrainOpnRecommentAreas());
        addGroup(groups, "汽车站", bean.getCarOpnRecommentAreas());
        addGroup(groups, "商圈", bean.getShoppingOpnRecommentAreas());
        areaAdapter.setList(groups);
    }

    private static void addGroup(List<AreaListBean> groups, String title, List<AreaBean> areas) {
        if (areas != null && !areas.isEmpty()) {
            groups.add(new AreaListBean(title, areas));
        }
    }

    @Override
    public void showSearchResult(List<AddressEntity> entityList) {
        searchAdapter.setList(entityList);
    }

    @Override
    public void showLocationAreaBean(AreaBean areaBean) {
        locatedArea = areaBean;
        mTvLocation.setText(areaBean != null ? StringUtils.nullToEmpty(areaBean.getAddressTitle()) : "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typed text searches the city's places; clearing it brings the areas back.
        String keyword = mEtSearch.getText().toString();
        boolean searching = !TextUtils.isEmpty(keyword);
        mRvSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
        mRvArea.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            mPresenter.getSearch(keyword, city);
        }
    }
}
