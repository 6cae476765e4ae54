/*
 * Hosts the violation record screen, with a title bar and a tab strip linked to a two-page pager.
 * Each page is a ViolationFragment built by the inner adapter, and each page loads and pages its
 * own list through its own presenter.
 */
package com.zalterix.rental.client.module.violation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.torvato.mvp.Presenter;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 违章记录
 */
public class ViolationActivity extends AppBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ViolationActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.title)
    CommonTitleBar mTitle;
    @BindView(R.id.tab_violation)
    TabLayout mTabViolation;
    @BindView(R.id.vp_violation)
    ViewPager mVpViolation;


    @Override
    protected void initUI(View root) {
        // Only action code 2 finishes the activity. Every other title bar action is ignored.
        mTitle.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // Linking the tabs to the pager before the adapter is set lets the tab labels come from
        // the adapter's page titles once it is attached below.
        mTabViolation.setupWithViewPager(mVpViolation);
        mVpViolation.setAdapter(new ViolationPagerAdapter(getSupportFragmentManager()));
        mVpViolation.setCurrentItem(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected Presenter createPresenter() {
        // The host screen has no presenter of its own. Data loading lives in each page fragment's
        // presenter.
        return null;
    }

    /**
     * Builds the pages. The page count and tab labels both come from titles, so a label added
     * without a matching branch in getItem becomes another type 2 page.
     */
    private class ViolationPagerAdapter extends FragmentPagerAdapter {

        private String[] titles = new String[]{"未处理", "已处理"};

        ViolationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to type 1 and any other position to type 2. This matches the model's
            // rule that type 1 is the unprocessed list shown under the first title.
            if (position != 0 ) {
                return ViolationFragment.newInstance(2);
            } else {
                return ViolationFragment.newInstance(1);
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_violation;
    }
}
