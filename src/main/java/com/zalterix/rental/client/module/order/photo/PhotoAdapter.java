/*
 * Binds each PhotoVO to a grid cell showing the image with rounded corners, an empty placeholder
 * or a delete button. Which of these show depends on whether the item has a path and on the
 * editable flag, and delete taps are passed on as item-child clicks.
 */
package com.zalterix.rental.client.module.order.photo;

import android.view.View;
import android.widget.ImageView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.PhotoVO;
import com.zalterix.rental.client.util.RoundedCornersTransform;
import com.zalterix.rental.client.util.ScreenUtils;
import com.torvato.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PhotoAdapter extends BaseQuickAdapter<PhotoVO, BaseViewHolder> {

    private boolean editable;

    public PhotoAdapter() {
        super(R.layout.item_phtoto);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotoVO item) {
        if (item != null && item.getPath() != null) {
            RoundedCornersTransform transformation = new RoundedCornersTransform(getContext(), ScreenUtils.dp2px(getContext(), 10));
            ((RequestBuilder) Glide.with(getContext())
                    .load(item.isUri() ? FileUtils.getUri(getContext(), item.getPath()) : item.getPath())
                    .transform(transformation))
                    .into((ImageView) helper.getView(R.id.iv_img));
            helper.setVisible(R.id.iv_empty, false);
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.iv_img, true);
        } else {
            helper.setVisible(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
            helper.setGone(R.id.iv_img, true);
        }

        // Non-editable grids hide the placeholder and the delete icon whatever the branch above
        // set, so an item without a path then shows nothing at all.
        if (!editable) {
            helper.setGone(R.id.iv_empty, true);
            helper.setGone(R.id.iv_delete, true);
        }

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right if rows moved since
                // binding.
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Read only while binding, so rows already shown change only once rebound.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
