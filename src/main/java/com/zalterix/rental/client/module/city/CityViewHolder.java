/*
 * Caches the single text view of a city row. It reads the tv_index id, the same id that the header
 * holder uses.
 */
package com.zalterix.rental.client.module.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class CityViewHolder extends RecyclerView.ViewHolder {
    TextView mTextView;

    public CityViewHolder(View view) {
        super(view);
        this.mTextView = (TextView) view.findViewById(R.id.tv_index);
    }
}
