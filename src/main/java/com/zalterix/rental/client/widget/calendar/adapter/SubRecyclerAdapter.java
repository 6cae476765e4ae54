/*
 * Day grid for one month, where each DateBean becomes a cell showing its day text and a price
 * line. A cell with empty day text gets no price. Otherwise the price is looked up in the map by
 * the bean's formatted tag, falling back to the "defaultPrice" entry. A bean's check flag sets the
 * price view's selected state and a gray rounded background.
 */
package com.zalterix.rental.client.widget.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.widget.calendar.DateBean;

import java.util.HashMap;
import java.util.List;

public class SubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<DateBean> results;
    /**
     * Both this and results are replaced by reference in showResult, so they share the objects
     * passed in by RecyclerAdapter.
     */
    private HashMap<String, String> priceMap=new HashMap<>();

    public SubRecyclerAdapter(Context context, List<DateBean> results) {
        this.results = results;
        mContext = context;
    }

    /**
     * Called on each month bind from RecyclerAdapter. A null list shows zero cells through
     * getItemCount.
     */
    public void showResult(List<DateBean> results,HashMap<String, String> priceMap) {
        this.results = results;
        this.priceMap = priceMap;
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.calendar_child_item, parent, false);
        return new SubCalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initItemView(holder, position, results.get(position));
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    private void initItemView(RecyclerView.ViewHolder holder, int position, DateBean results) {
        SubCalendarViewHolder calendarViewHolder = (SubCalendarViewHolder) holder;
        calendarViewHolder.mDay.setText(results.getShownDay());
        // Cells whose day text is empty get an empty price line, so blank slots in the grid show
        // no price.
        if(!TextUtils.isEmpty(results.getShownDay())){
            // Example: if the bean's tag maps to "120", the line reads the currency sign followed
            // by 120. If the tag is absent or maps to an empty string, the "defaultPrice" entry is
            // shown instead.
            if(priceMap!=null &&!TextUtils.isEmpty(priceMap.get(results.getFomartTag()))){
                calendarViewHolder.mSubDay.setText("\uffe5"+priceMap.get(results.getFomartTag()));
            }else{
                calendarViewHolder.mSubDay.setText("\uffe5"+priceMap.get("defaultPrice"));
            }
        }else{
            // Cleared explicitly because a recycled holder can still carry the previous cell's
            // price text.
            calendarViewHolder.mSubDay.setText("");
        }

        calendarViewHolder.mSubDay.setSelected(results.isCheck());

        if (results.isCheck()) {

            calendarViewHolder.itemView.setBackgroundResource(R.drawable.shape_gray_3dp);
        } else {

            // A fully transparent color resets a recycled cell that was last drawn with the
            // selected background.
            calendarViewHolder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        }
        calendarViewHolder.itemView.setOnClickListener(view -> {

            if (results.isCanSelect()) {

            }
        });

    }

    /**
     * Caches the cell's text views so the view lookups run once per inflated cell rather than on
     * every bind.
     */
    static class SubCalendarViewHolder extends RecyclerView.ViewHolder {

        TextView mDay;
        TextView mSubDay;
        TextView mGovHolidayHint;

        public SubCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            mDay = itemView.findViewById(R.id.day);
            mSubDay = itemView.findViewById(R.id.subday);
            mGovHolidayHint = itemView.findViewById(R.id.gov_holiday_hint);

        }
    }



}
