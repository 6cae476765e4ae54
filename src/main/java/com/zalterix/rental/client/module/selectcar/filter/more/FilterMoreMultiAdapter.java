/*
 * Multi-select adapter over key/value pairs. Rows show the value, and the selection is kept per
 * position in a SparseBooleanArray. The chosen keys are read back as one comma-joined string.
 * initSelectIds restores a string in that same format once the data is set.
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

/**
 * 多选筛选适配器
 */

public class FilterMoreMultiAdapter extends BaseQuickAdapter<StringPair, BaseViewHolder> {
    private SparseBooleanArray mBooleanArray = new SparseBooleanArray();

    public FilterMoreMultiAdapter() {
        super(R.layout.item_price_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringPair item) {
        TextView tvBrand = helper.itemView.findViewById(R.id.tv_price);
        tvBrand.setText(item.getValue());
        tvBrand.setSelected(mBooleanArray.get(helper.getAdapterPosition()));
    }

    public void selectType(int postion) {
        // A position that was never set counts as unselected, so the first call selects it.
        boolean isSelect = !mBooleanArray.get(postion);
        mBooleanArray.put(postion, isSelect);
    }


    /**
     * Returns null when there is no data and an empty string when nothing is selected. For
     * selected keys a and c, it builds a,c, and then drops the trailing comma.
     */
    public String getSelectCompanyIds() {
        List<StringPair> data = getData();
        if (data.size() < 1) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0, size = data.size(); i < size; i++) {
            if (mBooleanArray.get(i)) {
                StringPair companySortVO = data.get(i);
                stringBuilder.append(companySortVO.getKey());
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
        }
        return stringBuilder.toString();
    }

    /**
     * Does nothing for empty ids or before data is loaded. It only marks matches as selected and
     * never clears earlier selections. Keys must match exactly, so a space after a comma prevents
     * a match.
     */
    public void initSelectIds(String ids) {
        if (TextUtils.isEmpty(ids) || getData().size() <= 0) {
            return;
        }
        String[] split = ids.split(",");
        List<StringPair> data = getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            StringPair orderSortVO = data.get(i);
            for (String id : split) {
                if (orderSortVO.getKey().equals(id)) {
                    mBooleanArray.put(i, true);
                }
            }
        }

    }

}
