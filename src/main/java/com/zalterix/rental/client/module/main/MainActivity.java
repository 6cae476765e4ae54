/*
 * Home screen that hosts three tabs and swaps the matching fragment into fragment_content when a
 * tab is selected. Each fragment is created on its first selection and reused afterwards. The
 * activity also listens on the RxBus for a CommonEvent asking to return to the first tab; it
 * registers in onCreate and unregisters in onDestroy. It has no presenter.
 */
package com.zalterix.rental.client.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.main.home.HomeFragment;
import com.zalterix.rental.client.module.main.mine.MineFragment;
import com.zalterix.rental.client.module.main.order.OrderListFragment;
import com.torvato.mvp.Presenter;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppBaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.fragment_content)
    FrameLayout mFragmentContent;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Created lazily by onTabSelected and kept for the activity's lifetime, so switching back to a
     * tab reuses the same instance.
     */
    private HomeFragment homeFragment;
    private OrderListFragment orderListFragment;
    private MineFragment mineFragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle saveInstance) {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initUI(View view) {
        // The listener is added before the tabs because TabLayout selects the first tab added to
        // an empty layout. That fires onTabSelected and shows the home fragment at startup.
        mTabLayout.addOnTabSelectedListener(this);

        TabLayout.Tab homeTabItem = mTabLayout.newTab();
        homeTabItem.setIcon(R.drawable.sel_icon_tab_home);
        homeTabItem.setText(R.string.tab_home);
        mTabLayout.addTab(homeTabItem);

        TabLayout.Tab ordersTabItem = mTabLayout.newTab();
        ordersTabItem.setIcon(R.drawable.sel_icon_tab_order);
        ordersTabItem.setText(R.string.tab_order);
        mTabLayout.addTab(ordersTabItem);

        TabLayout.Tab mineTabItem = mTabLayout.newTab();
        mineTabItem.setIcon(R.drawable.sel_icon_tab_mine);
        mineTabItem.setText(R.string.tab_mine);
        mTabLayout.addTab(mineTabItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregistration in onDestroy, so the event handler only
        // runs while the activity exists.
        com.hwangjr.rxbus.RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @com.hwangjr.rxbus.annotation.Subscribe
    public void onEvent(CommonEvent event) {
        if (event.type == CommonEvent.SHOW_HOME_TAB) {
            // Selecting tab 0 goes through onTabSelected; if that tab is already selected,
            // onTabReselected is called instead and does nothing.
            mTabLayout.getTabAt(0).select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow the order in which initUI added the tabs: 0 home, 1 orders, 2 mine.
        switch (tab.getPosition()) {
            case 0:
                if (homeFragment == null) homeFragment = new HomeFragment();
                switchFragment(R.id.fragment_content, homeFragment);
                break;
            case 1:
                if (orderListFragment == null) orderListFragment = new OrderListFragment();
                switchFragment(R.id.fragment_content, orderListFragment);
                break;
            case 2:
                if (mineFragment == null) mineFragment = new MineFragment();
                switchFragment(R.id.fragment_content, mineFragment);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
