/*
 * Holds the two text views of the current-city row, the city label and the locate button, which
 * are looked up once when the holder is created.
 */
package com.zalterix.rental.client.module.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class CurrentCityViewHolder extends RecyclerView.ViewHolder {

    TextView indexText;
    TextView locateButton;

    public CurrentCityViewHolder(View itemView) {
        super(itemView);

        indexText = itemView.findViewById(R.id.tv_index);
        locateButton = itemView.findViewById(R.id.tv_locate);
    }
}
