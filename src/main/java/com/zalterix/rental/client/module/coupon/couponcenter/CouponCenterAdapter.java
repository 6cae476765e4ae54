/*
 * Renders each coupon-center row. Unclaimed rows (receive status "0") show the receive button in
 * the layout's own colors, and received rows ("1") show the received label in a muted color.
 * setDiscountText builds the amount text and setReceivedStyle greys the text. defaultTextColors
 * keeps each view's original colors so recycled rows can be restored. Taps on the button and the
 * rule link are passed on as item-child clicks.
 */
package com.zalterix.rental.client.module.coupon.couponcenter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponCenterBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponCenterAdapter extends BaseQuickAdapter<CouponCenterBean, BaseViewHolder> {

    public CouponCenterAdapter() {
        super(R.layout.item_coupon_center);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CouponCenterBean item) {
        // These are read before either branch recolors anything, so the first bind of a view
        // caches its layout colors on it.
        ColorStateList descriptionColors = defaultTextColors(holder.getView(R.id.tv_coupon_description));
        ColorStateList dateColors = defaultTextColors(holder.getView(R.id.tv_coupon_date));
        // Status is compared as a string, so "0" and "1" are the only values acted on.
        if (item.getReceiveStatus().equals("0")) {
            holder.setVisible(R.id.btn_receive, true);
            holder.setVisible(R.id.tv_received, false);

            // A recycled row may have been greyed by setReceivedStyle, so the cached colors are
            // put back below.
            holder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(item.getActCpnName()));
            holder.setText(R.id.tv_coupon_date, getContext().getString(R.string.valid_until) + StringUtils.nullToEmpty(item.getExpirationDate()));
            ((TextView) holder.getView(R.id.tv_coupon_description)).setTextColor(descriptionColors);
            ((TextView) holder.getView(R.id.tv_coupon_date)).setTextColor(dateColors);
            setDiscountText(holder, item, R.color.red_btn_bg_color, getContext());
        } else if(item.getReceiveStatus().equals("1")){
            holder.setVisible(R.id.btn_receive, false);
            holder.setVisible(R.id.tv_received, true);

            setReceivedStyle(holder, item, getContext());
            setDiscountText(holder, item, R.color.text_aid_primary, getContext());
        }

        // Each tap reports the adapter position current at tap time rather than at bind time, so
        // rows shifted after binding still report their own index.
        holder.findView(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemChildClick(holder.findView(R.id.btn_receive), holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.tv_user_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemChildClick(holder.getView(R.id.tv_user_rule), holder.getAdapterPosition());
            }
        });
    }

    public void setDiscountText(BaseViewHolder holder, CouponCenterBean couponCenterBean, int colorId, Context context) {
        TextView tvEquation = holder.itemView.findViewById(R.id.tv_coupon_discount);
        // cpnType 1 shows the credit followed by the unit string, and any other type shows the
        // discount followed by the discount string. For example, type 1 with credit "20" renders a
        // bold "20" at size 35, then the unit at size 15, both in colorId.
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.from(StringUtils.nullToEmpty(couponCenterBean.getCpnType() == 1 ? couponCenterBean.getCredit() : couponCenterBean.getDiscount()));
        spanStyle.setForegroundColor(ContextCompat.getColor(getContext(), colorId));
        spanStyle.setTextSize(35, getContext());
        spanStyle.setBold();
        spanStyle.append(context.getString(couponCenterBean.getCpnType() == 1 ? R.string.unit : R.string.discount));
        spanStyle.setForegroundColor(ContextCompat.getColor(getContext(), colorId));
        spanStyle.setTextSize(15, getContext());
        spanStyle.into(tvEquation);
    }

    /**
     * Only the received state recolors the description and date. The unclaimed branch restores
     * the layout's original color.
     */
    public void setReceivedStyle(BaseViewHolder holder, CouponCenterBean couponCenterBean, Context context) {
        holder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponCenterBean.getActCpnName())).setTextColor(R.id.tv_coupon_description, context.getResources().getColor(R.color.text_aid_primary));
        holder.setText(R.id.tv_coupon_date,  context.getString(R.string.valid_until) + StringUtils.nullToEmpty(couponCenterBean.getExpirationDate())).setTextColor(R.id.tv_coupon_date, context.getResources().getColor(R.color.text_aid_primary));
    }

    private static ColorStateList defaultTextColors(TextView view) {
        // The tv_coupon_description id serves only as a tag key. Each TextView keeps its own tag,
        // so the description and date views cache separate colors.
        ColorStateList colors = (ColorStateList) view.getTag(R.id.tv_coupon_description);
        if (colors == null) {
            colors = view.getTextColors();
            view.setTag(R.id.tv_coupon_description, colors);
        }
        return colors;
    }
}
