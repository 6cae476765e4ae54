/*
 * Shows car levels as a grid and highlights the cell whose type matches the selected level. The
 * owning screen changes the selection through setSelectedLevel and must then refresh the list
 * itself.
 */
package com.zalterix.rental.client.module.business.chartered;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.common.data.OrderItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CarLevelAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    /**
     * Starts at 1, so the item with type 1 is highlighted before any click.
     */
    private int selectedLevel = 1;

    public CarLevelAdapter() {
        super(R.layout.item_car_level);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderItem orderItem) {
        baseViewHolder.setText(R.id.tv_name, orderItem.getName());
        baseViewHolder.setImageResource(R.id.iv_image, orderItem.getStatus());
        baseViewHolder.getView(R.id.ll_item).setSelected(selectedLevel == orderItem.getType());
    }

    public int getSelectedLevel() {
        return selectedLevel;
    }

    /**
     * Only stores the value; the caller must call notifyDataSetChanged so the old and new cells
     * redraw.
     */
    public void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }
}
