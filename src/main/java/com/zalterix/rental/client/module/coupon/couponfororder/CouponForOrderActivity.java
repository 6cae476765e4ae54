/*
 * Lets the user pick a coupon for an order from a list passed in the intent, with the currently
 * applied coupon marked. Tapping a coupon posts its id on RxBus as a CommonEvent with code 2 and
 * closes the page. The use-coupon button posts the same event with null, and the rule link opens a
 * details dialog. The adapter holds the selected id; this activity keeps it in step with the
 * use-coupon toggle.
 */
package com.zalterix.rental.client.module.coupon.couponfororder;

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
import com.zalterix.rental.client.module.coupon.CouponPresenter;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.widget.IosDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券页面
 */
public class CouponForOrderActivity extends AppBaseActivity<CouponPresenter> implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Intent extra key for the parcelable coupon list.
     */
    private static final String COUPON_LIST_PARAM = "COUPON_LIST_PARAM";
    /**
     * Intent extra key for the id of the coupon already applied.
     */
    private static final String COUPON_ID = "COUPON_ID";

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView mRvOrderList;
    @BindView(R.id.tv_use_coupon)
    TextView mTvUseCoupon;

    private CouponForOrderAdapter mCouponAdapter;

    /**
     * Filled from the intent in getIntentData, then given to the adapter in initUI.
     */
    private List<CouponBean> mCouponBeans = new ArrayList<>();

    /**
     * Id from the intent; null or empty means no coupon is applied yet.
     */
    private String mSelCouponId;

    /**
     * couponCode is compared with CouponBean ids, so it must be a coupon id, or null when none is
     * applied.
     */
    public static void actionStart(Context mContext, ArrayList<CouponBean> couponBeans, String couponCode) {
        final Intent intent = new Intent(mContext, CouponForOrderActivity.class);
        intent.putParcelableArrayListExtra(COUPON_LIST_PARAM, couponBeans);
        intent.putExtra(COUPON_ID, couponCode);
        mContext.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        List<CouponBean> couponBeans = intent.getParcelableArrayListExtra(
                COUPON_LIST_PARAM);
        // A null or empty list leaves the field unchanged. Entries are appended to whatever the
        // list already holds.
        if (couponBeans != null && couponBeans.size() > 0) {
            mCouponBeans.addAll(couponBeans);
        }
        mSelCouponId = intent.getStringExtra(COUPON_ID);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initUI(View view) {
        mCouponAdapter = new CouponForOrderAdapter();
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        mRvOrderList.setAdapter(mCouponAdapter);
        // With no preselected id, the use-coupon toggle starts selected. Otherwise the adapter
        // stores the id before setList binds the rows, so the matching row shows checked on first
        // draw.
        if (TextUtils.isEmpty(mSelCouponId)) {
            mTvUseCoupon.setSelected(true);
        } else {
            mCouponAdapter.selectType(mSelCouponId);
        }
        mCouponAdapter.setList(mCouponBeans);
        mCouponAdapter.setOnItemClickListener(this);
        mCouponAdapter.setOnItemChildClickListener(this);

        // Title bar action code 2 closes the page without posting any event.
        mTitle.setListener((title, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_for_order;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CouponBean couponBean = (CouponBean) adapter.getData()
                .get(position);
        // selectType only stores the id, so notifyDataSetChanged is needed to redraw the check
        // marks.
        mCouponAdapter.selectType(couponBean.getId());
        mCouponAdapter.notifyDataSetChanged();
        mTvUseCoupon.setSelected(false);

        // Subscribers receive the tapped coupon's id under event code 2 before the page closes.
        RxBus.get().post(
                new CommonEvent(2, mCouponAdapter.getSelectedType()));

        CouponForOrderActivity.this.finish();
    }


    @OnClick(R.id.tv_use_coupon)
    public void onViewClicked() {
        // The toggle and the adapter selection change only if the toggle was not already selected.
        // The null event is still posted and the page still closes in either case.
        if (!mTvUseCoupon.isSelected()) {
            mTvUseCoupon.setSelected(true);
            mCouponAdapter.selectType(null);
        }

        RxBus.get().post(new CommonEvent(2, null));
        CouponForOrderActivity.this.finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            // The coupon is taken from the adapter's data at the tapped position and passed to the
            // dialog. The positive button is given an empty handler, and setCancelable(false) is
            // set.
            case R.id.tv_user_rule:
                CouponBean couponBean = (CouponBean) adapter.getData()
                        .get(position);
                new IosDialog(this).builder().setData(couponBean)
                        .setPositiveButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setCancelable(false).show();
                break;

            default:
                break;
        }
    }
}
