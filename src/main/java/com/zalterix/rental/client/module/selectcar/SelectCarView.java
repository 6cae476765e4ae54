/*
 * Callbacks the select-car presenter makes into its screen: showing the address and times, the
 * level and car lists, and the brand and nearby-store filter data. It can also start a refresh,
 * check certification before an order and open a price calendar. SelectCarActivity implements
 * every method.
 */
package com.zalterix.rental.client.module.selectcar;

import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.base.rxextention.mvp.BaseView;

import java.util.List;

public interface SelectCarView extends BaseView {
  void showAddress(AreaBean item);

  void showStartTime(long takeTime);

  void showEndTime(long backTime);

  void showCarLevels(List<CarLevelBean> carModels);

  /**
   * In SelectCarActivity this starts a refresh rather than ending one, and the refresh reloads the
   * car list.
   */
  void finishRefresh();

  void showBrandFilter(List<BrandModelBean> brands);

  void showCarList(List<CarBrandModelBean> carBrandModels);

  void showNearbyFranchisee(List<NearbyFranchiseeBean> franchisees);

  /**
   * The screen decides from the user's certification statuses whether to ask for authentication or
   * open the order screen.
   */
  void checkAndSubmitOrder(UserBean userBean, StoreListBean storeListBean, CarBrandModelBean itemData);

  /**
   * Both times are passed in so the calendar can show the chosen rental range.
   */
  void showCalendarDialog(PriceCalendarBean result, long mTakeTime, long mBackTime);
}
