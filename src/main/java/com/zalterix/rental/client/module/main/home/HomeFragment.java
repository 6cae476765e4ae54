/*
 * Drives the rental home screen: it collects a pick-up time, a return time, a city and address,
 * and an optional delivery choice, then passes them to the car selection screen. The presenter
 * loads data and answers through the HomeView show* callbacks, which fill the ad banner, the
 * rent-type grid, the recommendation grid and the promo cards. The fragment keeps startTime and
 * endTime as its own state and copies them into the presenter only when the default period is set.
 * The selected area lives in the presenter and is read back through getArea. Location permission
 * and the location-services prompt are checked on create, and again on each resume while no area
 * is known.
 */
package com.zalterix.rental.client.module.main.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.AppBaseFragment;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.common.data.OrderItem;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.business.chartered.CharteredRentActivity;
import com.zalterix.rental.client.module.business.enterprise.EnterpriseRentActivity;
import com.zalterix.rental.client.module.business.longrent.LongRentActivity;
import com.zalterix.rental.client.module.choosestore.ChooseStoreActivity;
import com.zalterix.rental.client.module.city.CityActivity;
import com.zalterix.rental.client.module.coupon.regist.RegisterCouponActivity;
import com.zalterix.rental.client.module.customer.CustomerServiceActivity;
import com.zalterix.rental.client.module.data.bean.ActivityCouponBean;
import com.zalterix.rental.client.module.data.bean.ActivityCouponBeanData;
import com.zalterix.rental.client.module.data.bean.AdBean;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.BusinessStatusData;
import com.zalterix.rental.client.module.data.bean.DeliverTypeBean;
import com.zalterix.rental.client.module.data.bean.RecommendBean;
import com.zalterix.rental.client.module.data.bean.RecommendListBean;
import com.zalterix.rental.client.module.data.bean.RegisterCouponBeanData;
import com.zalterix.rental.client.module.data.bean.RentalGuideBean;
import com.zalterix.rental.client.module.data.bean.ShareBean;
import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.zalterix.rental.client.module.selectcar.SelectCarActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.module.web.WebRentalGuideActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.LocationUtils;
import com.zalterix.rental.client.widget.dialog.ConfirmDialog;
import com.zalterix.rental.client.widget.dialog.HalfHourTimeDialog;
import com.zalterix.rental.client.widget.dialog.ResultAlertDialog;
import com.torvato.utils.CacheUtils;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AppBaseFragment<HomePresenterImpl> implements HomeView, OnBannerListener, com.chad.library.adapter.base.listener.OnItemClickListener {
	/**
	 * Click targets for the banner, filled in the same loop as the picture list in showAds, so a
	 * banner position indexes the matching URL.
	 */
	List<String> bannerUrls = new ArrayList<>();
	@BindView(R.id.m_banner)
	Banner mBanner;
	@BindView(R.id.tv_days)
	TextView mTvDays;
	@BindView(R.id.tv_start_time)
	TextView mTvStartTime;
	@BindView(R.id.tv_end_time)
	TextView mTvEndTime;
	@BindView(R.id.tv_delivery)
	TextView mTvDelivery;
	@BindView(R.id.tv_submit)
	TextView mTvSubmit;
	@BindView(R.id.tv_take_car_city)
	TextView mTvTakeCarCity;
	@BindView(R.id.tv_address)
	TextView mTvAddress;
	@BindView(R.id.iv_rental_guide)
	ImageView mIvGuide;
	@BindView(R.id.ll_recommend)
	LinearLayout mLlRecommend;
	@BindView(R.id.rv_recommend)
	RecyclerView mRvRecommend;
	@BindView(R.id.rl_invite)
	RelativeLayout mRlInvite;
	@BindView(R.id.ll_register_act)
	LinearLayout mLlRegisterAct;
	@BindView(R.id.tv_invite_title)
	TextView mTvInviteTitle;
	@BindView(R.id.tv_invite_subtitle)
	TextView mTvInviteSubTitle;
	@BindView(R.id.tv_register_act)
	TextView mTvRegisterAct;
	@BindView(R.id.tv_reserve)
	TextView mTvReserve;
	@BindView(R.id.tv_deposit)
	TextView mTvDeposit;
	@BindView(R.id.tv_certificate)
	TextView mTvCertificate;
	@BindView(R.id.tv_service)
	TextView mTvService;
	@BindView(R.id.fl_reserve)
	FrameLayout mFlReserve;
	@BindView(R.id.fl_deposit)
	FrameLayout mFlDeposit;
	@BindView(R.id.fl_certificate)
	FrameLayout mFlCertificate;
	@BindView(R.id.fl_service)
	FrameLayout mFlService;
	@BindView(R.id.rv_rent_type)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_city_tag)
	TextView mTvCityTag;
	@BindView(R.id.tv_address_tag)
	TextView mTvAddressTag;
	/**
	 * Remembers the last location-services prompt so showLocationServiceDialog does not stack a
	 * second one while it is still showing.
	 */
	private ResultAlertDialog locationDialog;
	private IconTextAdapter rentTypeAdapter;
	private RecommendAdapter recommendAdapter;
	/**
	 * 取车时间
	 */
	private long startTime;
	/**
	 * 还车时间
	 */
	private long endTime;
	/**
	 * 注册优惠券金额
	 */
	private String couponAmount;

	@Override
	protected HomePresenterImpl createPresenter() {
		return new HomePresenterImpl();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initUI(View parentView) {
		// Registration here is paired with unregister in onDestroy; without it onCommonEvent never
		// receives events.
		com.hwangjr.rxbus.RxBus.get().register(this);

		recommendAdapter = new RecommendAdapter();
		mRvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
		mRvRecommend.setAdapter(recommendAdapter);
		// Each onLoadMore asks for another page with false, the non-refresh flag; showRecommend
		// clears the list only when its isRefresh argument is true, so these pages are appended.
		mRvRecommend.addOnScrollListener(new LoadMoreScrollListener() {
			@Override
			public void onLoadMore() {
				mPresenter.loadRecommend(false);
			}
		});
		// With nested scrolling off, this RecyclerView does not send nested scroll events to an
		// enclosing scrolling parent.
		mRvRecommend.setNestedScrollingEnabled(false);
		recommendAdapter.setOnItemClickListener(this);

		// The newline inside the second piece splits the reserve tile into a 15sp title line and a
		// subtitle line, and the 12sp size is set after the subtitle text is appended; the three
		// tiles below are built in the same way.
		SpanBuilder.SpanStyle style1 = SpanBuilder.create("一分钟");
		style1.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style1.setTextSize(15, getContext());
		style1.setBold();
		style1.append("完成预定\n");
		style1.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style1.setTextSize(15, getContext());
		style1.append("预定车辆, 取还新手指引");
		style1.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style1.setTextSize(12, getContext());
		style1.into(mTvReserve);

		SpanBuilder.SpanStyle style2 = SpanBuilder.create("如何");
		style2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style2.setTextSize(15, getContext());
		style2.append("免押金租车\n");
		style2.setBold();
		style2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style2.setTextSize(15, getContext());
		style2.append("押金问题答疑");
		style2.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style2.setTextSize(12, getContext());
		style2.into(mTvDeposit);

		SpanBuilder.SpanStyle style3 = SpanBuilder.create("租车");
		style3.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style3.setTextSize(15, getContext());
		style3.setBold();
		style3.append("有哪些");
		style3.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style3.append("条件\n");
		style3.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style3.setTextSize(15, getContext());
		style3.setBold();
		style3.append("证件, 年龄解读");
		style3.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style3.setTextSize(12, getContext());
		style3.into(mTvCertificate);

		SpanBuilder.SpanStyle style4 = SpanBuilder.create("无忧");
		style4.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style4.setTextSize(15, getContext());
		style4.append("客服\n");
		style4.setBold();
		style4.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style4.setTextSize(15, getContext());
		style4.append("有问题，请找我");
		style4.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style4.setTextSize(12, getContext());
		style4.into(mTvService);

		// The rent-type grid starts empty and gets its items only from showBusinessStatus; both
		// adapters send clicks to onItemClick.
		rentTypeAdapter = new IconTextAdapter();
		mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		mRecyclerView.setAdapter(rentTypeAdapter);
		rentTypeAdapter.setOnItemClickListener(this);
	}

	/**
	 * Handles the order-now event with the same checks as the submit button. Example: start 14:00,
	 * now 12:30; 14:00 minus two hours is 12:00, which is before 12:30, so the period is reset and
	 * nothing opens.
	 */
	@com.hwangjr.rxbus.annotation.Subscribe
	public void onCommonEvent(CommonEvent event) {
		switch (event.type) {
			case CommonEvent.CLICK_ORDER_NOW:
				// 2 * 3600 * 1000 is 7,200,000 ms, which fits in an int before it is widened to
				// long for the subtraction.
				if (startTime - 2 * 3600 * 1000 < System.currentTimeMillis()) {
					showShortToast("用车时间过期，请重新选择");
					//重置为默认时间
					initDefaultRentPeriod();
					return;
				}
				if (mPresenter.getArea() == null) {
					showShortToast("请选择城市");
					return;
				}
				// The delivery argument is null unless the delivery button is selected, as
				// getDeliverTypeParam shows.
				SelectCarActivity.start(getContext(), startTime, endTime, mPresenter.getArea(), getDeliverTypeParam());
				break;
			default:
				break;
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The default period is set before any load starts, so the time fields and the day count
		// are filled even if every request fails.
		initDefaultRentPeriod();
		mPresenter.loadBusinessStatus();
		mPresenter.loadDeliveryType();
		mPresenter.loadAds();
		mPresenter.loadActivityCoupons();
	}

	/**
	 * 检查定位权限-请求权限后定位
	 */
	private void checkLocationPermission() {

		// Both coarse and fine location must be held. If either is missing, a runtime request is
		// made and locate runs only from onGranted; a denial does nothing. If both are held,
		// locate runs at once.
		if (!com.yanzhenjie.permission.AndPermission.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
			com.yanzhenjie.permission.runtime.PermissionRequest request = com.yanzhenjie.permission.AndPermission.with(this)
					.runtime()
					.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
			request.onGranted(permissions -> mPresenter.locate());
			request.onDenied(permissions -> {
			});
			request.start();
		} else {
			mPresenter.locate();
		}

		// Runs on both branches, because holding the permission does not switch device location
		// on; the dialog method returns early when location is enabled.
		showLocationServiceDialog();
	}

	/**
	 * 定位服务未开启时提示前往设置
	 */
	private void showLocationServiceDialog() {
		if (LocationUtils.isLocationEnabled(getContext())) {
			return;
		}

		// onCreate and onResume can both reach this method, so an open prompt blocks a new one.
		if (locationDialog != null && locationDialog.isShowing()) {
			return;
		}

		ResultAlertDialog dialog = new ConfirmDialog(getContext(),
				null,
				"请打开定位服务，以便我们为您推荐附近门店",
				"暂不开启",
				"设置");
		dialog.configureOutsideCancel(true);
		dialog.setCancelListener(alertDialog -> alertDialog.dismiss());
		dialog.setConfirmListener(alertDialog -> {
			alertDialog.dismiss();
			// Opens the system location settings; when the user comes back, onResume checks again
			// if the presenter still has no area.
			startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
		});
		locationDialog = dialog;

		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This path uses only the context, the presenter and a dialog, none of the bound views.
		checkLocationPermission();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		com.hwangjr.rxbus.RxBus.get().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Retries location on every resume until an area is known; once the presenter has an area,
		// no further prompts appear.
		if (mPresenter.getArea() == null) {
			checkLocationPermission();
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// The banner autoplays only between onStart and onStop, so it does not rotate while the
		// fragment is not visible.
		mBanner.startAutoPlay();
	}

	@Override
	public void onStop() {
		super.onStop();
		mBanner.stopAutoPlay();
	}

	/**
	 * 首页点击事件
	 */
	@OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_delivery, R.id.tv_submit,
			R.id.iv_rental_guide, R.id.rl_invite, R.id.ll_register_act, R.id.fl_service,
			R.id.fl_deposit, R.id.fl_certificate, R.id.fl_reserve, R.id.tv_take_car_city,
			R.id.tv_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The start-time button passes 1 and the end-time button passes 2 to the same dialog.
			// Both get the current period, and the callback hands the chosen start and end to
			// updateRentPeriod.
			case R.id.tv_start_time:
				//选择取车时间
				new HalfHourTimeDialog(getContext(),
						"选择时间",
						1,
						startTime,
						endTime,
						null,
						(startTime1, startHour, endTime1, endHour) -> updateRentPeriod(startTime1, endTime1))
						.show();
				break;
			case R.id.tv_end_time:
				//选择还车时间
				new HalfHourTimeDialog(getContext(),
						"选择时间",
						2,
						startTime,
						endTime,
						null,
						(startTime1, startHour, endTime1, endHour) -> updateRentPeriod(startTime1, endTime1))
						.show();
				break;
			// Delivery is kept only as the view's selected state, which getDeliverTypeParam reads
			// when the order is submitted.
			case R.id.tv_delivery:
				//送车上门
				mTvDelivery.setSelected(!mTvDelivery.isSelected());
				break;
			// A start time less than two hours ahead resets the period to the default; with no
			// area set, the user is asked to pick a city first.
			case R.id.tv_submit:
				//租车提交
				if (startTime - 2 * 3600 * 1000 < System.currentTimeMillis()) {
					showShortToast("用车时间过期，请重新选择");
					//重置为默认时间
					initDefaultRentPeriod();
					return;
				}
				if (mPresenter.getArea() == null) {
					showShortToast("请选择城市");
					return;
				}
				SelectCarActivity.start(getContext(), startTime, endTime, mPresenter.getArea(), getDeliverTypeParam());
				break;
			// The address picker needs the selected area's city; the located area is passed as
			// well and may be null when no fix has been made.
			case R.id.tv_address:
				//地址选择
				if (mPresenter.getArea() == null) {
					showShortToast("请选择城市");
					return;
				}
				AddressActivity.start(getContext(), mPresenter.getArea().getCityBean(), mPresenter.getLocatedArea());
				break;
			case R.id.tv_take_car_city:
				//城市选择
				if (mPresenter.getLocatedArea() != null) {
					CityActivity.start(getContext(), mPresenter.getLocatedArea());
				} else {
					CityActivity.start(getContext(), null);
				}
				break;
			// The guide image and the reserve tile both ask for the rental guide; its content is
			// opened in showRentalGuide.
			case R.id.iv_rental_guide:
				//租车指引
				mPresenter.loadRentalGuide();
				break;
			case R.id.fl_service:
				CustomerServiceActivity.start(getContext());
				break;
			// The certificate and deposit tiles show bundled asset images wrapped in an img tag,
			// so no network request is made.
			case R.id.fl_certificate:
				WebRentalGuideActivity.start(getContext(), "租车条件", "<img src = \"file:///android_asset/ic_rent_image.png\"/>");
				break;
			case R.id.fl_deposit:
				WebRentalGuideActivity.start(getContext(), "押金问答", "<img src = \"file:///android_asset/ic_depsit_image.png\"/>");
				break;
			case R.id.fl_reserve:
				mPresenter.loadRentalGuide();
				break;
			// The coupon screen opens from showRegisterCoupon after this load answers.
			case R.id.ll_register_act:
				mPresenter.loadRegisterCoupon();
				break;
			case R.id.rl_invite:
				mPresenter.loadShareUrl();
				break;
		}
	}

	@Override
	public void OnBannerClick(int position) {
		// position indexes bannerUrls, which showAds fills in step with the pictures given to the
		// banner.
		WebActivity.start(getActivity(), getString(R.string.ad), bannerUrls.get(position));
	}

	@Override
	public void showAds(List<AdBean> adList) {
		List<String> pictures = new ArrayList<>();
		List<String> title = new ArrayList<>();
		if (adList != null && adList.size() > 0) {

			for (int index = 0; index < adList.size(); index++) {
				pictures.add(adList.get(index).getPictureUrl());
				title.add(adList.get(index).getTitle());
				bannerUrls.add(adList.get(index).getUrl());
			}
		}
		//设置图片加载器
		mBanner.setImageLoader(new ImageLoader() {
			@Override
			public void displayImage(Context context, Object path, ImageView imageView) {
				com.bumptech.glide.Glide.with(getContext())
						.load(path)
						.into(imageView);
			}
		});
		//设置banner样式
		mBanner.setBannerAnimation(Transformer.Default);
		//设置图片集合
		mBanner.setImages(pictures);
		//设置指示器位置（当banner模式中有指示器时）
		mBanner.setIndicatorGravity(7);
		//设置轮播时间
		mBanner.setDelayTime(5000);
		//设置点击监听
		mBanner.setOnBannerListener(this);
		//banner设置方法全部调用完毕时最后调用
		mBanner.start();
	}

	@Override
	public void showArea(AreaBean areaBean) {
		// If the area or its city is missing, both fields are cleared; a null city name or address
		// title is shown as empty text.
		if (areaBean != null && areaBean.getCityBean() != null) {
			mTvTakeCarCity.setText(StringUtils.nullToEmpty(areaBean.getCityBean().getName()));
			mTvAddress.setText(StringUtils.nullToEmpty(areaBean.getAddressTitle()));
		} else {
			mTvTakeCarCity.setText("");
			mTvAddress.setText("");
		}

	}

	@Override
	public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
		//点击我的推荐
		if (adapter instanceof RecommendAdapter) {
			RecommendListBean model = (RecommendListBean) adapter.getData().get(position);
			ChooseStoreActivity.start(getContext(),
					mPresenter.getArea(),
					model.getId(),
					startTime,
					endTime);
		} else if (adapter instanceof IconTextAdapter) {
			OrderItem orderItem = (OrderItem) adapter.getData().get(position);
			// Type codes match those set in showBusinessStatus: 3 long rent, 2 enterprise, 1
			// chartered; any other code does nothing.
			if (orderItem.getType() == 3) {
				//长租
				LongRentActivity.start(getContext());
			} else if (orderItem.getType() == 2) {
				//企业用车
				EnterpriseRentActivity.start(getContext());
			} else if (orderItem.getType() == 1) {
				//包车租赁
				CharteredRentActivity.start(getContext());
			}
		}
	}

	@Override
	public void showRecommend(RecommendBean recommend, boolean isRefresh) {
		// A refresh clears the list and hides the section. The section is shown again only when
		// the page has models, so an empty refresh leaves it hidden, while an empty load-more page
		// keeps what is already shown.
		if (isRefresh) {
			recommendAdapter.getData().clear();
			recommendAdapter.notifyDataSetChanged();
			mLlRecommend.setVisibility(View.GONE);
		}
		if (recommend != null && recommend.getModelList().size() > 0) {
			mLlRecommend.setVisibility(View.VISIBLE);
			recommendAdapter.addData(recommend.getModelList());
		}
	}

	@Override
	public void showShareUrl(ShareBean shareBean) {
		// A null activity URL becomes an empty string; the right-hand text labels the
		// invite-record action of the web screen.
		WebActivity.startWithRightText(getContext(),
				getString(R.string.share),
				StringUtils.nullToEmpty(shareBean.getActUrl()),
				"邀请记录");
	}

	@Override
	public void showDeliveryType(DeliverTypeBean typeBean) {
		// The delivery button is shown only when deliverType is 1; a null answer leaves its
		// visibility unchanged.
		if (typeBean != null) {
			//动态配置是否送车上门显示
			mTvDelivery.setVisibility(typeBean.getDeliverType() == 1 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void showActivityCoupons(ActivityCouponBeanData couponBeans) {
		// Only entries with status 1 are shown. actType 1 fills the new-user card, and any other
		// actType fills the invite card. When several entries match, later ones overwrite the card
		// text. Cards are made visible here but never hidden.
		if (couponBeans != null) {
			if (couponBeans.getActivityInfo() == null
					|| couponBeans.getActivityInfo().size() <= 0) {
				return;
			}
			for (ActivityCouponBean couponBean : couponBeans.getActivityInfo()) {
				if (couponBean.getStatus() == 1) {
					if (couponBean.getActType() == 1) {
						// Kept for showRegisterCoupon; it stays null until a status-1, actType-1
						// entry arrives.
						couponAmount = couponBean.getAllMount();
						//新手专享注册优惠券
						mLlRegisterAct.setVisibility(View.VISIBLE);
						SpanBuilder.SpanStyle styleRegister = SpanBuilder.create("新用户");
						styleRegister.setForegroundColor(ContextCompat.getColor(getContext(), R.color.primary));
						styleRegister.setBold();
						styleRegister.setTextSize(27, getContext());
						styleRegister.append("专享");
						styleRegister.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
						styleRegister.setTextSize(27, getContext());
						styleRegister.setBold();
						styleRegister.append("\n");
						styleRegister.append(couponBean.getAllMount());
						styleRegister.setBold();
						styleRegister.setForegroundColor(ContextCompat.getColor(getContext(), R.color.primary));
						styleRegister.append("元租车礼包");
						styleRegister.into(mTvRegisterAct);
					} else {
						mRlInvite.setVisibility(View.VISIBLE);
						SpanBuilder.SpanStyle styleInvite = SpanBuilder.create("邀请好友  得");
						styleInvite.append(couponBean.getAllMount());
						styleInvite.setForegroundColor(ContextCompat.getColor(getContext(), R.color.money_yellow));
						styleInvite.append("元券");
						styleInvite.into(mTvInviteTitle);
					}
				}

			}
		}
	}

	@Override
	public void showBusinessStatus(BusinessStatusData businessStatus) {
		if (businessStatus != null) {
			// Tiles are added in the order long rent, chartered, enterprise, one for each flag
			// equal to 1. If all flags are off, the grid is emptied; a null status leaves it as it
			// was.
			List<OrderItem> orderItems = new ArrayList<>();
			if (businessStatus.getPlatformLongTermRentStatus() == 1) {
				orderItems.add(new OrderItem(3, "长租", R.drawable.ic_long_rent));
			}
			if (businessStatus.getPlatformCarCharteredStatus() == 1) {
				orderItems.add(new OrderItem(1, "包车", R.drawable.ic_charter));
			}
			if (businessStatus.getPlatformCarEnterpriseStatus() == 1) {
				orderItems.add(new OrderItem(2, "企业用车", R.drawable.ic_enterprise_car));
			}
			rentTypeAdapter.setList(orderItems);
		}
	}

	/**
	 * 设置时间显示文本
	 */
	private void setDateText(TextView textView, long timeInfo) {
		// Renders two lines: the date as MM月dd日 in bold 19sp, then the time of day at 13sp.
		SpanBuilder.SpanStyle style = SpanBuilder.create(DateUtils.format(timeInfo, "MM月dd日"));
		style.setBold();
		style.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
		style.setTextSize(19, getContext());
		style.append("\n");
		style.append(DateUtils.formatTime(timeInfo));
		style.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
		style.setTextSize(13, getContext());
		style.into(textView);
	}

	/**
	 * 初始化取车还车时间
	 */
	private void initDefaultRentPeriod() {
		// Only this method writes the period into the presenter; times picked in the dialogs
		// update just the fragment fields through updateRentPeriod.
		startTime = DateUtils.getDefaultStartTime(2);
		mPresenter.setStartTime(startTime);
		endTime = DateUtils.getDefaultEndTime(startTime, 2);
		mPresenter.setEndTime(endTime);
		updateRentPeriod(startTime, endTime);
	}

	/**
	 * 更新时间-文本/时长
	 */
	private void updateRentPeriod(long startTime, long endTime) {
		// The parameters shadow the fields, hence the this. prefix. Example: if DateUtils.getDays
		// returns "2", the days label reads 2天.
		this.startTime = startTime;
		this.endTime = endTime;

		setDateText(mTvStartTime, startTime);
		setDateText(mTvEndTime, endTime);
		SystemBean bean = CacheUtils.getObject("SYSTEM_BEAN", SystemBean.class);
		String dayInfo = DateUtils.getDays(startTime, endTime);
		mTvDays.setText(String.format("%s天", dayInfo));
	}

	private Integer getDeliverTypeParam() {
		// A boxed Integer, so no delivery is passed as null and a selected delivery as 1.
		Integer type = null;
		//送车上门安排
		if (mTvDelivery.isSelected()) {
			type = 1;
		}
		return type;
	}

	/**
	 * 打开租车指引
	 */
	@Override
	public void showRentalGuide(RentalGuideBean guideBean) {
		// A null guide opens nothing; otherwise the content is passed as the page source, with
		// null content becoming an empty string.
		if (guideBean != null) {
			String guideUrl = guideBean.getContent();
			WebRentalGuideActivity.start(getContext(),
					getString(R.string.rental_guide),
					StringUtils.nullToEmpty(guideUrl));
		}

	}

	@Override
	public void showRegisterCoupon(RegisterCouponBeanData registerCouponBeanData) {
		// The coupon screen always opens: with null regCpn when the response has none, and with
		// couponAmount, which is null if showActivityCoupons never saw a new-user coupon.
		if (registerCouponBeanData != null && registerCouponBeanData.getRegCpn() != null) {
			RegisterCouponActivity.start(getContext(), registerCouponBeanData.getRegCpn(), couponAmount);
		} else {
			RegisterCouponActivity.start(getContext(), null, couponAmount);
		}

	}
}
