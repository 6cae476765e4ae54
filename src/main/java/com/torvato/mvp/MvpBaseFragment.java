/*
 * Fragment base that creates a presenter in onCreate and attaches itself to it when it implements
 * IBaseView. It calls the presenter's onCreate each time its view is created and lets the
 * presenter drop its view and model on destroy.
 */
package com.torvato.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvato.base.BaseFragment;

public abstract class MvpBaseFragment<P extends BasePresenter> extends BaseFragment {
    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that does not implement IBaseView never gets a presenter, so each later use
        // checks for null.
        if (this instanceof IBaseView){
            mPresenter = this.createPresenter();
            mPresenter.attachToView((IBaseView) this);
        }

    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDestory();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mPresenter != null){
            // Runs on every view creation, which can happen more than once per fragment instance.
            mPresenter.onCreate();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public Activity getActivityContext() {
        return getActivity();
    }
}
