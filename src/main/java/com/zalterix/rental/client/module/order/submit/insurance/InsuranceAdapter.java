/*
 * Shows insurance options as rows with a styled price, a title and a subtitle, and keeps which
 * rows are checked in a position-keyed map. Title taps are passed on as item-child clicks, and the
 * host flips a row with toggleSelection. The selection is written to and read from a comma-joined
 * id string through setSelectedIds and getSelectedIds. Changing the map does not redraw anything;
 * the check icon picks up the new state the next time the row is bound.
 */
package com.zalterix.rental.client.module.order.submit.insurance;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.InsuranceBean;
import com.torvato.utils.SpanBuilder;
import com.torvato.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.core.content.ContextCompat;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceBean, BaseViewHolder> {

    /**
     * Keyed by adapter position, not by id, so the flags stay on their old positions if the data
     * list is replaced or reordered. Positions never stored read as false.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    public InsuranceAdapter() {
        super(R.layout.item_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceBean bean) {
        TextView tvRightText = helper.itemView.findViewById(R.id.tv_right_text);
        // Builds the price as two spans: the number large, bold and primary-coloured, then a
        // smaller, muted " 元". A price of 120 shows as "120 元".
        SpanBuilder.SpanStyle spanStyle = SpanBuilder.create(bean.getPrice() + "");
        spanStyle.setSize(15, getContext());
        spanStyle.setColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        spanStyle.bold();
        spanStyle.append(" 元");
        spanStyle.setSize(12, getContext());
        spanStyle.setColor(ContextCompat.getColor(getContext(), R.color.text_aid_minor));
        spanStyle.into(tvRightText);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(bean.getName()))
                .setText(R.id.tv_sub_title, bean.getIntroduce());
        helper.getView(R.id.iv_check).setSelected(checkedPositions.get(helper.getAdapterPosition()));
        // Reads the position at click time, so a row whose position changed since binding still
        // reports the right one.
        helper.getView(R.id.tv_title).setOnClickListener(v->{
            int position = helper.getAdapterPosition();
            setOnItemChildClick(v,position);
        });
    }

    /**
     * Returns null for an empty list and "" when nothing is checked. If positions 0 and 2 are
     * checked with ids 7 and 9, the loop builds "7,9," and the trim below gives "7,9".
     */
    public String getSelectedIds() {
        List<InsuranceBean> datas = getData();
        int size = datas.size();
        if (size < 1) {
            return null;
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (checkedPositions.get(i)) {
                temp.append(datas.get(i).getId()).append(",");
            }
        }
        if (temp.length() > 0) {
            temp.replace(temp.length() - 1, temp.length(), "");
        }
        return temp.toString();
    }

    /**
     * Only sets flags and never clears them, so ids checked earlier stay checked. An empty string
     * or an empty list does nothing.
     */
    public void setSelectedIds(String ids) {
        if (!TextUtils.isEmpty(ids) && getData().size() > 0) {
            String[] idArray = ids.split(",");
            List<InsuranceBean> datas = getData();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                InsuranceBean carModel = datas.get(i);
                for (String id : idArray) {
                    if (carModel.getId().equals(id)) {
                        checkedPositions.put(i, true);
                    }
                }
            }
        }
    }

    public boolean isSelected(int position) {
        return checkedPositions.get(position);
    }

    /**
     * Flips the stored flag; a position never stored goes from false to true.
     */
    public void toggleSelection(int position){
        checkedPositions.put(position, !checkedPositions.get(position));
    }
}
