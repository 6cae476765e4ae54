/*
 * Supplies the sticky index list. Each CityBean becomes an item_city row showing its name, and
 * each index letter becomes an item_sticky_city_index header. Grouping and letter order come from
 * StickyHeaderAdapter; this class only creates and fills holders. Header style depends on
 * StringCheckUtils.check(letter): accepted letters get no icon and the bg_f7f7f7 background, and
 * the rest get the tag drawable at the left on white.
 */
package com.zalterix.rental.client.module.city;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.widget.StickyHeaderAdapter;
import com.torvato.utils.StringCheckUtils;

import java.util.ArrayList;

public class CityIndexAdapter extends StickyHeaderAdapter<CityBean> {

    private final Context context;

    public CityIndexAdapter(Context context) {
        // Starts empty; CityActivity fills it later through setData.
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new SideIndexViewHolder(view);

    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_sticky_city_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CityBean city) {

        SideIndexViewHolder cityHolder = (SideIndexViewHolder) holder;
        cityHolder.tvIndex.setText(city.getName());
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position, String letter) {

        IndexViewHolder cityHolder = (IndexViewHolder) holder;

        if (StringCheckUtils.check(letter)) {

            // Both branches set the drawable and the background because holders are recycled. A
            // reused header would otherwise keep the other branch's tag or colour.
            cityHolder.tvIndex.setCompoundDrawables(null, null, null, null);
            cityHolder.tvIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_f7f7f7));

        } else {

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_city_header_tag);
            // setCompoundDrawables does not size the drawable, so its bounds are set to its
            // minimum size. With zero bounds it would draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cityHolder.tvIndex.setCompoundDrawables(drawable, null, null, null);
            cityHolder.tvIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        cityHolder.tvIndex.setText(letter);
    }
}
