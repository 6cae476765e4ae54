/*
 * Holds one month row's title view and an inner RecyclerView laid out as a seven-column grid. It
 * creates the row's DayAdapter once; MonthAdapter then reuses it on every bind through
 * setDaysAndPrices.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.DayInfo;

import java.util.ArrayList;
import java.util.List;

class MonthViewHolder extends RecyclerView.ViewHolder {
    DayAdapter adapter;
    /**
     * Starts empty, so the inner adapter shows no cells until the first bind supplies a month.
     */
    List<DayInfo> days=new ArrayList<>();
    RecyclerView recyclerView;
    TextView titleView;

    public MonthViewHolder(Context context,View view) {
        super(view);
        titleView=view.findViewById(R.id.month_title);
        recyclerView= view.findViewById(R.id.month_recycler);
        // Seven columns per grid row, so cells wrap after every seventh DayInfo.
        GridLayoutManager manager = new GridLayoutManager(context,7);
        recyclerView.setLayoutManager(manager);
        adapter=new DayAdapter(context,this.days);
        recyclerView.setAdapter(adapter);
    }
}
