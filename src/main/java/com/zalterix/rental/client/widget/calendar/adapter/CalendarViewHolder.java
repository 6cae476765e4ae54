/*
 * Holds one month of the calendar: a title view plus a nested seven-column grid whose
 * SubRecyclerAdapter draws the days. The grid and its adapter are built once per holder, and
 * RecyclerAdapter later pushes each month's day list and prices into it through
 * subAdapter.showResult.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.DateBean;

import java.util.ArrayList;
import java.util.List;

class CalendarViewHolder extends RecyclerView.ViewHolder {
    TextView mTitle;
    RecyclerView recyclerView;
    SubRecyclerAdapter subAdapter;
    List<DateBean> subResults = new ArrayList<>();


    public CalendarViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.month_title);

        recyclerView = itemView.findViewById(R.id.month_recycler);
        // Seven columns, so each grid row is one week of day cells.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(layoutManager);
        subAdapter = new SubRecyclerAdapter(context, subResults);
        recyclerView.setAdapter(subAdapter);
    }

}
