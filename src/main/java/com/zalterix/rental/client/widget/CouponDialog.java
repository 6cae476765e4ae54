/*
 * Builds a coupon-details dialog whose panel is 80% as wide as the screen. The constructor only
 * saves the context and the default display. build() inflates the layout, finds the text views and
 * creates the Dialog. It must run before setCancelable, setCoupon, setOnKnowClickListener or show,
 * because each of those uses fields that only build() assigns. Every setter returns this so calls
 * can be chained.
 */
package com.zalterix.rental.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponBean;

public class CouponDialog {
    private LinearLayout bgLayout;

    private Dialog dialog;
    private Display display;
    private Context context;
    /** 有效期 */
    TextView tvDate;
    /** 优惠券面额 */
    TextView tvMoney;
    /** 车型 */
    TextView tvCarType;
    /** 可用门店 */
    TextView tvStore;
    /** 说明 */
    TextView tvRemark;
    /** 知道了 */
    TextView tvKnow;

    public CouponDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so that build() can size the panel from the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public CouponDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_coupon, null);
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        tvDate = view.findViewById(R.id.tv_date);
        tvMoney = view.findViewById(R.id.tv_money);
        tvCarType = view.findViewById(R.id.tv_car_type);
        tvStore = view.findViewById(R.id.tv_store);
        tvRemark = view.findViewById(R.id.tv_remark);
        tvKnow = view.findViewById(R.id.tv_know);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The width is the display width times 0.8, truncated to an int; a 1080 px wide display
        // gives an 864 px panel, and the height wraps its content.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (0.8 * display.getWidth()) , LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CouponDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /** 设置优惠券面板内容 */
    public CouponDialog setCoupon(CouponBean couponBean) {
        // The validity text is always written: the effective date, then "至", then the expiration
        // date.
        tvDate.setText(couponBean.getEffectiveDate() + "至" + couponBean.getExpirationDate());
        // Each optional field is set only when it is non-empty, so an empty or null value leaves
        // the text the layout already shows.
        if (!TextUtils.isEmpty(couponBean.getCpnTitle())) {
            tvMoney.setText(couponBean.getCpnTitle());
        }
        if (!TextUtils.isEmpty(couponBean.getVehicleTypeName())) {
            tvCarType.setText(couponBean.getVehicleTypeName());
        }
        if (!TextUtils.isEmpty(couponBean.getFranchiseeName())) {
            tvStore.setText(couponBean.getFranchiseeName());
        }
        if (!TextUtils.isEmpty(couponBean.getRemark())) {
            tvRemark.setText(couponBean.getRemark());
        }
        return this;
    }

    /** 设置知道了点击事件 */
    public CouponDialog setOnKnowClickListener(final View.OnClickListener onClickListener) {
        // The caller's listener is wrapped so one tap on the button always leads to a dismiss as
        // well.
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs first, so the dialog is still showing while it runs;
                // the dismiss comes after it returns.
                onClickListener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

}
