/*
 * Binds BasePresenter to the MineView and MineModel types and adds no behaviour.
 */
package com.zalterix.rental.client.module.main.mine;

import com.base.rxextention.mvp.BasePresenter;

public abstract class MinePresenterBase extends BasePresenter<MineView, MineModel> {
}
