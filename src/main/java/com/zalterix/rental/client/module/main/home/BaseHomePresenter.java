package com.zalterix.rental.client.module.main.home;

import com.base.rxextention.mvp.BasePresenter;

/**
 * 首页的p层
 */
public abstract class BaseHomePresenter extends BasePresenter<HomeView, HomeModel> {

}
