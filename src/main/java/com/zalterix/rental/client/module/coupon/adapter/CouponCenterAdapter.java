/*
 * Binds each coupon center row by its receive status: status 0 shows the receive button with
 * normal text, and status 1 shows the received label with grey text and a grey amount. Before
 * branching, keepDefaultTextColor restores each text view's own inflated colours, so a recycled
 * row that was greyed looks normal again. Taps on the receive button and the rule link are both
 * forwarded as item child clicks with the row's position at click time, and the view passed along
 * tells them apart.
 */
package com.zalterix.rental.client.module.coupon.adapter;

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
    protected void convert(BaseViewHolder baseViewHolder, CouponCenterBean couponCenterBean) {
        // Restoring first matters because only status 1 sets colours, and the row may have shown a
        // received coupon before.
        keepDefaultTextColor(baseViewHolder.getView(R.id.tv_coupon_description));
        keepDefaultTextColor(baseViewHolder.getView(R.id.tv_coupon_date));
        // Null or empty name and date fields become empty strings. The amount is drawn in red, as
        // for usable coupons in the user's own list.
        if (couponCenterBean.getReceiveStatus().equals("0")) {
            baseViewHolder.setVisible(R.id.btn_receive, true);
            baseViewHolder.setVisible(R.id.tv_received, false);
            baseViewHolder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponCenterBean.getActCpnName()));
            baseViewHolder.setText(R.id.tv_coupon_date, getContext().getString(R.string.valid_until) + StringUtils.nullToEmpty(couponCenterBean.getExpirationDate()));
            setDiscountTextColor(baseViewHolder, couponCenterBean, R.color.red_btn_bg_color, getContext());

        } else if (couponCenterBean.getReceiveStatus().equals("1")) {
            baseViewHolder.setVisible(R.id.btn_receive, false);
            baseViewHolder.setVisible(R.id.tv_received, true);
            setTextColor(baseViewHolder, couponCenterBean, getContext());
            setDiscountTextColor(baseViewHolder, couponCenterBean, R.color.text_aid_primary, getContext());
        }

        // Listeners are replaced on each bind rather than added, so one tap produces one forwarded
        // click.
        baseViewHolder.findView(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemChildClick(baseViewHolder.findView(R.id.btn_receive), baseViewHolder.getAdapterPosition());
            }
        });

        baseViewHolder.getView(R.id.tv_user_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemChildClick(baseViewHolder.getView(R.id.tv_user_rule), baseViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Stores the view's inflated text colours on its first bind and puts them back on later binds.
     */
    private void keepDefaultTextColor(TextView textView) {
        // The tag is keyed by the view's own resource id, which setTag(int, Object) accepts, and
        // each TextView therefore carries its own saved colours.
        Object saved = textView.getTag(textView.getId());
        if (saved instanceof ColorStateList) {
            textView.setTextColor((ColorStateList) saved);
        } else {
            // First bind of this view: nothing has recoloured it yet, so these are the layout's
            // colours.
            textView.setTag(textView.getId(), textView.getTextColors());
        }
    }

    /**
     * Writes the description and date in text_aid_primary, with null fields shown as empty
     * strings.
     */
    public void setTextColor(BaseViewHolder baseViewHolder, CouponCenterBean couponBean, Context mContext) {
        baseViewHolder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponBean.getActCpnName())).setTextColor(R.id.tv_coupon_description, mContext.getResources().getColor(R.color.text_aid_primary));
        baseViewHolder.setText(R.id.tv_coupon_date, mContext.getString(R.string.valid_until) + StringUtils.nullToEmpty(couponBean.getExpirationDate())).setTextColor(R.id.tv_coupon_date, mContext.getResources().getColor(R.color.text_aid_primary));
    }


    /**
     * Same two-span layout as the list adapter: size 35 bold amount then size 15 suffix, using the
     * credit and unit for type 1 and the discount and discount string otherwise.
     */
    public void setDiscountTextColor(BaseViewHolder baseViewHolder, CouponCenterBean couponBean, int TextColor, Context mContext) {

        TextView textView = baseViewHolder.itemView.findViewById(R.id.tv_coupon_discount);

        SpanBuilder.of(couponBean.getCpnType() == 1 ? StringUtils.nullToEmpty(couponBean.getCredit()) : StringUtils.nullToEmpty(couponBean.getDiscount()))
                .color(ContextCompat.getColor(getContext(), TextColor))//字体颜色
                .size(35, getContext())//字体大小
                .bold()
                .append(mContext.getString(couponBean.getCpnType() == 1 ? R.string.unit : R.string.discount))
                .color(ContextCompat.getColor(getContext(), TextColor))//字体颜色
                .size(15, getContext())
                .into(textView);
    }
}
