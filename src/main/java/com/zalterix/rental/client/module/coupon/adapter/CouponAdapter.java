/*
 * Binds each row of the user's coupon list, picking the status badge, text colours and discount
 * text from the coupon's status code. convert captures the layout's text colours once. It then
 * either restores them for status 1 or 2, or greys the texts for status 3 or 4, and
 * setDiscountTextColor draws the amount in red or grey. Every branch sets the colours of all three
 * views, so a recycled row does not keep the look of the coupon it showed before.
 */
package com.zalterix.rental.client.module.coupon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CouponBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Description and date colours as inflated, shared by every row; both stay null until the
     * first bind fills them.
     */
    private ColorStateList defaultDescriptionColors;
    private ColorStateList defaultDateColors;


    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponBean couponBean) {
        ImageView couponStatus = baseViewHolder.itemView.findViewById(R.id.iv_coupon_status);
        TextView description = baseViewHolder.itemView.findViewById(R.id.tv_coupon_description);
        TextView date = baseViewHolder.itemView.findViewById(R.id.tv_coupon_date);
        // This runs before any branch recolours a view, so the first bound row still holds the
        // layout's colours. Later rows may be recycled, greyed views, which is why the capture
        // happens only once.
        if (defaultDescriptionColors == null) {
            defaultDescriptionColors = description.getTextColors();
            defaultDateColors = date.getTextColors();
        }
        // "1"/"2": usable, "3": used, "4": expired
        if (couponBean.getPassCounponStatus().equals("1") || couponBean.getPassCounponStatus().equals("2")) {
            // Clearing the image removes a status badge that a recycled row may still show.
            couponStatus.setImageDrawable(null);
            description.setTextColor(defaultDescriptionColors);
            date.setTextColor(defaultDateColors);
            baseViewHolder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponBean.getActCpnName()));
            baseViewHolder.setText(R.id.tv_coupon_date, getContext().getString(R.string.valid_until) + StringUtils.nullToEmpty(couponBean.getExpirationDate()));
            setDiscountTextColor(baseViewHolder, couponBean, R.color.red_btn_bg_color, getContext());
        } else if (couponBean.getPassCounponStatus().equals("3")) {
            couponStatus.setImageResource(R.drawable.yishiyong);
            setTextColor(baseViewHolder, couponBean, getContext());
            setDiscountTextColor(baseViewHolder, couponBean, R.color.text_aid_primary, getContext());
        } else if (couponBean.getPassCounponStatus().equals("4")) {
            couponStatus.setImageResource(R.drawable.yishixiao);
            setTextColor(baseViewHolder, couponBean, getContext());
            setDiscountTextColor(baseViewHolder, couponBean, R.color.text_aid_primary, getContext());
        }

        // A new listener replaces the old one on every bind. The position is read at click time,
        // so it matches the row's current place even after items move.
        baseViewHolder.getView(R.id.tv_user_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemChildClick(baseViewHolder.getView(R.id.tv_user_rule), baseViewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Writes the same description and date texts as the usable branch, but in text_aid_primary. A
     * null name or date becomes an empty string.
     */
    public void setTextColor(BaseViewHolder baseViewHolder, CouponBean couponBean, Context mContext) {
        baseViewHolder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponBean.getActCpnName())).setTextColor(R.id.tv_coupon_description, mContext.getResources().getColor(R.color.text_aid_primary));

        baseViewHolder.setText(R.id.tv_coupon_date, mContext.getString(R.string.valid_until) + StringUtils.nullToEmpty(couponBean.getExpirationDate())).setTextColor(R.id.tv_coupon_date, mContext.getResources().getColor(R.color.text_aid_primary));
    }


    /**
     * Builds the discount view as two spans in the given colour resource: the amount at size 35 in
     * bold, then a suffix at size 15. Type 1 shows the credit field with the unit string; any
     * other type shows the discount field with the discount string. For example, type 1 with
     * credit "20" gives a large bold 20 followed by the small unit text.
     */
    public void setDiscountTextColor(BaseViewHolder baseViewHolder, CouponBean couponBean, int TextColor, Context mContext) {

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
