/*
 * Outer calendar list, where each CalendarBean becomes one month row shown by a
 * CalendarViewHolder. A single price map is held here and handed to every month's inner adapter on
 * bind, so updateForPrice refreshes the prices of all visible months at once.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.CalendarBean;

import java.util.HashMap;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CONTENT = 1;
    private final Context mContext;
    private List<CalendarBean> results;
    /**
     * Starts empty rather than null, so binds that happen before any price update still pass a map
     * to the inner adapter.
     */
    private HashMap<String, String> priceMap=new HashMap<>();

    public RecyclerAdapter(Context context, List<CalendarBean> results) {
        this.results = results;
        mContext = context;
    }
    /**
     * Keeps the caller's map by reference and rebinds every month, which redraws each day cell's
     * price.
     */
    public void updateForPrice(HashMap<String, String> priceMap) {
        this.priceMap = priceMap;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.calendar_group_item, parent, false);
        return new CalendarViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initItemView(holder, position, results.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes a missing list.
        return results != null ? results.size() : 0;
    }

    private void initItemView(RecyclerView.ViewHolder holder, int position, CalendarBean results) {
        // The cast holds because onCreateViewHolder only ever builds CalendarViewHolder instances.
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
        calendarViewHolder.mTitle.setText(results.getShownTitle());
        calendarViewHolder.subAdapter.showResult(results.getDateBeans(),priceMap);
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, any holder can be recycled for any month.
        return TYPE_CONTENT;
    }
}
