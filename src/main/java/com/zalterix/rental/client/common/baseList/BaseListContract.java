/*
 * Pairs the list view and the list presenter. IView takes the base view's loading, toast, context
 * and lifecycle calls and adds list-data and completion callbacks. Presenter adds refreshData,
 * which takes an action string: "refresh" for a pull down and "loadMore" for a pull up.
 */
package com.zalterix.rental.client.common.baseList;

import android.app.Activity;

import com.base.rxextention.mvp.BasePresenter;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface BaseListContract {
    /**
     * T must match the adapter row type, because setList replaces all rows and addData appends to
     * them.
     */
    interface IView<T> extends BaseView {
        /**
         * 显示Loading
         */
        void showLoading(boolean enable);

        @Override
        void showLoading(boolean isCanced, long resId);

        /**
         * 隐藏Loading
         */
        @Override
        void hideLoading();

        /**
         * 吐司相关
         */
        @Override
        void showShortToast(CharSequence message);

        void showShortToast(int resId);

        @Override
        void showLongToast(CharSequence message);

        void showLongToast(int resId);

        /**
         * 获取当前类的实例
         */
        @Override
        Activity getActivityContext();

        @Override
        io.reactivex.subjects.PublishSubject<Integer> getLifecycleSubject();

        /**
         * Declared here in addition to the base view methods.
         */
        boolean isBtnBuffering();

        /**
         * 设置列表数据
         */
        void setList(List<T> list);

        /**
         * 新增数据
         */
        void addData(List<T> list);

        /**
         * 下拉刷新完成
         */
        @Override
        void refreshComplete();

        /**
         * 刷新完成
         */
        @Override
        void refreshAndLoadComplete(String action);

        /**
         * 上拉加载更多完成
         */
        void loadMoreComplete();
    }

    /**
     * Presenters of list screens extend this so that AppBaseListActivity can call refreshData
     * without knowing the concrete type.
     */
    abstract class Presenter<V extends BaseView, M> extends BasePresenter<V, M> {
        /**
         * Called with "refresh" or "loadMore"; the same string should reach refreshAndLoadComplete
         * so that the matching gesture is finished.
         */
        public abstract void refreshData(String action);
    }
}
