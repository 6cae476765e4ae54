/*
 * Binds each CouponBean into an item_coupon row. The status code chooses the stamp image: statuses
 * "1" and "2" show no stamp, "3" the used stamp and "4" the failure stamp. Each of these branches
 * sets the name, the "valid until" date and the discount span. Taps on a row's rule text are
 * raised as item child clicks, which the coupon screens turn into a dialog.
 */
package com.zalterix.rental.client.module.coupon.couponlist;

import android.content.Context;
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

public class CouponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponListAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean coupon) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_coupon_status);
        if (coupon.getPassCounponStatus().equals("1") || coupon.getPassCounponStatus().equals("2")) {
            imageView.setImageDrawable(null);
            holder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(coupon.getActCpnName()));
            // Builds the date line by appending the expiration date, or an empty string when it is
            // null, to the valid_until text.
            holder.setText(R.id.tv_coupon_date, getContext().getString(R.string.valid_until) + (StringUtils.nullToEmpty(coupon.getExpirationDate())));
            setDiscount(holder, coupon, R.color.accent_color, getContext());
        } else if (coupon.getPassCounponStatus().equals("3")) {
            //已使用
            imageView.setImageResource(R.drawable.pi_couponsc_uses);
            setDescriptionAndDate(holder, coupon, getContext());
            setDiscount(holder, coupon, R.color.accent_color, getContext());
        } else if (coupon.getPassCounponStatus().equals("4")) {
            //已失效
            imageView.setImageResource(R.drawable.pi_couponsc_failure);
            setDescriptionAndDate(holder, coupon, getContext());
            setDiscount(holder, coupon, R.color.accent_color, getContext());
        }
        // Forwards the tap with the holder's adapter position, which includes header rows, so
        // receivers have to map it back to a data index themselves.
        holder.getView(R.id.tv_user_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnItemChildClick(holder.getView(R.id.tv_user_rule), holder.getAdapterPosition());
            }
        });
    }

    /**
     * Builds a two-part span: the amount in bold at size 35, then a unit suffix at size 15, both
     * in the given color. cpnType 1 takes getCredit with R.string.unit, and any other type takes
     * getDiscount with R.string.discount. For example, cpnType 1 with a credit of "20" renders a
     * large bold "20" followed by the smaller unit text.
     */
    public void setDiscount(BaseViewHolder holder, CouponBean couponNew, int colorResId, Context context) {
        TextView discountTextView = holder.itemView.findViewById(R.id.tv_coupon_discount);
        SpanBuilder.SpanStyle span1 = SpanBuilder.with(StringUtils.nullToEmpty(couponNew.getCpnType() == 1 ? couponNew.getCredit() : couponNew.getDiscount()));
        span1.setForegroundColor(ContextCompat.getColor(getContext(), colorResId));
        span1.setFontSize(35, getContext());
        span1.setBold();
        span1.append(context.getString((couponNew.getCpnType() == 1) ? R.string.unit : R.string.discount));
        span1.setForegroundColor(ContextCompat.getColor(getContext(), colorResId));
        span1.setFontSize(15, getContext());
        span1.into(discountTextView);
    }

    /**
     * Fills the same name and date texts as the status "1"/"2" branch; the status branches call it
     * for used and expired coupons.
     */
    public void setDescriptionAndDate(BaseViewHolder holder, CouponBean couponNew, Context context) {
        holder.setText(R.id.tv_coupon_description, StringUtils.nullToEmpty(couponNew.getActCpnName()));
        holder.setText(R.id.tv_coupon_date, context.getString(R.string.valid_until) + (StringUtils.nullToEmpty(couponNew.getExpirationDate())));
    }
}
