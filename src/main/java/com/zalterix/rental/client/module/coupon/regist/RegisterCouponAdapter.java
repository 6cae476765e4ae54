/*
 * Renders each coupon of the sign-up gift as one cell of item_coupon_register, writing a single
 * styled two-line text into tv_coupon; the coupon type chooses between a cash wording and a
 * discount wording.
 */
package com.zalterix.rental.client.module.coupon.regist;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>注册赠送的优惠券列表适配器<p>
 */

public class RegisterCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public RegisterCouponAdapter() {
        super(R.layout.item_coupon_register);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Type 1 with value 20 and limit 100 gives ¥20 over 满100元可用; any other type with value 8
        // and limit 50 gives 8折 over 最多可抵扣50元.
        if (item.getCpnType() == 1) {
            SpanBuilder.SpanStyle spanStyle = SpanBuilder.create("¥");
            // Each value passes through StringUtils.nullToEmpty before it is appended.
            spanStyle.append(StringUtils.nullToEmpty(item.getCreditOrDiscount()));
            spanStyle.setFontSize(20, getContext());
            spanStyle.setBold();
            spanStyle.append("\n满");
            spanStyle.append(StringUtils.nullToEmpty(item.getAstrict()));
            spanStyle.append("元可用");
            spanStyle.into((TextView) helper.getView(R.id.tv_coupon));
        } else {
            SpanBuilder.SpanStyle spanStyle = SpanBuilder.create(StringUtils.nullToEmpty(item.getCreditOrDiscount()));
            spanStyle.setFontSize(20, getContext());
            spanStyle.setBold();
            spanStyle.append("折");
            spanStyle.append("\n最多可抵扣");
            spanStyle.append(StringUtils.nullToEmpty(item.getAstrict()));
            spanStyle.append("元");
            spanStyle.into((TextView) helper.getView(R.id.tv_coupon));
        }
    }

}
