package com.zalterix.rental.client.module.main.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.RecommendListBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Fills each item_recommend row from a RecommendListBean: the brand and model name as plain text,
 * a styled price line, and the car picture loaded with Glide.
 */
public class RecommendAdapter extends BaseQuickAdapter<RecommendListBean,BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean item) {
        // A null brand name becomes empty text instead of being passed to setText as null.
        helper.setText(R.id.tv_brand,StringUtils.nullToEmpty(item.getBrandModelName()));
        TextView tvPrice = helper.findView(R.id.tv_price);
        // For a daily price of 199, the line reads 199元起/日均. The first group of setters follows
        // the amount part and the second follows the appended suffix, each setting a color and
        // size 13.
        SpanBuilder.SpanStyle price = SpanBuilder.create(item.getDailyPrice() + "元");
        price.setForegroundColor(ContextCompat.getColor(getContext(), R.color.red_btn_bg_color));
        price.setTextSize(13, getContext());
        price.setBold();
        String priceStr = "起/日均";
        price.append(priceStr);
        price.setForegroundColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        price.setTextSize(13, getContext());
        price.into(tvPrice);

        // A null picture URL is turned into an empty string before it reaches Glide.
        String picUrl =  StringUtils.nullToEmpty(item.getPicUrl());
        ImageView imageView = helper.findView(R.id.iv_pic);
        Glide
                .with(getContext())
                .load(picUrl)
                .into(imageView);
    }
}
