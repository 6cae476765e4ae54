/*
 * Holds the two text views of a city header row. The index text and the locate text are looked up
 * once at construction, so binding code can reuse them.
 */
package com.zalterix.rental.client.module.city;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;

class CityHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView mTvLocate;
    TextView mTextView;

    public CityHeaderViewHolder(View view) {
        super(view);
        this.mTextView = (TextView) view.findViewById(R.id.tv_index);
        this.mTvLocate = (TextView) view.findViewById(R.id.tv_locate);
    }
}
