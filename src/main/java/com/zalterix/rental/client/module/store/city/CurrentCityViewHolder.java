/*
 * Holds the current-city cell's name text, which CityActivity resizes to itemWidth and makes
 * clickable, and its locate text view.
 */
package com.zalterix.rental.client.module.store.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class CurrentCityViewHolder extends RecyclerView.ViewHolder {

    TextView tvIndex;
    TextView tvLocate;

    public CurrentCityViewHolder(View itemView) {
        super(itemView);
        tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        tvLocate = (TextView) itemView.findViewById(R.id.tv_locate);
    }
}
