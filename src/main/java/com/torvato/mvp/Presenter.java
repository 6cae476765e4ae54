/*
 * Base presenter that holds its view and a model it builds itself. attachToView must run before
 * either field is read, and onDestory nulls both so no view reference outlives teardown.
 */
package com.torvato.mvp;

/**
 * MVP架构的Presenter
 *
 * @param <V> View
 * @param <M> model
 */
public abstract class Presenter<V extends MvpView, M> {
    protected V mViewImpl;
    protected M mModelImpl;

    /**
     * 将Presenter与View建立联系
     */
    public void attachToView(V view) {
        mViewImpl = view;
        // The model is created only on attach, so it stays null until a view is attached.
        mModelImpl = createModel();
    }

    /**
     * 实例化Model对象
     */
    protected abstract M createModel();


    public void onCreate() {
    }

    public void onDestory() {
        if (null != mModelImpl) {
            mModelImpl = null;
        }
        if (null != mViewImpl) {
            mViewImpl = null;
        }
    }
}
