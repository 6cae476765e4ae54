package com.zalterix.rental.client.module.customer;

import com.base.rxextention.mvp.BasePresenter;

/**
 * 客服BasePresenter
 */
public abstract class CustomerBasePresenter extends BasePresenter<CustomerView, CustomerModel> {
}
