/*
 * Draws each candidate coupon into item_coupon with its name, expiry date, value and a check mark,
 * and reports clicks on its rule link to the item-child listener. The check mark follows
 * selectedId, which the activity sets. Changing it does not redraw the list, so the caller must
 * notify the adapter.
 */
package com.zalterix.rental.client.module.coupon.select;

import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * <p>选择优惠券列表适配器<p>
 */

public class SelectCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {


    /**
     * Id of the checked coupon; null leaves every row unchecked.
     */
    private String selectedId;

    public SelectCouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Every row shows the check icon, drawn as selected only when the coupon's id equals
        // selectedId; getId() must not be null, because equals is called on it.
        helper.setVisible(R.id.iv_select, true)
              .setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(item.getActCpnName()))
              .setText(R.id.tv_coupon_date,
                       getContext().getString(R.string.valid_until) + StringUtils.nullToEmpty(item.getExpirationDate()))
              .getView(R.id.iv_select).setSelected(item.getId().equals(selectedId));
        // Forwards to onItemChildClick with the position read at click time, so it stays correct
        // after the list changes.
        helper.getView(R.id.tv_user_rule)
              .setOnClickListener(view -> setOnItemChildClick(helper.getView(R.id.tv_user_rule), helper.getAdapterPosition()));

        // Type 1 shows the credit followed by R.string.unit, so a credit of 30 gives 30 and then
        // the unit text; any other type shows the discount followed by R.string.discount.
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.create(item.getCpnType() == 1 ? StringUtils.nullToEmpty(item.getCredit()) : StringUtils.nullToEmpty(item.getDiscount()));
        spanStyle.setFontSize(35, getContext());
        spanStyle.append(item.getCpnType() == 1 ? getContext().getString(R.string.unit) : getContext().getString(R.string.discount));
        spanStyle.setFontSize(15, getContext());
        spanStyle.into((TextView) helper.getView(R.id.tv_coupon_discount));
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

}
