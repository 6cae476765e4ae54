/*
 * Drives the rental order confirmation screen: the launching screen passes times, car model id,
 * store, delivery type and area as extras, initData copies them into the presenter and requests a
 * quote, and the presenter answers through showPrice, which redraws the whole page from the
 * returned OrderBean. Insurance toggles, the delivery type dialog and most picker results arriving
 * over RxBus change presenter state and then call fetchPrice again, so showPrice is the common
 * redraw point. Submitting runs presenter.submit, then showSubmitResult, then loadOrderDetail, and
 * finally showOrderDetail opens the follow-up screens. The order field is filled only by
 * showPrice, so several click handlers assume a quote has already arrived.
 */
package com.zalterix.rental.client.module.order.submit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.coupon.select.SelectCouponActivity;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarModelBean;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.zalterix.rental.client.module.data.bean.InsuranceBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.data.bean.UserInfoBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.faredetail.FareDetailActivity;
import com.zalterix.rental.client.module.order.pay.PayActivity;
import com.zalterix.rental.client.module.order.submit.caruser.CarUserActivity;
import com.zalterix.rental.client.module.order.submit.insurance.InsuranceAdapter;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;
import com.zalterix.rental.client.util.AddressConverter;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.PriceFormatter;
import com.zalterix.rental.client.widget.dialog.DeliverTypeDialog;
import com.zalterix.rental.client.widget.dialog.InsuranceDialog;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the presenter's view callback target and as the click listener for both whole
 * insurance rows and the detail controls inside them.
 */
public class SubmitOrderActivity extends AppBaseActivity<SubmitOrderPresenter> implements OrderSubmitView, OnItemClickListener, com.chad.library.adapter.base.listener.OnItemChildClickListener {
  @BindView(R.id.title) CommonTitleBar mTitle;
  @BindView(R.id.iv_car) ImageView mIvCar;
  @BindView(R.id.tv_car_brand) TextView mTvCarBrand;
  @BindView(R.id.tv_car_des) TextView mTvCarDes;
  @BindView(R.id.tv_start_time) TextView mTvStartTime;
  @BindView(R.id.tv_end_time) TextView mTvEndTime;
  @BindView(R.id.tv_days) TextView mTvDays;
  @BindView(R.id.rl_service_store) RelativeLayout mRlServiceStore;
  @BindView(R.id.tv_service_store) TextView mTvServiceStore;
  @BindView(R.id.tv_service_store_detail) TextView mTvServiceStoreDetail;// 查看详情
  @BindView(R.id.tv_pick_address) TextView mTvPickAddress;
  @BindView(R.id.tv_pick_modify) TextView mTvPickModify;
  @BindView(R.id.tv_pick_detail) TextView mTvPickDetail;// 查看详情
  @BindView(R.id.tv_return_address) TextView mTvReturnAddress;
  @BindView(R.id.tv_return_modify) TextView mTvReturnModify;
  @BindView(R.id.tv_return_detail) TextView mTvReturnDetail;// 查看详情
  @BindView(R.id.tv_user_info) TextView mTvUserInfo;
  @BindView(R.id.tv_coupon_price) TextView mTvCouponPrice;//可用优惠券多少张价格
  @BindView(R.id.tv_coupon) TextView mTvCoupon;
  @BindView(R.id.tv_car_deposit_amount) TextView mTvCarDepositAmount;// 车辆押金的金额
  @BindView(R.id.tv_deposit_tip) TextView mTvDepositTip;
  @BindView(R.id.tv_violation_amount) TextView mTvViolationAmount;// 违章押金的金额
  @BindView(R.id.rv_insurance) RecyclerView mRecyclerView;
  @BindView(R.id.tv_price) TextView mTvPrice;//总价格
  @BindView(R.id.tv_submit) TextView mTvSubmit;// 提交按钮
  @BindView(R.id.ll_insurance) LinearLayout mLlInsurance;
  @BindView(R.id.rl_fare_detail) RelativeLayout mRlFareDetail;// 查看详情
  @BindView(R.id.tv_price_detail) TextView mTvPriceDetail;// 查看价格详情
  @BindView(R.id.tv_delivery_type) TextView mTvDeliveryType;// 上门取还车类型
  @BindView(R.id.tv_fare_tips) TextView mTvFareTips;//下单说明
  @BindView(R.id.ll_other_tips) LinearLayout mLlOtherTips;//存在"下单须知和其他说明文言的时候展示"
  @BindView(R.id.tv_other_tips) TextView mTvOtherTips;//下单须知和其他说明
  /**
   * Created in initUI; showPrice writes selection and rows into it, so initUI has to run before
   * the first quote is delivered.
   */
  private InsuranceAdapter adapter;
  /**
   * Fare breakdown of the latest quote; it stays null until a quote arrives, and the fare detail
   * row does nothing while it is null.
   */
  private OrderDetailFareBean fareDetail;
  /**
   * Latest quote; null until showPrice first runs, yet the delivery type, store detail and return
   * store handlers read it.
   */
  private OrderBean order;
  /**
   * Coupon id handed to the coupon picker as the current choice; each quote and each SELECT_COUPON
   * event overwrite it.
   */
  private String couponId;
  /**
   * Replaced only when a quote carries a non-empty list, so a quote with no coupons leaves the
   * previous list in place.
   */
  private ArrayList<CouponBean> coupons = new ArrayList<>();

