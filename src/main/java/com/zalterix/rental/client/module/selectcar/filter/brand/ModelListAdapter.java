/*
 * Shows one brand's models with a checkbox each and keeps two records of what is ticked:
 * selectedPositions by row for drawing, and selectedModelIds by model id, which survives list
 * changes. Row 0 is taken to be the select-all entry: ticking it sets every row, and it is ticked
 * only when all other rows are. toggleItem changes rows through setItemChecked, which keeps both
 * records in step, and setList rebuilds the row record from the ids.
 */
package com.zalterix.rental.client.module.selectcar.filter.brand;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.ModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ModelListAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Replaced by the caller's set through setSelectedModelIds; it never receives the id of row 0.
     */
    private HashSet<String> selectedModelIds = new HashSet<>();

    public ModelListAdapter() {
        super(R.layout.item_filter_model);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelBean item) {
        holder.setText(R.id.tv_model, item.getName());
        ImageView checkBox = holder.itemView.findViewById(R.id.iv_select);
        // Rows missing from selectedPositions read as false, so they draw unticked.
        checkBox.setSelected(selectedPositions.get(holder.getAdapterPosition()));
    }

    public HashSet<String> getSelectedModelIds() {
        return selectedModelIds;
    }

    public void setSelectedModelIds(HashSet<String> selectedModelIds) {
        // Does not refresh the rows; they follow the new set on the next setList.
        this.selectedModelIds = selectedModelIds;
    }

    public void toggleItem(int position) {
        // With rows [全选, A, B] and A ticked, tapping B ticks B, then updateSelectAll ticks row 0;
        // tapping row 0 again unticks all three.
        boolean isSelected = !selectedPositions.get(position);
        setItemChecked(position, isSelected);

        if (position == 0) { // 点击的是"全选"，全选/取消全选所有项
            for (int i = 0; i < getData().size(); i++) {
                setItemChecked(i, selectedPositions.get(position));
            }
        } else { // 点击的是某个子项
            setItemChecked(position, selectedPositions.get(position));
            updateSelectAll();
        }
    }

    private void updateSelectAll() {
        // 检查普通项是否全部选中
        boolean allSelected = false;
        // Starts false and only becomes true once a non-zero row is checked, so a list holding
        // only row 0 leaves select-all unticked.
        for (int i = 0; i < getData().size(); i++) {
            if (i != 0) {
                // 跳过"全选"项，检查普通项
                if (!selectedPositions.get(i)) {
                    allSelected = false;
                    break;
                }
                allSelected = true;
            }
        }

        setItemChecked(0, allSelected);// 更新"全选"项的状态
    }

    private void setItemChecked(int position, boolean selected) {
        selectedPositions.put(position, selected);

        // Row 0 is skipped so the select-all entry's id never enters the id set.
        if (position != 0) {
            String modelId = getData().get(position).getId();
            if (selected) {
                selectedModelIds.add(modelId);
            } else {
                selectedModelIds.remove(modelId);
            }
        }
    }

    @Override
    public void setList(Collection<? extends ModelBean> collection) {
        super.setList(collection);

        // Row flags are rebuilt from the ids after each list change, such as when another brand is
        // chosen.
        restoreSelection();
    }

    // 恢复选中状态
    public void restoreSelection() {
        selectedPositions.clear();
        List<ModelBean> data = getData();
        for (int i = 0, size = data.size(); i < size; i++) {
            ModelBean model = data.get(i);
            selectedPositions.put(i, selectedModelIds.contains(model.getId()));
        }
        updateSelectAll();
    }
}
