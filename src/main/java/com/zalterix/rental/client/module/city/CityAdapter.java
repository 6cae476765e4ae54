/*
 * Renders a city list with sticky index rows on top of IndexStickyViewAdapter. The base class
 * calls the create methods to inflate either an index row or a city row, and then calls the bind
 * methods to fill them. Index rows are styled by whether their text is a letter, and city rows
 * show only the city name.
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
import com.zalterix.rental.client.widget.IndexStickyViewAdapter;
import com.torvato.utils.StringCheckUtils;

import java.util.ArrayList;

public class CityAdapter extends IndexStickyViewAdapter<CityBean> {

    private final Context mContext;

    public CityAdapter(Context context) {
        // The base adapter starts with a new empty list. The context is kept for inflating rows
        // and for resolving drawables and colors.
        super(new ArrayList<>());
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sticky_city_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int pos, String indexValue) {
        IndexViewHolder viewHolder = (IndexViewHolder) holder;
        // Index text that is not a letter gets a leading tag drawable and a white background. A
        // letter index gets no drawable and a light grey background.
        if (!StringCheckUtils.isLetter(indexValue)) {
            Drawable drawable = ContextCompat.getDrawable(this.mContext, R.drawable.shape_city_header_tag);
            // setCompoundDrawables draws using the drawable's own bounds, so without setting
            // bounds here the tag would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mTextView.setCompoundDrawables(drawable, null, null, null);
            viewHolder.mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Clearing the drawable matters because a recycled holder may still carry the tag from
            // an earlier non-letter bind.
            viewHolder.mTextView.setCompoundDrawables(null, null, null, null);
            viewHolder.mTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_f7f7f7));

        }
        viewHolder.mTextView.setText(indexValue);

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int pos, CityBean data) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        viewHolder.mTextView.setText(data.getName());
    }
}
