/*
 * Base Activity that runs a fixed setup order on create: a pre-super hook, layout, view binding,
 * intent data, UI, then data. It registers the Activity in ActivityStack for its lifetime and
 * unbinds views on destroy. It also adds or hide/show-switches fragments in a container, tracking
 * the one on screen.
 */
package com.torvato.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础Activity：beforeOnCreate → setContentView(getContentViewId) → 绑定控件 → getIntentData → initUI → initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so subclasses can set a theme or window features, which must
        // happen before the window is created.
        beforeOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so ActivityStack lists only Activities that
        // are between create and destroy.
        ActivityStack.getInstance().add(this);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        mUnbinder = ButterKnife.bind(this);
        getIntentData(getIntent(), false);
        initUI(getWindow().getDecorView());
        initData(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return the new Intent rather than the one that started
        // the Activity.
        setIntent(intent);
        getIntentData(intent, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 在 super.onCreate 之前调用
     */
    protected void beforeOnCreate(Bundle savedInstanceState) {
    }

    /**
     * 读取 Intent 参数，在 initUI 之前调用；onNewIntent 时 isNewIntent 为 true
     */
    protected void getIntentData(Intent intent, boolean isNewIntent) {
    }

    protected abstract int getContentViewId();

    protected abstract void initUI(View rootView);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 添加 Fragment 到容器
     */
    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * 切换容器中显示的 Fragment，已添加过的只显示不重建
     */
    public void switchFragment(int containerId, Fragment fragment) {
        // Choosing the fragment already on screen does nothing, which avoids an empty transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment already added is only shown, so it keeps its view and state instead of being
        // rebuilt.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // Allowing state loss lets the switch commit after onSaveInstanceState, but the change may
        // not survive a restore.
        transaction.commitAllowingStateLoss();
        // Only updated here, so a fragment added through addFragment is not tracked and will not
        // be hidden by the next switch.
        mCurrentFragment = fragment;
    }
}
