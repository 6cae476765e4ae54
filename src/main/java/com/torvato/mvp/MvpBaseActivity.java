/*
 * Ties a presenter's lifetime to an activity. When the activity implements MvpView, the activity
 * gets its presenter from createPresenter and attaches itself in beforeOnCreate. The presenter's
 * onCreate runs after the framework's onCreate, and onDestory runs in onDestroy. Activities that
 * don't implement MvpView keep a null presenter and skip every presenter call.
 */
package com.torvato.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.torvato.base.BaseActivity;

/**
 * MVP架构的BaseActivity
 *
 * @param <P> mvp中的p
 */
public abstract class MvpBaseActivity<P extends Presenter> extends BaseActivity {
    /**
     * Null unless this activity implements MvpView, so subclass code must not assume it is set.
     */
    protected P mPresenter;

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        if (this instanceof MvpView) {
            mPresenter = createPresenter();
            mPresenter.attachToView((MvpView) this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    /**
     * 获取Activity上下文
     */
    public Activity getActivityContext() {
        return this;
    }
}
