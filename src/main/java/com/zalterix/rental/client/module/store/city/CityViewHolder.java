/*
 * Holds the single text view of a city cell, used by the index grid and by the hot, history and
 * open-city groups.
 */
package com.zalterix.rental.client.module.store.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class CityViewHolder extends RecyclerView.ViewHolder {


    TextView tvIndex;

    public CityViewHolder(View itemView) {
        super(itemView);

        tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
    }
}
