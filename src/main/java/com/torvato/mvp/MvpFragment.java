/*
 * Applies the same presenter wiring to fragments. A fragment that implements MvpView creates and
 * attaches its presenter in onCreate, the presenter's onCreate hook runs from onCreateView before
 * the base view is built, and onDestroy detaches it.
 */
package com.torvato.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvato.base.BaseFragment;

/**
 * MVP架构的基类Fragment
 *
 * @param <P> mvp中的p
 */
public abstract class MvpFragment<P extends Presenter> extends BaseFragment {
    protected P mPresenter;


    /**
     * Returns null while the fragment is not attached to an activity.
     */
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof MvpView) {
            mPresenter = createPresenter();
            mPresenter.attachToView((MvpView) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs again whenever the fragment's view is recreated, so this hook can fire
        // several times for one attached presenter.
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();
}
