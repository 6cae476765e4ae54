/*
 * Offers two rows, rl_door_deliver and rl_store_deliver, in a full-width dialog anchored to the
 * window bottom, built on ResultAlertDialog with the dialog_deliver layout. The constructor binds
 * the views against customView, sizes and animates the window, and selects the row that matches
 * the given deliverType. Tapping a row reports 1 or 2 to DeliverTypeListener, updates the
 * selection and dismisses. The space view and the cancel button only dismiss.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.ScreenUtils;

public class DeliverTypeDialog extends ResultAlertDialog {

    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_cancel_button)
    ImageView mDialogCancelButton;
    @BindView(R.id.tv_title_2)
    TextView mTvTitle2;
    @BindView(R.id.iv_door_deliver)
    ImageView mIvDoorDeliver;
    @BindView(R.id.rl_door_deliver)
    RelativeLayout mRlDoorDeliver;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.iv_store_deliver)
    ImageView mIvStoreDeliver;
    @BindView(R.id.rl_store_deliver)
    RelativeLayout mRlStoreDeliver;
    private final DeliverTypeListener listener;

    public DeliverTypeDialog(Context context, int deliverType, DeliverTypeListener listener) {
        super(context, R.layout.dialog_deliver);
        // Binding must come before setDeliverType, which touches the row views.
        ButterKnife.bind(this, customView);
        setCustomWidth(ScreenUtils.getScreenWidth(context));
        // The height is the screen minus the status bar, for example 1920 − 72 = 1848 px.
        setCustomHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);
        getWindow().setGravity(Gravity.BOTTOM);
        // 默认取车状态的切换
        setDeliverType(deliverType);
        this.listener = listener;
    }

    /**
     * 1 selects the door row; any other value, including 0 and 2, selects the store row, so
     * exactly one row ends up selected.
     */
    private void setDeliverType(int deliverType) {
        // 上门取车
        if (deliverType == 1) {
            mRlDoorDeliver.setSelected(true);
            mRlStoreDeliver.setSelected(false);
        } else {
            mRlStoreDeliver.setSelected(true);
            mRlDoorDeliver.setSelected(false);
        }
    }

    @OnClick({R.id.space, R.id.dialog_cancel_button, R.id.rl_door_deliver, R.id.rl_store_deliver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.dialog_cancel_button:
                dismissDialog();
                break;
            case R.id.rl_door_deliver: {
                // With a null listener the selection is not updated, but the dialog is still
                // dismissed.
                if (listener != null) {
                    listener.onDeliverTypeSelected(1);
                    setDeliverType(1);
                }
                dismissDialog();
                break;
            }
            case R.id.rl_store_deliver: {
                if (listener != null) {
                    listener.onDeliverTypeSelected(2);
                    setDeliverType(2);
                }
                dismissDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 配送类型弹窗回调
     */
    public interface DeliverTypeListener {
        void onDeliverTypeSelected(int deliverType);
    }
}
