/*
 * Grid adapter that allows several selected items, tracking selection by list position in a
 * SparseBooleanArray. It also turns the selection into a comma-joined key string and back.
 */
package com.zalterix.rental.client.module.selectcar.filter.more;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.StringPair;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MultiSelectFilterAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {
    /**
     * Positions missing from the array read as false, so nothing is selected until put.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray(); // 存储选中位置

    public MultiSelectFilterAdapter() {
        super(R.layout.item_price_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        TextView tvCatalog = helper.itemView.findViewById(R.id.tv_price);
        tvCatalog.setText(item.getValue());
        // The selected state follows the row's position, not its key.
        tvCatalog.setSelected(selectedPositions.get(helper.getAdapterPosition()));
    }

    /**
     * Returns null when there is no data, and an empty string when nothing is selected; for
     * example, keys a, b and c with positions 0 and 2 selected give "a,c".
     */
    public String getSelectedValues() {
        List<StringPair> data = getData();
        if (data.size()<1){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (selectedPositions.get(i)) {
                sb.append(data.get(i).getKey()).append(",");
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing comma left by the loop.
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        return sb.toString();
    }

    /**
     * Needs data to be loaded first; a key matching several rows selects all of them, and keys
     * with no match are ignored.
     */
    public void selectValues(String values) {
        if (!TextUtils.isEmpty(values)&&getData().size()>0) {
            String[] keys = values.split(",");
            List<StringPair> dataList = getData();
            for (int i = 0;i<dataList.size();i++){
                StringPair pair = dataList.get(i);
                for (String key : keys){
                    if (pair.getKey().equals(key)) {
                        selectedPositions.put(i, true);
                    }
                }
            }
        }
    }

    /**
     * Flips one position only; the caller has to refresh the rows to redraw them.
     */
    public void toggleSelection(int position) {
        selectedPositions.put(position, !selectedPositions.get(position));
    }


}
