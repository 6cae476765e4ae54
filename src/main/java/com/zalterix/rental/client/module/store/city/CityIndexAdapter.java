/*
 * Supplies the header and city cells of the sticky index grid. Header cells show the group text
 * and are styled differently when that text is not a letter. Item cells show the city name in the
 * item_city layout, the same one the hot, history and open-city groups use.
 */
package com.zalterix.rental.client.module.store.city;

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
        // Starts empty; CityActivity fills it with setData once the cities are loaded.
        super(new ArrayList<CityBean>());
        this.context = context;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position, String data) {
        StickyIndexViewHolder viewHolder = (StickyIndexViewHolder) holder;

        // Non-letter headers get a tag drawable on the left and a white background; letter headers
        // get no drawable and the bg_f7f7f7 color.
        if (!StringCheckUtils.isLetter(data)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_city_header_tag);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here or it would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvIndex.setCompoundDrawables(drawable, null, null, null);
            viewHolder.tvIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else {
            // Clearing the drawable matters because holders are recycled; a letter header that
            // reuses a non-letter holder would otherwise keep the tag.
            viewHolder.tvIndex.setCompoundDrawables(null, null, null, null);
            viewHolder.tvIndex.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_f7f7f7));
        }

        viewHolder.tvIndex.setText(data);
    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sticky_city_index, parent, false);
        return new StickyIndexViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CityBean data) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        viewHolder.tvIndex.setText(data.getName());
    }
}