  /**
   * The delivery type is a boxed Integer, so it goes in through the Serializable overload and may
   * be null; initData reads it back with getSerializableExtra.
   */
  public static void start(Context context, long startTime, long endTime, String brandModelId, StoreListBean storeBean, Integer deliverType, AreaBean areaBean) {
    Intent intent = new Intent(context, SubmitOrderActivity.class);
    intent.putExtra("KEY_START_TIME", startTime);
    intent.putExtra("KEY_END_TIME", endTime);
    intent.putExtra("KEY_BRAND_ID", brandModelId);
    intent.putExtra("KEY_STORE_BEAN", storeBean);
    intent.putExtra("KEY_DELIVER_TYPE", deliverType);
    intent.putExtra("KEY_AREA_BEAN", areaBean);
    context.startActivity(intent);
  }

  /**
   * Only the value 1 yields the staff door-delivery text; null, 0 and any other value, for example
   * 2, fall back to the self pickup text.
   */
  private String deliverTypeText(Integer deliverType) {
    String deliverTypeStr = "自行至门店取还车";
    if (deliverType != null) {
      switch (deliverType) {
        case 1:
          deliverTypeStr = "店员上门送取车";
          break;

        case 0:
        default:
          deliverTypeStr = "自行至门店取还车";
          break;
      }
    }
    return deliverTypeStr;
  }

