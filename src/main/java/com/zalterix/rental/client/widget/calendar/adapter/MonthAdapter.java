/*
 * Supplies one row per MonthData, each made of a title and an inner grid of days. Binding a row
 * hands that month's days and the shared prices map to the row's own DayAdapter. setPrices
 * replaces the map and rebinds every row so each inner grid gets the new prices.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.MonthData;

import java.util.HashMap;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<MonthData> months;
    /**
     * The same map instance goes to every month's DayAdapter, so each grid reads the same prices.
     */
    private HashMap<String, String> prices=new HashMap<>();

    public MonthAdapter(Context context, List<MonthData> months) {
        this.months=months;
        this.context = context;
    }

    private void bindMonth(RecyclerView.ViewHolder holder, int position, MonthData monthData) {
        MonthViewHolder viewHolder = (MonthViewHolder) holder;
        viewHolder.titleView.setText(monthData.getTitle());
        // Each bind replaces the inner adapter's days and triggers its full refresh, so a recycled
        // row shows the new month rather than the previous one.
        viewHolder.adapter.setDaysAndPrices(monthData.getDays(),prices);
    }

    public void setPrices(HashMap<String, String> prices) {
        this.prices = prices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return months!=null?months.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMonth(holder, position, months.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.calendar_group_item, parent, false);
        return new MonthViewHolder(context, itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns 1, so every row uses the one group layout.
        int itemViewType = 1;
        return itemViewType;
    }
}
