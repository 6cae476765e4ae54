/*
 * Fills each item_message_center row from a MessageCenterBean. The push time is shown as given,
 * the title goes in the description view, and the icon depends on the message's status.
 */
package com.zalterix.rental.client.module.messagecenter;

import androidx.annotation.NonNull;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.MessageCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageListAdapter extends BaseQuickAdapter<MessageCenterBean, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.item_message_center);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageCenterBean item) {
        // Status 1 gives icon_item_message. Any other value, 0 included, gives icon_has_message.
        helper.setText(R.id.tv_date, item.getPushTime())
                .setText(R.id.tv_description, item.getTitle())
                .setImageResource(R.id.iv_message_icon, item.getStatus() == 1 ? R.drawable.icon_item_message : R.drawable.icon_has_message);
    }


}
