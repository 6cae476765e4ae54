/*
 * Presenter base holding one view and one model: attachToView stores the view and then builds the
 * model, and onDestory drops both references.
 */
package com.torvato.mvp;

public abstract class BasePresenter<V extends IBaseView, M> {
    protected M mModelImpl;
    protected V mViewImpl;

    public void attachToView(V view){
        mViewImpl = view;
        mModelImpl = createModel();
    }

    public void onCreate(){}

    protected abstract M createModel();

    public void onDestory(){
        if (mModelImpl != null) mModelImpl = null;
        if (mViewImpl != null) mViewImpl = null;
    }
}
