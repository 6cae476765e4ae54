/*
 * Lets the user pick a coupon while placing an order, or choose no coupon. start passes the
 * candidate coupons and the id already chosen, and getIntentData copies them into fields. initUI
 * then marks either that coupon in the adapter or, when the id is empty, the no-coupon button.
 * Tapping a row or the no-coupon button posts a SELECT_COUPON event on RxBus carrying the chosen
 * id, or null for none, and closes the page. Tapping a row's rule link opens a CouponDialog
 * instead.
 */
package com.zalterix.rental.client.module.coupon.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.coupon.couponlist.CouponListPresenterImpl;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.widget.CouponDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>下单时，选择优惠券页面<p>
 */

public class SelectCouponActivity extends AppBaseActivity<CouponListPresenterImpl> implements OnItemClickListener,//item点击事件
        OnItemChildClickListener {//item子控件点击事件

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView   mRvOrderList;
    @BindView(R.id.tv_use_coupon)
    TextView       mTvUseCoupon;

    private SelectCouponAdapter couponAdapter;
    /**
     * Filled only from the intent, and stays empty if the list extra is missing or empty.
     */
    private List<CouponBean>    coupons = new ArrayList<>();
    /**
     * Id chosen before this page opened; null or empty means no coupon was chosen.
     */
    private String              couponId;


    public static void start(Context context, ArrayList<CouponBean> couponList, String couponId) {
        Intent starter = new Intent(context, SelectCouponActivity.class);
        starter.putParcelableArrayListExtra("COUPON_LIST_PARAM", couponList);
        starter.putExtra("COUPON_ID", couponId);
        context.startActivity(starter);
    }


    @Override
    protected CouponListPresenterImpl createPresenter() {
        return new CouponListPresenterImpl();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);

        List<CouponBean> params = intent.getParcelableArrayListExtra("COUPON_LIST_PARAM");
        // A missing extra leaves the list empty rather than null.
        if (params != null && params.size() > 0) { coupons.addAll(params); }

        couponId = intent.getStringExtra("COUPON_ID");
    }

    @Override
    protected void initUI(View contentView) {
        //列表初始化
        couponAdapter = new SelectCouponAdapter();
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(couponAdapter);
        // Either the no-coupon button or the row with this id starts out selected.
        if (TextUtils.isEmpty(couponId)) {
            mTvUseCoupon.setSelected(true);
        } else {
            // Set before setList so the first bind already draws the check mark.
            couponAdapter.setSelectedId(couponId);
        }
        couponAdapter.setList(coupons);

        couponAdapter.setOnItemClickListener(this);
        couponAdapter.setOnItemChildClickListener(this);

        //标题栏设置
        mTitle.setListener((titleBar, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_for_order;
    }

    @OnClick(R.id.tv_use_coupon)
    public void onViewClicked() {
        if (!mTvUseCoupon.isSelected()) {
            mTvUseCoupon.setSelected(true);
            couponAdapter.setSelectedId(null);
        }
        // A null payload tells subscribers that no coupon is used.
        RxBus.get().post(new CommonEvent(CommonEvent.SELECT_COUPON, null));
        finish();
    }

    /**
     * 点击列表项，更新选中的优惠券Id
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CouponBean couponBean = (CouponBean) adapter.getData().get(position);

        couponAdapter.setSelectedId(couponBean.getId());
        // setSelectedId only stores the id, so the list is redrawn here.
        couponAdapter.notifyDataSetChanged();

        if (mTvUseCoupon.isSelected()) { mTvUseCoupon.setSelected(false); }

        RxBus.get().post(new CommonEvent(CommonEvent.SELECT_COUPON, couponAdapter.getSelectedId()));
        finish();
    }

    /**
     * 点击查看使用规则
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // SelectCouponAdapter.convert routes only the rule link here.
        if (view.getId() == R.id.tv_user_rule) {
            CouponBean couponBean = (CouponBean) adapter.getData().get(position);

            CouponDialog dialog = new CouponDialog(this);
            dialog.build();
            dialog.setCoupon(couponBean);
            dialog.setOnKnowClickListener(v -> {

            });
            // setCancelable(false) keeps the back key from dismissing the dialog.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

}
