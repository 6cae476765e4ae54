/*
 * Binds one cell view per DayInfo, showing the tip as the day text plus a price under it. The
 * price comes from the prices map under the cell's toDateString key, falls back to the
 * "defaultPrice" entry, and is blank otherwise or when the tip is empty. Selected cells get a gray
 * rounded background and all others a transparent one. setDaysAndPrices swaps both inputs and
 * redraws every cell.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.DayInfo;

import java.util.HashMap;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DayInfo> days;
    /**
     * Keys are toDateString values or the literal "defaultPrice". setDaysAndPrices can replace
     * this map with null, which bindDay checks before each lookup.
     */
    private HashMap<String, String> prices=new HashMap<>();

    static class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView priceView;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.day);
            priceView = itemView.findViewById(R.id.subday);
            TextView govHolidayHint = itemView.findViewById(R.id.gov_holiday_hint);
        }
    }

    private final Context context;

    public DayAdapter(Context context, List<DayInfo> days) {
        this.days = days;
        this.context = context;
    }

    private void bindDay(RecyclerView.ViewHolder holder, int position, DayInfo dayInfo) {
        DayViewHolder viewHolder = (DayViewHolder) holder;
        viewHolder.dayView.setText(dayInfo.getTip());
        // Example: with a non-empty tip and an entry for this date, that entry is shown after "￥".
        // With no such entry, the "defaultPrice" entry is used. With neither, or an empty tip, the
        // text is cleared.
        if (!TextUtils.isEmpty(dayInfo.getTip()) && prices != null && !TextUtils.isEmpty(prices.get(dayInfo.toDateString()))) {
            viewHolder.priceView.setText("￥" + prices.get(dayInfo.toDateString()));
        } else {
            if(!TextUtils.isEmpty(dayInfo.getTip()) && prices != null && !TextUtils.isEmpty(prices.get("defaultPrice"))){
                viewHolder.priceView.setText("￥" + prices.get("defaultPrice"));
            }else{
                // Clearing the text explicitly matters because holders are recycled and would
                // otherwise keep an earlier cell's price.
                viewHolder.priceView.setText("");
            }
        }

        // Passes the selection to the price view's selected state, so any state-based colors on it
        // follow the cell.
        viewHolder.priceView.setSelected(dayInfo.isSelected());

        if (dayInfo.isSelected()) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_gray_3dp);
        } else {
            // A transparent background resets recycled holders that were last bound to a selected
            // cell.
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (dayInfo.isEnabled()) {

            }
        });
    }

    public void setDaysAndPrices(List<DayInfo> days, HashMap<String, String> prices) {
        this.days = days;
        this.prices = prices;
        // Redraws every cell, since both the days and the prices may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay(holder, position, days.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.calendar_child_item, parent, false);
        return new DayViewHolder(itemView);
    }
}
