/*
 * Shows the member's saved car users in a list and hands the chosen one back through RxBus. Each
 * onResume asks CarUserPresenter to load the list, and the result arrives in showCarUserList,
 * which fills CarUserAdapter. Tapping a row or the self option posts a CAR_USER CommonEvent and
 * closes the screen. The add button and a row's edit link open AddCarUserActivity instead, and the
 * list reloads when this screen resumes after it.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.zalterix.rental.client.module.data.bean.CarUserBeanData;
import com.zalterix.rental.client.module.order.submit.caruser.add.AddCarUserActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 用车人列表
 */
public class CarUserActivity extends AppBaseActivity<CarUserPresenter> implements CarUserView
        , OnItemClickListener, OnItemChildClickListener {

    /**
     * Starts the list screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CarUserActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_add)
    Button mBtnAdd;

    private CarUserAdapter adapter;

    /**
     * A null result leaves the current rows as they are; otherwise setList replaces every row with
     * the member contacts list.
     */
    @Override
    public void showCarUserList(CarUserBeanData object) {
        if (object != null) {
            adapter.setList(object.getMemberContactsList());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_car_user;
    }

    @Override
    protected CarUserPresenter createPresenter() {
        return new CarUserPresenter();
    }

    @Override
    protected void initUI(View view) {
        // Only title bar action 2 closes the screen; other actions are ignored.
        mTitle.setListener((title, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarUserAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at start means changes made in AddCarUserActivity show up
        // when the user returns.
        mPresenter.loadCarUserList();
    }

    @OnClick({R.id.btn_add, R.id.tv_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                AddCarUserActivity.start(this, true, null);
                break;
            case R.id.tv_self:
                //选择本人
                RxBus.get().post(new CommonEvent(CommonEvent.CAR_USER, null));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the tapped bean from the adapter's current data, then posts it and closes, so the
        // picker returns one car user per visit.
        CarUserBean item = (CarUserBean) adapter.getData().get(position);
        //发送
        RxBus.get().post(new CommonEvent(CommonEvent.CAR_USER, item));
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the edit form with isAddMode false and this bean, whose fields prefill the form.
        CarUserBean item = (CarUserBean) adapter.getData().get(position);
        //修改
        AddCarUserActivity.start(this, false, item);
    }
}
