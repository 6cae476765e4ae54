/*
 * Base Fragment that inflates its layout, binds views, reads arguments and sets up the UI in
 * onCreateView, then loads data in onViewCreated. Bindings are released in onDestroyView, so each
 * new view gets a fresh binding.
 */
package com.torvato.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础Fragment：onCreateView 中加载 getContentViewId、绑定控件、getArgumentsData、initUI；onViewCreated 中 initData
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        getArgumentsData(getArguments());
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after onCreateView has returned, so initUI has always run before initData.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later onDestroyView without a new binding does not unbind twice.
            mUnbinder = null;
        }
    }

    /**
     * 读取 Fragment 参数，在 initUI 之前调用
     */
    protected void getArgumentsData(Bundle arguments) {
    }

    protected abstract int getContentViewId();

    protected abstract void initUI(View view);

    protected abstract void initData(Bundle savedInstanceState);
}