  /**
   * @param textView 展示的控件
   * @param dateStr 时间
   */
  private void setTimeText(TextView textView, String dateStr) {
    // Expects "yyyy-MM-dd HH:mm:ss"; a null or badly formatted string throws, is caught, and
    // leaves the view showing its earlier text.
    try {
      Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
      // Builds two lines, the month and day on the first and DateUtils.formatDetail output on the
      // second, each with its own size and color.
      SpanBuilder.SpanStyle spanStyle = SpanBuilder.create(DateUtils.formatDate(date.getTime(), "MM月dd日"));
      spanStyle.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_primary));
      spanStyle.setFontSize(18, this);
      spanStyle.setBold();
      spanStyle.append("\n");
      spanStyle.append(DateUtils.formatDetail(date.getTime()));
      spanStyle.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_aid_primary));
      spanStyle.setFontSize(14, this);
      spanStyle.into(textView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 根据取还车方式展示取车、还车地址
   * @param serviceStoreEntity 订单信息
   */
  private void showAddresses(OrderBean serviceStoreEntity) {
    // A null order leaves all address views unchanged.
    if (serviceStoreEntity != null) {
      if (serviceStoreEntity.getDeliverType() == 1) {//上门送取车
        mTvPickDetail.setVisibility(View.GONE);//取车门详情不展示
        mTvReturnDetail.setVisibility(View.GONE);//还车门详情不展示
        // For door delivery the addresses come from the presenter rather than the quote, so they
        // show what the user last picked.
        if (mPresenter.getPickAddress() != null) {
          mTvPickAddress.setText(StringUtils.nullToEmpty(mPresenter.getPickAddress().getTitle()));// 上车地址
        }
        if (mPresenter.getReturnAddress() != null) {
          mTvReturnAddress.setText(StringUtils.nullToEmpty(mPresenter.getReturnAddress().getTitle()));// 下车地址
        }

        // The serving store row only appears for door delivery and names the pick store as
        // franchisee and store name joined by "·".
        mRlServiceStore.setVisibility(View.VISIBLE);
        if (serviceStoreEntity.getPickStore() != null) {
          mTvServiceStore.setText(String.format("由%s提供上门送取服务", StringUtils.nullToEmpty(serviceStoreEntity.getPickStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(serviceStoreEntity.getPickStore().getName())));// 上门取还车门店名称
        }
      } else {//非上门送取车
        // Store pickup mixes sources: the pick store comes from the quote while the return store
        // comes from the presenter, which a RETURN_STORE_INFO event may have changed.
        if (serviceStoreEntity.getPickStore() != null) {
          mTvPickAddress.setText(StringUtils.nullToEmpty(serviceStoreEntity.getPickStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(serviceStoreEntity.getPickStore().getName()));// 上车地址
          mTvPickDetail.setVisibility(View.VISIBLE);//取车门详情展示
        }
        if (mPresenter.getReturnStore() != null) {
          mTvReturnAddress.setText(StringUtils.nullToEmpty(mPresenter.getReturnStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(mPresenter.getReturnStore().getName()));// 下车地址
          mTvReturnDetail.setVisibility(View.VISIBLE);//还车门详情展示
        }
        mRlServiceStore.setVisibility(View.GONE);//上门服务门店信息不展示
      }
    }
  }

  /**
   * 订单，计费根据订单状态和优惠券张数变化
   * @param price 展示信息
   * @param color 展示字体颜色
   */
  private void setCouponPrice(String price, int color) {
    mTvCouponPrice.setText(price);
    mTvCouponPrice.setTextColor(androidx.core.content.ContextCompat.getColor(this, color));
  }

  @Override
  protected SubmitOrderPresenter createPresenter() {
    return new SubmitOrderPresenter();
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
    //保险列表展示，根据交互需求不支持多选
    adapter.toggleSelection(position);
    adapter.notifyDataSetChanged();
    mPresenter.setInsuranceSchemeIds(adapter.getSelectedIds());// 更新保险，刷新价格
    mPresenter.fetchPrice();
  }

  @Override
  public void showPrice(OrderBean orderBean) {
    // A null quote is ignored and the screen keeps its previous content.
    if (orderBean == null) return;
    // Stored before any early return so the click handlers always read the newest quote.
    order = orderBean;
    CarModelBean carModel = orderBean.getCarModel();
    if (carModel != null) {
      // 车辆基本信息
      com.bumptech.glide.Glide.with(this).load(carModel.getPicUrl()).into(mIvCar);
      mTvCarBrand.setText(StringUtils.nullToEmpty(carModel.getBrandModelName()));// 车型名称
      mTvCarDes.setText(String.format(getString(R.string.car_des), carModel.getTransKey(), carModel.getSeats(), carModel.getEngineCapacity()));// 变速箱，座位数量，排量
    }

    setTimeText(mTvStartTime, orderBean.getTakeTime());
    setTimeText(mTvEndTime, orderBean.getBackTime());
    // 总天数
    mTvDays.setText(String.format("%s天", PriceFormatter.roundToOneDecimal(orderBean.getAppointmentDays())));
    orderBean.getStoreInfo();
    // 预计收费
    fareDetail = orderBean.getOrderDetailFare();
    //取车门门店
    showAddresses(orderBean);//调用地址正确填充方法
    // 车辆用车信息 也是计费的用车人信息
    UserInfoBean userInfoEntity = orderBean.getUserInfo();
    // A contact chosen on the car user screen takes priority over the account's own user info.
    if (mPresenter.getMemberContact() != null) {
      mTvUserInfo.setText(String.format(getString(R.string.user_info_text), mPresenter.getMemberContact().getName(), mPresenter.getMemberContact().getMobile()));// 用车信息
    } else if (userInfoEntity != null) {
      mTvUserInfo.setText(String.format(getString(R.string.user_info_text), userInfoEntity.getUsername(), userInfoEntity.getMobile()));// 用车信息
    }
    OrderDetailFareBean orderDetailFare = orderBean.getOrderDetailFare();
    // Without a fare breakdown the method stops here, and price, coupon, deposit, insurance,
    // delivery type and other instruction views keep their earlier values.
    if (orderDetailFare == null) return;
    // The presenter keeps the total as a string, taken from the same value the price views
    // display.
    mPresenter.setOrderFee(String.valueOf(orderDetailFare.getTotalFee()));
    //设置用车费用
    SpanBuilder.SpanStyle spanBuilder = SpanBuilder.create(String.valueOf(orderDetailFare.getTotalFee()));
    spanBuilder.setFontSize(20, this);
    spanBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.accent_color));
    spanBuilder.append(" 元");
    spanBuilder.setFontSize(12, this);
    spanBuilder.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_aid_primary));
    spanBuilder.into(mTvPrice);
    // 下单说明
    mTvFareTips.setText(StringUtils.nullToEmpty(orderBean.getSubmitDescribe()));
    //优惠券列表
    if (orderBean.getCouponList() != null && orderBean.getCouponList().size() > 0) {
      coupons.clear();
      coupons.addAll(orderBean.getCouponList());
    }
    //设置优惠券
    couponId = orderBean.getSelectCouponId();
    mPresenter.setCouponId(orderBean.getSelectCouponId());// 初始可用最优惠券id
    // With coupons in use, a discount shows only when an id is set and the fee is positive, e.g. a
    // coupon fee of 30 shows "-30元 >"; without them the count shows, e.g. three coupons give "3张可用
    // >".
    if (mPresenter.isUseCoupon()) {
      if (!TextUtils.isEmpty(mPresenter.getCouponId()) && orderDetailFare.getCouponFee() > 0) {
        //有优惠券
        setCouponPrice(String.format("-%s元 >", orderDetailFare.getCouponFee()), R.color.accent_color);
      } else {
        setCouponPrice(getString(R.string.no_coupon), R.color.text_aid_minor);
      }
    } else {
      if (coupons.size() > 0) {
        setCouponPrice(MessageFormat.format("{0}张可用 >", coupons.size()), R.color.accent_color);
      } else {
        setCouponPrice(getString(R.string.no_coupon), R.color.text_aid_minor);
      }
    }

    // 费用详情 总费用
    SpanBuilder.SpanStyle builder = SpanBuilder.create(String.valueOf(orderDetailFare.getTotalFee()));
    builder.setFontSize(20, this);
    builder.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.accent_color));
    builder.append(" 元");
    builder.setFontSize(12, this);
    builder.setForegroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_aid_primary));
    builder.into(mTvPriceDetail);
    // Amounts are concatenated with an empty string so PriceFormatter receives them as text.
    PriceFormatter.setPriceText(mTvCarDepositAmount, orderBean.getCarDeposit().getAmount() + "");// 车辆押金金额
    PriceFormatter.setPriceText(mTvViolationAmount, orderBean.getViolationDeposit().getAmount() + ""); // 违章押金
    // When the server sends no deposit tip, a default sentence is built around the deposit return
    // time in days.
    if (TextUtils.isEmpty(orderBean.getDepositTips())) {
      mTvDepositTip.setText(String.format("还车后解冻车辆押金，还车结算后%s天若无违章，解冻违章押金", orderBean.getDepositReturnTime()));//押金提示内容
    } else {
      mTvDepositTip.setText(orderBean.getDepositTips());//押金提示内容
    }
    if (orderBean.getInsuranceScheme() != null && orderBean.getInsuranceScheme().size() > 0) {
      mLlInsurance.setVisibility(View.VISIBLE);
      // Selected ids are set before the list so the rows bind with the right checked state.
      adapter.setSelectedIds(orderBean.getInsuranceSchemeIds());
      adapter.setList(orderBean.getInsuranceScheme()); // 支持保险
    } else {
      mLlInsurance.setVisibility(View.GONE);
    }
    //是否提供上门取还，展示服务方式
    if (orderBean.getSupportDeliverType().contains(1)) {
      mTvDeliveryType.setText(String.format("%s >", deliverTypeText(mPresenter.getDeliverType())));// 到店取还还是上门取还
    } else {
      mTvDeliveryType.setText(deliverTypeText(mPresenter.getDeliverType()));// 到店取还还是上门取还
    }
    if (!StringUtils.isEmpty(order.getOtherInstructions())) {
      mLlOtherTips.setVisibility(View.VISIBLE);
      // From API 24 the flagged fromHtml overload is used; older releases only offer the
      // single-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        mTvOtherTips.setText(Html.fromHtml(order.getOtherInstructions(), Html.FROM_HTML_MODE_LEGACY));
      } else {
        mTvOtherTips.setText(Html.fromHtml(order.getOtherInstructions()));
      }
    } else {
      mLlOtherTips.setVisibility(View.GONE);
    }
  }

  @Override
  public void showOrderDetail(OrderBean serialNum) {
    // 进入订单详情
    if (serialNum != null) {
      // Started in this order, the pay screen ends up on top, and going back leads to the order
      // detail and then the main screen.
      MainActivity.start(this);
      OrderDetailActivity.start(this, serialNum);
      PayActivity.start(this, serialNum, 1);
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Missing time extras read as 0.
    mPresenter.setPickTime(getIntent().getLongExtra("KEY_START_TIME", 0));
    mPresenter.setReturnTime(getIntent().getLongExtra("KEY_END_TIME", 0));
    mPresenter.setBrandModelId(getIntent().getStringExtra("KEY_BRAND_ID"));
    StoreListBean storeBean = getIntent().getParcelableExtra("KEY_STORE_BEAN");
    mPresenter.setPickStore(storeBean);
    Integer deliverType = (Integer) getIntent().getSerializableExtra("KEY_DELIVER_TYPE");
    mPresenter.setDeliverType(deliverType);
    AreaBean areaBean = getIntent().getParcelableExtra("KEY_AREA_BEAN");
    mPresenter.setArea(areaBean);
    // The return store starts out equal to the pick store, converted to the StoreBean type the
    // presenter keeps.
    mPresenter.setReturnStore(AddressConverter.toStoreBean(storeBean));//返回门店默认等于取车门店

    // Both door addresses start at the area; with a null area they stay unset and the return
    // modify button does nothing.
    if (areaBean != null) {//取车、还车地址默认取当前区域

      mPresenter.setPickAddress(AddressConverter.toAddressEntity(areaBean));
      mPresenter.setReturnAddress(AddressConverter.toAddressEntity(areaBean));
    }
    // First quote; everything else on the page is filled in once showPrice answers.
    mPresenter.fetchPrice();
  }

  @Override
  protected void initUI(View view) {
    // Title bar action 2 closes the screen.
    mTitle.setListener((titleBar, action, text) -> {
      if (action == 2) finish();
    });
    adapter = new InsuranceAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    // Nested scrolling is turned off so the insurance list scrolls together with its parent
    // instead of on its own.
    mRecyclerView.setNestedScrollingEnabled(false);
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here so results from the coupon, store, address and car user screens reach
    // onEvent; onDestroy unregisters.
    com.hwangjr.rxbus.RxBus.get().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    com.hwangjr.rxbus.RxBus.get().unregister(this);
  }

  /**
   * Each event type carries its payload in obj1, cast to the type that the matching picker sends.
   */
  @com.hwangjr.rxbus.annotation.Subscribe public void onEvent(CommonEvent event) {
    switch (event.type) {
      case CommonEvent.SELECT_COUPON:// 选择优惠券
        couponId = (String) event.obj1;
        mPresenter.setCouponId(couponId);
        // A null coupon means the user cleared the choice, so coupon use is set to "0"; any id
        // sets it to "1".
        mPresenter.setUseCoupon(couponId == null ? "0" : "1");
        mPresenter.fetchPrice();
        break;
      case CommonEvent.RETURN_STORE_INFO:// 选择还车门店
        StoreBean returnStore = (StoreBean) event.obj1;
        // A null store keeps the current return store, but a new quote is still requested.
        if (returnStore != null) {
          mPresenter.setReturnStore(returnStore);
        }
        mPresenter.fetchPrice();
        break;
      case CommonEvent.PICKUP_ADDRESS:// 选择取车地址
        AddressEntity pickAddress = (AddressEntity) event.obj1;
        // A null address is ignored and no new quote is requested.
        if (pickAddress != null) {
          mPresenter.setPickAddress(pickAddress);
          mPresenter.fetchPrice();
        }
        break;
      case CommonEvent.RETURN_ADDRESS:// 选择还车地址
        AddressEntity returnAddress = (AddressEntity) event.obj1;
        if (returnAddress != null) {
          mPresenter.setReturnAddress(returnAddress);
          mPresenter.fetchPrice();
        }
        break;
      case CommonEvent.CAR_USER://选择用车人信息
        // Changing the car user does not request a new quote; the text is set directly, and a null
        // payload clears the contact while leaving the old text shown.
        if (event.obj1 != null) {
          CarUserBean carUserBean = (CarUserBean) event.obj1;
          mPresenter.setMemberContact(carUserBean);
          mTvUserInfo.setText(String.format(getString(R.string.user_info_text), mPresenter.getMemberContact().getName(), mPresenter.getMemberContact().getMobile()));// 用车信息
        } else {
          mPresenter.setMemberContact(null);
        }
        break;
      default:
        break;
    }
  }

  @OnClick({ R.id.tv_delivery_type, R.id.tv_change_user, R.id.tv_coupon_price, R.id.tv_submit, R.id.tv_pick_detail, R.id.tv_return_detail, R.id.tv_service_store_detail, R.id.rl_fare_detail, R.id.tv_return_modify }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_delivery_type://选择上门取还或到店取还
        // Only opens when showPrice added the ">" suffix, meaning the quote lists door delivery
        // among its supported types.
        if (mTvDeliveryType.getText().toString().contains(">")) {//可以去调整
          DeliverTypeDialog deliverTypeDialog = new DeliverTypeDialog(this, mPresenter.getDeliverType(), type -> {
            //只要上门就判断距离
            if (1 == type) {
              if (mPresenter.getReturnAddress() == null) {
                showShortToast("该地址不支持上门");
                return;
              }
              float distance = AMapUtils.calculateLineDistance(new LatLng(order.getPickStore().getLat(), order.getPickStore().getLng()), new LatLng(mPresenter.getReturnAddress().getLat(), mPresenter.getReturnAddress().getLng()));
              if (order.getPickStore().getDeliverDistance() * 1000d <= distance) {//超出距离
                showShortToast("该地址不支持上门");
                return;
              }
            }
            // Only an accepted type reaches the presenter, and the new type is priced by a fresh
            // quote.
            mPresenter.setDeliverType(type);
            mPresenter.fetchPrice();
          });
          deliverTypeDialog.show();
        }
        break;
      case R.id.tv_pick_detail:// 查看上门取车详情
      case R.id.tv_service_store_detail:// 查看上门取还的门店详情
        if(order.getPickStore()!=null){
          StoreDetailActivity.start(this, order.getPickStore());
        }
        break;
      case R.id.tv_return_detail:// 查看还车门店详情
        if(order.getReturnStore()!=null){
          StoreDetailActivity.start(this, order.getReturnStore());
        }
        break;
      case R.id.tv_return_modify:// 选择还车门店
        // Without an area neither picker has a city, so nothing opens.
        if (mPresenter.getArea() == null) return;
        //根据还车类型进行不同的地址选择跳转
        if (mPresenter.isSelfPickup()) {
          if (mPresenter.getArea() != null && order!=null) {
            AddressActivity.launchForStore(this, 2, mPresenter.getArea().getCityBean(), order.getPickStore());
          }
        } else {
          StoreListActivity.start(this, 2, new LatLng(0, 0), mPresenter.getArea().getCityBean(), AddressConverter.toStoreBean(mPresenter.getPickStore()));
        }
        break;
      case R.id.rl_fare_detail:// 查看预计价格详情
        // Ignored until a quote with a fare breakdown has arrived; opens without a transition
        // animation.
        if (fareDetail != null) {
          FareDetailActivity.start(this, fareDetail);
          overridePendingTransition(0, 0);
        }
        break;
      case R.id.tv_change_user:// 更换用车人
        CarUserActivity.start(this);
        break;
      case R.id.tv_coupon_price://选择优惠券

        // The list is never null here, so in practice the check guards an empty list, which shows
        // a toast instead of opening the picker.
        if (coupons == null || coupons.size() == 0) {
          showShortToast(R.string.no_coupon);
          return;
        }
        // The current couponId is passed so the picker can mark it; the result comes back as a
        // SELECT_COUPON event.
        SelectCouponActivity.start(this, coupons, couponId);
        break;
      case R.id.tv_submit:// 立即提交
        // The outcome arrives through showSubmitResult.
        mPresenter.submit();
        break;
      default:
        break;
    }
  }

  /**
   * Opens the insurance detail dialog for the tapped row; its confirm action can only select a
   * scheme, never deselect it.
   */
  @Override public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    //查看保险详情
    InsuranceBean insuranceBean = (InsuranceBean) baseQuickAdapter.getData().get(position);
    if (insuranceBean != null) {
      InsuranceDialog insuranceDialog = new InsuranceDialog(this, insuranceBean, adapter.isSelected(position), () -> {
        // Confirming an already selected scheme changes nothing and requests no new quote.
        if (adapter.isSelected(position)) {//已经选中的就返回
          return;
        }
        // Same sequence as onItemClick: toggle, hand the selected ids to the presenter, then
        // re-quote.
        adapter.toggleSelection(position);
        adapter.notifyDataSetChanged();
        mPresenter.setInsuranceSchemeIds(adapter.getSelectedIds());// 更新保险，刷新价格
        mPresenter.fetchPrice();
      });
      insuranceDialog.show();
    }
  }

  /**
   * After a successful submit the order detail is loaded by serial number; its result reaches
   * showOrderDetail, which navigates away, while a missing serial number only shows the toast.
   */
  @Override public void showSubmitResult(OrderBean serialNum) {
    if (serialNum != null) {
      showShortToast(R.string.submit_success);
      if (serialNum.getSerialNum() != null) {
        mPresenter.loadOrderDetail(serialNum.getSerialNum());
      }
    }
  }

  /**
   * Layout inflated by the base activity before initUI binds the views.
   */
  @Override public int getContentViewId() {
    return R.layout.activity_submit_order;
  }
}
