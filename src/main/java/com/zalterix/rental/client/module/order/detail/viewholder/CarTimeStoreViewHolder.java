/*
 * Inflates the car, time and store section of the order detail into a parent view, binds its views
 * with ButterKnife and fills them from an order. bind shows the car picture and description,
 * two-line pick-up and return dates and the rental days, then hands off to bindOrder. bindOrder
 * picks delivery addresses or store names depending on the delivery type and stores the order.
 * onViewClicked uses that stored order to open store details, a return address or store picker, or
 * the photo info screen. The pickup and return detail clicks read the stored order without a null
 * check, so bind must have received an order first.
 */
package com.zalterix.rental.client.module.order.detail.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CarModelBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.photo.PhotoInfoActivity;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.util.PriceFormatter;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.Date;

public class CarTimeStoreViewHolder {
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_des)
    TextView mTvCarDes;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_pick_address)
    TextView mTvPickAddress;
    @BindView(R.id.tv_pick_modify)
    TextView mTvPickModify;
    @BindView(R.id.tv_pick_detail)
    TextView mTvPickDetail;
    @BindView(R.id.tv_return_address)
    TextView mTvReturnAddress;
    @BindView(R.id.tv_return_modify)
    TextView mTvReturnModify;
    @BindView(R.id.tv_return_detail)
    TextView mTvReturnDetail;
    @BindView(R.id.tv_service_store)
    TextView mTvServiceStore;
    @BindView(R.id.tv_service_store_detail)
    TextView mTvServiceStoreDetail;
    @BindView(R.id.rl_service_store)
    RelativeLayout mRlServiceStore;
    @BindView(R.id.rl_check_car)
    RelativeLayout mRlCheckCar;
    @BindView(R.id.tv_check_info)
    TextView mTvCheckInfo;

    /**
     * Used for inflation, Glide, colour lookups and starting every activity opened from the click
     * handler.
     */
    private Context context;
    /**
     * Set only by bindOrder when given a non-null order; it stays null until then.
     */
    private OrderBean orderBean;

    public CarTimeStoreViewHolder(Context context, ViewGroup parentView) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.order_detail_car_store_info, parentView, false);
        parentView.addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Parses the server time in "yyyy-MM-dd HH:mm:ss" form and writes two lines: month and day,
     * bold at size 18 in the primary colour, then a time label at size 14 in the aid colour. Any
     * parse or format failure is printed and leaves the text view unchanged.
     */
    private void setDateText(TextView textView, String date) {
        try {
            Date nTime = DateUtils.parse(date, "yyyy-MM-dd HH:mm:ss");
            SpanBuilder.SpanStyle spanBuilder = SpanBuilder.create(DateUtils.format(nTime.getTime(), "MM月dd日"));
            spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.text_primary));
            spanBuilder.setFontSize(18, context);
            spanBuilder.setBold();
            spanBuilder.append("\n");
            spanBuilder.append(DateUtils.formatTimeLabel(nTime.getTime()));
            spanBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.text_aid_primary));
            spanBuilder.setFontSize(14, context);
            spanBuilder.into(textView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery type 1 shows the pickup and return addresses, hides both detail links and shows the
     * service-store row. Any other type shows "franchisee·store" names, makes a detail link
     * visible only when its store exists, and hides the service-store row. Missing addresses or
     * stores leave the earlier text in place.
     */
    private void bindOrder(OrderBean orderBean) {
        if (null != orderBean) {
            this.orderBean = orderBean;
            if (orderBean.getDeliverType() == 1) {
                // 送取服务
                mTvPickDetail.setVisibility(View.GONE);
                mTvReturnDetail.setVisibility(View.GONE);
                if (null != orderBean.getPickAddress()) {
                    mTvPickAddress.setText(StringUtils.nullToEmpty(orderBean.getPickAddress().getAddress()));
                }
                if (null != orderBean.getReturnAddress()) {
                    mTvReturnAddress.setText(StringUtils.nullToEmpty(orderBean.getReturnAddress().getAddress()));
                }
                mRlServiceStore.setVisibility(View.VISIBLE);
                if (null != orderBean.getPickStore()) {
                    mTvServiceStore.setText(String.format("由%s提供上门送取服务", StringUtils.nullToEmpty(orderBean.getPickStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(orderBean.getPickStore().getName())));
                }
            } else {
                // 门店自取
                if (null != orderBean.getPickStore()) {
                    mTvPickAddress.setText(StringUtils.nullToEmpty(orderBean.getPickStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(orderBean.getPickStore().getName()));
                    mTvPickDetail.setVisibility(View.VISIBLE);
                }
                if (null != orderBean.getReturnStore()) {
                    mTvReturnAddress.setText(StringUtils.nullToEmpty(orderBean.getReturnStore().getFranchiseeName()) + "·" + StringUtils.nullToEmpty(orderBean.getReturnStore().getName()));
                    mTvReturnDetail.setVisibility(View.VISIBLE);
                }
                mRlServiceStore.setVisibility(View.GONE);
            }

            // The return-modify link shows only for order status 30.
            if (orderBean.getOrderStatus() == 30) {
                mTvReturnModify.setVisibility(View.VISIBLE);
            } else {
                mTvReturnModify.setVisibility(View.GONE);
            }
        }
    }

    public void bind(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        // With no car model, the car picture and texts are left as they were.
        CarModelBean carModel = orderBean.getCarModel();
        if (null != carModel) {
            Glide.with(context).load(carModel.getPicUrl()).into(mIvCar);
            mTvCarBrand.setText(StringUtils.nullToEmpty(carModel.getBrandModelName()));
            // The car_des format string receives gear type, seats and engine capacity in that
            // order, so its placeholders must match.
            mTvCarDes.setText(String.format(context.getString(R.string.car_des), carModel.getTransKey(), carModel.getSeats(), carModel.getEngineCapacity()));
        }

        //取车时间
        setDateText(mTvStartTime, orderBean.getTakeTime());
        // 还车时间
        setDateText(mTvEndTime, orderBean.getBackTime());
        // 天数
        mTvDays.setText(String.format("%s天", PriceFormatter.roundToOneDecimal(orderBean.getAppointmentDays())));
        // 取送服务
        orderBean.getStoreInfo();
        // Also stores the order for onViewClicked.
        bindOrder(orderBean);

        // 取车勘检
        if (null != orderBean.getVehicleNo()) {
            // The inspection row appears only once the order has a vehicle number.
            mRlCheckCar.setVisibility(View.VISIBLE);
        } else {
            mRlCheckCar.setVisibility(View.GONE);
        }
    }

    /**
     * Handles all five clickable views by id. The pickup detail and service-store detail both open
     * the pickup store.
     */
    @OnClick({R.id.tv_pick_detail, R.id.tv_return_modify, R.id.tv_return_detail,
            R.id.tv_service_store_detail, R.id.tv_check_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_detail:
            case R.id.tv_service_store_detail: {
                // 查看取车详情
                if (null != orderBean.getPickStore()) {
                    StoreDetailActivity.start(context, orderBean.getPickStore());
                }
            }
            break;
            // Both delivery types need a return store, whose city seeds the picker. Type 1 opens
            // AddressActivity with the pickup store. Other types open StoreListActivity with a (0,
            // 0) position and the current return store. Both pass 2.
            case R.id.tv_return_modify: {
                // 修改还车
                if (null != orderBean) {
                    if (orderBean.getDeliverType() == 1) {
                        // 送取服务
                        if (null == orderBean.getReturnStore()) {
                            return;
                        }
                        CityBean cityBean = new CityBean();
                        cityBean.setAdCode(orderBean.getReturnStore().getAdcode());
                        cityBean.setName(orderBean.getReturnStore().getCity());
                        AddressActivity.launchForStore(context, 2, cityBean, orderBean.getPickStore());
                    } else {
                        // 门店自取
                        if (null == orderBean.getReturnStore()) {
                            return;
                        }

                        // 门店
                        CityBean cityBean = new CityBean();
                        cityBean.setAdCode(orderBean.getReturnStore().getAdcode());
                        cityBean.setName(orderBean.getReturnStore().getCity());
                        StoreListActivity.start(context, 2, new LatLng(0, 0), cityBean,
                                orderBean.getReturnStore());
                    }
                }
            }
            break;
            case R.id.tv_return_detail: {
                // 查看还车详情
                if (null != orderBean.getReturnStore()) {
                    StoreDetailActivity.start(context, orderBean.getReturnStore());
                }
            }
            break;
            // Opens the photo info screen with the order's serial number and the order itself.
            case R.id.tv_check_info: {
                // 查看车辆详情
                if (null != orderBean) {
                    PhotoInfoActivity.start(context, orderBean.getSerialNum(), orderBean);
                }
            }
            break;
        }
    }
}
