/*
 * Holds the tv_index text view of an index row, looked up once when the holder is created so later
 * binds reuse it.
 */
package com.zalterix.rental.client.module.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class IndexViewHolder extends RecyclerView.ViewHolder {
    TextView tvIndex;

    public IndexViewHolder(View itemView) {
        super(itemView);
        tvIndex = itemView.findViewById(R.id.tv_index);
    }
}
