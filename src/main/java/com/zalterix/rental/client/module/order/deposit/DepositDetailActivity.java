/*
 * Shows an order's deposit details as two swipeable tabs, each backed by its own
 * DepositDetailFragment. start() packs the order id and source type into the intent,
 * getIntentData() reads them back into fields, and initUI() hands those fields to the pager
 * adapter. getIntentData must therefore run before initUI for the fragments to receive a real
 * order id. The activity has no presenter of its own, so all loading happens inside the fragments.
 */
package com.zalterix.rental.client.module.order.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.torvato.mvp.Presenter;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DepositDetailActivity extends AppBaseActivity {
    @BindView(R.id.title) CommonTitleBar mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabPromotion;
    @BindView(R.id.view_pager)
    ViewPager mVpPromotion;

    /**
     * Stays null when the intent lacks KEY_ORDER_ID, and each fragment then skips its request.
     */
    public String orderId;
    private int sourceType;

    public static void start(Context context, String orderId, int sourceType) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_SOURCE_TYPE", sourceType);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected void getIntentData(Intent intent, boolean isNewIntent) {
        super.getIntentData(intent, isNewIntent);
        orderId = getIntent().getStringExtra("KEY_ORDER_ID");
        // A missing source type falls back to 1.
        sourceType = getIntent().getIntExtra("KEY_SOURCE_TYPE", 1);
    }

    @Override
    protected void initUI(View view) {
        // Only title bar action code 2 is handled, and it closes the screen; other actions do
        // nothing.
        mTitle.setListener((titleView, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
        mTitle.getCenterTextView().setText("押金明细");
        // Linking the tabs before setting the adapter still works, because TabLayout listens for
        // adapter changes on the pager and rebuilds its tabs from getPageTitle when the adapter
        // arrives.
        mTabPromotion.setupWithViewPager(mVpPromotion);
        mVpPromotion.setAdapter(new DepositPagerAdapter(getSupportFragmentManager(), orderId, sourceType));
        mVpPromotion.setCurrentItem(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    private static class DepositPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"车辆押金", "违章押金"};
        private final String orderId;
        private final int sourceType;


        DepositPagerAdapter(androidx.fragment.app.FragmentManager fm, String orderId, int sourceType) {
            // Behavior 1 makes the pager resume only the visible fragment, while the others are
            // held at started.
            super(fm, 1);
            this.orderId = orderId;
            this.sourceType = sourceType;
        }
        @Override
        public Fragment getItem(int position) {
            // Maps tab index to deposit type: tab 1 asks for type 2, and tab 0 (or any other
            // index) asks for type 1.
            switch (position){
                case 1:
                    return DepositDetailFragment.newInstance(orderId, 2, sourceType);
                default:
                    return DepositDetailFragment.newInstance(orderId, 1, sourceType);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so getItem and getPageTitle only ever see positions 0
            // and 1.
            return titles.length;
        }
    }
}
