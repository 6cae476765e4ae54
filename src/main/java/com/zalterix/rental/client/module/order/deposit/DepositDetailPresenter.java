/*
 * Builds the deposit-detail request from an order id and a deposit type, runs it through the
 * model, and pushes any non-null result into the view.
 */
package com.zalterix.rental.client.module.order.deposit;

import com.base.rxextention.scheduler.RxSchedulers;
import com.torvato.net.RequestParams;

public class DepositDetailPresenter extends DepositDetailBasePresenter {
    @Override
    protected DepositDetailModel createModel() {
        return new DepositDetailModelImpl();
    }

    public void requestDepositDetail(String orderId,int type) {
        RequestParams params=new RequestParams.Builder()
                .putParam("orderId",orderId)
                .putParam("depositType",type)
                .build();
        // takeUntil ends the stream when the lifecycle signal fires. addComposites keeps the
        // subscription so it can be disposed with the presenter, and errors go to withOnError.
        addComposites(mModelImpl.getDepositDetail(params)
                .takeUntil(withRxLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(deposit -> {
                    // A response with no deposit body is dropped without notice.
                    if(deposit.getDeposit()!=null)
                        mViewImpl.showDepositDetail(deposit.getDeposit());
                },withOnError()));
    }

    public void setType(int type) {
    }
}
