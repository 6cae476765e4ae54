/*
 * Links MessageCenterActivity's title bar, message list and refresh layout fields to views looked
 * up by id, and sets them to null in unbind. Each lookup must find a view of the given type, or it
 * fails with a message naming the field. unbind can run only once: it clears target before the
 * fields, so a second call finds null and throws IllegalStateException.
 */
package com.zalterix.rental.client.module.messagecenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalterix.rental.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description：消息中心页面视图绑定
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    /**
     * Fills the activity's three view fields from the source view. The activity is kept so unbind() can
     * clear the same fields later.
     */
    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // R.id.title must be a CommonTitleBar, because initUI calls setListener on it right away.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleBar.class);
        target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mRvOrderList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_message_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // Reached when unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these three fields are cleared; anything else the activity holds is left as it is.
        target.mTitle = null;
        target.mRvOrderList = null;
        target.mRefreshLayout = null;
    }
}
