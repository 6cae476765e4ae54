/*
 * Shows the sign-up gift page: a headline built from the amount passed in, a two-column grid of
 * the gift's coupons, and a tip and button whose text depends on login state. start packs a
 * RegisterCouponBean and an amount string into the intent, and getIntentData reads them back into
 * fields. initUI then builds the list and the headline before calling refreshCouponTips.
 * refreshCouponTips runs again in onStart, so the page can change state after a visit to
 * LoginActivity. The two buttons either post an order event on RxBus and close the page, or open
 * login or the coupon list.
 */
package com.zalterix.rental.client.module.coupon.regist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.coupon.couponlist.CouponActivity;
import com.zalterix.rental.client.module.coupon.couponlist.CouponListPresenterImpl;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.torvato.utils.SpanBuilder;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>注册赠送优惠券页面<p>
 */

public class RegisterCouponActivity extends AppBaseActivity<CouponListPresenterImpl> {

    @BindView(R.id.title)
    CommonTitleBar   mTitle;
    @BindView(R.id.tv_coupon_tip)
    TextView         mTvCouponTip;
    @BindView(R.id.recyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.tv_new_user_tip)
    TextView         mTvNewUserTip;
    @BindView(R.id.tv_login)
    TextView         mTvLogin;

    /**
     * refreshCouponTips replaces this adapter's data with the bean's coupons while the user is
     * logged out.
     */
    private RegisterCouponAdapter couponAdapter;
    /**
     * Starts empty and is only handed to the adapter in initUI, so the grid shows nothing until
     * refreshCouponTips supplies the bean's coupon list.
     */
    private List<CouponBean>      coupons = new ArrayList<>();

    /**
     * May be null when the extra was not supplied; refreshCouponTips then leaves the logged-out
     * tip and grid untouched.
     */
    private RegisterCouponBean registerBean;
    /**
     * Gift amount shown in the headline; null switches the headline to the variant without an
     * amount.
     */
    private String             amount;


    /**
     * getIntentData reads both extras back under the same keys, so a key change must be made in
     * both places.
     */
    public static void start(Context context, RegisterCouponBean couponId, String amount) {
        Intent starter = new Intent(context, RegisterCouponActivity.class);
        starter.putExtra("PARAMS", couponId);
        starter.putExtra("PARAMS_2", amount);
        context.startActivity(starter);
    }


    /**
     * 更新优惠劵显示信息
     */
    private void refreshCouponTips() {
        // Logged out: the tip reads 新用户领取, a line break, the bean's total, then 元租车礼包; a total of
        // 300 gives 新用户领取 over 300元租车礼包.
        if (!UserRepository.getInstance().isLoggedIn()) {
            // Without a bean there is nothing to show, so the views keep whatever they showed
            // before.
            if (registerBean == null) { return; }

            //未登录
            SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("新用户");
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_red));
            spanStyle.setBold();
            spanStyle.append("领取\n");
            spanStyle.append(registerBean.getAllmount());
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_red));
            spanStyle.setFontSize(19, true);
            spanStyle.setBold();
            spanStyle.append("元租车礼包");
            spanStyle.setFontSize(15, true);
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
            spanStyle.into(mTvNewUserTip);

            mTvLogin.setText("一键领取");
            mRecyclerView.setVisibility(View.VISIBLE);
            // The grid's data is swapped for the bean's coupons each time this branch runs.
            couponAdapter.setList(registerBean.getCouponBOList());
        } else {
            //已登录
            SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("新用户专享");
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_red));
            spanStyle.setFontSize(19, true);
            spanStyle.setBold();
            spanStyle.append("礼包");
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.text_primary));
            spanStyle.setFontSize(20, true);
            spanStyle.into(mTvNewUserTip);

            mTvLogin.setText("立即查看");
            mRecyclerView.setVisibility(View.GONE);
        }
    }



    @Override
    protected CouponListPresenterImpl createPresenter() {
        return new CouponListPresenterImpl();
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);

        // Reads from getIntent() under the keys written by start.
        registerBean = getIntent().getParcelableExtra("PARAMS");
        amount = getIntent().getStringExtra("PARAMS_2");

    }

    @Override
    protected void initUI(View contentView) {
        //列表初始化
        couponAdapter = new RegisterCouponAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(couponAdapter);
        couponAdapter.setList(coupons);

        //标题栏设置
        mTitle.setListener((titleBar, action, extra) -> {
            // Action code 2 from the title bar closes the page; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });

        //提示栏显示内容
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("注册即送");
        spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_title));
        spanStyle.setBold();
        // With an amount of 500 the first line reads 注册即送500元礼包, and with none it reads 注册即送礼包;
        // the second line, 新用户专享福利升级啦, is the same in both cases.
        if (amount != null) {
            spanStyle.append(amount);
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_yellow));
            spanStyle.append("元礼包\n");
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_title));
            spanStyle.setBold();
        } else {
            spanStyle.append("礼包\n");
            spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_title));
            spanStyle.setBold();
        }

        spanStyle.append("新用户专享");
        spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_yellow));
        spanStyle.setFontSize(30, this);
        spanStyle.append("福利升级啦");
        spanStyle.setForegroundColor(ContextCompat.getColor(this, R.color.coupon_activity_title));
        spanStyle.setFontSize(30, this);
        spanStyle.into(mTvCouponTip);

        // Called only after couponAdapter exists, since the logged-out branch passes data to it.
        refreshCouponTips();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the matching
        // _ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the page becomes visible, so returning from LoginActivity after a login
        // switches the page to the logged-in texts.
        refreshCouponTips();
    }

    @OnClick({R.id.tv_submit, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit: //发送事件并关闭页面
                // Subscribers to CLICK_ORDER_NOW on RxBus act on this; the page itself only
                // closes.
                RxBus.get().post(new CommonEvent(CommonEvent.CLICK_ORDER_NOW));
                finish();
                break;

            case R.id.tv_login:
                // Login state is checked again at click time instead of relying on the text
                // currently shown.
                if (UserRepository.getInstance().isLoggedIn()) { // 查看
                    CouponActivity.start(this);
                } else { // 登录
                    LoginActivity.launch(this);
                }
                break;
        }
    }

}
