/*
 * Holds the text view of a sticky index header, which CityIndexAdapter fills with the group text
 * and styles by whether that text is a letter.
 */
package com.zalterix.rental.client.module.store.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class StickyIndexViewHolder extends RecyclerView.ViewHolder {


    TextView tvIndex;

    public StickyIndexViewHolder(View itemView) {
        super(itemView);

        tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
    }
}
