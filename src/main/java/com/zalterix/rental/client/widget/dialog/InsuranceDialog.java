/*
 * Shows a titled HTML document from an InsuranceBean in a full-width dialog anchored to the window
 * bottom, with a right button that confirms. The constructor binds the views and sizes and
 * animates the window as DeliverTypeDialog does. It then hides the right button when isCheckOrder
 * is true, and fills the title and web view when a bean is given.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.data.bean.InsuranceBean;
import com.zalterix.rental.client.util.ScreenUtils;
import com.zalterix.rental.client.widget.AdvancedWebView;

/**
 * 保险协议
 *
 */
public class InsuranceDialog extends ResultAlertDialog {


    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.dialog_cancel_button)
    ImageView mDialogCancelButton;
    @BindView(R.id.tv_right_btn)
    TextView mTvRightBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.advanced_webview)
    AdvancedWebView mAdvancedWebview;
    private final InsuranceListener listener;

    public InsuranceDialog(Context context, InsuranceBean insuranceBean, boolean isCheckOrder, InsuranceListener listener) {
        super(context, R.layout.dialog_insurance);
        ButterKnife.bind(this, customView);
        setCustomWidth(ScreenUtils.getScreenWidth(context));
        setCustomHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        setModalInAnimation(R.anim.dialog_selecter_in);
        setModalOutAnimation(R.anim.dialog_selecter_out);
        getWindow().setGravity(Gravity.BOTTOM);
        this.listener = listener;
        // 填充数据
        if (isCheckOrder) {
            mTvRightBtn.setVisibility(View.GONE);
        }
        // A null bean leaves the title and the web view as inflated.
        if (insuranceBean != null) {
            mTvTitle.setText(insuranceBean.getName());
            mAdvancedWebview.loadHtml(insuranceBean.getContent());
        }

    }

    @OnClick({R.id.space, R.id.dialog_cancel_button, R.id.tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.dialog_cancel_button:
                dismissDialog();
                break;
            case R.id.tv_right_btn:
                // Without a listener the right button neither dismisses nor calls back. With one,
                // the dialog is dismissed before onConfirmed runs.
                if (listener != null) {
                    dismissDialog();
                    listener.onConfirmed();
                }
                break;
            default:
                break;
        }
    }

    public interface InsuranceListener {
        void onConfirmed();
    }

}
