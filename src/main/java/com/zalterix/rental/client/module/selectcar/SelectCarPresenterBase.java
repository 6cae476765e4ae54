/*
 * Ties the shared MVP presenter base to SelectCarView and SelectCarRepository; it adds no
 * behaviour.
 */
package com.zalterix.rental.client.module.selectcar;

import com.base.rxextention.mvp.BasePresenter;

public abstract class SelectCarPresenterBase extends BasePresenter<SelectCarView, SelectCarRepository> {

}
