/*
 * Binds each coupon in the order's coupon picker with a check mark, description, expiry date and
 * discount text. One coupon id is stored as the selection, and a row is checked when its id equals
 * it. Taps on the rule link are forwarded as item child clicks with the row's position at click
 * time.
 */
package com.zalterix.rental.client.module.coupon.couponfororder;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponForOrderAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Id of the selected coupon, or null when none is chosen.
     */
    private String mSelectedType;

    public CouponForOrderAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean couponBean) {
        helper.setVisible(R.id.iv_select, true)
                .setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponBean.getActCpnName()))
                .setText(R.id.tv_coupon_date, getContext().getString(R.string.valid_until) + StringUtils.nullToEmpty(couponBean.getExpirationDate()));
        // equals returns false for a null selection, so with nothing chosen every row shows
        // unchecked.
        helper.getView(R.id.iv_select)
                .setSelected(couponBean.getId().equals(mSelectedType));

        helper.getView(R.id.tv_user_rule).setOnClickListener(view -> setOnItemChildClick(helper.getView(R.id.tv_user_rule), helper.getAdapterPosition()));

        // No colour or bold is applied here, so the amount keeps the layout's text colour. As
        // elsewhere, type 1 uses the credit and unit string, and other types use the discount and
        // discount string.
        SpanBuilder.of(couponBean.getCpnType() == 1 ? StringUtils.nullToEmpty(couponBean.getCredit()) : StringUtils.nullToEmpty(couponBean.getDiscount()))
                .size(35, getContext())//字体大小
                .append(getContext().getString(couponBean.getCpnType() == 1 ? R.string.unit : R.string.discount))
                .size(15, getContext())

                .into(helper.getView(R.id.tv_coupon_discount));
    }

    /**
     * Stores the id only. Rows redraw when the adapter is next notified or given a list.
     */
    public void selectType(String id) {
        mSelectedType = id;
    }

    public String getSelectedType() {
        return mSelectedType;
    }
}
